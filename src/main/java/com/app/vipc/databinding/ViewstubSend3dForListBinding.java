/*
 * Binds a layout whose root linear layout holds a text view and three included child layouts: two
 * Item3dZ3Z6Binding rows and one LotteryResultBinding. Setters store a value, set a dirty bit,
 * notify and request a rebind; executeBindings clears the bits and forwards bonus and zh to both
 * rows, flag and prizeText to the result layout, and detailText to the text view, then runs each
 * child's own bindings. On a full refresh the two rows also get labels from string resources and
 * positions 1 and 2. Changes reported by the three children arrive through onFieldChange and set
 * their own bits.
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

import com.app.vipc.R;

public class ViewstubSend3dForListBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    public final Item3dZ3Z6Binding item3dZ3;
    public final Item3dZ3Z6Binding item3dZ6;
    public final LotteryResultBinding itemLotteryResult;
    public final LinearLayout linearLayout;
    private CircleBasePostItemInfo.Digit3.Bonus bonus;
    private String detailText;
    private boolean flag;
    /**
     * Bits 1, 2 and 4 record changes reported by item3dZ3, itemLotteryResult and item3dZ6; 8
     * bonus, 16 prizeText, 32 zh, 64 flag, 128 detailText; 256 is a full refresh.
     */
    private long mDirtyFlags;
    private String prizeText;
    private final TextView textView;
    private CircleBasePostItemInfo.Digit3.ZH zh;

    static {
        IncludedLayouts includedLayouts = new IncludedLayouts(5);
        sIncludes = includedLayouts;
        // Five slots: 0 is the root linear layout, 1 the text view, and 2 to 4 the includes placed
        // directly in the root, the two z3/z6 rows first and the result layout last.
        includedLayouts.setIncludes(0, new String[]{"item_3d_z3_z6", "item_3d_z3_z6", "item_lottery_result"}, new int[]{2, 3, 4}, new int[]{R.layout.item_3d_z3_z6, R.layout.item_3d_z3_z6, R.layout.item_lottery_result});
        sViewsWithIds = null;
    }

    public ViewstubSend3dForListBinding(DataBindingComponent bindingComponent, View view) {
        // 3 is the number of observable local fields, matching the ids 0 to 2 that onFieldChange
        // handles.
        super(bindingComponent, view, 3);
        this.mDirtyFlags = -1;
        // values follows the slot numbers from the static block, so each cast below depends on
        // that order.
        Object[] values = mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds);
        this.item3dZ3 = (Item3dZ3Z6Binding) values[2];
        setContainedBinding(this.item3dZ3);
        this.item3dZ6 = (Item3dZ3Z6Binding) values[3];
        setContainedBinding(this.item3dZ6);
        this.itemLotteryResult = (LotteryResultBinding) values[4];
        setContainedBinding(this.itemLotteryResult);
        this.textView = (TextView) values[1];
        this.textView.setTag((Object)null);
        this.linearLayout = (LinearLayout) values[0];
        this.linearLayout.setTag((Object)null);
        setRootTag(view);
        // Runs the first full bind with bit 256, which also sets the row labels and positions.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any pending bits with 256, which every mask in executeBindings contains, so
            // the next pass refreshes every view.
            this.mDirtyFlags = 256L;
        }
        this.item3dZ3.invalidateAll();
        this.item3dZ6.invalidateAll();
        this.itemLotteryResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Own bits win first; otherwise the three children are asked in order, stopping at the
        // first with pending work.
        return this.item3dZ3.hasPendingBindings() || this.item3dZ6.hasPendingBindings() || this.itemLotteryResult.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Id 24 means zh in this binding; unknown ids return false so the caller knows the
        // variable was not taken.
        switch (variableId) {
            case 4:
                setBonus((CircleBasePostItemInfo.Digit3.Bonus) variable);
                break;
            case 24:
                setZh((CircleBasePostItemInfo.Digit3.ZH) variable);
                break;
            case 28:
                // A null value throws NullPointerException on unboxing.
                setFlag(((Boolean) variable).booleanValue());
                break;
            case 36:
                setDetailText((String) variable);
                break;
            case 52:
                setPrizeText((String) variable);
                break;
            default:
                return false;
        }
        return true;
    }

    public void setBonus(CircleBasePostItemInfo.Digit3.Bonus bonus) {
        // Store, mark bit 8 under the lock, notify id 4, then request a rebind; the other four
        // setters differ only in their bit and id.
        this.bonus = bonus;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Bonus getBonus() {
        return this.bonus;
    }

    public void setPrizeText(String prizeText) {
        this.prizeText = prizeText;
        synchronized (this) {
            this.mDirtyFlags |= 16;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public String getPrizeText() {
        return this.prizeText;
    }

    public void setZh(CircleBasePostItemInfo.Digit3.ZH zh) {
        this.zh = zh;
        synchronized (this) {
            this.mDirtyFlags |= 32;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.ZH getZh() {
        return this.zh;
    }

    public void setFlag(boolean flag) {
        this.flag = flag;
        synchronized (this) {
            this.mDirtyFlags |= 64;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public boolean getFlag() {
        return this.flag;
    }

    public void setDetailText(String detailText) {
        this.detailText = detailText;
        synchronized (this) {
            this.mDirtyFlags |= 128;
        }
        notifyPropertyChanged(36);
        super.requestRebind();
    }

    public String getDetailText() {
        return this.detailText;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId picks which child reported a change: 0 is item3dZ3, 1 itemLotteryResult, 2
        // item3dZ6; any other id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeItem3dZ3((Item3dZ3Z6Binding) object, fieldId);
            case 1:
                return onChangeItemLotteryResult((LotteryResultBinding) object, fieldId);
            case 2:
                return onChangeItem3dZ6((Item3dZ3Z6Binding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItem3dZ3(Item3dZ3Z6Binding Item3dZ3, int fieldId) {
        // Only field 0 of the child sets a bit; returning true signals that the change affects
        // this binding, and other field ids are ignored.
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 1L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItemLotteryResult(LotteryResultBinding ItemLotteryResult, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 2L;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeItem3dZ6(Item3dZ3Z6Binding Item3dZ6, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.mDirtyFlags |= 4L;
                }
                return true;
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Read and cleared together under the lock, so bits set during this pass are kept for
            // the next one.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CircleBasePostItemInfo.Digit3.Bonus bonus = this.bonus;
        String prizeText = this.prizeText;
        CircleBasePostItemInfo.Digit3.ZH zh = this.zh;
        boolean flag = this.flag;
        String detailText = this.detailText;
        if ((dirtyFlags & 256) != 0) {
            // Labels are read from the root view's resources on every full refresh; positions 1
            // and 2 tell the two rows apart.
            this.item3dZ3.setLabel(getRoot().getResources().getString(R.string.jh));
            this.item3dZ3.setPosition(1);
            this.item3dZ6.setLabel(getRoot().getResources().getString(R.string.sh));
            this.item3dZ6.setPosition(2);
        }
        // 288 is 256 + 32, so zh reaches both rows on a full refresh or after setZh; 264, 320, 272
        // and 384 likewise pair bonus, flag, prizeText and detailText with the refresh bit.
        if ((dirtyFlags & 288) != 0) {
            this.item3dZ3.setZhItem(zh);
            this.item3dZ6.setZhItem(zh);
        }
        if ((dirtyFlags & 264) != 0) {
            this.item3dZ3.setBonus(bonus);
            this.item3dZ6.setBonus(bonus);
        }
        if ((dirtyFlags & 320) != 0) {
            // flag decides whether the result layout is hidden.
            this.itemLotteryResult.setHidden(flag);
        }
        if ((dirtyFlags & 272) != 0) {
            this.itemLotteryResult.setResult(prizeText);
        }
        if ((dirtyFlags & 384) != 0) {
            TextViewBindingAdapter.setText(this.textView, detailText);
        }
        // Children run after receiving their values so they show them in this pass.
        executeBindingsOn(this.item3dZ3);
        executeBindingsOn(this.item3dZ6);
        executeBindingsOn(this.itemLotteryResult);
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewstubSend3dForListBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_send_3d_for_list, root, attachToRoot, bindingComponent);
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSend3dForListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, then verifies the root's tag through bind.
        return bind(inflater.inflate(R.layout.viewstub_send_3d_for_list, null, false), bindingComponent);
    }

    public static ViewstubSend3dForListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSend3dForListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any root whose tag is not this layout's, null included, reaches the exception, which
        // reports the tag found.
        if ("layout/viewstub_send_3d_for_list_0".equals(view.getTag())) {
            return new ViewstubSend3dForListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
