/*
 * Binds a recommendation panel made of three blocks, left1, right1 and right2, inside a
 * FrameLayout. Setting the hot entity sets bit 0x1. executeBindings then follows hotEntity to its
 * Left1, Right1 and Right2 parts, reads each part's title and, for the two right blocks, its about
 * text, and writes them into five TextViews. A null at any level leaves the dependent strings null
 * rather than throwing. The image, tag, title and layout views are only exposed as fields here and
 * are not bound.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.RecommendationInfo;

import com.app.vipc.R;

public class ViewRecommendHotBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts includes = null;
    /**
     * Slots 6 to 12 are found by view id; slots 0 to 5 (the frame, the left1 title, and the right1
     * and right2 titles and about texts) are found by layout tags, which the constructor clears.
     */
    private static final SparseIntArray viewIds = new SparseIntArray();

    static {
        viewIds.put(R.id.left1, 6);
        viewIds.put(R.id.bigImage, 7);
        viewIds.put(R.id.right1, 8);
        viewIds.put(R.id.right2, 9);
        viewIds.put(R.id.bottom1, 10);
        viewIds.put(R.id.tag, 11);
        viewIds.put(R.id.title, 12);
    }

    public final ImageView bigImage;
    public final TextView right1Title;
    public final TextView right2Title;
    public final RelativeLayout bottomLayout;
    public final FrameLayout frameLayout;
    public final RelativeLayout leftLayout;
    /**
     * These three are private; their text is set only from hotEntity in executeBindings.
     */
    private final TextView left1Title;
    private final TextView right1About;
    private final TextView right2About;
    public final RelativeLayout right1Layout;
    public final RelativeLayout right2Layout;
    public final TextView tagView;
    public final TextView titleView;
    private RecommendationInfo.HotEntity hotEntity;
    private long dirtyFlags = -1;

    public ViewRecommendHotBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots are indexed as given by viewIds and the layout tags; for example,
        // right1Title is slot 2 and right2About is slot 5.
        Object[] bindings = mapBindings(bindingComponent, root, 13, includes, viewIds);
        this.bigImage = (ImageView) bindings[7];
        this.right1Title = (TextView) bindings[2];
        this.right1Title.setTag(null);
        this.right2Title = (TextView) bindings[4];
        this.right2Title.setTag(null);
        this.bottomLayout = (RelativeLayout) bindings[10];
        this.frameLayout = (FrameLayout) bindings[0];
        this.frameLayout.setTag(null);
        this.leftLayout = (RelativeLayout) bindings[6];
        this.left1Title = (TextView) bindings[1];
        this.left1Title.setTag(null);
        this.right1About = (TextView) bindings[3];
        this.right1About.setTag(null);
        this.right2About = (TextView) bindings[5];
        this.right2About.setTag(null);
        this.right1Layout = (RelativeLayout) bindings[8];
        this.right2Layout = (RelativeLayout) bindings[9];
        this.tagView = (TextView) bindings[11];
        this.titleView = (TextView) bindings[12];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x2 is included in mask 0x3, so the first pass writes all five texts, as null if
            // setHotEntity has not been called.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            // Id 20 selects hotEntity; other ids return false, and a value of another type throws
            // ClassCastException.
            case 20:
                setHotEntity((RecommendationInfo.HotEntity) variable);
                return true;
        }
        return false;
    }

    public void setHotEntity(RecommendationInfo.HotEntity HotEntity) {
        this.hotEntity = HotEntity;
        synchronized (this) {
            // OR keeps a pending full-rebind bit; for example, right after construction the flags
            // are 0x2, and setHotEntity makes them 0x3.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public RecommendationInfo.HotEntity getHotEntity() {
        return hotEntity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These locals start null, so each text below stays null unless every link in its chain is
        // present.
        RecommendationInfo.HotEntity hotEntity = this.hotEntity;
        java.lang.String hotEntityLeft1GetTitle = null;
        java.lang.String hotEntityRight1GetAbout = null;
        RecommendationInfo.HotEntity.Right1Entity hotEntityRight1 = null;
        java.lang.String hotEntityRight1GetTitle = null;
        java.lang.String hotEntityRight2GetAbout = null;
        RecommendationInfo.HotEntity.Left1Entity hotEntityLeft1 = null;
        java.lang.String hotEntityRight2GetTitle = null;
        RecommendationInfo.HotEntity.Right2Entity hotEntityRight2 = null;

        if ((dirtyFlags & 0x3l) != 0) {

            // A null hotEntity skips all three reads, so every later check sees a null part and
            // all five texts are set to null.
            if (hotEntity != null) {
                // read hotEntity.Left1
                hotEntityLeft1 = hotEntity.getLeft1();
                // read hotEntity.Right1
                hotEntityRight1 = hotEntity.getRight1();
                // read hotEntity.Right2
                hotEntityRight2 = hotEntity.getRight2();
            }


            // Each part is checked on its own: if Right1 is present and Right2 is null, right1's
            // title and about text are bound and right2's two texts become null.
            if (hotEntityLeft1 != null) {
                // read hotEntity.Left1.Title
                hotEntityLeft1GetTitle = hotEntityLeft1.getTitle();
            }
            if (hotEntityRight1 != null) {
                // read hotEntity.Right1.About
                hotEntityRight1GetAbout = hotEntityRight1.getAbout();
                // read hotEntity.Right1.Title
                hotEntityRight1GetTitle = hotEntityRight1.getTitle();
            }
            if (hotEntityRight2 != null) {
                // read hotEntity.Right2.About
                hotEntityRight2GetAbout = hotEntityRight2.getAbout();
                // read hotEntity.Right2.Title
                hotEntityRight2GetTitle = hotEntityRight2.getTitle();
            }
        }
        // All five texts are written together whenever the entity changes or a full rebind runs;
        // there is no separate bit for each block.
        if ((dirtyFlags & 0x3l) != 0) {
            android.databinding.adapters.TextViewBindingAdapter.setText(this.right1Title, hotEntityRight1GetTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.right2Title, hotEntityRight2GetTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.left1Title, hotEntityLeft1GetTitle);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.right1About, hotEntityRight1GetAbout);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.right2About, hotEntityRight2GetAbout);
        }
    }

    public static ViewRecommendHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendHotBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (ViewRecommendHotBinding) android.databinding.DataBindingUtil.inflate(inflater, R.layout.view_recommend_hot, root, attachToRoot, bindingComponent);
    }

    public static ViewRecommendHotBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendHotBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.view_recommend_hot, null, false), bindingComponent);
    }

    public static ViewRecommendHotBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static ViewRecommendHotBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/view_recommend_hot_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ViewRecommendHotBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): hotEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
