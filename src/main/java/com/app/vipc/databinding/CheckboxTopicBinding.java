/*
 * Binds one CheckBox's text to a String topic held by this binding. Callers get an instance
 * through bind or inflate and supply the topic with setTopic or setVariable. The CheckBox text
 * changes later, when executeBindings runs. In between, mDirtyFlags, read and written under
 * synchronized(this), records what changed: bit 0x1 marks a new topic and bit 0x2 marks a full
 * invalidation.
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
import android.widget.CheckBox;

import com.app.vipc.R;

public class CheckboxTopicBinding extends ViewDataBinding
{
  /**
   * With no included layouts and no id-only views, mapBindings finds just the one tagged view.
   */
  private static final IncludedLayouts sIncludes = null;
  private static final SparseIntArray sViewsWithIds = null;
  private final CheckBox checkBox;
  /**
   * Starts with every bit set, and the constructor's invalidateAll then narrows it to 0x2, so the
   * first binding pass always runs.
   */
  private long mDirtyFlags = -1L;
  private String topic;

  public CheckboxTopicBinding(DataBindingComponent bindingComponent, View view)
  {
    super(bindingComponent, view, 0);
    // The count 1 sizes the bindings array, and index 0 holds the CheckBox, which is also the
    // layout root.
    Object[] bindings = mapBindings(bindingComponent, view, 1, sIncludes, sViewsWithIds);
    this.checkBox = ((CheckBox)bindings[0]);
    // Clears the layout-assigned tag that mapBindings used to locate this view.
    this.checkBox.setTag(null);
    setRootTag(view);
    invalidateAll();
  }

  public static CheckboxTopicBinding bind(View view)
  {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  public static CheckboxTopicBinding bind(View view, DataBindingComponent bindingComponent)
  {
    // Only a root view carrying this layout's tag is accepted, so a view from another layout fails
    // here with its actual tag in the message instead of at a cast.
    if (!"layout/checkbox_topic_0".equals(view.getTag()))
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    return new CheckboxTopicBinding(bindingComponent, view);
  }

  public static CheckboxTopicBinding inflate(LayoutInflater inflater)
  {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static CheckboxTopicBinding inflate(LayoutInflater inflater, DataBindingComponent bindingComponent)
  {
    return bind(inflater.inflate(R.layout.checkbox_topic, null, false), bindingComponent);
  }

  public static CheckboxTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent)
  {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  public static CheckboxTopicBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent, DataBindingComponent bindingComponent)
  {
    return (CheckboxTopicBinding)DataBindingUtil.inflate(inflater, R.layout.checkbox_topic, parent, attachToParent, bindingComponent);
  }

  @Override
  public void invalidateAll()
  {
    synchronized (this)
    {
      // Sets only the invalidate bit, which the 0x3 mask in executeBindings treats like a topic
      // change.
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
    long dirtyFlags;
    synchronized (this)
    {
      // Reading and clearing under the same lock means a setTopic that races with this pass
      // re-marks the flags for the next pass instead of being lost.
      dirtyFlags = this.mDirtyFlags;
      this.mDirtyFlags = 0L;
    }
    String topic = this.topic;
    // Mask 0x3 matches either a new topic (0x1) or a full invalidation (0x2). For example,
    // setTopic("News") sets 0x1, so the CheckBox then shows "News".
    if ((dirtyFlags & 0x3) != 0L)
      TextViewBindingAdapter.setText(this.checkBox, topic);
  }

  public String getTopic()
  {
    return this.topic;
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
    // 62 is the same id that setTopic passes to notifyPropertyChanged. Any other id returns false
    // and leaves the binding unchanged.
    case 62:
      setTopic((String)variable);
      bool = true;
      break;
    default:
      bool = false;
      break;
    }
    return bool;
  }

  public void setTopic(String topic)
  {
    // Only stores the value and marks it dirty. The CheckBox is updated later, in the
    // executeBindings pass that requestRebind schedules.
    this.topic = topic;
    synchronized (this)
    {
      this.mDirtyFlags = (0x1 | this.mDirtyFlags);
    }
    notifyPropertyChanged(62);
    super.requestRebind();
  }
}
