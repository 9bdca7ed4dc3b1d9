/*
 * Declares the typed data-binding contract for a mood-filter tag item: three bindable variables
 * (the filter, its list position and a click listener) that concrete subclasses store and rebind
 * through the abstract setters. Its static factories inflate or bind the li_mood_filter_tag_item
 * layout through ViewDataBinding, using the default binding component unless one is given.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.model.MoodFilter;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiMoodFilterTagItemBinding extends ViewDataBinding {
  @Bindable
  protected MoodFilter mObj;

  @Bindable
  protected int mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * This layout exposes no view fields; the subclass keeps its single bound view privately.
   */
  protected LiMoodFilterTagItemBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Subclasses must store the value and schedule a rebind, not just assign the field.
   */
  public abstract void setObj(@Nullable MoodFilter obj);

  @Nullable
  public MoodFilter getObj() {
    return mObj;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiMoodFilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the global default component, so callers never pass one themselves.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMoodFilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passing attachToRoot true adds the inflated view to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<LiMoodFilterTagItemBinding>inflateInternal(inflater, R.layout.li_mood_filter_tag_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiMoodFilterTagItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMoodFilterTagItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // This variant inflates with no parent, so the root view receives no parent layout parameters
    // and stays detached.
    return ViewDataBinding.<LiMoodFilterTagItemBinding>inflateInternal(inflater, R.layout.li_mood_filter_tag_item, null, false, component);
  }

  public static LiMoodFilterTagItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMoodFilterTagItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from li_mood_filter_tag_item.
    return (LiMoodFilterTagItemBinding)bind(component, view, R.layout.li_mood_filter_tag_item);
  }
}
