/*
 * Declares the container and image views of li_top_bar_add_item, together with a bindable
 * OnItemClickListener and item position, plus factory methods that inflate or bind that layout.
 * The setters are abstract and left to a subclass, and the getters only return the stored fields.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiTopBarAddItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatImageView imageView;

  /**
   * Protected, so a subclass setter can store the value before refreshing the views; getListener
   * and getPosition read them unchanged.
   */
  @Bindable
  protected OnItemClickListener mListener;

  @Bindable
  protected int mPosition;

  /**
   * containerLayout and imageView come from the subclass constructor after it locates them in the
   * layout; both are final.
   */
  protected LiTopBarAddItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout containerLayout, AppCompatImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.imageView = imageView;
  }

  public abstract void setListener(OnItemClickListener listener);

  public OnItemClickListener getListener() {
    return mListener;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  /**
   * Uses DataBindingUtil.getDefaultComponent(), and attachToRoot decides whether the inflated root
   * is added to root.
   */
  @NonNull
  public static LiTopBarAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiTopBarAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiTopBarAddItemBinding>inflateInternal(inflater, R.layout.li_top_bar_add_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiTopBarAddItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Inflates without a parent, so the returned root is not attached anywhere.
   */
  @NonNull
  @Deprecated
  public static LiTopBarAddItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiTopBarAddItemBinding>inflateInternal(inflater, R.layout.li_top_bar_add_item, null, false, component);
  }

  public static LiTopBarAddItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from li_top_bar_add_item.
   */
  @Deprecated
  public static LiTopBarAddItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiTopBarAddItemBinding)bind(component, view, R.layout.li_top_bar_add_item);
  }
}
