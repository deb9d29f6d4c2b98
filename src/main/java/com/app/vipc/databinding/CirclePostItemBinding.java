/*
 * Binds one post item's data onto its list-row layout. It holds the row's views, an included
 * header and footer binding, six lazily inflated stubs, and eight bindable values that callers set
 * through typed setters or setVariable. Setters such as setPostItem store the value, set one bit
 * in dirtyFlags and ask for a rebind. executeBindings later takes and clears those bits,
 * recomputes only the values whose bits are set, pushes them to the views, and then runs the
 * included and inflated child bindings so they update in the same pass. Instances come from
 * inflate or bind, and bind checks the root view's layout tag first.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.fragments.MyCircleChatItemBindHandler;

import com.app.vipc.R;

public class CirclePostItemBinding extends android.databinding.ViewDataBinding {

    /**
     * Slot 0 is the root, and slots 5 and 6 hold the included header and footer layouts.
     * mapBindings uses 15 slots in all, the same count the constructor passes.
     */
    private static final android.databinding.ViewDataBinding.IncludedLayouts INCLUDES =
        new android.databinding.ViewDataBinding.IncludedLayouts(15);
    private static final SparseIntArray VIEW_IDS;
    static {
        INCLUDES.setIncludes(0, new String[] {"circle_plan_header", "circle_plan_footer"},
            new int[] {5, 6},
            new int[] {R.layout.circle_plan_header, R.layout.circle_plan_footer});
        // Views found by resource id rather than by binding tag take slots 7 to 14. The
        // constructor casts each slot to the view type it expects, so these numbers and the
        // constructor's indexes must stay in step.
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.contentRoot, 7);
        VIEW_IDS.put(R.id.link, 8);
        VIEW_IDS.put(R.id.ShareFootballPlanLayout, 9);
        VIEW_IDS.put(R.id.ShareBasketballPlanLayout, 10);
        VIEW_IDS.put(R.id.ShareSsqDltPlanLayout, 11);
        VIEW_IDS.put(R.id.Share3DPlanLayout, 12);
        VIEW_IDS.put(R.id.Share3DZxPlanLayout, 13);
        VIEW_IDS.put(R.id.images_9_layout, 14);
    }
    // views
    public final android.databinding.ViewStubProxy shareSsq3DPlanStub;
    public final android.databinding.ViewStubProxy share3DZxPlanStub;
    public final android.databinding.ViewStubProxy shareBasketballPlanStub;
    public final android.databinding.ViewStubProxy shareFootballPlanStub;
    public final android.databinding.ViewStubProxy shareSsqDltPlanStub;
    public final LinearLayout rootLayout;
    public final TextView contentText;
    public final LinearLayout contentRoot;
    public final ImageButton actionButton;
    public final android.databinding.ViewStubProxy images9LayoutStub;
    public final TextView linkText;
    private final CirclePlanHeaderBinding planHeader;
    private final CirclePlanFooterBinding planFooter;
    private final View separatorView;
    private final ImageView winImageView;
    // variables
    private int maxLines;
    private boolean showContent;
    /**
     * The boxed values may be null. executeBindings unboxes showImage and showHeader with
     * safeUnbox, so null acts as false for them.
     */
    private Boolean showImage;
    private Boolean showPlan;
    private CircleBasePostItemInfo postItem;
    private Boolean showHeader;
    private boolean showFooter;
    private Boolean showDetail;
    /**
     * Bits of pending changes: 0x2 maxLines, 0x4 showContent, 0x8 showImage, 0x10 showPlan, 0x20
     * postItem, 0x40 showHeader, 0x80 showFooter, and 0x100 for a full invalidation, which is part
     * of each mask that tests one of these bits. It starts at -1 until the constructor's
     * invalidateAll sets it to 0x100. It is read and written under synchronized(this).
     */
    private long dirtyFlags = -1L;

    /**
     * Maps the inflated tree into slots and wraps each ViewStub in a ViewStubProxy that knows this
     * binding as its container. It registers the header and footer as contained bindings and
     * finally invalidates everything, so the first executeBindings writes every view.
     */
    public CirclePostItemBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 15, INCLUDES, VIEW_IDS);
        this.shareSsq3DPlanStub = new android.databinding.ViewStubProxy((ViewStub) bindings[12]);
        this.shareSsq3DPlanStub.setContainingBinding(this);
        this.share3DZxPlanStub = new android.databinding.ViewStubProxy((ViewStub) bindings[13]);
        this.share3DZxPlanStub.setContainingBinding(this);
        this.shareBasketballPlanStub = new android.databinding.ViewStubProxy((ViewStub) bindings[10]);
        this.shareBasketballPlanStub.setContainingBinding(this);
        this.shareFootballPlanStub = new android.databinding.ViewStubProxy((ViewStub) bindings[9]);
        this.shareFootballPlanStub.setContainingBinding(this);
        this.shareSsqDltPlanStub = new android.databinding.ViewStubProxy((ViewStub) bindings[11]);
        this.shareSsqDltPlanStub.setContainingBinding(this);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the binding tag mapBindings used to find this view. Views found by id
        // (contentRoot, linkText) keep their tags untouched.
        this.rootLayout.setTag(null);
        this.contentText = (TextView) bindings[2];
        this.contentText.setTag(null);
        this.contentRoot = (LinearLayout) bindings[7];
        this.actionButton = (ImageButton) bindings[1];
        this.actionButton.setTag(null);
        this.images9LayoutStub = new android.databinding.ViewStubProxy((ViewStub) bindings[14]);
        this.images9LayoutStub.setContainingBinding(this);
        this.linkText = (TextView) bindings[8];
        this.planHeader = (CirclePlanHeaderBinding) bindings[5];
        // Registers the included header as a child of this binding; executeBindings later runs it
        // through executeBindingsOn.
        setContainedBinding(planHeader);
        this.planFooter = (CirclePlanFooterBinding) bindings[6];
        setContainedBinding(planFooter);
        this.separatorView = (View) bindings[3];
        this.separatorView.setTag(null);
        this.winImageView = (ImageView) bindings[4];
        this.winImageView.setTag(null);
        setRootTag(root);
        // Must run last, because invalidateAll calls into planHeader and planFooter, and those
        // fields are only assigned above.
        invalidateAll();
    }

    /**
     * Sets only the full-invalidation bit, which every value mask tests, so all values are
     * recomputed. It then cascades the invalidation to the header and footer before scheduling a
     * rebind.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x100L;
        }
        planHeader.invalidateAll();
        planFooter.invalidateAll();
        requestRebind();
    }

    /**
     * Reports pending work if this binding has dirty bits or if either included binding does. Stub
     * bindings are not consulted, and checking stops at the first hit.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (planHeader.hasPendingBindings()) {
            return true;
        }
        if (planFooter.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Routes a generic variable id to its typed setter and returns false for ids this layout does
     * not declare. The casts unbox, so a null value for id 12, 1 or 40 throws
     * NullPointerException, because setShowContent, setShowFooter and setMaxLines take primitives.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        switch(variableId) {
            case 1 :
                setShowFooter((Boolean) variable);
                break;
            case 5 :
                setShowImage((Boolean) variable);
                break;
            case 15 :
                setShowDetail((Boolean) variable);
                break;
            case 12 :
                setShowContent((Boolean) variable);
                break;
            case 24 :
                setPostItem((CircleBasePostItemInfo) variable);
                break;
            case 18 :
                setShowHeader((Boolean) variable);
                break;
            case 14 :
                setShowPlan((Boolean) variable);
                break;
            case 40 :
                setMaxLines((int) variable);
                break;
            default:
                variableSet = false;
        }
        return variableSet;
    }

    public void setShowDetail(Boolean showDetail) {
        this.showDetail = showDetail;
    }
    public Boolean getShowDetail() {
        return this.showDetail;
    }
    /**
     * Stores the value and marks bit 0x2 so executeBindings recomputes the content's maximum line
     * count. It notifies property 40, the same id setVariable uses, and schedules a rebind. Zero
     * means "use the default derived from postItem".
     */
    public void setMaxLines(int maxLines) {
        this.maxLines = maxLines;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }
    public int getMaxLines() {
        return this.maxLines;
    }
    public void setShowContent(boolean showContent) {
        this.showContent = showContent;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }
    public boolean getShowContent() {
        return this.showContent;
    }
    public void setShowImage(Boolean showImage) {
        this.showImage = showImage;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    public Boolean getShowImage() {
        return this.showImage;
    }
    public void setShowPlan(Boolean showPlan) {
        this.showPlan = showPlan;
        synchronized(this) {
            dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }
    public Boolean getShowPlan() {
        return this.showPlan;
    }
    /**
     * Marks bit 0x20, which drives the tags, content text, header, footer, separator and win
     * image. Because the 0x122 mask includes 0x20, it also refreshes the default line count.
     */
    public void setPostItem(CircleBasePostItemInfo postItem) {
        this.postItem = postItem;
        synchronized(this) {
            dirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(24);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getPostItem() {
        return this.postItem;
    }
    public void setShowHeader(Boolean showHeader) {
        this.showHeader = showHeader;
        synchronized(this) {
            dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }
    public Boolean getShowHeader() {
        return this.showHeader;
    }
    public void setShowFooter(boolean showFooter) {
        this.showFooter = showFooter;
        synchronized(this) {
            dirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }
    public boolean getShowFooter() {
        return this.showFooter;
    }

    /**
     * No observable fields are registered (the super constructor is given 0 of them), so there is
     * nothing to react to and this always reports no change.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Works in two phases. First it snapshots and clears dirtyFlags under the lock, then computes
     * derived values, widening the local copy with branch bits (0x200 and above) that record which
     * side of each condition was taken, so later steps read only the postItem properties they
     * need. Second, it writes to the views only for the bits set, then executes the child
     * bindings.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int maxLines = this.maxLines;
        boolean showContent = this.showContent;
        int contentVisibility = 0;
        boolean showImage = safeUnbox(this.showImage);
        Boolean showPlan = this.showPlan;
        java.lang.String postItemWinImage = null;
        boolean showHeader = safeUnbox(this.showHeader);
        boolean showFooter = this.showFooter;
        boolean maxLinesUnset = false;
        CircleBasePostItemInfo postItem = this.postItem;
        boolean postItemJclq = false;
        int postItemType = 0;
        boolean postItemTypeIs2 = false;
        int defaultMaxLines = 0;
        boolean postItemJczq = false;
        int footerVisibility = 0;
        int winImageVisibility = 0;
        boolean postItemTypeNot2 = false;
        boolean hideSeparator = false;
        int separatorVisibility = 0;

        // Runs when maxLines or postItem changed. It records whether maxLines is 0 (bit 0x1000000)
        // or not (0x800000), because only the zero case needs the type-based default.
        if ((dirtyFlags & 0x122L) != 0) {
            // read maxLines == 0
            maxLinesUnset = (maxLines) == (0);
            if((dirtyFlags & 0x122L) != 0) {
                if(maxLinesUnset) {
                        dirtyFlags |= 0x1000000L;
                }
                else {
                        dirtyFlags |= 0x800000L;
                }
            }
        }
        // showContent true makes the content text GONE, and false makes it VISIBLE.
        if ((dirtyFlags & 0x104L) != 0) {
            if((dirtyFlags & 0x104L) != 0) {
                if(showContent) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        // read showContent ? View.GONE : View.VISIBLE
        contentVisibility = ((showContent) ? (View.GONE) : (View.VISIBLE));
        }
        // A null showImage was unboxed to false, so in that case the win image is hidden.
        if ((dirtyFlags & 0x108L) != 0) {
            if((dirtyFlags & 0x108L) != 0) {
                if(showImage) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }
        // read showImage ? View.VISIBLE : View.GONE
        winImageVisibility = ((showImage) ? (View.VISIBLE) : (View.GONE));
        }
        // Reads type and winImage once. A null postItem leaves type 0, which counts as not 2. Bit
        // 0x200 marks type 2, the only case that goes on to inspect jclq and jczq.
        if ((dirtyFlags & 0x120L) != 0) {
            if(postItem != null) {
                // read postItem.type
                postItemType = postItem.getType();
                // read postItem.winImage
                postItemWinImage = postItem.getWinImage();
            }
            // read postItem.type != 2
            postItemTypeNot2 = (postItemType) != (2);
            if((dirtyFlags & 0x120L) != 0) {
                if(postItemTypeNot2) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
        }
        // showFooter true makes the footer root GONE, and false makes it VISIBLE.
        if ((dirtyFlags & 0x180L) != 0) {
            if((dirtyFlags & 0x180L) != 0) {
                if(showFooter) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
        // read showFooter ? View.GONE : View.VISIBLE
        footerVisibility = ((showFooter) ? (View.GONE) : (View.VISIBLE));
        }
        // Handles the derived branches. For type 2 it reads jclq, and when jclq is null (bit
        // 0x20000) jczq is read further down. When maxLines is zero it computes the default from
        // the type.
        if ((dirtyFlags & 0x1000200L) != 0) {
            if((dirtyFlags & 0x200L) != 0) {
                if (postItem != null) {
                    // read postItem.jclq != null
                    postItemJclq = (postItem.getJclq()) != (null);
                }
                if((dirtyFlags & 0x200L) != 0) {
                    if(postItemJclq) {
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x20000L;
                    }
                }
            }
            // Type is read again here, because when only maxLines changed (bit 0x2) the 0x120
            // block did not run and postItemType is still 0. Example: maxLines 0 with type 2 gives
            // 3 lines; with type 1 or a null postItem it gives 5; a non-zero maxLines such as 4 is
            // used as is.
            if((dirtyFlags & 0x1000000L) != 0) {
                if (postItem != null) {
                    postItemType = postItem.getType();
                }
                // read postItem.type == 2
                postItemTypeIs2 = (postItemType) == (2);
                if((dirtyFlags & 0x1000000L) != 0) {
                    if(postItemTypeIs2) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read postItem.type == 2 ? 3 : 5
                defaultMaxLines = ((postItemTypeIs2) ? (3) : (5));
            }
        }
        // read maxLines == 0 ? (postItem.type == 2 ? 3 : 5) : maxLines
        int contentMaxLines = ((dirtyFlags & 0x122L) != 0) ? ((maxLinesUnset) ? (defaultMaxLines) : (maxLines)) : (0);
        if ((dirtyFlags & 0x20000L) != 0) {
            if(postItem != null) {
                // read postItem.jczq != null
                postItemJczq = (postItem.getJczq()) != (null);
            }
        }
        // For type 2 the separator is hidden when jclq or jczq is non-null. jczq stays false
        // whenever jclq was found, since it is only read on the 0x20000 branch.
        if ((dirtyFlags & 0x200L) != 0) {
            hideSeparator = postItemJclq || postItemJczq;
        }
        // Any type other than 2 hides the separator regardless. Example: type 2 with jclq and jczq
        // both null gives VISIBLE; type 2 with jczq set, or type 5, gives GONE.
        if ((dirtyFlags & 0x120L) != 0) {
            if(postItemTypeNot2) {
                hideSeparator = true;
            }
            if((dirtyFlags & 0x120L) != 0) {
                if(hideSeparator) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
        // read postItem.type != 2 || postItem.jclq != null || postItem.jczq != null ? View.GONE : View.VISIBLE
        separatorVisibility = ((hideSeparator) ? (View.GONE) : (View.VISIBLE));
        }

        // Stores the current item as the tag of the root and the action button, hands it to the
        // content binder, header and footer, and loads winImage through CommonUtils.loadImage.
        // With a null postItem, a null item and a null image string are passed on.
        if ((dirtyFlags & 0x120L) != 0) {
            this.rootLayout.setTag(postItem);
            MyCircleChatItemBindHandler.bindContent(this.contentText, postItem);
            this.actionButton.setTag(postItem);
            this.planHeader.setPostInfo(postItem);
            this.planFooter.setPostItem(postItem);
            this.separatorView.setVisibility(separatorVisibility);
            cn.pririrex.www.utils.CommonUtils.loadImage(this.winImageView, postItemWinImage);
        }
        // Applied only when maxLines or postItem changed. contentMaxLines is 0 otherwise, but it
        // is then never written.
        if ((dirtyFlags & 0x122L) != 0) {
            this.contentText.setMaxLines(contentMaxLines);
        }
        if ((dirtyFlags & 0x104L) != 0) {
            this.contentText.setVisibility(contentVisibility);
        }
        // showHeader reaches the header already unboxed, so a null value arrives as false.
        if ((dirtyFlags & 0x140L) != 0) {
            this.planHeader.setVisible(showHeader);
        }
        if ((dirtyFlags & 0x180L) != 0) {
            this.planFooter.getRoot().setVisibility(footerVisibility);
        }
        if ((dirtyFlags & 0x110L) != 0) {
            this.planFooter.setVisible(showPlan);
        }
        if ((dirtyFlags & 0x108L) != 0) {
            this.winImageView.setVisibility(winImageVisibility);
        }
        // Children run after this binding's setters, so the header and footer see the new post
        // item and visibility in the same pass.
        executeBindingsOn(planHeader);
        executeBindingsOn(planFooter);
        // A stub's binding exists only after that stub has been inflated, so uninflated stubs are
        // skipped.
        if (this.shareSsq3DPlanStub.getBinding() != null) {
            executeBindingsOn(this.shareSsq3DPlanStub.getBinding());
        }
        if (this.share3DZxPlanStub.getBinding() != null) {
            executeBindingsOn(this.share3DZxPlanStub.getBinding());
        }
        if (this.shareBasketballPlanStub.getBinding() != null) {
            executeBindingsOn(this.shareBasketballPlanStub.getBinding());
        }
        if (this.shareFootballPlanStub.getBinding() != null) {
            executeBindingsOn(this.shareFootballPlanStub.getBinding());
        }
        if (this.shareSsqDltPlanStub.getBinding() != null) {
            executeBindingsOn(this.shareSsqDltPlanStub.getBinding());
        }
        if (this.images9LayoutStub.getBinding() != null) {
            executeBindingsOn(this.images9LayoutStub.getBinding());
        }
    }
    /**
     * The inflate overloads load circle_post_item_layout. With a parent they go through
     * DataBindingUtil; without one the view is inflated unattached and passed to bind.
     */
    public static CirclePostItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (CirclePostItemBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.circle_post_item_layout, root, attachToRoot, bindingComponent);
    }
    public static CirclePostItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static CirclePostItemBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.circle_post_item_layout, null, false), bindingComponent);
    }
    public static CirclePostItemBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Rejects any view whose tag does not name this layout, throwing RuntimeException with the tag
     * it found, so the constructor's slot casts only run on the matching tree.
     */
    public static CirclePostItemBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/circle_post_item_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CirclePostItemBinding(bindingComponent, view);
    }
}
