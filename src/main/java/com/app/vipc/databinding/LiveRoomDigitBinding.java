/*
 * Binds the activity_live_room_digit layout, which includes tab_indicator_layout as a nested
 * binding, and fills one text view from a LiveMatchInfo variable. setMatchInfo stores the object
 * and raises a dirty bit. executeBindings reads the display name of the match model, puts a fixed
 * prefix in front of it, writes it to drawNoticeText and then runs the bindings of the included
 * tab indicator. invalidateAll and hasPendingBindings also reach the child, so callers can treat
 * the pair as one unit. The remaining views are exposed as fields for callers to set up directly.
 */
package com.app.vipc.databinding;

public class LiveRoomDigitBinding extends android.databinding.ViewDataBinding {
    
    private static final android.databinding.ViewDataBinding.IncludedLayouts sViewsWithIncludes;
    private static final android.util.SparseIntArray sViewIdMap;
    static {
        // The table has 15 slots. Slot 3 (bottomLayout) holds one include, whose binding is placed
        // at index 4 of the bindings array.
        sViewsWithIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(15);
        sViewsWithIncludes.setIncludes(
            3,
            new String[] {"tab_indicator_layout"},
            new int[] {4},
            new int[] {com.app.vipc.R.layout.tab_indicator_layout});
        // Views that have an id but no binding tag are mapped to fixed array indexes 5 through 13
        // so that mapBindings can place them.
        sViewIdMap = new android.util.SparseIntArray();
        sViewIdMap.put(com.app.vipc.R.id.tv_over, 5);
        sViewIdMap.put(com.app.vipc.R.id.header, 6);
        sViewIdMap.put(com.app.vipc.R.id.headerText, 7);
        sViewIdMap.put(com.app.vipc.R.id.timer, 8);
        sViewIdMap.put(com.app.vipc.R.id.tv_hour, 9);
        sViewIdMap.put(com.app.vipc.R.id.tv_min, 10);
        sViewIdMap.put(com.app.vipc.R.id.tv_second, 11);
        sViewIdMap.put(com.app.vipc.R.id.viewPager, 12);
        sViewIdMap.put(com.app.vipc.R.id.tv_status, 13);
    }
    // views
    public final android.widget.LinearLayout bottomLayout;
    private final android.widget.TextView drawNoticeText;
    public final android.widget.LinearLayout header;
    public final android.widget.TextView headerText;
    public final android.view.View rootBackground;
    public final android.widget.RelativeLayout rootLayout;
    public final com.app.vipc.databinding.TabIndicatorLayoutBinding tabIndicator;
    public final android.widget.LinearLayout timer;
    public final android.widget.TextView tvHour;
    public final android.widget.TextView tvMinute;
    public final android.widget.TextView tvOver;
    public final android.widget.TextView tvSecond;
    public final android.widget.TextView tvStatus;
    public final android.widget.LinearLayout topLayout;
    public final android.support.v4.view.ViewPager viewPager;
    // variables
    private cn.pririrex.www.entities.LiveMatchInfo matchInfo;

