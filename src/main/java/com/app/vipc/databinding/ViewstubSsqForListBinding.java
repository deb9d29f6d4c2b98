/*
 * Binds a list row that shows an issue number, two number rows from item_send_ssq_numbers includes
 * and a result block from an item_lottery_result include. Three variables drive it. postItem (bit
 * 8) supplies the issue text. digit (bit 16) supplies both number sets, their bonus numbers and
 * the red and blue results. selected (bit 32) hides the result block. invalidateAll sets bit 64,
 * which alone sets the fixed labels and color types. Because bit 64 is part of every mask, it also
 * forces every other value. executeBindings clears the flags under the lock, reads only what the
 * set bits need, pushes the values to the children and the issue TextView, and then runs each
 * child's bindings.
 */
package com.app.vipc.databinding;

import android.databinding.adapters.TextViewBindingAdapter;
import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class ViewstubSsqForListBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts bindingIncludes;
    private static final SparseIntArray bindingViewIds;
    public final ItemSendSsqNumbersBinding jhBinding;
    public final ItemSendSsqNumbersBinding shBinding;
    public final LotteryResultBinding resultBinding;
    private final TextView issueText;
    public final LinearLayout rootLayout;
    private CircleBasePostItemInfo.Digit digit;
    private CircleBasePostItemInfo postItem;
    private boolean selected;
    /**
     * Bits 1, 2 and 4 mark child changes, 8 postItem, 16 digit, 32 selected and 64 a full rebind.
     * -1 marks all of them at start.
     */
    private long dirtyFlags = -1;

    static {
        bindingIncludes = new IncludedLayouts(5);
        // All three includes hang off the root at slot 0 and land in slots 2, 3 and 4. The two
        // number rows share one layout file.
        bindingIncludes.setIncludes(0, new String[]{"item_send_ssq_numbers", "item_send_ssq_numbers", "item_lottery_result"}, new int[]{2, 3, 4}, new int[]{R.layout.item_send_ssq_numbers, R.layout.item_send_ssq_numbers, R.layout.item_lottery_result});
        // No view is looked up by id alone; every slot is filled from tags or includes.
        bindingViewIds = null;
    }

    public ViewstubSsqForListBinding(DataBindingComponent bindingComponent, View root) {
        // The 3 is the number of observed local fields, one per child binding, handled as ids 0 to
        // 2 in onFieldChange.
        super(bindingComponent, root, 3);
        Object[] objects = mapBindings(bindingComponent, root, 5, bindingIncludes, bindingViewIds);
        this.jhBinding = (ItemSendSsqNumbersBinding) objects[2];
        setContainedBinding(this.jhBinding);
        this.shBinding = (ItemSendSsqNumbersBinding) objects[3];
        setContainedBinding(this.shBinding);
        this.resultBinding = (LotteryResultBinding) objects[4];
        setContainedBinding(this.resultBinding);
        this.issueText = (TextView) objects[1];
        this.issueText.setTag(null);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Bit 64 is part of every mask tested in executeBindings (72, 80, 96 and 64), so a
            // full rebind refreshes all values.
            this.dirtyFlags = 64;
        }
        // The children keep their own flags and are invalidated separately.
        this.jhBinding.invalidateAll();
        this.shBinding.invalidateAll();
        this.resultBinding.invalidateAll();
        requestRebind();
    }

    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.jhBinding.hasPendingBindings()) {
            return true;
        }
        if (this.shBinding.hasPendingBindings()) {
            return true;
        }
        if (this.resultBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Ids 13, 24 and 28 map to postItem, digit and selected. For id 28 a null value throws
            // NullPointerException when it is unboxed.
            case 13:
                setPostItem((CircleBasePostItemInfo) variable);
                return true;
            case 24:
                setDigit((CircleBasePostItemInfo.Digit) variable);
                return true;
            case 28:
                setSelected(((Boolean) variable).booleanValue());
                return true;
            default:
                return false;
        }
    }

    public void setPostItem(CircleBasePostItemInfo PostItem) {
        this.postItem = PostItem;
        synchronized (this) {
            // Bit 8 is tested through mask 72 for the issue text.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getPostItem() {
        return this.postItem;
    }

    public void setDigit(CircleBasePostItemInfo.Digit Digit) {
        this.digit = Digit;
        synchronized (this) {
            // Bit 16 is tested through mask 80 for the numbers and results.
            this.dirtyFlags |= 16;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }

    public CircleBasePostItemInfo.Digit getDigit() {
        return this.digit;
    }

    public void setSelected(boolean Selected) {
        this.selected = Selected;
        synchronized (this) {
            // Bit 32 is tested through mask 96 for hiding the result block.
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public boolean isSelected() {
        return this.selected;
    }

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the two number rows and the result block. Only field id 0
        // is handled, and it sets bit 1, 2 or 4.
        switch (localFieldId) {
            case 0:
                return onChangeJhNumbers((ItemSendSsqNumbersBinding) object, fieldId);
            case 1:
                return onChangeShNumbers((ItemSendSsqNumbersBinding) object, fieldId);
            case 2:
                return onChangeResult((LotteryResultBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeJhNumbers(ItemSendSsqNumbersBinding JhNumbers, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 1;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeShNumbers(ItemSendSsqNumbersBinding ShNumbers, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 2;
                }
                return true;
            default:
                return false;
        }
    }

    private boolean onChangeResult(LotteryResultBinding LotteryResultBinding, int fieldId) {
        switch (fieldId) {
            case 0:
                synchronized (this) {
                    this.dirtyFlags |= 4;
                }
                return true;
            default:
                return false;
        }
    }

    protected void executeBindings() {
        String redResult = null;
        long dirtyFlags;
        // Taking and clearing the flags under the lock lets a setter that runs during this pass
        // schedule another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        CircleBasePostItemInfo postItem = this.postItem;
        CircleBasePostItemInfo.Digit digit = this.digit;
        boolean selected = this.selected;
        String dateText = null;
        String blueResult = null;
        CircleBasePostItemInfo.BonusRedBlue bonus = null;
        CircleBasePostItemInfo.RedBlue jhNumbers = null;
        CircleBasePostItemInfo.RedBlue shNumbers = null;
        CircleBasePostItemInfo.RedBlueNumber jh = null;
        CircleBasePostItemInfo.RedBlueNumber sh = null;
        // 72 is 64 plus 8, so the issue is read on a full rebind or a new postItem. A null
        // postItem leaves the text null.
        if ((72 & dirtyFlags) != 0 && postItem != null) {
            dateText = postItem.getDigitIssue();
        }
        // 80 is 64 plus 16. The bonus sets are read only from a non-null digit, and jh and sh only
        // from a non-null bonus. A null digit sends null for every number and result.
        if ((80 & dirtyFlags) != 0) {
            if (digit != null) {
                blueResult = digit.getBlueResult();
                bonus = digit.getBonus();
                redResult = digit.getRedResult();
                jhNumbers = digit.getJh();
                shNumbers = digit.getSh();
            }
            if (bonus != null) {
                jh = bonus.getJh();
                sh = bonus.getSh();
            }
        }
        // Runs only on a full rebind. The labels come from string resources, and color types 1 and
        // 2 tell the two rows apart; none of this depends on a variable.
        if ((64 & dirtyFlags) != 0) {
            this.jhBinding.setNumberText(getRoot().getResources().getString(R.string.jh));
            this.jhBinding.setColorType(1);
            this.shBinding.setNumberText(getRoot().getResources().getString(R.string.sh));
            this.shBinding.setColorType(2);
        }
        if ((80 & dirtyFlags) != 0) {
            this.jhBinding.setRedBlue(jhNumbers);
            this.jhBinding.setRedBlueNumber(jh);
            this.shBinding.setRedBlue(shNumbers);
            this.shBinding.setRedBlueNumber(sh);
            this.resultBinding.setResult(redResult);
            this.resultBinding.setBonus(blueResult);
        }
        // 96 is 64 plus 32. For example, setSelected(true) after the first pass sets only bit 32,
        // so only setHidden runs and the numbers are left as they are.
        if ((96 & dirtyFlags) != 0) {
            this.resultBinding.setHidden(selected);
        }
        if ((72 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.issueText, dateText);
        }
        // The children run after they have received their values.
        executeBindingsOn(this.jhBinding);
        executeBindingsOn(this.shBinding);
        executeBindingsOn(this.resultBinding);
    }

    public static ViewstubSsqForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSsqForListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        return (ViewstubSsqForListBinding) DataBindingUtil.inflate(inflater, R.layout.viewstub_ssq_for_list, root, attachToRoot, bindingComponent);
    }

    public static ViewstubSsqForListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSsqForListBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.viewstub_ssq_for_list, null, false), bindingComponent);
    }

    public static ViewstubSsqForListBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ViewstubSsqForListBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other tag is refused with a RuntimeException.
        if ("layout/viewstub_ssq_for_list_0".equals(view.getTag())) {
            return new ViewstubSsqForListBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
