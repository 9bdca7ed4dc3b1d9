/*
 * Abstract base of the binding for li_post_list_item: it holds the media RecyclerView, the
 * operation view and the placeholder image, plus the bound Post in mObj. Every static inflate and
 * bind overload ends in ViewDataBinding.inflateInternal or bind with R.layout.li_post_list_item,
 * using DataBindingUtil's default component when none is given. setObj is abstract, and
 * LiPostListItemBindingImpl does the view updates.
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

public abstract class LiPostListItemBinding extends ViewDataBinding {
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView mediaRecyclerView;

  @NonNull
  public final tv.gatsby.app.utils.customViews.PostItemOperationView operationView;

  @NonNull
  public final androidx.appcompat.widget.AppCompatImageView placeholderImageView;

  /**
   * Written only through setObj; getObj returns this same reference.
   */
  @Bindable
  protected tv.gatsby.app.model.Post mObj;

  protected LiPostListItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.recyclerview.widget.RecyclerView mediaRecyclerView,
      tv.gatsby.app.utils.customViews.PostItemOperationView operationView,
      androidx.appcompat.widget.AppCompatImageView placeholderImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaRecyclerView = mediaRecyclerView;
    this.operationView = operationView;
    this.placeholderImageView = placeholderImageView;
  }

  /**
   * Implementations store the post, mark it dirty and request a rebind.
   */
  public abstract void setObj(@Nullable tv.gatsby.app.model.Post obj);

  @Nullable
  public tv.gatsby.app.model.Post getObj() {
    return mObj;
  }

  @NonNull
  public static LiPostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiPostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the view
    // itself.
    return ViewDataBinding.<LiPostListItemBinding>inflateInternal(inflater, R.layout.li_post_list_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiPostListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiPostListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so no parent layout parameters are applied.
    return ViewDataBinding.<LiPostListItemBinding>inflateInternal(inflater, R.layout.li_post_list_item, null, false, component);
  }

  /**
   * Binds a view already inflated from this layout instead of inflating a new one.
   */
  public static LiPostListItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiPostListItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiPostListItemBinding)bind(component, view, R.layout.li_post_list_item);
  }
}
