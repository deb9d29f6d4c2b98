/*
 * Binds the ssq_trend_history_header_part layout, a root LinearLayout holding one TextView whose
 * text comes from a single String variable. setText, or setVariable with id 70, stores the value,
 * ORs dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the dirty bits
 * under the lock, then copies the string into titleView when bit 0x1 or the invalidate-all bit 0x2
 * is set. The bind overloads check the root view's tag before they construct a binding, and the
 * constructor itself schedules a first full pass.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class TrendHistoryHeaderPartBinding extends ViewDataBinding {

    /**
     * Both lookups are null because this layout has no included layouts and no views that are
     * found only by id.
     */
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = null;
    public final TextView titleView;
    private final LinearLayout headerLayout;

    // variables
    private String text;

    /**
     * Starting at -1 sets every bit, and the constructor's call to invalidateAll then narrows the
     * value to 0x2.
     */
    private long dirtyFlags = -1L;

    public TrendHistoryHeaderPartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings returns the two tagged views by index: slot 0 is the root LinearLayout and
        // slot 1 is the title TextView.
        final Object[] params = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP);
        this.headerLayout = ((LinearLayout) params[0]);
        this.headerLayout.setTag(null);
        this.titleView = ((TextView) params[1]);
        this.titleView.setTag(null);

        setRootTag(root);
        // Sets the invalidate-all bit, so the first executeBindings writes titleView even if
        // setText is never called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because bit 0x2 alone already passes the 0x3
            // mask in executeBindings.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            boolean flag;
            if (dirtyFlags != 0)
                flag = true;
            else
                flag = false;
            return flag;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean set = true;
        switch (variableId) {

            // Id 70 is the id this layout uses for text. Any other id returns false, which tells
            // the caller the value was not consumed.
            case 70:
                setText((String) variable);
                set = true;
                break;

            default:
                set = false;
                break;
        }
        return set;
    }


    /**
     * The field is written before the lock is taken, because the lock guards only dirtyFlags.
     * notifyPropertyChanged(70) then reports the change to any observers of this binding.
     */
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }

    public String getText() {
        return text;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the clear happen in one locked step, so a setText that arrives during
        // the pass sets a fresh bit for the next pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // The 0x3 mask means the text bit or the invalidate-all bit.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    public static TrendHistoryHeaderPartBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryHeaderPartBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrendHistoryHeaderPartBinding) DataBindingUtil.inflate(inflater,
                R.layout.ssq_trend_history_header_part, root, attachToRoot,
                bindingComponent);
    }

    public static TrendHistoryHeaderPartBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryHeaderPartBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates the layout with no parent, then goes straight through the tag check in bind.
        return bind(
                inflater.inflate(R.layout.ssq_trend_history_header_part, null,
                        false), bindingComponent);
    }

    public static TrendHistoryHeaderPartBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryHeaderPartBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // The root must carry exactly this layout's tag string; a view from any other layout fails
        // here, and its tag is included in the message.
        if (!"layout/ssq_trend_history_header_part_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new TrendHistoryHeaderPartBinding(bindingComponent,
                view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
