/*
 * Fills a website row from a NavigationInfo and a list position. The name, the introduction and a
 * rating come from the info's score, and the style of the website label depends on the position.
 * setNavigation and setPosition each set their own dirty bit and request a rebind. executeBindings
 * then takes and clears the bits, derives the displayed values, and writes only the views whose
 * inputs changed. Rows at position 0 or 1 get a red background with white text on the website
 * label; other rows get a white background with the description colour.
 */
package com.app.vipc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.NavigationInfo;

import com.app.vipc.R;

public class ItemWebsitesBinding extends android.databinding.ViewDataBinding {
    
    private static final IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds;
    static {
        viewsWithIds = new SparseIntArray();
        // root and Icon are found by resource id at slots 5 and 6. Slots 1 to 4 (name, rating,
        // introduction, website label) are found by tag and have their tags cleared in the
        // constructor.
        viewsWithIds.put(R.id.root, 5);
        viewsWithIds.put(R.id.Icon, 6);
    }
    // views
    private final RelativeLayout rootLayout;
    // variables
    private NavigationInfo navigation;
    /**
     * A primitive int that is 0 before setPosition is called, so the first pass gives the row the
     * red style.
     */
    private int position;

    public ItemWebsitesBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, includes, viewsWithIds);
        this.Icon = (ImageView) bindings[6];
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.ratingBar = (RatingBar) bindings[2];
        this.ratingBar.setTag(null);
        this.relativeLayout = (RelativeLayout) bindings[5];
        this.introductionText = (TextView) bindings[3];
        this.introductionText.setTag(null);
        this.websiteText = (TextView) bindings[4];
        this.websiteText.setTag(null);
        this.nameText = (TextView) bindings[1];
        this.nameText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    /**
     * Bits: 0x1 navigation, 0x2 position, 0x4 full refresh. The higher bits used in
     * executeBindings are set only in its local copy.
     */
    private long dirtyFlags = -1;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // navigation uses id 13 and position uses id 50. The Integer for position is unboxed,
            // so null throws NullPointerException and a non-Integer throws ClassCastException.
            case 13 :
                setNavigation((NavigationInfo) variable);
                return true;
            case 50 :
                setPosition((Integer) variable);
                return true;
        }
        return false;
    }

    /**
     * Accepts null. executeBindings then shows a rating of 0 and passes null for both texts.
     */
    public void setNavigation(NavigationInfo navigation) {
        this.navigation = navigation;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }
    public NavigationInfo getNavigation() {
        return navigation;
    }
    /**
     * The value is not compared with the old one, so setting the same position again still
     * restyles the label on the next pass.
     */
    public void setPosition(int position) {
        this.position = position;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(50);
        super.requestRebind();
    }
    public int getPosition() {
        return position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The bits are copied and cleared under the lock, so a setter that races with this pass
        // marks the next pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        float navigationScore = 0.0F;
        java.lang.String navigationScoreOverall = null;
        java.lang.String navigationName = null;
        java.lang.String navigationIntroduction = null;
        boolean positionBelow2 = false;
        int websiteTextColor = 0;
        Drawable websiteTextBackground = null;
        NavigationInfo navigation = this.navigation;
        int position = this.position;
        NavigationInfo.Score score = null;

        // Runs when navigation changed or on a full refresh (mask 0x5). Every read is
        // null-guarded, so a null navigation or score leaves the name, introduction and overall as
        // null and the rating as 0.
        if ((dirtyFlags & 0x5L) != 0) {



                if (navigation != null) {
                    // read navigation.score
                    score = navigation.getScore();
                    // read navigation.name
                    navigationName = navigation.getName();
                    // read navigation.introduction
                    navigationIntroduction = navigation.getIntroduction();
                }


                if (score != null) {
                    // read navigation.score.overall
                    navigationScoreOverall = score.getOverall();
                }
                // read Float.valueOf(navigation.score.overall)
                navigationScore = navigationScoreOverall != null ? safeUnbox(Float.valueOf(navigationScoreOverall)) : 0.0F;
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // read position < 2
                positionBelow2 = (position) < (2);
            if((dirtyFlags & 0x6L) != 0) {
                if(positionBelow2) {
                        // 0x10 with 0x40, or 0x8 with 0x20, record in the local copy which branch
                        // was taken.
                        dirtyFlags |= 0x10L | 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L | 0x20L;
                }
            }
            // The drawable and the colour come from the same test, so the label's background and
            // text colour always change together.
            if((dirtyFlags & 0x6L) != 0) {

                    // read position < 2 ? @drawable/website_red : @drawable/website_white
                websiteTextBackground = positionBelow2 ? getDrawableFromResource(this.websiteText, R.drawable.website_red) : getDrawableFromResource(this.websiteText, R.drawable.website_white);
                // read position < 2 ? @color/White : @color/WebsitesDescription
                websiteTextColor = positionBelow2 ? getColorFromResource(this.websiteText, R.color.White) : getColorFromResource(this.websiteText, R.color.WebsitesDescription);
            }
        }
        // The text and rating views are written only under the navigation mask, so changing the
        // position alone leaves them untouched.
        if ((dirtyFlags & 0x5L) != 0) {

                android.databinding.adapters.RatingBarBindingAdapter.setRating(this.ratingBar, navigationScore);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.introductionText, navigationIntroduction);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, navigationName);
        }
        // The background and text colour are written together, after a position change or on a
        // full refresh.
        if ((dirtyFlags & 0x6L) != 0) {

                android.databinding.adapters.ViewBindingAdapter.setBackground(this.websiteText, websiteTextBackground);
            this.websiteText.setTextColor(websiteTextColor);
        }
    }
    public final ImageView Icon;
    public final RatingBar ratingBar;
    public final RelativeLayout relativeLayout;
    public final TextView introductionText;
    public final TextView websiteText;
    public final TextView nameText;

    public static ItemWebsitesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemWebsitesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates item_websites under root and returns its binding for that
        // layout, cast to this type.
        return (ItemWebsitesBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.item_websites, root, attachToRoot, bindingComponent);
    }
    public static ItemWebsitesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemWebsitesBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflates with no parent and without attaching, then goes through bind, so the tag check
        // applies here too.
        return bind(inflater.inflate(R.layout.item_websites, null, false), bindingComponent);
    }
    public static ItemWebsitesBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ItemWebsitesBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A view not inflated from item_websites has a different tag or none. Either way equals
        // returns false and a RuntimeException is thrown.
        if (!"layout/item_websites_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemWebsitesBinding(bindingComponent, view);
    }
}