    public LiveRoomDigitBinding(android.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // The third argument reserves one observed slot, which the included tabIndicator uses as
        // local field id 0 in onFieldChange.
        super(bindingComponent, root, 1);
        // The array has 14 slots: indexes 0 to 4 come from tags and the include, and 5 to 13 come
        // from sViewIdMap.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sViewsWithIncludes, sViewIdMap);
        this.bottomLayout = (android.widget.LinearLayout) bindings[3];
        this.bottomLayout.setTag(null);
        this.header = (android.widget.LinearLayout) bindings[6];
        // rootBackground and rootLayout both hold the root view at index 0, typed two ways.
        this.rootBackground = (android.view.View) bindings[0];
        this.rootBackground.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.topLayout = (android.widget.LinearLayout) bindings[1];
        this.topLayout.setTag(null);
        this.drawNoticeText = (android.widget.TextView) bindings[2];
        this.drawNoticeText.setTag(null);
        this.headerText = (android.widget.TextView) bindings[7];
        this.tabIndicator = (com.app.vipc.databinding.TabIndicatorLayoutBinding) bindings[4];
        // Registers the included binding as a child of this one.
        setContainedBinding(this.tabIndicator);
        this.timer = (android.widget.LinearLayout) bindings[8];
        this.tvHour = (android.widget.TextView) bindings[9];
        this.tvMinute = (android.widget.TextView) bindings[10];
        this.tvOver = (android.widget.TextView) bindings[5];
        this.tvSecond = (android.widget.TextView) bindings[11];
        this.tvStatus = (android.widget.TextView) bindings[13];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the invalidate bit and is part of mask 0x6, so the first pass writes the
                // draw notice. The child is invalidated separately because this binding's flags do
                // not cover its views.
                mDirtyFlags = 0x4L;
        }
        tabIndicator.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending child makes the whole binding pending even when this binding's own flags are
        // clear.
        if (tabIndicator.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            switch (variableId) {
                // Only id 24 is accepted; any other id returns false, and the wrong object type
                // throws ClassCastException.
                case 24 :
                    setMatchInfo((cn.pririrex.www.entities.LiveMatchInfo) variable);
                    break;
                default :
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

        public void setMatchInfo(cn.pririrex.www.entities.LiveMatchInfo matchInfo) {
            this.matchInfo = matchInfo;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(24);
            super.requestRebind();
        }
        public cn.pririrex.www.entities.LiveMatchInfo getMatchInfo() {
            return matchInfo;
        }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the tab indicator, is handled; any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeTabIndicator((com.app.vipc.databinding.TabIndicatorLayoutBinding) object, fieldId);
        }
        return false;
    }
    /**
     * A change with field id 0 sets bit 0x1 and returns true; any other field id is ignored. Bit
     * 0x1 is outside mask 0x6, so it does not rewrite the draw notice.
     */
    private boolean onChangeTabIndicator(com.app.vipc.databinding.TabIndicatorLayoutBinding TabIndicator, int fieldId) {
        switch (fieldId) {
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
        // drawNotice stays null only when bits 0x2 and 0x4 are both clear, and in that case the
        // setText below is skipped as well.
        java.lang.String drawNotice = null;
        cn.pririrex.www.entities.LiveMatchInfo matchInfo = this.matchInfo;

        if ((dirtyFlags & 0x6L) != 0) {

                // read matchInfo.model
                cn.pririrex.www.entities.BaseMatchInfo matchInfoModel = null;

                // Each step checks for null, so a missing matchInfo or model leaves the display
                // name null instead of throwing.
                if (matchInfo != null) {
                    // read matchInfo.getModel()
                    matchInfoModel = matchInfo.getModel();
                }

                if (matchInfoModel != null) {
                    // read matchInfo.getModel().getDisplayName()
                    drawNotice = matchInfoModel.getDisplayName();
                }

                drawNotice = "今日开奖: " + drawNotice;
        }
        if ((dirtyFlags & 0x6L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.drawNoticeText, drawNotice);
        }
        // This call sits outside every flag check, so the included binding applies its own pending
        // changes on each pass of this binding.
        executeBindingsOn(tabIndicator);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): tabIndicator
        flag 1 (0x2L): matchInfo
        flag 2 (0x4L): null
    flag mapping end*/

    public static LiveRoomDigitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LiveRoomDigitBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (LiveRoomDigitBinding)android.databinding.DataBindingUtil.inflate(inflater, com.app.vipc.R.layout.activity_live_room_digit, root, attachToRoot, bindingComponent);
    }
    public static LiveRoomDigitBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static LiveRoomDigitBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.app.vipc.R.layout.activity_live_room_digit, null, false), bindingComponent);
    }
    public static LiveRoomDigitBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException unless the view carries the root tag of activity_live_room_digit;
     * the message quotes the tag that was found.
     */
    public static LiveRoomDigitBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_live_room_digit_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new LiveRoomDigitBinding(bindingComponent, view);
    }
}
