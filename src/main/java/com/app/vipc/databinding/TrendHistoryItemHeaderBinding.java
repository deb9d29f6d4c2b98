/*
 * Binds ssq_trend_history_item_header, a FrameLayout holding one TextView, to a single String
 * variable. setText, or setVariable with id 62, stores the string, ORs bit 0x1 and asks for a
 * rebind. executeBindings clears the flags under the lock and writes titleView when the text bit
 * or the invalidate-all bit 0x2 was set. The static bind overloads accept only a root view that
 * carries this layout's tag.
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
import android.widget.FrameLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class TrendHistoryItemHeaderBinding extends ViewDataBinding {

    /**
     * Both are null because the layout has no includes and no views that are looked up only by id.
     */
    private static final IncludedLayouts INCLUDES = null;

    private static final SparseIntArray VIEW_ID_MAP = null;
    public final TextView titleView;
    private final FrameLayout frameLayout;

    // variables
    private String text;

    /**
     * All bits start set, and the constructor's call to invalidateAll immediately replaces the
     * value with 0x2.
     */
    private long dirtyFlags = -1L;

    public TrendHistoryItemHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 of the mapped views is the FrameLayout root and slot 1 is the title.
        final Object[] params = mapBindings(bindingComponent, root, 2, INCLUDES, VIEW_ID_MAP);
        this.frameLayout = ((FrameLayout) params[0]);
        this.frameLayout.setTag(null);
        this.titleView = ((TextView) params[1]);
        this.titleView.setTag(null);

        setRootTag(root);
        // The invalidate-all bit guarantees that the first pass writes titleView even if no text
        // has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The value is assigned rather than ORed, because 0x2 alone already satisfies the 0x3
            // check in executeBindings.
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

            // Id 62 routes to setText; an unknown id returns false and leaves the binding
            // unchanged.
            case 62:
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
     * Only the flag update is synchronized. notifyPropertyChanged(62) informs observers of this
     * binding before the rebind is requested.
     */
    public void setText(String Text) {
        this.text = Text;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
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
        // The flags are read and zeroed atomically, so a concurrent setText re-marks bit 0x1 for
        // the following pass and is not lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String text = this.text;
        // The 0x3 mask covers a text change or invalidate-all.
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }

    public static TrendHistoryItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryItemHeaderBinding inflate(LayoutInflater inflater, ViewGroup root,
            boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (TrendHistoryItemHeaderBinding) DataBindingUtil.inflate(inflater,
                R.layout.ssq_trend_history_item_header, root, attachToRoot,
                bindingComponent);
    }

    public static TrendHistoryItemHeaderBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryItemHeaderBinding inflate(LayoutInflater inflater,
            DataBindingComponent bindingComponent) {
        // Inflates the layout without a parent and hands the root directly to bind for the tag
        // check.
        return bind(
                inflater.inflate(R.layout.ssq_trend_history_item_header, null,
                        false), bindingComponent);
    }

    public static TrendHistoryItemHeaderBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static TrendHistoryItemHeaderBinding bind(View view,
            DataBindingComponent bindingComponent) {
        // A root that lacks this layout's exact tag string throws RuntimeException, and the
        // message shows the tag that was actually found.
        if (!"layout/ssq_trend_history_item_header_0".equals(view.getTag())) {
            throw new RuntimeException(
                    "view tag isn't correct on view:" + view.getTag());
        }
        return new TrendHistoryItemHeaderBinding(bindingComponent,
                view);
    }
    /* flag mapping
        flag 0 (0x1L): text
        flag 1 (0x2L): invalidateAll
    flag mapping end*/
}
