/*
 * Gives typed access to the li_medium_preview_add_item layout, which exposes no views of its own,
 * and holds two bindable variables: an int position and an OnItemClickListener. The abstract
 * setters are implemented by the concrete subclass, which stores each value for its click handler.
 * The getters read the protected fields. Factories without a component argument forward
 * DataBindingUtil's default component, and those taking one are deprecated.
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
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiMediumPreviewAddItemBinding extends ViewDataBinding {
  /**
   * Defaults to 0 until setPosition is called, and is handed to the listener when the item is
   * clicked.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  protected LiMediumPreviewAddItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * May be null; the subclass then ignores clicks.
   */
  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  /**
   * Inflates the layout into root and attaches it only when attachToRoot is true.
   */
  @NonNull
  public static LiMediumPreviewAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumPreviewAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LiMediumPreviewAddItemBinding>inflateInternal(inflater, R.layout.li_medium_preview_add_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LiMediumPreviewAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumPreviewAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LiMediumPreviewAddItemBinding>inflateInternal(inflater, R.layout.li_medium_preview_add_item, null, false, bindingComponent);
  }

  @NonNull
  public static LiMediumPreviewAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumPreviewAddItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LiMediumPreviewAddItemBinding)bind(bindingComponent, view, R.layout.li_medium_preview_add_item);
  }
}
