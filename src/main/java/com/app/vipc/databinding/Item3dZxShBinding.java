/*
 * Binds the item_3d_zx_sh row from a position, a BonusZx and a Zx value. It sets the container
 * visibility through BallBindingAdapters.set3DZhixuanVisibility and passes the three values into
 * an included viewstub_3d_unit_zx binding, with position going in as its number. Each setter marks
 * one dirty bit and requests a rebind; executeBindings applies only the affected calls and then
 * flushes the child. invalidateAll and hasPendingBindings also reach into the child, but the child
 * is not observed, so changes made inside it do not dirty this binding.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import cn.pririrex.www.utils.BallBindingAdapters;

public class Item3dZxShBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
    /**
     * The included layout sits in slot 1, the frame, with its binding in slot 2; typeTag has no
     * expressions and is found by id in slot 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sIncludes.setIncludes(1, new String[] {"viewstub_3d_unit_zx"}, new int[] {2}, new int[] {R.layout.viewstub_3d_unit_zx});
        sViewsWithIds.put(R.id.typeTag, 3);
    }
    // views
    private final LinearLayout container;
    public final TextView typeTag;
    private final Viewstub3dUnitZxBinding zxUnitBinding;
    public final FrameLayout frame;
    // variables
    private int position;
    private CircleBasePostItemInfo.Digit3.BonusZx bonusZx;
    private CircleBasePostItemInfo.Digit3.Zx zx;
    /**
     * Bit 0x1 is position, 0x2 bonusZx, 0x4 zx and 0x8 everything; -1 keeps the binding pending
     * until invalidateAll sets 0x8.
     */
    private long mDirtyFlags = -1L;

    public Item3dZxShBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The 0 registers no observed fields, which is why onFieldChange always returns false.
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.typeTag = (TextView) bindings[3];
        this.zxUnitBinding = (Viewstub3dUnitZxBinding) bindings[2];
        setContainedBinding(this.zxUnitBinding);
        this.frame = (FrameLayout) bindings[1];
        this.frame.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        this.zxUnitBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.zxUnitBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            // Here ids 4 and 24 expect BonusZx and Zx, and another type passed under them throws
            // ClassCastException. A null passed for id 74 throws NullPointerException when it is
            // unboxed to int.
            switch (variableId) {
                case 74 :
                    setPosition((Integer) variable);
                    break;
                case 4 :
                    setBonusZx((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                    break;
                case 24 :
                    setZx((CircleBasePostItemInfo.Digit3.Zx) variable);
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
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }
    public int getPosition() {
        return this.position;
    }
    public void setBonusZx(CircleBasePostItemInfo.Digit3.BonusZx bonusZx) {
        this.bonusZx = bonusZx;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.BonusZx getBonusZx() {
        return this.bonusZx;
    }
    public void setZx(CircleBasePostItemInfo.Digit3.Zx zx) {
        this.zx = zx;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo.Digit3.Zx getZx() {
        return this.zx;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = 0;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.BonusZx bonusZx = null;
        cn.pririrex.www.entities.CircleBasePostItemInfo.Digit3.Zx zx = null;

        position = this.position;
        bonusZx = this.bonusZx;
        zx = this.zx;
        // 0xd covers position, zx and full invalidation, which are the two inputs to the
        // visibility adapter plus the reset bit.
        if ((dirtyFlags & 0xdL) != 0) {

            BallBindingAdapters.set3DZhixuanVisibility(this.container, zx, position);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.zxUnitBinding.setZx(zx);
        }
        // 0x9 means the child receives position through setNumber only when position changed or
        // everything was invalidated.
        if ((dirtyFlags & 0x9L) != 0) {

            this.zxUnitBinding.setNumber(position);
        }
        // 0xa passes bonusZx to the child only when it changed or everything was invalidated.
        if ((dirtyFlags & 0xaL) != 0) {

            this.zxUnitBinding.setBonusZx(bonusZx);
        }

        // 处理视图绑定
        executeBindingsOn(this.zxUnitBinding);
    }
    public static Item3dZxShBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Item3dZxShBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (Item3dZxShBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_3d_zx_sh,                       root, attachToRoot, bindingComponent);
    }
    public static Item3dZxShBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Item3dZxShBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_3d_zx_sh, null, false), bindingComponent);
    }
    public static Item3dZxShBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Item3dZxShBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag throws RuntimeException naming the tag it
        // found.
        if (!"layout/item_3d_zx_sh_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Item3dZxShBinding(bindingComponent, view);
    }

}
