/*
 * Abstract binding type for view_watch_list_item_skeleton. Its static methods inflate this layout
 * or bind an existing view of it. The overloads without a component use
 * DataBindingUtil.getDefaultComponent() and delegate to the deprecated overloads that accept one.
 * Those reach inflateInternal or bind with R.layout.view_watch_list_item_skeleton.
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

public abstract class ViewWatchListItemSkeletonBinding extends ViewDataBinding {
  protected ViewWatchListItemSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Forwards the observed-field count to ViewDataBinding; ViewWatchListItemSkeletonBindingImpl
    // passes 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewWatchListItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchListItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root before the binding is
    // returned.
    return ViewDataBinding.<ViewWatchListItemSkeletonBinding>inflateInternal(inflater, R.layout.view_watch_list_item_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewWatchListItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewWatchListItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Uses a null parent and attachToRoot false, so the root comes back detached.
    return ViewDataBinding.<ViewWatchListItemSkeletonBinding>inflateInternal(inflater, R.layout.view_watch_list_item_skeleton, null, false, component);
  }

  public static ViewWatchListItemSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewWatchListItemSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view should be the root of this layout; the cast narrows the general result of
    // ViewDataBinding.bind to this type.
    return (ViewWatchListItemSkeletonBinding)bind(component, view, R.layout.view_watch_list_item_skeleton);
  }
}
