/*
 * Supplies typed inflate and bind entry points for the view_genre_skeleton layout. Inflation goes
 * through ViewDataBinding.inflateInternal with that layout id. Binding an existing view goes
 * through ViewDataBinding.bind. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent(). The abstract class only fixes the layout id and return
 * type; the instance comes from the data binding library.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class ViewGenreSkeletonBinding extends ViewDataBinding {
  @NonNull
  public static ViewGenreSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGenreSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only shapes the layout parameters; with true, the view is
    // added to it.
    return ViewDataBinding.<ViewGenreSkeletonBinding>inflateInternal(inflater, R.layout.view_genre_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewGenreSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewGenreSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attaching, so the result is detached and keeps its default layout
    // parameters.
    return ViewDataBinding.<ViewGenreSkeletonBinding>inflateInternal(inflater, R.layout.view_genre_skeleton, null, false, component);
  }

  public static ViewGenreSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewGenreSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from view_genre_skeleton, or the cast fails.
    return (ViewGenreSkeletonBinding)bind(component, view, R.layout.view_genre_skeleton);
  }

  /**
   * The observable field count goes straight to ViewDataBinding; the Impl passes 0.
   */
  protected ViewGenreSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
