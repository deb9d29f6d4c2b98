/*
 * Binds up to three images of a CircleBasePostItemInfo into three included imageview_circle_post
 * child bindings under a LinearLayout root. The setters store the item and three list positions,
 * set a bit in dirtyFlags under the object lock and request a rebind. executeBindings then
 * snapshots and clears those bits and looks up each dirty position in the item's image list. It
 * turns each non-null key into a URL by appending a query suffix, pushes post info, URL and a
 * fixed index into each child, and then runs the children's own bindings. The static inflate and
 * bind methods create instances, and bind accepts only a view tagged as this layout's root.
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

import cn.pririrex.www.entities.CircleBasePostItemInfo;
import cn.pririrex.www.entities.CircleBasePostItemInfo.Images;

import com.app.vipc.R;

import java.util.List;

public class LayoutImagesBinding extends ViewDataBinding {

    /**
     * Declares the root's three includes at binding slots 1 to 3, all from the same layout, so the
     * constructor can pick each child binding by slot number.
     */
    private static final IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    /**
     * The constructor registers each child with setContainedBinding, so invalidation and pending
     * checks reach all three.
     */
    private final ImageViewCirclePostBinding firstImage;
    private final ImageViewCirclePostBinding secondImage;
    private final ImageViewCirclePostBinding thirdImage;
    /**
     * Pending-change bits, read and written only under the object lock: 1 position, 2 item, 4
     * secondPosition, 8 thirdPosition, 16 full invalidate. executeBindings also sets bits 32 to
     * 1024 in its local copy to record which keys were found.
     */
    private long dirtyFlags = -1L;
    /**
     * Index into the item's image list for the first slot; secondPosition and thirdPosition serve
     * the other two slots.
     */
    private int position;
    private CircleBasePostItemInfo item;
    private int secondPosition;
    private int thirdPosition;
    private final LinearLayout rootLayout;

    static {
        sIncludes = new IncludedLayouts(4);
        sIncludes.setIncludes(0, new String[]{"imageview_circle_post", "imageview_circle_post", "imageview_circle_post"}, new int[]{1, 2, 3}, new int[]{R.layout.imageview_circle_post, R.layout.imageview_circle_post, R.layout.imageview_circle_post});
        sViewsWithIds = null;
    }

    public LayoutImagesBinding(DataBindingComponent bindingComponent, View view) {
        super(bindingComponent, view, 0);
        // Slot 0 is the root layout and slots 1 to 3 are the included bindings, which matches the
        // count of 4.
        Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
        this.firstImage = (ImageViewCirclePostBinding) bindings[1];
        setContainedBinding(this.firstImage);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the root's layout tag once it has been found. setRootTag then links this binding
        // to the view, and invalidateAll schedules the first full bind.
        this.rootLayout.setTag(null);
        this.secondImage = (ImageViewCirclePostBinding) bindings[2];
        setContainedBinding(this.secondImage);
        this.thirdImage = (ImageViewCirclePostBinding) bindings[3];
        setContainedBinding(this.thirdImage);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone matches every mask tested in executeBindings, so the next pass
            // recomputes all three URLs, the post info and the fixed indexes.
            this.dirtyFlags = 16;
        }
        // The children are invalidated too, so their views are rebuilt when executeBindingsOn runs
        // them.
        this.firstImage.invalidateAll();
        this.secondImage.invalidateAll();
        this.thirdImage.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding or any of the three children still has dirty
            // bits.
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        if (this.firstImage.hasPendingBindings()) {
            return true;
        }
        if (this.secondImage.hasPendingBindings()) {
            return true;
        }
        if (this.thirdImage.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Maps variable ids to setters, and an unknown id returns false. A value of the wrong type
        // throws ClassCastException, and a null value for ids 47 to 49 throws NullPointerException
        // when it is unboxed to int.
        switch (variableId) {
            case 9:
                setItem((CircleBasePostItemInfo) variable);
                return true;
            case 47:
                setPosition((Integer) variable);
                return true;
            case 48:
                setSecondPosition(((Integer) variable).intValue());
                return true;
            case 49:
                setThirdPosition(((Integer) variable).intValue());
                return true;
            default:
                return false;
        }
    }

    public void setPosition(int Position) {
        this.position = Position;
        synchronized (this) {
            // Bit 1 appears only in mask 19, so a new position re-resolves the first slot's URL
            // and leaves the other two slots untouched.
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(47);
        super.requestRebind();
    }

    public int getPosition() {
        return this.position;
    }

    public void setItem(CircleBasePostItemInfo Item) {
        this.item = Item;
        synchronized (this) {
            // Bit 2 is part of masks 19, 22, 26 and 18, so a new item refreshes all three URLs and
            // each child's post info.
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    public CircleBasePostItemInfo getItem() {
        return this.item;
    }

    public void setSecondPosition(int SecondPosition) {
        this.secondPosition = SecondPosition;
        synchronized (this) {
            // Bit 4 appears only in mask 22, so only the second slot is re-resolved.
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(48);
        super.requestRebind();
    }

    public int getSecondPosition() {
        return this.secondPosition;
    }

    public void setThirdPosition(int ThirdPosition) {
        this.thirdPosition = ThirdPosition;
        synchronized (this) {
            // Bit 8 appears only in mask 26, so only the third slot is re-resolved.
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(49);
        super.requestRebind();
    }

    public int getThirdPosition() {
        return this.thirdPosition;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are bound, so a field change callback never triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String firstImageKey2 = null;
        String thirdImageKey2 = null;
        String secondImageKey2 = null;
        String thirdImageKey = null;
        String firstImageKey = null;
        String secondImageKey = null;
        boolean thirdImageKeyNull = false;
        boolean firstImageKeyNull = false;
        boolean secondImageKeyNull = false;
        List<Images> imagesItems = null;
        // Taking the snapshot and reset under the lock means a setter call made during the rest of
        // this method sets a fresh bit, and that change is bound on the next pass instead of being
        // lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int position = this.position;
        CircleBasePostItemInfo item = this.item;
        int secondPosition = this.secondPosition;
        int thirdPosition = this.thirdPosition;
        // Mask 31 covers every input bit. With a null item, imagesItems stays null and all three
        // dirty slots end up with a null URL.
        if ((dirtyFlags & 31) != 0) {
            if (item != null) {
                imagesItems = item.getImages();
            }
        }
        Images firstItem = null;
        Images secondItem = null;
        Images thirdItem = null;
        if ((dirtyFlags & 19) != 0) {
            if (imagesItems != null) {
                // getFromList yields null for a position outside the list. For example, a post
                // with two images and thirdPosition 2 gets a null key for the third slot.
                firstItem = getFromList(imagesItems, position);
            }
            if (firstItem != null) {
                firstImageKey = firstItem.getKey();
            }
            firstImageKeyNull = firstImageKey == null;
            // Records the outcome for the first slot: bit 128 means a key was found and will be
            // decorated, bit 256 means it is missing and is passed on as null.
            if ((dirtyFlags & 19) != 0) {
                if (firstImageKeyNull) {
                    dirtyFlags |= 256;
                } else {
                    dirtyFlags |= 128;
                }
            }
        }
        if ((dirtyFlags & 22) != 0) {
            if (imagesItems != null) {
                secondItem = getFromList(imagesItems, secondPosition);
            }
            if (secondItem != null) {
                secondImageKey = secondItem.getKey();
            }
            secondImageKeyNull = secondImageKey == null;
            if ((dirtyFlags & 22) != 0) {
                if (secondImageKeyNull) {
                    dirtyFlags |= 1024;
                } else {
                    dirtyFlags |= 512;
                }
            }
        }
        // Same lookup for the third slot, with bit 32 for a found key and bit 64 for a missing
        // one.
        if ((dirtyFlags & 26) != 0) {
            if (imagesItems != null) {
                thirdItem = getFromList(imagesItems, thirdPosition);
            }
            if (thirdItem != null) {
                thirdImageKey = thirdItem.getKey();
            }
            thirdImageKeyNull = thirdImageKey == null;
            if ((dirtyFlags & 26) != 0) {
                if (thirdImageKeyNull) {
                    dirtyFlags |= 64;
                } else {
                    dirtyFlags |= 32;
                }
            }
        }
        // Present keys get the low-quality thumbnail suffix
        if ((dirtyFlags & 128) != 0) {
            // Example: key "a1" becomes "a1?imageView2/0/q/20". A null key never reaches this
            // line, so the string "null" is never sent as a URL.
            firstImageKey2 = firstImageKey + "?imageView2/0/q/20";
        }
        if ((dirtyFlags & 32) != 0) {
            thirdImageKey2 = thirdImageKey + "?imageView2/0/q/20";
        }
        if ((dirtyFlags & 512) != 0) {
            secondImageKey2 = secondImageKey + "?imageView2/0/q/20";
        }
        if ((dirtyFlags & 26) != 0) {
            thirdImageKey = thirdImageKeyNull ? thirdImageKey : thirdImageKey2;
        }
        // When the first slot is not dirty its local URL is cleared here but never pushed, because
        // setImageUrl below is guarded by the same mask.
        if ((19 & dirtyFlags) != 0) {
            firstImageKey = firstImageKeyNull ? firstImageKey : firstImageKey2;
        } else {
            firstImageKey = null;
        }
        if ((22 & dirtyFlags) != 0) {
            secondImageKey = secondImageKeyNull ? secondImageKey : secondImageKey2;
        } else {
            secondImageKey = null;
        }
        // Post info changes only with a new item or a full invalidate (mask 18), so position
        // changes leave it alone.
        if ((18 & dirtyFlags) != 0) {
            this.firstImage.setPostInfo(item);
            this.secondImage.setPostInfo(item);
            this.thirdImage.setPostInfo(item);
        }
        if ((19 & dirtyFlags) != 0) {
            this.firstImage.setImageUrl(firstImageKey);
        }
        // Indexes 0, 1 and 2 never change, so they are pushed only on a full invalidate, for
        // example the one made by the constructor.
        if ((16 & dirtyFlags) != 0) {
            this.firstImage.setIndex(0);
            this.secondImage.setIndex(1);
            this.thirdImage.setIndex(2);
        }
        if ((22 & dirtyFlags) != 0) {
            this.secondImage.setImageUrl(secondImageKey);
        }
        if ((26 & dirtyFlags) != 0) {
            this.thirdImage.setImageUrl(thirdImageKey);
        }
        // The children bind after receiving their new values, so they show those values in this
        // same pass.
        executeBindingsOn(this.firstImage);
        executeBindingsOn(this.secondImage);
        executeBindingsOn(this.thirdImage);
    }

    public static LayoutImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the application's default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImagesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, DataBindingComponent bindingComponent) {
        // With a parent, DataBindingUtil inflates the layout and creates the binding; attachToRoot
        // decides whether the view is added to root.
        return (LayoutImagesBinding) DataBindingUtil.inflate(inflater, R.layout.layout_images, root, attachToRoot, bindingComponent);
    }

    public static LayoutImagesBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImagesBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root's layout_ attributes are not resolved against a
        // parent; bind then checks the tag.
        return bind(inflater.inflate(R.layout.layout_images, null, false), bindingComponent);
    }

    public static LayoutImagesBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static LayoutImagesBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is the root marker of this layout. Any other view, including one with a null
        // tag, makes this throw a RuntimeException that names the tag.
        if ("layout/layout_images_0".equals(view.getTag())) {
            return new LayoutImagesBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
