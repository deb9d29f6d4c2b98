/*
 * Binds a small layout made of a RelativeLayout root and two TextViews to three variables: a label
 * string, a value string and a hidden flag. Each setter stores its value, sets one bit in
 * mDirtyFlags and asks for a rebind. executeBindings later copies and clears those bits under the
 * lock and updates only the views whose bits were set. The static inflate and bind methods build
 * the view tree from the chart_data_unit layout and check the root tag before constructing the
 * binding. The constructor marks everything dirty, so the first pass writes all three views.
 */
package com.app.vipc.databinding;

public class ChartDataUnitBinding extends android.databinding.ViewDataBinding {
    
    /**
     * This layout has no includes and no id-only views; every bound view is found through the tags
     * that mapBindings reads, so both static tables stay null.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sViewsWithIncludes;
    private static final android.util.SparseIntArray sViewIdMap;
    static {
        sViewsWithIncludes = null;
        sViewIdMap = null;
    }
    // views
    private final android.widget.TextView labelText;
    private final android.widget.RelativeLayout root;
    private final android.widget.TextView valueText;
    // variables
    private boolean hidden;
    private String value;
    private String label;

    public ChartDataUnitBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the inflated tree and fills an array of 3 slots indexed by view tag: 0
        // is the root, 1 the value text and 2 the label text. Each tag is cleared once read, so it
        // does not remain on the view.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sViewsWithIncludes, sViewIdMap);
        this.root = (android.widget.RelativeLayout) bindings[0];
        this.root.setTag(null);
        this.valueText = (android.widget.TextView) bindings[1];
        this.valueText.setTag(null);
        this.labelText = (android.widget.TextView) bindings[2];
        this.labelText.setTag(null);
        setRootTag(root);
        // invalidateAll replaces the all-ones initial mDirtyFlags with the single 0x8 bit, so the
        // first pass sets both texts and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 alone is enough, because the masks 0xc, 0xa and 0x9 in executeBindings
                // all contain it.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                case 28 :
                    setHidden((boolean) variable);
                    break;
                case 13 :
                    setValue((java.lang.String) variable);
                    break;
                case 74 :
                    setLabel((java.lang.String) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    /**
     * Each setter stores the field before raising its dirty bit, so a rebind that reads the field
     * sees the new value. The id passed to notifyPropertyChanged is the same one setVariable maps
     * to that setter.
     */
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public String getLabel() {
        return label;
    }
    public void setValue(String value) {
        this.value = value;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public String getValue() {
        return value;
    }
    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }
    public boolean isHidden() {
        return hidden;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and reset inside the lock, so a setter called during this pass sets
        // bits for the next pass instead of being lost.
        long dirtyFlags = 0;
        int visibility = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String label = this.label;
        java.lang.String value = this.value;
        boolean hidden = this.hidden;

        // Mask 0xc is hidden (0x4) or invalidate (0x8). For example, after setHidden(true) alone,
        // dirtyFlags is 0x4: the root becomes GONE, and the texts are untouched because 0x4 & 0xa
        // and 0x4 & 0x9 are both 0.
        if ((dirtyFlags & 0xcL) != 0) {

                if ((dirtyFlags & 0xcL) != 0)  {
                    if(hidden) {
                        // hidden : true
                        dirtyFlags |= 0x20L;
                    }
                    else {
                        // hidden : !true
                        dirtyFlags |= 0x10L;
                    }
            }

                // hidden ? GONE : VISIBLE
                visibility = ((hidden) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 0xa is value (0x2) or invalidate (0x8); a null value is handed to the adapter as
        // is.
        if ((dirtyFlags & 0xaL) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.valueText, value);
        }
        // Mask 0x9 is label (0x1) or invalidate (0x8).
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelText, label);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.root.setVisibility(visibility);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): label
        flag 1 (0x2L): value
        flag 2 (0x4L): hidden
        flag 3 (0x8L): null
        flag 4 (0x10L): hidden ? GONE : VISIBLE
        flag 5 (0x20L): hidden ? GONE : VISIBLE
    flag mapping end*/

    public static ChartDataUnitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartDataUnitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ChartDataUnitBinding)android.databinding.DataBindingUtil.inflate(inflater, com.app.vipc.R.layout.chart_data_unit, root, attachToRoot, bindingComponent);
    }
    public static ChartDataUnitBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ChartDataUnitBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.chart_data_unit, null, false), bindingComponent);
    }
    public static ChartDataUnitBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag differs from the one expected on the root of chart_data_unit and
     * throws a RuntimeException that quotes the actual tag. A view with a null tag also fails.
     */
    public static ChartDataUnitBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/chart_data_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ChartDataUnitBinding(bindingComponent, view);
    }
}
