/*
 * Fills a header row with an avatar image, a nickname and a post time taken from an AdvertInfo's
 * content. setAdvert stores the advert, sets dirty bit 0x1 and schedules a rebind. executeBindings
 * then copies the values onto the views. Bit 0x2 is the full-invalidation bit that the constructor
 * sets. CircleAdvertItemLayoutBinding includes this layout and drives it through setAdvert.
 */
package com.app.vipc.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class CircleAdvertHeaderBinding extends ViewDataBinding
{
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  public final CircleImageView avatar;
  private AdvertInfo mAdvert;
  /**
   * Starts all-ones, and the constructor's invalidateAll narrows it to 0x2.
   */
  private long mDirtyFlags = -1L;
  public final TextView nickname;
  private final RelativeLayout root;
  public final TextView title;

  public CircleAdvertHeaderBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // Four views are mapped: the root at index 0, the avatar at 1, the nickname at 2 and the title
    // at 3.
    Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.avatar = ((CircleImageView)bindings[1]);
    this.avatar.setTag(null);
    this.nickname = ((TextView)bindings[2]);
    this.nickname.setTag(null);
    this.root = ((RelativeLayout)bindings[0]);
    this.root.setTag(null);
    this.title = ((TextView)bindings[3]);
    this.title.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static CircleAdvertHeaderBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CircleAdvertHeaderBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // Rejects any view whose tag is not this layout's root tag, before the constructor casts the
    // mapped views.
    if (!"layout/circle_advert_header_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new CircleAdvertHeaderBinding(bindingComponent, view);
  }

  public static CircleAdvertHeaderBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CircleAdvertHeaderBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    return bind(inflater.inflate(R.layout.circle_advert_header, null, false), bindingComponent);
  }

  public static CircleAdvertHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CircleAdvertHeaderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent)
  {
    return (CircleAdvertHeaderBinding)DataBindingUtil.inflate(inflater, R.layout.circle_advert_header, parent, attachToParent, bindingComponent);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Marks everything stale, so the next pass rebinds every view from the current advert.
      this.mDirtyFlags = 2L;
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
    String avatarUrl = null;
    long dirtyFlags;
    synchronized (this)
    {
      // The flags are copied and reset under the lock, so a setAdvert during the pass is kept for
      // the following one.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AdvertInfo advert = this.mAdvert;
    String nickname = null;
    String postTime = null;
    // Mask 0x3 covers a new advert or a full invalidation. A null advert, or an advert whose
    // content is null, leaves all three strings null, so the views receive nulls.
    if ((dirtyFlags & 0x3) != 0L)
    {
      AdvertInfo.Content content = null;
      if (advert != null)
        content = advert.getContent();
      if (content != null)
      {
        nickname = content.getNickname();
        postTime = content.getPostTime();
        avatarUrl = content.getAvatar();
      }
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      // A null avatar URL is passed through unchanged, together with the new_avatar_place_holder
      // drawable as the placeholder.
      CommonUtils.loadImageWithPlaceholder(this.avatar, avatarUrl, getDrawableFromResource(this.avatar, R.drawable.new_avatar_place_holder));
      TextViewBindingAdapter.setText(this.nickname, nickname);
      // The title view is filled with the content's post time, not with a title field.
      TextViewBindingAdapter.setText(this.title, postTime);
    }
  }

  public AdvertInfo getAdvert()
  {
    return this.mAdvert;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId)
  {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)
  {
    boolean bool;
    switch (variableId)
    {
    // 24 is the id that setAdvert passes to notifyPropertyChanged. Other ids return false.
    case 24:
      setAdvert((AdvertInfo)variable);
      bool = true;
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  public void setAdvert(AdvertInfo advert)
  {
    // The field is written before the dirty bit is set, so any pass that sees the bit also sees
    // this advert.
    this.mAdvert = advert;
    synchronized (this)
    {
      this.mDirtyFlags = (0x1 | this.mDirtyFlags);
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
}
