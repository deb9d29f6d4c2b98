/*
 * Binds one trend-issue row from five independent variables: a new-issue flag, the issue text, a
 * trend type, a trend level and a highlight flag. Each setter sets its own dirty bit and queues a
 * rebind. executeBindings then updates only the views tied to the changed bits. Type and level
 * together restyle the row and its title through TrendBaseFragment.applyTrendStyle. The new-issue
 * flag adds or removes a right-hand drawable, and the highlight flag picks the divider color.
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

import cn.pririrex.www.fragments.TrendBaseFragment;

import com.app.vipc.R;

public class ItemsTrendIssueBinding extends ViewDataBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;

    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        // v_line1 is found by id only (slot 3), so its tag is not cleared. Slots 0 to 2 are found
        // through binding tags.
        sViewsWithIds.put(R.id.v_line1, 3);
    }

    private boolean newIssue;
    private String issueText;
    private int trendType;
    private int trendLevel;
    private boolean highlighted;
    /**
     * Bits 0x1 to 0x10 match the five setters in the order newIssue, issueText, trendType,
     * trendLevel and highlighted. Bit 0x20 is a full refresh.
     */
    private long dirtyFlags = -1;
    private final LinearLayout rootLayout;

    public ItemsTrendIssueBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root,  0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.rootLayout = ((LinearLayout) bindings[0]);
        this.rootLayout.setTag(null);
        this.titleView = ((TextView) bindings[1]);
        this.titleView.setTag(null);
        this.spacerView = ((View) bindings[3]);
        this.dividerView = ((View) bindings[2]);
        this.dividerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 is included in every mask in executeBindings, so a full refresh updates
                // every view.
                this.dirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        switch (variableId) {
            case 32 :
                // Ids 32 and 55 unbox a Boolean and ids 38 and 50 unbox an Integer. A null or
                // wrongly typed value for them throws.
                setNewIssue((boolean) variable);
                break;
            case 13 :
                setIssueText((String) variable);
                break;
            case 38 :
                setTrendType((int) variable);
                break;
            case 50 :
                setTrendLevel((int) variable);
                break;
            case 55 :
                setHighlighted((boolean) variable);
                break;
            default :
                variableSet = false;
                break;
        }
            return variableSet;
    }

    public void setNewIssue(boolean NewIssue) {
        this.newIssue = NewIssue;
        synchronized(this) {
            this.dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(32);
        super.requestRebind();
    }
    public boolean isNewIssue() {
        return this.newIssue;
    }

    public void setIssueText(String IssueText) {
        this.issueText = IssueText;
        synchronized(this) {
            this.dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public String getIssueText() {
        return this.issueText;
    }

    public void setTrendType(int TrendType) {
        this.trendType = TrendType;
        synchronized(this) {
            this.dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(38);
        super.requestRebind();
    }
    public int getTrendType() {
        return this.trendType;
    }

    public void setTrendLevel(int TrendLevel) {
        this.trendLevel = TrendLevel;
        synchronized(this) {
            this.dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public int getTrendLevel() {
        return this.trendLevel;
    }

    public void setHighlighted(boolean Highlighted) {
        this.highlighted = Highlighted;
        synchronized(this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(55);
        super.requestRebind();
    }
    public boolean isHighlighted() {
        return this.highlighted;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        boolean newIssue = false;
        java.lang.String issueText = null;
        int trendType = 0;
        int trendLevel = 0;
        boolean highlighted = false;
        int dividerColor = 0;
        android.graphics.drawable.Drawable newIssueDrawable = null;

        newIssue = this.newIssue;
        issueText = this.issueText;
        trendType = this.trendType;
        trendLevel = this.trendLevel;
        highlighted = this.highlighted;

        // Bits 0x80 and 0x40 record the new-issue branch and are not read again.
        if ((dirtyFlags & 0x21L) != 0) {
            if ((dirtyFlags & 0x21L) != 0) {
                if(newIssue) {
                        dirtyFlags |= 0x80L;
                } else {
                        dirtyFlags |= 0x40L;
                }
            }
            // A false flag yields null, and null removes any right drawable when it is applied
            // below.
            newIssueDrawable = newIssue ?
                    getDrawableFromResource(this.titleView, R.drawable.new_issue) : null;
        }
        if ((dirtyFlags & 0x30L) != 0) {
            if ((dirtyFlags & 0x30L) != 0) {
                if(highlighted) {
                        dirtyFlags |= 0x200L;
                } else {
                        dirtyFlags |= 0x100L;
                }
            }
            // A highlighted row gets the textNewRed2 color and any other row gets newDivider5.
            // Each color is read through the divider view.
            dividerColor = highlighted ?
                    getColorFromResource(this.dividerView, R.color.textNewRed2) : getColorFromResource(this.dividerView,
                    R.color.newDivider5);
        }
        // 0x2c is the refresh bit plus the type and level bits. A change to either one restyles
        // both the root and the title with the current pair.
        if ((dirtyFlags & 0x2cL) != 0) {
            TrendBaseFragment.applyTrendStyle(this.rootLayout, trendLevel, trendType);
            TrendBaseFragment.applyTrendStyle(this.titleView, trendLevel, trendType);
        }
        if ((dirtyFlags & 0x21L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setDrawableRight(this.titleView, newIssueDrawable);
        }
        if((dirtyFlags & 0x22L) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, issueText);
        }
        if((dirtyFlags & 0x30L) != 0) {
            // The color int is wrapped as a drawable because the divider shows it as its
            // background, not as a text color.
            android.databinding.adapters.ViewBindingAdapter.setBackground(this.dividerView, android.databinding.adapters.Converters.convertColorToDrawable(dividerColor));
        }
    }
    public static ItemsTrendIssueBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static ItemsTrendIssueBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot,
                                                 DataBindingComponent bindingComponent) {
        return (ItemsTrendIssueBinding)DataBindingUtil.inflate(inflater, R.layout
                .items_trend_issue, root,
                attachToRoot, bindingComponent);
    }

    public static ItemsTrendIssueBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ItemsTrendIssueBinding inflate(LayoutInflater inflater,
                                                 DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.items_trend_issue, null, false),
                bindingComponent);
    }

    public static ItemsTrendIssueBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ItemsTrendIssueBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root tagged for this layout is accepted. Anything else throws a RuntimeException
        // that names the tag it found.
        if ("layout/items_trend_issue_0".equals(view.getTag())) {
            return new ItemsTrendIssueBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }

    public final TextView titleView;
    public final View spacerView;
    public final View dividerView;
}
