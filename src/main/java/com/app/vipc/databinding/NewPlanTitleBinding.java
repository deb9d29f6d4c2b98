/*
 * Binds a single-line title layout: a LinearLayout root holds one TextView, whose text comes from
 * a title string or falls back to a fixed default text when the title is null. setTitle and
 * invalidateAll raise bits in dirtyFlags and request a rebind. The framework later runs
 * executeBindings, which takes and clears the bits under the object's lock and then pushes the
 * text. Every inflate and bind factory ends in the constructor, which maps the two views and calls
 * invalidateAll, so the first pass always writes the text.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class NewPlanTitleBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts includes = null;

    private static final SparseIntArray viewsWithIds = null;

    private final LinearLayout mainLayout;

    private final TextView titleView;

    private String title;

    /**
     * Bit 0x1 means the title changed and bit 0x2 means everything must be rebound. The starting
     * value of -1 has every bit set, and the constructor's invalidateAll call replaces it with
     * 0x2.
     */
    private long dirtyFlags = -1;

    public NewPlanTitleBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // There are two bound slots: index 0 is the root LinearLayout and index 1 is the TextView.
        // The tag of each is cleared once it has been looked up.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, includes, viewsWithIds);
        this.mainLayout = (LinearLayout) bindings[0];
        this.mainLayout.setTag(null);
        this.titleView = (TextView) bindings[1];
        this.titleView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {


        // Only variable id 62 is accepted; any other id returns false, which tells the caller the
        // variable does not belong to this layout.
        switch (variableId) {
            case 62:
                setTitle((String) variable);
                return true;
        }
        return false;
    }

    /**
     * Stores the title, raises bit 0x1, notifies listeners of property 62 and schedules a rebind.
     * Several calls made before the pass runs end in one text update carrying the last value.
     */
    public void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(62);
        super.requestRebind();
    }

    public String getTitle() {
        return title;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset inside the lock, so a setter that runs during this pass
        // raises fresh bits and gets its own later pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleText = null;
        String title1 = title;
        boolean titleNull = false;

        // Mask 0x3 covers both the title bit and the rebind-all bit. For example, setTitle(null)
        // leaves the flags at 0x1, so the test passes, titleNull becomes true and the default text
        // is shown.
        if ((dirtyFlags & 0x3L) != 0) {
            if (title1 == null) {
                titleNull = true;
            } else {
                titleNull = false;
            }
            if ((dirtyFlags & 0x3L) != 0) {
                if (titleNull) {
                    dirtyFlags |= 0x8L;
                } else {
                    dirtyFlags |= 0x4L;
                }
            }


            if (titleNull) {
                // read title==null
                titleText = "最新方案";
            } else {
                // read title
                titleText = title1;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextViewBindingAdapter.setText(this.titleView, titleText);
        }
    }

    public static NewPlanTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static NewPlanTitleBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (NewPlanTitleBinding) DataBindingUtil.inflate(inflater, R.layout.layout_new_plan_title,
                root, attachToRoot, bindingComponent);
    }

    public static NewPlanTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static NewPlanTitleBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.layout_new_plan_title, null, false), bindingComponent);
    }

    public static NewPlanTitleBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static NewPlanTitleBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root view must carry the tag of this layout. A view from another layout, or one with
        // no tag, fails the equals test and raises a RuntimeException.
        if (!"layout/layout_new_plan_title_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new NewPlanTitleBinding(bindingComponent, view);
    }
}
