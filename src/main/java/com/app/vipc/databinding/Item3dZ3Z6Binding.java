/*
 * Binds the item_3d_z3_z6 row, which wraps an included viewstub_3d_unit layout, from a position, a
 * bonus, a label and a ZH item. Each setter marks one dirty bit and requests a rebind.
 * executeBindings passes the ZH item, bonus and position into the child binding, sets the
 * container visibility through BallBindingAdapters.set3DZhuxuanVisibility, colours and fills the
 * label, then flushes the child. The child is also observed as local field 0, and invalidateAll
 * and hasPendingBindings both reach into it, so parent and child refresh and report together.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import cn.pririrex.www.utils.BallBindingAdapters;

public class Item3dZ3Z6Binding extends android.databinding.ViewDataBinding {

    /**
     * There are three slots; slot 0, the root container, includes viewstub_3d_unit, whose binding
     * lands in slot 2.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(3);
    private static final SparseIntArray sViewsWithIds = null;
    static {
        sIncludes.setIncludes(0, new String[] {"viewstub_3d_unit"}, new int[] {2}, new int[] {R.layout.viewstub_3d_unit});
    }
	// views
    private final LinearLayout container;
    public final Viewstub3dUnitBinding unitBinding;
    public final TextView labelView;
	// variables
	private int position;
    private CircleBasePostItemInfo.Digit3.Bonus bonus;
    private String label;
    private CircleBasePostItemInfo.Digit3.ZH zhItem;
    /**
     * Bits: 0x1 is a child change, 0x2 position, 0x4 bonus, 0x8 label, 0x10 zhItem and 0x20
     * everything.
     */
    private long mDirtyFlags = -1L;

    public Item3dZ3Z6Binding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 1 reserves local field 0 for the included binding, which onFieldChange handles.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.unitBinding = (Viewstub3dUnitBinding) bindings[2];
        // Registering the child makes it rebind along with this binding and routes its change
        // notices to onFieldChange.
        setContainedBinding(this.unitBinding);
        this.labelView = (TextView) bindings[1];
        this.labelView.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x20L;
        }
        // The child is invalidated too, so it redraws fully even when the values passed to it are
        // unchanged.
        this.unitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the child counts as pending here as well.
        if (this.unitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Unknown ids return false; a null passed for id 74 throws NullPointerException when
            // it is unboxed to int.
            switch (variableId) {
                case 74 :
                    setPosition((Integer) variable);
                    break;
                case 4 :
                    setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                    break;
                case 70 :
                    setLabel((String) variable);
                    break;
                case 24 :
                    setZhItem((CircleBasePostItemInfo.Digit3.ZH) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public int getPosition() {
        return this.position;
    }
    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus bonus) {
        this.bonus = bonus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return this.bonus;
    }
    public void setLabel(String label) {
        this.label = label;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(70);
        super.requestRebind();
    }
    public String getLabel() {
        return this.label;
    }
    public void setZhItem(CircleBasePostItemInfo.Digit3.ZH zhItem) {
        this.zhItem = zhItem;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.ZH getZhItem() {
        return this.zhItem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the included unit, is observed; any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeUnit((Viewstub3dUnitBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeUnit(Viewstub3dUnitBinding UnitBinding, int fieldId) {
        switch (fieldId) {
            // fieldId 0 sets bit 0x1 and returns true. No mask in executeBindings includes 0x1, so
            // this only keeps hasPendingBindings true until the next pass clears it.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Bonus bonus = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.ZH zhItem = null;
        java.lang.String label = null;
        boolean firstPosition = false;
        int position = 0;
        int labelColor = 0;

        position = this.position;
        bonus = this.bonus;
        label = this.label;
        zhItem = this.zhItem;
        // 0x32 covers zhItem, position and full invalidation, which are the two inputs the
        // visibility adapter reads plus the reset bit.
        if ((dirtyFlags & 0x32L) != 0) {

            BallBindingAdapters.set3DZhuxuanVisibility(this.container, zhItem, position);
        }
        // 0x30 passes zhItem to the child only when it changed or everything was invalidated.
        if ((dirtyFlags & 0x30L) != 0) {

            this.unitBinding.setZh(zhItem);
        }
        if ((dirtyFlags & 0x24L) != 0) {

            this.unitBinding.setBonus(bonus);
        }
        // Position 1 gives the label blueBg and any other value gives purpleBg. The same branch
        // passes the position to the child, so both follow a position change together.
        if ((dirtyFlags & 0x22L) != 0) {

            // read position == 1
            firstPosition = (position) == (1);
            if ((dirtyFlags & 0x22L) != 0) {
                if (firstPosition) {
                    dirtyFlags |= 0x80L;
                } else {
                    dirtyFlags |= 0x40L;
                }
            }
            // read position == 1 ? @color/blueBg : @color/purpleBg
            labelColor = firstPosition ? getColorFromResource(this.labelView, R.color.blueBg) : getColorFromResource(this.labelView, R.color.purpleBg);

            this.unitBinding.setPosition(position);
            // The colour int is wrapped into a drawable because setBackground takes a Drawable.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.labelView, android.databinding.adapters.Converters.convertColorToDrawable(labelColor));
        }
        if ((dirtyFlags & 0x28L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.labelView, label);
        }

        // 处理视图绑定
        executeBindingsOn(this.unitBinding);
    }
    public static Item3dZ3Z6Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Item3dZ3Z6Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (Item3dZ3Z6Binding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_3d_z3_z6,                       root, attachToRoot, bindingComponent);
    }
    public static Item3dZ3Z6Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Item3dZ3Z6Binding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_3d_z3_z6, null, false), bindingComponent);
    }
    public static Item3dZ3Z6Binding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Item3dZ3Z6Binding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag throws RuntimeException naming the tag it
        // found.
        if (!"layout/item_3d_z3_z6_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Item3dZ3Z6Binding(bindingComponent, view);
    }

}
