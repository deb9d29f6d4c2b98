/*
 * Binds the viewstub_3d_unit layout: a FlowLayout inside a RelativeLayout root, holding eight
 * included lottery_3d_ball layouts whose bindings are kept as ball0 to ball7. The setters for
 * position, bonus and zh store the value, raise a dirty bit, notify and request a rebind.
 * executeBindings copies each raised value into all eight balls and, on a full invalidate, gives
 * the balls fixed indexes 0 to 7. It then runs every ball's own pass. No fields are observed, so
 * changes inside a ball never raise a bit here, but invalidateAll and hasPendingBindings still
 * reach into every ball.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

public class Viewstub3dUnitBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;


    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        // Index 1 places the includes inside the FlowLayout. The eight entries fill slots 2 to 9,
        // which the constructor reads in order as ball0 to ball7, so the array size is 10.
        sIncludes.setIncludes(1,
                new String[]{"lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball", "lottery_3d_ball"},
                new int[]{2, 3, 4, 5, 6, 7, 8, 9},
                new int[]{R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball, R.layout.lottery_3d_ball});
        sViewsWithIds = null;
    }

    private int position;
    private CircleBasePostItemInfo.Digit3.Bonus bonus;
    private String title;
    private CircleBasePostItemInfo.Digit3.ZH zh;

    /**
     * Dirty bits: 0x2 is position, 0x4 bonus, 0x8 zh and 0x10 the full invalidate. No code here
     * raises 0x1.
     */
    private long mDirtyFlags = -1L;

    public final FlowLayout flowLayout;
    private final RelativeLayout rootLayout;
    private final Lottery3dBallBinding ball0;
    private final Lottery3dBallBinding ball1;
    private final Lottery3dBallBinding ball2;
    private final Lottery3dBallBinding ball3;
    private final Lottery3dBallBinding ball4;
    private final Lottery3dBallBinding ball5;
    private final Lottery3dBallBinding ball6;
    private final Lottery3dBallBinding ball7;

    public Viewstub3dUnitBinding(DataBindingComponent bindingComponent, View root) {
        // 0 observed fields, which is why onFieldChange returns false for every slot.
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        flowLayout = (FlowLayout) bindings[1];
        flowLayout.setTag(null);
        rootLayout = (RelativeLayout) bindings[0];
        rootLayout.setTag(null);
        ball0 = (Lottery3dBallBinding) bindings[2];

        // Registers this binding as the ball's container, so rebinds that the ball requests go
        // through this binding.
        setContainedBinding(ball0);
        ball1 = (Lottery3dBallBinding) bindings[3];

        setContainedBinding(ball1);
        ball2 = (Lottery3dBallBinding) bindings[4];

        setContainedBinding(ball2);
        ball3 = (Lottery3dBallBinding) bindings[5];

        setContainedBinding(ball3);
        ball4 = (Lottery3dBallBinding) bindings[6];

        setContainedBinding(ball4);
        ball5 = (Lottery3dBallBinding) bindings[7];

        setContainedBinding(ball5);
        ball6 = (Lottery3dBallBinding) bindings[8];

        setContainedBinding(ball6);
        ball7 = (Lottery3dBallBinding) bindings[9];

        setContainedBinding(ball7);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 is part of every mask in executeBindings, so the first pass sets the indexes
            // and pushes every value.
            mDirtyFlags = 0x10;
        }
        ball0.invalidateAll();

        ball1.invalidateAll();

        ball2.invalidateAll();

        ball3.invalidateAll();

        ball4.invalidateAll();

        ball5.invalidateAll();

        ball6.invalidateAll();

        ball7.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // Checks the balls in order and stops at the first one with a pending pass.
        if (ball0.hasPendingBindings()) {
            return true;
        }
        if (ball1.hasPendingBindings()) {
            return true;
        }
        if (ball2.hasPendingBindings()) {
            return true;
        }
        if (ball3.hasPendingBindings()) {
            return true;
        }
        if (ball4.hasPendingBindings()) {
            return true;
        }
        if (ball5.hasPendingBindings()) {
            return true;
        }
        if (ball6.hasPendingBindings()) {
            return true;
        }
        if (ball7.hasPendingBindings()) {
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
                setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                break;
            case 61:
                setTitle((String) variable);
                break;
            case 24:
                setZh((CircleBasePostItemInfo.Digit3.ZH) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setPosition(int position) {
        this.position = position;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public int getPosition() {
        return position;
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus bonus) {
        this.bonus = bonus;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return bonus;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public String getTitle() {
        return title;
    }

    public void setZh(CircleBasePostItemInfo.Digit3.ZH zh) {
        this.zh = zh;
        synchronized (this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.ZH getZh() {
        return zh;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
        // The fields are read into locals once, so all eight balls receive the same values within
        // this pass.
        int position = this.position;
        CircleBasePostItemInfo.Digit3.Bonus bonus = this.bonus;
        CircleBasePostItemInfo.Digit3.ZH zh = this.zh;


        if ((dirtyFlags & 0x10L) != 0) {

            // Each ball gets a fixed index equal to its slot order, from 0 for ball0 to 7 for
            // ball7. This happens only when 0x10 is raised.
            ball0.setIndex(0);

            ball1.setIndex(1);

            ball2.setIndex(2);

            ball3.setIndex(3);

            ball4.setIndex(4);

            ball5.setIndex(5);

            ball6.setIndex(6);

            ball7.setIndex(7);
        }


        // All eight balls share the same zh value. Only the index set above tells them apart.
        if ((dirtyFlags & 0x18L) != 0) {
            ball0.setZh(zh);

            ball1.setZh(zh);

            ball2.setZh(zh);

            ball3.setZh(zh);

            ball4.setZh(zh);

            ball5.setZh(zh);

            ball6.setZh(zh);

            ball7.setZh(zh);
        }


        // 0x14 pairs the bonus bit with the full invalidate. Every ball receives the same bonus
        // object.
        if ((dirtyFlags & 0x14L) != 0) {
            ball0.setBonus(bonus);

            ball1.setBonus(bonus);

            ball2.setBonus(bonus);

            ball3.setBonus(bonus);

            ball4.setBonus(bonus);

            ball5.setBonus(bonus);

            ball6.setBonus(bonus);

            ball7.setBonus(bonus);
        }

        // Example: setPosition(1) raises 0x2. Only the mask 0x12 matches, so each ball's type
        // becomes 1 while its index, zh and bonus stay as they were.
        if ((dirtyFlags & 0x12L) != 0) {
            ball0.setType(position);

            ball1.setType(position);

            ball2.setType(position);

            ball3.setType(position);

            ball4.setType(position);

            ball5.setType(position);

            ball6.setType(position);

            ball7.setType(position);
        }

        // Runs after all the setters above, so each ball's pass applies the values pushed in this
        // pass.
        executeBindingsOn(ball0);

        executeBindingsOn(ball1);

        executeBindingsOn(ball2);

        executeBindingsOn(ball3);

        executeBindingsOn(ball4);

        executeBindingsOn(ball5);

        executeBindingsOn(ball6);
        executeBindingsOn(ball7);
    }

    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Viewstub3dUnitBinding)DataBindingUtil.inflate(inflater,
                R.layout.viewstub_3d_unit, root, attachToRoot, bindingComponent);
    }

    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewstub_3d_unit, null, false), bindingComponent);
    }

    public static Viewstub3dUnitBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view, including one
        // with a null tag, throws a RuntimeException.
        if (!"layout/viewstub_3d_unit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Viewstub3dUnitBinding(bindingComponent, view);
    }
}
