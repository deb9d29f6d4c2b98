/*
 * Binds an AdvertInfo to a list item made of a text view, an image and an included
 * CircleAdvertHeaderBinding. setAdvert marks the item dirty. executeBindings then reads the
 * advert's content, fills the text and image, tags the root view with the advert and passes the
 * same advert to the header. It runs the header's pending bindings at the end of each pass.
 * invalidateAll and hasPendingBindings also reach into the header, so the item and its header stay
 * in step.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.pririrex.www.entities.AdvertInfo;
import cn.pririrex.www.utils.CommonUtils;

import com.app.vipc.R;

public class CircleAdvertItemLayoutBinding extends ViewDataBinding
{
  /**
   * The 4 here is the size of the bindings array. The single include registered below occupies
   * index 3.
   */
  private static final IncludedLayouts sIncludes = new IncludedLayouts(4);
  private static final SparseIntArray sViewsWithIds;
  private final CircleAdvertHeaderBinding header;
  private final ImageView image;
  private AdvertInfo mAdvert;
  private long mDirtyFlags = -1L;
  public final LinearLayout root;
  public final TextView text;

  static
  {
    // the header layout is included into the root view at binding index 3
    sIncludes.setIncludes(0, new String[] { "circle_advert_header" }, new int[] { 3 }, new int[] { R.layout.circle_advert_header });
    sViewsWithIds = null;
  }

  public CircleAdvertItemLayoutBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    Object[] bindings = mapBindings(bindingComponent, view, 4, sIncludes, sViewsWithIds);
    this.root = ((LinearLayout)bindings[0]);
    this.root.setTag(null);
    this.text = ((TextView)bindings[1]);
    this.text.setTag(null);
    // mapBindings has already created the header binding at index 3 from the include.
    // setContainedBinding attaches it to this binding as a child.
    this.header = ((CircleAdvertHeaderBinding)bindings[3]);
    setContainedBinding(this.header);
    this.image = ((ImageView)bindings[2]);
    this.image.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static CircleAdvertItemLayoutBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CircleAdvertItemLayoutBinding bind(View view, DataBindingComponent bindingComponent)
  {
    if (!"layout/circle_advert_item_layout_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new CircleAdvertItemLayoutBinding(bindingComponent, view);
  }

  public static CircleAdvertItemLayoutBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CircleAdvertItemLayoutBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    return bind(inflater.inflate(R.layout.circle_advert_item_layout, null, false), bindingComponent);
  }

  public static CircleAdvertItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CircleAdvertItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent)
  {
    return (CircleAdvertItemLayoutBinding)DataBindingUtil.inflate(inflater, R.layout.circle_advert_item_layout, parent, attachToParent, bindingComponent);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      this.mDirtyFlags = 2L;
    }
    // The header is invalidated as well. Otherwise its views would only refresh when a new advert
    // reached it through setAdvert.
    this.header.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings()
  {
    synchronized (this)
    {
      // This returns true as soon as the item itself is dirty. The header's state is consulted
      // only when the item has nothing pending.
      if (this.mDirtyFlags != 0L)
        return true;
    }
    return this.header.hasPendingBindings();
  }

  @Override
  protected void executeBindings()
  {
    String imageUrl = null;
    long dirtyFlags;
    synchronized (this)
    {
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    AdvertInfo advert = this.mAdvert;
    String text = null;
    // A null advert, or an advert whose content is null, leaves both text and imageUrl null.
    if ((dirtyFlags & 0x3) != 0L)
    {
      AdvertInfo.Content content = null;
      if (advert != null)
        content = advert.getContent();
      if (content != null)
      {
        text = content.getText();
        imageUrl = content.getImage();
      }
    }
    if ((dirtyFlags & 0x3) != 0L)
    {
      // The root view's tag holds the bound AdvertInfo, or null, so code that has only the root
      // view can recover the advert.
      this.root.setTag(advert);
      TextViewBindingAdapter.setText(this.text, text);
      // The header receives the whole advert, not its content, and does its own null checks.
      this.header.setAdvert(advert);
      // The default_background drawable serves as the placeholder for a null or loading image URL.
      CommonUtils.loadImageWithPlaceholder(this.image, imageUrl, getDrawableFromResource(this.image, R.drawable.default_background));
    }
    // This runs after setAdvert, so the header's freshly set flags are applied in this same pass.
    // It also runs when the item itself is clean, which flushes any work pending only in the
    // header.
    executeBindingsOn(this.header);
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
    // 24 matches the id that setAdvert passes to notifyPropertyChanged. Other ids return false.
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
    // The advert is stored first and bound only when the requested rebind runs executeBindings.
    this.mAdvert = advert;
    synchronized (this)
    {
      this.mDirtyFlags = (0x1 | this.mDirtyFlags);
    }
    notifyPropertyChanged(24);
    super.requestRebind();
  }
}
