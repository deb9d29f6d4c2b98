/*
 * Binds the images_9_layout row to a post and counts the post's images. The container shows only
 * when there is at least one image. textCount gets the count followed by "图", and that label shows
 * only when there are more than three images at position 0. setPostInfo and setPosition record
 * dirty bits and request a rebind; executeBindings derives every value from the current fields and
 * applies only the views whose bits changed. After its own views, it runs pending bindings on any
 * of the three wrapped stubs that have been inflated with a binding.
 */
package com.app.vipc.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import java.util.List;

public class Images9LayoutBinding extends android.databinding.ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * These views have ids but no binding expressions, so mapBindings places them by id: images at
     * slot 2, images2 at 3 and images3 at 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.images, 2);
        sViewsWithIds.put(R.id.images2, 3);
        sViewsWithIds.put(R.id.images3, 4);
    }
    // views
    public final android.databinding.ViewStubProxy imagesStub;
    public final android.databinding.ViewStubProxy images2Stub;
    public final android.databinding.ViewStubProxy images3Stub;
    public final RelativeLayout container;
    public final TextView textCount;
    // variables
    private CircleBasePostItemInfo postInfo;
    private int position;
    /**
     * Bit 0x1 is postInfo, 0x2 is position and 0x4 means everything; -1 keeps the binding pending
     * until invalidateAll sets 0x4.
     */
    private long mDirtyFlags = -1L;

    public Images9LayoutBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // There are five slots: container at 0, textCount at 1 and the three stubs at 2 to 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.imagesStub = new android.databinding.ViewStubProxy((ViewStub) bindings[2]);
        this.images2Stub = new android.databinding.ViewStubProxy((ViewStub) bindings[3]);
        this.images3Stub = new android.databinding.ViewStubProxy((ViewStub) bindings[4]);
        this.container = (RelativeLayout) bindings[0];
        this.container.setTag(null);
        this.textCount = (TextView) bindings[1];
        this.textCount.setTag(null);
        // Registering this binding as the container lets each stub, once inflated, attach its own
        // binding under this one.
        this.imagesStub.setContainingBinding(this);
        this.images2Stub.setContainingBinding(this);
        this.images3Stub.setContainingBinding(this);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Unknown ids return false; a null passed for id 21 throws NullPointerException when it is
        // unboxed to int.
        switch(variableId) {
            case 9 :
                setPostInfo((CircleBasePostItemInfo) variable);
                break;
            case 21 :
                setPosition((Integer) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setPostInfo(CircleBasePostItemInfo PostInfo) {
        this.postInfo = PostInfo;
        synchronized(this) {
            // A new post affects the count text, the container visibility and the label
            // visibility.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getPostInfo() {
        return this.postInfo;
    }
    public void setPosition(int Position) {
        this.position = Position;
        synchronized(this) {
            // A new position alone affects only the label visibility, through the position == 0
            // test.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
    public int getPosition() {
        return this.position;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        List<CircleBasePostItemInfo.Images> images = null;
        int imageCount = 0;
        java.lang.String imageCountText = null;
        boolean moreThanThree = false;
        boolean showCount = false;
        int textCountVisibility = 0;
        int containerVisibility = 0;

        CircleBasePostItemInfo postInfo = this.postInfo;
        int position = this.position;
        boolean hasImages = false;
        boolean firstPosition = false;
        // Any dirty bit reaches this branch. images and imageCount stay null and 0 when postInfo
        // or its list is null, so a missing post counts as zero images.
        if ((dirtyFlags & 0x7L) != 0) {

            if (postInfo != null) {
                // read postInfo.getImages()
                images = postInfo.getImages();
            }

            // read postInfo.getImages().size()
            if (images != null) {
                imageCount = images.size();
            }
            // Only a post change or a full invalidation rebuilds the text and container
            // visibility. For example, 2 images give "2图" and VISIBLE, while a null post gives
            // "0图" and GONE.
            if ((dirtyFlags & 0x5L) != 0) {
                // read (postInfo.getImages().size() + "图")
                imageCountText = (imageCount) + "图";
                // read postInfo.getImages().size() > 0
                hasImages = (imageCount) > (0);
                if ((dirtyFlags & 0x5L) != 0) {
                    if (hasImages) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }
                // read postInfo.getImages().size() > 0 ? View.VISIBLE : View.GONE
                containerVisibility = hasImages ? View.VISIBLE : View.GONE;
            }

            // read postInfo.getImages().size() > 3
            moreThanThree = (imageCount) > (3);
            // The 0x100 or 0x80 bit set here lives only in the local copy for this pass; it tells
            // the position check below whether it needs to run.
            if ((dirtyFlags & 0x7L) != 0) {
                if (moreThanThree) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
        }

        // position == 0 is read only when the count is above 3 (bit 0x100); otherwise showCount is
        // false anyway. For example, 9 images at position 0 make textCount VISIBLE, and the same
        // post at position 1 makes it GONE.
        if ((dirtyFlags & 0x100L) != 0) {

            // read position == 0
            firstPosition = (position) == (0);
        }
        // showCount is recomputed on every pass that has any dirty bit, so a position-only change
        // still tests against the image count read fresh above.
        if ((dirtyFlags & 0x7L) != 0) {

            // read postInfo.getImages().size() > 3 && position == 0
            showCount = moreThanThree ? firstPosition : false;
            if ((dirtyFlags & 0x7L) != 0) {
                if (showCount) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            // read postInfo.getImages().size() > 3 && position == 0 ? View.VISIBLE : View.GONE
            textCountVisibility = showCount ? View.VISIBLE : View.GONE;
        }

        // 0x5 matches the branch that set imageCountText and containerVisibility; a position-only
        // pass (0x2) leaves the text and container untouched.
        if ((dirtyFlags & 0x5L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.textCount, imageCountText);
            this.container.setVisibility(containerVisibility);
        }
        // textCount visibility is applied for any dirty bit, matching the branch where it was
        // computed.
        if ((dirtyFlags & 0x7L) != 0) {

            this.textCount.setVisibility(textCountVisibility);
        }

        // 处理视图绑定
        if (this.imagesStub.getBinding() != null) {
            // getBinding is null until the stub is inflated with a binding, so uninflated stubs
            // are skipped; inflated ones are flushed in the same pass as this binding.
            executeBindingsOn(this.imagesStub.getBinding());
        }
        if (this.images2Stub.getBinding() != null) {
            executeBindingsOn(this.images2Stub.getBinding());
        }
        if (this.images3Stub.getBinding() != null) {
            executeBindingsOn(this.images3Stub.getBinding());
        }
    }
    public static Images9LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Images9LayoutBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return (Images9LayoutBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.images_9_layout,                       root, attachToRoot, bindingComponent);
    }
    public static Images9LayoutBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Images9LayoutBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent gives a detached view, which bind then checks and binds.
        return bind(inflater.inflate(R.layout.images_9_layout, null, false), bindingComponent);
    }
    public static Images9LayoutBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static Images9LayoutBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // A root without this layout's binding tag throws RuntimeException naming the tag it
        // found.
        if (!"layout/images_9_layout_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new Images9LayoutBinding(bindingComponent, view);
    }

}
