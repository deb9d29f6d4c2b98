/*
 * Binds three values, a result string, a hidden flag and a bonus string, onto a row made of a
 * container and three text views. Each setter stores its value, ORs its own bit into dirtyFlags
 * under the instance lock and requests a rebind. executeBindings later takes a snapshot of the
 * flags, clears them and writes only to the views whose inputs changed. The constructor calls
 * invalidateAll so that the first pass fills every view, and the static inflate and bind helpers
 * build instances from the item_lottery_result layout.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.app.vipc.R;

public class LotteryResultBinding extends android.databinding.ViewDataBinding {

    /**
     * Both tables are null, so mapBindings is given no included layouts and no id-only views; it
     * collects only the views tagged for binding.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes =
            null;
    private static final SparseIntArray sViewsWithIds =
            null;
    private String result;
    private boolean hidden;
    private String bonus;
    // dirty bits: 0x1 result, 0x2 hidden, 0x4 bonus, 0x8 everything
    private long dirtyFlags = -1;
    public final TextView bonusText;
    private final LinearLayout container;
    private final TextView resultText;
    public final TextView statusText;

    public LotteryResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The array holds 4 views at the indices the layout assigned; each cast below depends on
        // that order, so reordering views in the layout needs these indices changed too.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.bonusText = (TextView) bindings[3];
        // The binding tag is cleared once the view is captured, so the tag is no longer needed on
        // that view.
        this.bonusText.setTag(null);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.resultText = (TextView) bindings[1];
        this.resultText.setTag(null);
        this.statusText = (TextView) bindings[2];
        this.statusText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass; without it the views keep their layout defaults until
        // some setter runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The setters and executeBindings use the same lock, so a flag written here cannot be lost
        // between a snapshot and the clear.
        synchronized (this) {
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // An unknown id returns false, so the caller learns that this binding does not own it. A
        // value of the wrong type for a known id throws ClassCastException, and null for the
        // hidden id fails when the Boolean is unboxed.
        boolean variableSet = true;
        switch (variableId) {
            case 52:
                setResult((String) variable);
                break;
            case 28:
                setHidden((Boolean) variable);
                break;
            case 3:
                setBonus((String) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * The field is written before the flag is set, and the new text reaches the views only on the
     * next executeBindings, not during this call.
     */
    public void setResult(String result) {
        this.result = result;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    public String getResult() {
        return result;
    }

    public void setHidden(boolean hidden) {
        this.hidden = hidden;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(28);
        super.requestRebind();
    }

    public boolean getHidden() {
        return hidden;
    }

    public void setBonus(String bonus) {
        this.bonus = bonus;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    public String getBonus() {
        return bonus;
    }

    @Override

    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Copies the fields into locals and recomputes only the values whose mask bits are set in the
     * snapshot.
     */
    @Override

    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot and the reset happen under one lock, so a setter that runs during the view
        // writes leaves a fresh bit and a new rebind instead of being cleared.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        java.lang.String statusString = null;
        int containerVisibility = 0;
        java.lang.String signedBonus = null;
        int resultTextColor = 0;

        java.lang.String result = this.result;
        boolean hideContainer = false;
        java.lang.String bonus = this.bonus;
        boolean resultEmpty = false;
        int bonusLength = 0;
        java.lang.String bonusString = null;

        // 0xf is any of the four bits; after the constructor's invalidateAll only 0x8 is set, and
        // it matches each of the masks below.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0x9L) != 0) {
                {
                    // A null result and an empty result both count as empty.
                    resultEmpty = (((result != null) ? result.length() : 0) == 0);
                }
                if ((dirtyFlags & 0x9L) != 0) {
                    if (resultEmpty) {
                        {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x80L;
                        }
                    } else {
                        {
                            dirtyFlags |= 0x10L;
                            dirtyFlags |= 0x40L;
                        }
                    }
                }


                // For example, a null result gives textRedTwo, while "2-1" gives textGrayThree.
                resultTextColor = resultEmpty ? getColorFromResource(resultText, R.color.textRedTwo) : getColorFromResource(resultText, R.color.textGrayThree);
            }
            if ((dirtyFlags & 0xaL) != 0) {
                hideContainer = hidden;
                if ((dirtyFlags & 0xaL) != 0) {
                    if (hideContainer) {
                        {
                            dirtyFlags |= 0x200L;
                        }
                    } else {
                        {
                            dirtyFlags |= 0x100L;
                        }
                    }
                }


                // With hidden true the container becomes GONE, so it takes no space; otherwise it
                // is VISIBLE.
                containerVisibility = hideContainer ? View.GONE : View.VISIBLE;
            }
            if ((dirtyFlags & 0xcL) != 0) {
                {
                    // A null bonus is treated as length 0.
                    bonusLength = (((bonus) != null) ? (bonus).length() : 0);
                }

                boolean hasBonus = false;
                if ((dirtyFlags & 0xcL) != 0) {
                    hasBonus = ((bonusLength) > (0));
                }
                if ((dirtyFlags & 0xcL) != 0) {
                    if (((bonusLength) > (0))) {
                        {
                            dirtyFlags |= 0x800L;
                        }
                    } else {
                        {
                            dirtyFlags |= 0x400L;
                        }
                    }
                }


                // For example, bonus "50" becomes "+50", while a null or empty bonus gives an
                // empty string rather than null.
                signedBonus = hasBonus ? (("+") + (bonus)) : null;
                bonusString = hasBonus ? signedBonus : "";
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {


            // An empty result shows the fixed placeholder text; otherwise the result string is
            // shown unchanged.
            statusString = resultEmpty ? "尚未开奖" : result;
        }


        // View writes use the same masks, so a change to the bonus alone touches only bonusText.
        if ((dirtyFlags & 0xaL) != 0) {
            this.container.setVisibility(containerVisibility);
        }
        if ((dirtyFlags & 0x9L) != 0) {
            this.resultText.setTextColor(resultTextColor);
            TextViewBindingAdapter.setText(this.statusText, statusString);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.bonusText, bonusString);
        }
    }

    public static LotteryResultBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LotteryResultBinding inflate(LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // Passes the parent and attach flag to DataBindingUtil, which creates the binding for this
        // layout.
        return (LotteryResultBinding) DataBindingUtil.inflate(inflater, R.layout.item_lottery_result, root, attachToRoot, bindingComponent);
    }

    public static LotteryResultBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LotteryResultBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent and attach set to false, then goes through bind, so the layout
        // tag is checked.
        return bind(inflater.inflate(R.layout.item_lottery_result, null, false), bindingComponent);
    }

    public static LotteryResultBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LotteryResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose root tag is not this layout's tag, which stops the casts in the
        // constructor from running on a different layout.
        if (!"layout/item_lottery_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LotteryResultBinding(bindingComponent, view);
    }
}
