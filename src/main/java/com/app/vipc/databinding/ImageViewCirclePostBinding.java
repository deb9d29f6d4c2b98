/*
 * Binds the single ImageView of the imageview_circle_post layout to a post item and an image URL.
 * A null URL hides the view; otherwise the view, post and URL go to CommonUtils.loadTaggedImage
 * along with the news placeholder drawable. The URL and post setters store the value, set a bit in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and updates only what they select. Instances come from the static inflate and bind
 * factories, and the constructor marks everything dirty so the first pass applies all bindings.
 */
package com.app.vipc.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

import cn.pririrex.www.utils.CommonUtils;

public class ImageViewCirclePostBinding extends android.databinding.ViewDataBinding {

    /**
     * There are no included layouts and no id-only views, so mapBindings finds the one bound view
     * by its binding tag alone.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
	// views
    public final ImageView image;
	// variables
	private int index;
    private String imageUrl;
    private Drawable placeholder;
    private CircleBasePostItemInfo postInfo;
    /**
     * Bit 0x2 is imageUrl, 0x8 is postInfo and 0x10 means everything; starting at -1 keeps
     * hasPendingBindings true until invalidateAll narrows it to 0x10.
     */
    private long mDirtyFlags = -1L;

    public ImageViewCirclePostBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // The one slot holds the ImageView at index 0, which is also the root view.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.image = (ImageView) bindings[0];
        this.image.setTag(null);
        setRootTag(root);
        // rebind dirty flag
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 falls inside every mask tested in executeBindings, so the next pass
                // reapplies both the visibility and the image load.
                mDirtyFlags = 0x10L;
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
            // An unlisted id returns false, so the caller knows this binding does not own that
            // variable; a null passed for id 23 throws NullPointerException when it is unboxed to
            // int.
            switch (variableId) {
                case 9 :
                    setPostInfo((CircleBasePostItemInfo) variable);
                    break;
                case 23 :
                    setIndex((Integer) variable);
                    break;
                case 22 :
                    setImageUrl((String) variable);
                    break;
                case 45 :
                    setPlaceholder((Drawable) variable);
                    break;
                default:
                    variableSet = false;
                    break;
            }
        return variableSet;
    }

    public void setIndex(int index) {
        this.index = index;
    }
    public int getIndex() {
        return this.index;
    }
    public void setImageUrl(String ImageUrl) {
        this.imageUrl = ImageUrl;
        synchronized(this) {
            // Bit 0x2 makes the next pass update both the visibility and the image.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    public String getImageUrl() {
        return this.imageUrl;
    }
    public void setPlaceholder(Drawable placeholder) {
        this.placeholder = placeholder;
    }
    public Drawable getPlaceholder() {
        return this.placeholder;
    }
    public void setPostInfo(CircleBasePostItemInfo PostInfo) {
        this.postInfo = PostInfo;
        synchronized(this) {
            // Bit 0x8 only triggers the image load, so a new post alone leaves the visibility as
            // it was.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public CircleBasePostItemInfo getPostInfo() {
        return this.postInfo;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers no observed fields (it passes 0), so there is nothing to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        int imageUrlVisibility = 0;
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during this pass sets
            // fresh bits for a later pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String imageUrl = this.imageUrl;
        cn.pririrex.www.entities.CircleBasePostItemInfo postInfo = this.postInfo;
        // Because 0x12 lies inside 0x1a, this holds exactly when imageUrl changed or everything
        // was invalidated.
        if ((dirtyFlags & 0x1aL) != 0 && (dirtyFlags & 0x12L) != 0) {

            // read imageUrl != null
            boolean imageUrlJavaLangStringFlag = imageUrl != null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (imageUrlJavaLangStringFlag) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            // read imageUrl != null ? View.VISIBLE : View.INVISIBLE
            if (!imageUrlJavaLangStringFlag) {
                // imageUrlVisibility starts at 0, which is View.VISIBLE, so only the null case
                // needs an assignment; INVISIBLE keeps the view's space in the layout.
                imageUrlVisibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {

            this.image.setVisibility(imageUrlVisibility);
        }
        // This runs for 0x2, 0x8 or 0x10. For example, setPostInfo alone gives flags 0x8, which
        // skips the visibility line but still reloads with the current imageUrl. The placeholder
        // passed is the news_image_place_holder resource, not the placeholder field.
        if ((dirtyFlags & 0x1aL) != 0) {

            CommonUtils.loadTaggedImage(this.image, postInfo, imageUrl, getDrawableFromResource(this.image, R.drawable.news_image_place_holder));
        }
    }
    public static ImageViewCirclePostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageViewCirclePostBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates and binds in one step, and attachToRoot decides
        // whether the view is added to root.
        return (ImageViewCirclePostBinding)android.databinding.DataBindingUtil.inflate(inflater, R.layout.imageview_circle_post,                       root, attachToRoot, bindingComponent);
    }
    public static ImageViewCirclePostBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageViewCirclePostBinding inflate(LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        // Inflating with a null parent and no attach gives a detached view, which bind then checks
        // and binds.
        return bind(inflater.inflate(R.layout.imageview_circle_post, null, false), bindingComponent);
    }
    public static ImageViewCirclePostBinding bind(View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static ImageViewCirclePostBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag; a view from another layout, or one with
        // no tag, throws RuntimeException naming the tag it found.
        if (!"layout/imageview_circle_post_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ImageViewCirclePostBinding(bindingComponent, view);
    }

}
