/*
 * Binds the viewstub_3d_item_zx layout, which nests three Viewstub3dUnitZxBinding children, named
 * hundreds, decade and unit, inside secondLayout, plus a typeTag view that has only an id. The
 * parent pushes position, bonusZx and zx through the setters. Each setter stores the value, raises
 * a dirty bit, notifies and requests a rebind. executeBindings copies the raised values to all
 * three children and, on a full invalidate, sets their fixed labels and indexes. It then runs a
 * visibility adapter on firstLayout from zx and position, and finally runs the children's own
 * passes in hundreds, decade, unit order.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.BallBindingAdapters;

import com.app.vipc.R;

public class Viewstub3dItemZxBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        // Index 1 places the includes inside secondLayout. The three copies of the same layout
        // fill slots 2, 3 and 4, which the constructor reads as hundreds, decade and unit.
        sIncludes.setIncludes(1,
                new String[]{"viewstub_3d_unit_zx", "viewstub_3d_unit_zx", "viewstub_3d_unit_zx"},
                new int[]{2, 3, 4},
                new int[]{R.layout.viewstub_3d_unit_zx, R.layout.viewstub_3d_unit_zx, R.layout.viewstub_3d_unit_zx});
        sViewsWithIds = new SparseIntArray();
        // typeTag has an id but no expression, so it gets slot 5 from this map and the constructor
        // leaves its tag alone.
        sViewsWithIds.put(R.id.typeTag, 5);
    }

    private int position;
    private CircleBasePostItemInfo.Digit3.BonusZx bonusZx;
    private CircleBasePostItemInfo.Digit3.Zx zx;

    /**
     * Dirty bits: 0x1 decade, 0x2 hundreds and 0x4 unit mark changes reported by the children. 0x8
     * is position, 0x10 bonusZx, 0x20 zx and 0x40 the full invalidate.
     */
    private long mDirtyFlags = -1L;

    public final Viewstub3dUnitZxBinding decade;
    public final Viewstub3dUnitZxBinding hundreds;
    private final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final TextView typeTag;
    public final Viewstub3dUnitZxBinding unit;

    public Viewstub3dItemZxBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 observed fields are the three children, which matches localFieldId 0 to 2 in
        // onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        decade = (Viewstub3dUnitZxBinding) bindings[3];

        // Registers this binding as the child's container, so rebinds that the child requests go
        // through this binding.
        setContainedBinding(decade);
        hundreds = (Viewstub3dUnitZxBinding) bindings[2];

        setContainedBinding(hundreds);
        firstLayout = (LinearLayout) bindings[0];
        firstLayout.setTag(null);
        secondLayout = (LinearLayout) bindings[1];
        secondLayout.setTag(null);
        typeTag = (TextView) bindings[5];
        unit = (Viewstub3dUnitZxBinding) bindings[4];

        setContainedBinding(unit);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x40 is part of every mask in executeBindings, so the first pass sets the labels and
            // indexes and pushes every value.
            mDirtyFlags = 0x40;
        }
        hundreds.invalidateAll();

        decade.invalidateAll();

        unit.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Any child with a pending pass makes this binding pending too, even when its own flags
        // are zero.
        if (hundreds.hasPendingBindings()) {
            return true;
        }
        if (decade.hasPendingBindings()) {
            return true;
        }
        if (unit.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 74:
                // Unboxing cast: a null or non-Integer value throws instead of returning false.
                setPosition((int) variable);
                break;
            case 4:
                setBonusZx((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                break;
            case 24:
                setZx((CircleBasePostItemInfo.Digit3.Zx) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public int getPosition() {
        return position;
    }

    public void setBonusZx(CircleBasePostItemInfo.Digit3.BonusZx bonusZx) {
        this.bonusZx = bonusZx;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.BonusZx getBonusZx() {
        return bonusZx;
    }

    public void setZx(CircleBasePostItemInfo.Digit3.Zx zx) {
        this.zx = zx;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Zx getZx() {
        return zx;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only field id 0 from a child raises a bit. No mask in executeBindings tests these low
        // bits.
        switch (localFieldId) {
            case 0:
                return onChangeDecade((Viewstub3dUnitZxBinding) object, fieldId);
            case 1:
                return onChangeHundreds((Viewstub3dUnitZxBinding) object, fieldId);
            case 2:
                return onChangeUnit((Viewstub3dUnitZxBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeDecade(Viewstub3dUnitZxBinding Decade, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHundreds(Viewstub3dUnitZxBinding Hundreds, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeUnit(Viewstub3dUnitZxBinding Unit, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Reads and zeroes the flags under the lock. Bits raised by setters after this point
            // wait for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = this.position;
        CircleBasePostItemInfo.Digit3.BonusZx bonusZx = this.bonusZx;
        CircleBasePostItemInfo.Digit3.Zx zx = this.zx;


        // Labels come from string resources and indexes are fixed (hundreds 1, decade 2, unit 3).
        // They are set only when 0x40 is raised.
        if ((dirtyFlags & 0x40L) != 0) {
            decade.setText(getRoot().getResources().getString(R.string.decade));
            decade.setIndex(2);

            hundreds.setText(getRoot().getResources().getString(R.string.hundreds));
            hundreds.setIndex(1);

            unit.setText(getRoot().getResources().getString(R.string.unit));
            unit.setIndex(3);
        }

        if ((dirtyFlags & 0x60L) != 0) {
            decade.setZx(zx);

            hundreds.setZx(zx);

            unit.setZx(zx);
        }

        if ((dirtyFlags & 0x50L) != 0) {
            decade.setBonusZx(bonusZx);

            hundreds.setBonusZx(bonusZx);

            unit.setBonusZx(bonusZx);
        }

        // Every child receives the same position as its number. The enclosing list binding passes
        // 1 or 2 here.
        if ((dirtyFlags & 0x48L) != 0) {
            decade.setNumber(position);

            hundreds.setNumber(position);

            unit.setNumber(position);
        }

        // Example: setPosition(2) raises 0x8. The masks 0x48 and 0x68 match, so the children get
        // number 2 and the adapter reruns with the current zx. The masks 0x60 and 0x50 give zero,
        // so zx and bonusZx are not pushed again.
        if ((dirtyFlags & 0x68L) != 0) {
            BallBindingAdapters.set3DZhixuanVisibility(firstLayout, zx, position);
        }

        // Runs after all the setters above, so the children's passes see the values pushed in this
        // pass.
        executeBindingsOn(hundreds);

        executeBindingsOn(decade);

        executeBindingsOn(unit);
    }

    public static Viewstub3dItemZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dItemZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Viewstub3dItemZxBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_3d_item_zx, root, attachToRoot, bindingComponent);
    }

    public static Viewstub3dItemZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dItemZxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewstub_3d_item_zx, null, false), bindingComponent);
    }

    public static Viewstub3dItemZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dItemZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view throws a
        // RuntimeException.
        if (!"layout/viewstub_3d_item_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Viewstub3dItemZxBinding(bindingComponent, view);
    }
}
