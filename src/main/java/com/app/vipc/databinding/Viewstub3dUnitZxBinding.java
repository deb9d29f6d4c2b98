/*
 * Binds a layout whose root linear layout holds a text view and a flow layout of eight included
 * ball views, each driven by its own Lottery3dBallZxBinding. Each setter that marks a dirty bit
 * stores its value, sets that bit in mDirtyFlags, notifies the property id and requests a rebind.
 * executeBindings later reads and clears those bits and pushes only the affected values into the
 * text view and the eight ball bindings, then runs the balls' own bindings. The static inflate and
 * bind methods create instances, and bind accepts only a root view tagged for this layout.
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

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.utils.BallBindingAdapters;

import com.app.vipc.R;

import org.apmem.tools.layouts.FlowLayout;

public class Viewstub3dUnitZxBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final FlowLayout flowLayout;
    private final Lottery3dBallZxBinding ball10;
    private final Lottery3dBallZxBinding ball3;
    private final Lottery3dBallZxBinding ball4;
    private final Lottery3dBallZxBinding ball5;
    private final Lottery3dBallZxBinding ball6;
    private final Lottery3dBallZxBinding ball7;
    private final Lottery3dBallZxBinding ball8;
    private final Lottery3dBallZxBinding ball9;
    private CircleBasePostItemInfo.Digit3.BonusZx bonusZx;
    private int index;
    /**
     * Pending-change bits: 1 index, 2 text, 4 number, 8 bonusZx, 64 zx, and 128 for a full
     * refresh; read and written only while synchronized on this binding.
     */
    private long mDirtyFlags;
    private final LinearLayout mboundView0;
    private int number;
    private String text;
    public final TextView textView;
    private CircleBasePostItemInfo.Digit3.Zx zx;
    private Boolean firstSelected;
    private Boolean secondSelected;

    static {
        // Eleven slots in all: 0 is the root, 1 the text view, 2 the flow layout, and 3 to 10 the
        // eight ball layouts included inside slot 2.
        IncludedLayouts includedLayouts = new IncludedLayouts(11);
        sIncludes = includedLayouts;
        includedLayouts.setIncludes(2, new String[]{"lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx", "lottery_3d_ball_zx"}, new int[]{3, 4, 5, 6, 7, 8, 9, 10}, new int[]{R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx, R.layout.lottery_3d_ball_zx});
        sViewsWithIds = null;
    }

    public Viewstub3dUnitZxBinding(DataBindingComponent bindingComponent, View view) {
        // The 0 means no observable local fields are registered, so onFieldChange has nothing to
        // handle and returns false.
        super(bindingComponent, view, 0);
        // -1 marks every bit only briefly; invalidateAll at the end of the constructor replaces it
        // with the full-refresh bit 128.
        this.mDirtyFlags = -1;
        // values is indexed by the slot numbers set up in the static block, and the casts below
        // depend on that order.
        Object[] values = mapBindings(bindingComponent, view, 11, sIncludes, sViewsWithIds);
        this.flowLayout = (FlowLayout) values[2];
        this.flowLayout.setTag((Object)null);
        this.mboundView0 = (LinearLayout) values[0];
        this.mboundView0.setTag((Object)null);
        this.ball3 = (Lottery3dBallZxBinding) values[3];
        // Each ball is registered as a contained child binding, so its rebind requests go through
        // this binding.
        setContainedBinding(this.ball3);
        this.ball4 = (Lottery3dBallZxBinding) values[4];
        setContainedBinding(this.ball4);
        this.ball5 = (Lottery3dBallZxBinding) values[5];
        setContainedBinding(this.ball5);
        this.ball6 = (Lottery3dBallZxBinding) values[6];
        setContainedBinding(this.ball6);
        this.ball7 = (Lottery3dBallZxBinding) values[7];
        setContainedBinding(this.ball7);
        this.ball8 = (Lottery3dBallZxBinding) values[8];
        setContainedBinding(this.ball8);
        this.ball9 = (Lottery3dBallZxBinding) values[9];
        setContainedBinding(this.ball9);
        this.ball10 = (Lottery3dBallZxBinding) values[10];
        setContainedBinding(this.ball10);
        this.textView = (TextView) values[1];
        this.textView.setTag((Object)null);
        // Stores this binding on the root view so DataBindingUtil can find it again from that
        // view.
        setRootTag(view);
        // Starts the first full bind: bit 128 makes executeBindings push every value, including
        // the fixed ball numbers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs: pending bits are replaced by 128, which every mask tested
            // in executeBindings contains, so one pass refreshes everything.
            this.mDirtyFlags = 128L;
        }
        // The balls are invalidated too, because the fixed numbers and shared values must be
        // re-applied to all eight.
        this.ball3.invalidateAll();
        this.ball4.invalidateAll();
        this.ball5.invalidateAll();
        this.ball6.invalidateAll();
        this.ball7.invalidateAll();
        this.ball8.invalidateAll();
        this.ball9.invalidateAll();
        this.ball10.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked under the lock first; only when none are set are the eight
            // balls asked in turn, stopping at the first with pending work.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        return this.ball3.hasPendingBindings() || this.ball4.hasPendingBindings() || this.ball5.hasPendingBindings() || this.ball6.hasPendingBindings() || this.ball7.hasPendingBindings() || this.ball8.hasPendingBindings() || this.ball9.hasPendingBindings() || this.ball10.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false so the caller knows the variable was not taken; note that id
        // 24 means zx in this binding.
        switch (variableId) {
            case 4:
                setBonusZx((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                break;
            case 24:
                setZx((CircleBasePostItemInfo.Digit3.Zx) variable);
                break;
            case 30:
                setSecondSelected((Boolean) variable);
                break;
            case 33:
                setFirstSelected((Boolean) variable);
                break;
            case 61:
                setText((String) variable);
                break;
            case 74:
                // A null value throws NullPointerException on unboxing, and so does a null passed
                // for id 75 below, since setIndex takes an int.
                setNumber(((Integer) variable).intValue());
                break;
            case 75:
                setIndex((Integer) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setIndex(int index) {
        // Store, mark bit 1 under the lock, notify id 75, then request a rebind; setText,
        // setNumber, setBonusZx and setZx follow the same steps with their own bit and id.
        this.index = index;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    public int getIndex() {
        return this.index;
    }

    public void setText(String text) {
        this.text = text;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    public String getText() {
        return this.text;
    }

    public void setNumber(int number) {
        this.number = number;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(74);
        super.requestRebind();
    }

    public int getNumber() {
        return this.number;
    }

    public void setBonusZx(CircleBasePostItemInfo.Digit3.BonusZx bonusZx) {
        this.bonusZx = bonusZx;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.BonusZx getBonusZx() {
        return this.bonusZx;
    }

    public void setFirstSelected(Boolean firstSelected) {
        this.firstSelected = firstSelected;
    }

    public Boolean getFirstSelected() {
        return this.firstSelected;
    }

    public void setSecondSelected(Boolean secondSelected) {
        this.secondSelected = secondSelected;
    }

    public Boolean getSecondSelected() {
        return this.secondSelected;
    }

    public void setZx(CircleBasePostItemInfo.Digit3.Zx zx) {
        this.zx = zx;
        synchronized (this) {
            this.mDirtyFlags |= 64;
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
        synchronized (this) {
            // Bits are read and cleared in one locked step, so a setter that runs during this pass
            // sets fresh bits for the next pass instead of having them lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Fields are copied to locals so the whole pass works from one consistent set of values.
        int index = this.index;
        String text = this.text;
        int number = this.number;
        CircleBasePostItemInfo.Digit3.BonusZx bonusZx = this.bonusZx;
        CircleBasePostItemInfo.Digit3.Zx zx = this.zx;
        // Only on a full refresh do the balls get fixed numbers 0 to 7 in slot order, ball3
        // receiving 0 and ball10 receiving 7.
        if ((dirtyFlags & 128) != 0) {
            this.ball3.setNumber(0);
            this.ball4.setNumber(1);
            this.ball5.setNumber(2);
            this.ball6.setNumber(3);
            this.ball7.setNumber(4);
            this.ball8.setNumber(5);
            this.ball9.setNumber(6);
            this.ball10.setNumber(7);
        }
        // Each mask is 128 plus the bits of the values it uses; after only setNumber, dirtyFlags
        // is 4, so 4 & 192 is 0 and zx is not re-pushed, while the 132 and 196 blocks run.
        if ((dirtyFlags & 192) != 0) {
            this.ball3.setZx(zx);
            this.ball4.setZx(zx);
            this.ball5.setZx(zx);
            this.ball6.setZx(zx);
            this.ball7.setZx(zx);
            this.ball8.setZx(zx);
            this.ball9.setZx(zx);
            this.ball10.setZx(zx);
        }
        if ((dirtyFlags & 136) != 0) {
            this.ball3.setBonusZx(bonusZx);
            this.ball4.setBonusZx(bonusZx);
            this.ball5.setBonusZx(bonusZx);
            this.ball6.setBonusZx(bonusZx);
            this.ball7.setBonusZx(bonusZx);
            this.ball8.setBonusZx(bonusZx);
            this.ball9.setBonusZx(bonusZx);
            this.ball10.setBonusZx(bonusZx);
        }
        if ((dirtyFlags & 132) != 0) {
            this.ball3.setPosition(number);
            this.ball4.setPosition(number);
            this.ball5.setPosition(number);
            this.ball6.setPosition(number);
            this.ball7.setPosition(number);
            this.ball8.setPosition(number);
            this.ball9.setPosition(number);
            this.ball10.setPosition(number);
        }
        // The same index reaches all eight balls as their type.
        if ((dirtyFlags & 129) != 0) {
            this.ball3.setType(index);
            this.ball4.setType(index);
            this.ball5.setType(index);
            this.ball6.setType(index);
            this.ball7.setType(index);
            this.ball8.setType(index);
            this.ball9.setType(index);
            this.ball10.setType(index);
        }
        if ((dirtyFlags & 130) != 0) {
            TextViewBindingAdapter.setText(this.textView, text);
        }
        // 196 is 128 + 64 + 4: the text view's visibility depends on both number and zx, so a
        // change to either recomputes it.
        if ((dirtyFlags & 196) != 0) {
            BallBindingAdapters.setZhixuanVisibility(this.textView, number, zx);
        }
        // The balls run last so they apply the values just set on them in this same pass.
        executeBindingsOn(this.ball3);
        executeBindingsOn(this.ball4);
        executeBindingsOn(this.ball5);
        executeBindingsOn(this.ball6);
        executeBindingsOn(this.ball7);
        executeBindingsOn(this.ball8);
        executeBindingsOn(this.ball9);
        executeBindingsOn(this.ball10);
    }

    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates under the given parent with the default binding component.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Viewstub3dUnitZxBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_3d_unit_zx, root, attachToRoot, bindingComponent);
    }

    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitZxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then checks the root's tag through bind.
        return bind(inflater.inflate(R.layout.viewstub_3d_unit_zx, null, false), bindingComponent);
    }

    public static Viewstub3dUnitZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dUnitZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted; any other tag, including null, falls
        // through to the exception, whose message shows the tag found.
        if ("layout/viewstub_3d_unit_zx_0".equals(view.getTag())) {
            return new Viewstub3dUnitZxBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
