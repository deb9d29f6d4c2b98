/*
 * Binds a post footer: the post time, like count and icon, dislike count and icon, and comment
 * count. There are two inputs. postItem, a CircleBasePostItemInfo, arrives through setPostItem or
 * id 24 and sets bit 0x2. visible, a Boolean, arrives through setVisible or id 14 and sets bit
 * 0x1. invalidateAll sets 0x4. executeBindings checks mask 5 (visible or invalidate) and mask 6
 * (postItem or invalidate), so changing one input refreshes only the views that depend on it. The
 * like and dislike containers are tagged with the current postItem.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.ImageViewBindingAdapter;
import android.databinding.adapters.TextViewBindingAdapter;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.CircleBasePostItemInfo;

import com.app.vipc.R;

public class CirclePlanFooterBinding extends ViewDataBinding
{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  /**
   * Starts all-ones, and the constructor's invalidateAll narrows it to 0x4.
   */
  private long mDirtyFlags = -1L;
  public final TextView postTime;
  private CircleBasePostItemInfo postItem;
  public final TextView likeCount;
  public final ImageView likeImage;
  public final LinearLayout likeContainer;
  private final LinearLayout root;
  private final TextView commentCount;
  public final TextView dislikeCount;
  public final ImageView dislikeImage;
  public final LinearLayout dislikeContainer;
  private Boolean visible;

  public CirclePlanFooterBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // Nine views are mapped, from the root at index 0 to the comment count at index 8.
    Object[] bindings = mapBindings(bindingComponent, view, 9, sIncludes, sViewsWithIds);
    this.postTime = ((TextView)bindings[1]);
    this.postTime.setTag(null);
    this.likeCount = ((TextView)bindings[4]);
    this.likeCount.setTag(null);
    this.likeImage = ((ImageView)bindings[3]);
    this.likeImage.setTag(null);
    this.likeContainer = ((LinearLayout)bindings[2]);
    this.likeContainer.setTag(null);
    this.root = ((LinearLayout)bindings[0]);
    this.root.setTag(null);
    this.commentCount = ((TextView)bindings[8]);
    this.commentCount.setTag(null);
    this.dislikeCount = ((TextView)bindings[7]);
    this.dislikeCount.setTag(null);
    this.dislikeImage = ((ImageView)bindings[6]);
    this.dislikeImage.setTag(null);
    this.dislikeContainer = ((LinearLayout)bindings[5]);
    this.dislikeContainer.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static CirclePlanFooterBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CirclePlanFooterBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // Accepts only a root view tagged for this layout.
    if (!"layout/circle_plan_footer_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new CirclePlanFooterBinding(bindingComponent, view);
  }

  public static CirclePlanFooterBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CirclePlanFooterBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    return bind(inflater.inflate(R.layout.circle_plan_footer, null, false), bindingComponent);
  }

  public static CirclePlanFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CirclePlanFooterBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent)
  {
    return (CirclePlanFooterBinding)DataBindingUtil.inflate(inflater, R.layout.circle_plan_footer, parent, attachToParent, bindingComponent);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Bit 0x4 lies inside both masks 5 and 6, so a full invalidation refreshes both groups of
      // views.
      this.mDirtyFlags = 4L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      return this.mDirtyFlags != 0L;
    }
  }

  @Override
  protected void executeBindings()
  {
    // dirty bits: 0x1 = visible, 0x2 = postItem, 0x4 = invalidate all
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    Boolean visible = this.visible;
    CircleBasePostItemInfo postItem = this.postItem;
    int postTimeVisibility;
    // Mask 5 is 0x1 | 0x4, meaning visible changed or everything was invalidated.
    if ((5L & dirtyFlags) != 0L)
    {
      // safeUnbox turns a null Boolean into false, so an unset visible hides the post time.
      boolean isVisible = safeUnbox(visible);
      if ((5L & dirtyFlags) != 0L)
      {
        if (isVisible)
          dirtyFlags |= 0x40L;
        else
          dirtyFlags |= 0x20L;
      }
      // For example, visible TRUE gives VISIBLE, while FALSE or null gives GONE, which removes the
      // view from the layout.
      postTimeVisibility = isVisible ? View.VISIBLE : View.GONE;
    }
    else
    {
      // This value is only a filler. The final setVisibility call checks the same mask 5, so it is
      // never applied.
      postTimeVisibility = 0;
    }
    String postTimeText;
    Drawable dislikeDrawable;
    String likeText;
    int dislikeVisibility;
    String dislikeText;
    String commentText;
    Drawable likeDrawable;
    // Mask 6 is 0x2 | 0x4, meaning the post item changed or everything was invalidated.
    if ((6L & dirtyFlags) != 0L)
    {
      int unWonderful;
      int myWonder;
      int type;
      int comments;
      int wonderful;
      if (postItem != null)
      {
        postTimeText = postItem.getPostTime();
        unWonderful = postItem.getUnWonderful();
        myWonder = postItem.getMyWonder();
        type = postItem.getType();
        comments = postItem.getCommentCount();
        wonderful = postItem.getWonderful();
      }
      else
      {
        // A null postItem yields counts of 0, so every count reads "0", both icons are the plain
        // ones, the dislike area stays visible and the post time text is null.
        wonderful = 0;
        comments = 0;
        type = 0;
        myWonder = 0;
        unWonderful = 0;
        postTimeText = null;
      }
      // Counts become text directly. For example, unWonderful 3 shows "3", and commentCount 0
      // shows "0".
      dislikeText = String.valueOf(unWonderful);
      // myWonder is read three ways: 1 means liked, -1 means disliked, and any other value means
      // neither. For example, 1 selects like_already with the plain dislike icon.
      boolean liked = myWonder == 1;
      boolean disliked = myWonder == -1;
      boolean isTypeOne = type == 1;
      commentText = "" + comments;
      likeText = String.valueOf(wonderful);
      if ((6L & dirtyFlags) != 0L)
      {
        if (liked)
          dirtyFlags |= 0x10L;
        else
          dirtyFlags |= 0x8L;
      }
      if ((6L & dirtyFlags) != 0L)
      {
        if (disliked)
          dirtyFlags |= 0x400L;
        else
          dirtyFlags |= 0x200L;
      }
      if ((6L & dirtyFlags) != 0L)
      {
        if (isTypeOne)
          dirtyFlags |= 0x100L;
        else
          dirtyFlags |= 0x80L;
      }
      likeDrawable = liked ? getDrawableFromResource(this.likeImage, R.drawable.like_already) : getDrawableFromResource(this.likeImage, R.drawable.like);
      dislikeDrawable = disliked ? getDrawableFromResource(this.dislikeImage, R.drawable.dislike_already) : getDrawableFromResource(this.dislikeImage, R.drawable.dislike);
      // Type 1 hides the whole dislike container. Its count and icon are still set, so they are
      // correct if the type changes later.
      dislikeVisibility = isTypeOne ? View.GONE : View.VISIBLE;
    }
    else
    {
      dislikeText = null;
      dislikeDrawable = null;
      likeText = null;
      dislikeVisibility = 0;
      commentText = null;
      postTimeText = null;
      likeDrawable = null;
    }
    if ((6L & dirtyFlags) != 0L)
    {
      TextViewBindingAdapter.setText(this.postTime, postTimeText);
      TextViewBindingAdapter.setText(this.likeCount, likeText);
      ImageViewBindingAdapter.setImageDrawable(this.likeImage, likeDrawable);
      // Both containers carry the post item as their tag, so code handling a tap on either
      // container can read which post it belongs to.
      this.likeContainer.setTag(postItem);
      TextViewBindingAdapter.setText(this.commentCount, commentText);
      TextViewBindingAdapter.setText(this.dislikeCount, dislikeText);
      ImageViewBindingAdapter.setImageDrawable(this.dislikeImage, dislikeDrawable);
      this.dislikeContainer.setTag(postItem);
      this.dislikeContainer.setVisibility(dislikeVisibility);
    }
    // Visibility is updated under mask 5, separately from the text under mask 6, so toggling
    // visible alone leaves every text and icon untouched.
    if ((5L & dirtyFlags) != 0L)
      this.postTime.setVisibility(postTimeVisibility);
  }

  public CircleBasePostItemInfo getPostItem()
  {
    return this.postItem;
  }

  public Boolean getVisible()
  {
    return this.visible;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    // The result starts true, and only unknown ids clear it. Both 14 and 24 report success.
    boolean bool = true;
    switch (variableId)
    {
    case 14:
      setVisible((Boolean)variable);
      break;
    case 24:
      setPostItem((CircleBasePostItemInfo)variable);
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  public void setPostItem(CircleBasePostItemInfo postItem)
  {
    // Stores the item and sets bit 0x2. Only the mask-6 views refresh on the next pass.
    this.postItem = postItem;
    synchronized (this)
    {
      this.mDirtyFlags = (0x2 | this.mDirtyFlags);
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }

  public void setVisible(Boolean visible)
  {
    // Stores the flag and sets bit 0x1. Only the post time visibility refreshes on the next pass.
    this.visible = visible;
    synchronized (this)
    {
      this.mDirtyFlags = (0x1 | this.mDirtyFlags);
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }
}
