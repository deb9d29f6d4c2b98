/*
 * Binds the viewstub_3d_for_list_zx layout: a root holding an issue TextView and three included
 * child layouts, whose bindings this class owns and drives. Callers set five variables through
 * typed setters or setVariable. Each setter stores the value, raises its own dirty bit, notifies
 * observers and requests a rebind. executeBindings checks the raised bits, forwards zx, bonusZx,
 * resultText and visible to the matching children and writes the issue text from postItem. It then
 * runs each child's pending bindings, so the children apply the new values in the same pass.
 * invalidateAll and hasPendingBindings also reach into the three children.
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

public class Viewstub3dForListZxBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // Index 0 places the includes inside the root view. Their bindings land in slots 2, 3 and
        // 4 of the mapBindings array, in the order of the layout names listed.
        sIncludes.setIncludes(0,
                new String[]{"viewstub_3d_item_zx", "item_3d_zx_sh", "item_lottery_result"},
                new int[]{2, 3, 4},
                new int[]{R.layout.viewstub_3d_item_zx, R.layout.item_3d_zx_sh, R.layout.item_lottery_result});
        sViewsWithIds = null;
    }

    private CircleBasePostItemInfo.Digit3.BonusZx bonusZx;
    private String resultText;
    private CircleBasePostItemInfo postItem;
    private CircleBasePostItemInfo.Digit3.Zx zx;
    private boolean visible;

    /**
     * Dirty bits: 0x1, 0x2 and 0x4 mark a change reported by item3dZxSh, itemLotteryResult and
     * viewstub3dItemZx. 0x8 is bonusZx, 0x10 resultText, 0x20 postItem, 0x40 zx and 0x80 visible.
     * 0x100 is the full invalidate.
     */
    private long mDirtyFlags = -1L;

    public final Item3dZxShBinding item3dZxSh;
    public final Viewstub3dItemZxBinding viewstub3dItemZx;
    private final TextView issueText;
    public final LinearLayout rootLayout;
    public final LotteryResultBinding itemLotteryResult;

    public Viewstub3dForListZxBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, the three child bindings, which matches
        // localFieldId 0 to 2 in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        viewstub3dItemZx = (Viewstub3dItemZxBinding) bindings[2];

        // Registers this binding as the child's container, so a rebind that the child requests is
        // routed through this binding. The same is done for each included binding.
        setContainedBinding(viewstub3dItemZx);
        item3dZxSh = (Item3dZxShBinding) bindings[3];

        setContainedBinding(item3dZxSh);
        this.itemLotteryResult = (LotteryResultBinding) bindings[4];

        setContainedBinding(itemLotteryResult);
        issueText = (TextView) bindings[1];
        issueText.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 256 is 0x100, the bit that every mask in executeBindings includes, so one full pass
            // rewrites every value. The children are invalidated as well, because this bit alone
            // does not touch their own flags.
            mDirtyFlags = 256;
        }

        viewstub3dItemZx.invalidateAll();

        item3dZxSh.invalidateAll();

        itemLotteryResult.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }

        // The children keep their own flags, so a pending pass in any one of them also counts as
        // pending here.
        if (viewstub3dItemZx.hasPendingBindings()) {
            return true;
        }
        if (item3dZxSh.hasPendingBindings()) {
            return true;
        }
        if (itemLotteryResult.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch (variableId) {
            case 4:
                setBonusZx((CircleBasePostItemInfo.Digit3.BonusZx) variable);
                break;
            case 52:
                setResultText((String) variable);
                break;

            case 13:
                setPostItem((CircleBasePostItemInfo) variable);
                break;
            case 24:
                setZx((CircleBasePostItemInfo.Digit3.Zx) variable);
                break;

            case 28:
                // Unboxes the Object: a null value throws NullPointerException and a non-Boolean
                // throws ClassCastException. The other casts throw the same way for wrong types.
                setVisible((boolean) variable);
                break;
            default:
                // An unknown id changes nothing and reports false.
                variableSet = false;
        }
        return variableSet;
    }

    public void setBonusZx(CircleBasePostItemInfo.Digit3.BonusZx bonusZx) {
        this.bonusZx = bonusZx;
        synchronized (this) {
            // The bit is raised under the lock before the rebind is requested, so the scheduled
            // pass sees this change even if it runs at once.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.BonusZx getBonusZx() {
        return bonusZx;
    }

    public void setResultText(String resultText) {
        this.resultText = resultText;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public String getResultText() {
        return resultText;
    }

    public void setPostItem(CircleBasePostItemInfo postItem) {
        this.postItem = postItem;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getPostItem() {
        return postItem;
    }

    public void setZx(CircleBasePostItemInfo.Digit3.Zx zx) {
        this.zx = zx;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit3.Zx getZx() {
        return zx;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
        synchronized (this) {
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public boolean getVisible() {
        return visible;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Maps each observed slot to its child. Only field id 0 from a child raises a bit, and no
        // mask in executeBindings tests these low bits.
        switch (localFieldId) {
            case 0:
                return onChangeItem3dZxSh((Item3dZxShBinding) object, fieldId);
            case 1:
                return onChangeItemLotteryResult((LotteryResultBinding) object, fieldId);
            case 2:
                return onChangeViewstub3dItemZx((Viewstub3dItemZxBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeItem3dZxSh(Item3dZxShBinding ItemIem3dZxSh, int fieldId) {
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

    private boolean onChangeItemLotteryResult(LotteryResultBinding ItemLotteryResult, int fieldId) {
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
    private boolean onChangeViewstub3dItemZx(Viewstub3dItemZxBinding Viewstub3dItemZx, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            // Setter calls made after this clear raise bits for the next pass, so they are not
            // lost.
            mDirtyFlags = 0;
        }
        CircleBasePostItemInfo.Digit3.BonusZx bonusZx = this.bonusZx;
        String resultText = this.resultText;
        CircleBasePostItemInfo postItem = this.postItem;
        CircleBasePostItemInfo.Digit3.Zx zx = this.zx;
        boolean visible = this.visible;

        String digitIssue = null;
        // 0x120 pairs the postItem bit with the full-invalidate bit. A null postItem leaves
        // digitIssue null.
        if ((dirtyFlags & 0x120L) != 0) {
            if (postItem != null) {
                digitIssue = postItem.getDigitIssue();
            }
        }


        // Example: after only setZx the flags are 0x40. 0x40 & 0x140 is non-zero, so both children
        // get zx. Every other mask here gives zero, so those children keep their previous values.
        if ((dirtyFlags & 0x140L) != 0) {
            viewstub3dItemZx.setZx(zx);

            item3dZxSh.setZx(zx);
        }

        // Fixed positions are given to the children only on a full invalidate: 1 for
        // viewstub3dItemZx and 2 for item3dZxSh.
        if ((dirtyFlags & 0x100L) != 0) {
            viewstub3dItemZx.setPosition(1);

            item3dZxSh.setPosition(2);
        }

        if ((dirtyFlags & 0x108L) != 0) {
            viewstub3dItemZx.setBonusZx(bonusZx);

            item3dZxSh.setBonusZx(bonusZx);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            itemLotteryResult.setHidden(visible);
        }

        if ((dirtyFlags & 0x110L) != 0) {
            itemLotteryResult.setResult(resultText);
        }

        if ((dirtyFlags & 0x120L) != 0) {
            TextViewBindingAdapter.setText(this.issueText, digitIssue);
        }

        // Runs after every child setter above, so each child's pass applies the values just pushed
        // in.
        executeBindingsOn(viewstub3dItemZx);

        executeBindingsOn(item3dZxSh);

        executeBindingsOn(itemLotteryResult);
    }

    public static Viewstub3dForListZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dForListZxBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (Viewstub3dForListZxBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_3d_for_list_zx, root, attachToRoot, bindingComponent);
    }

    public static Viewstub3dForListZxBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dForListZxBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewstub_3d_for_list_zx, null, false), bindingComponent);
    }

    public static Viewstub3dForListZxBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static Viewstub3dForListZxBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root inflated from this layout carries this tag. Any other view throws a
        // RuntimeException.
        if (!"layout/viewstub_3d_for_list_zx_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Viewstub3dForListZxBinding(bindingComponent, view);
    }
}
