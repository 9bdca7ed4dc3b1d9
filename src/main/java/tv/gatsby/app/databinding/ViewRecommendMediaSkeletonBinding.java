/*
 * Base binding type for the recommend media skeleton layout. It exposes no view fields and its
 * constructor only forwards to ViewDataBinding, so it serves as the typed inflate and bind entry
 * point. Every inflate overload reaches inflateInternal with the recommend media skeleton layout
 * id, and the bind overloads go through the library lookup for the concrete subclass. The
 * overloads without a component use DataBindingUtil's default component.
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

public abstract class ViewRecommendMediaSkeletonBinding extends ViewDataBinding {
  /**
   * Protected so that only subclasses construct it. _localFieldCount tells the base class how many
   * observable fields to track.
   */
  protected ViewRecommendMediaSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewRecommendMediaSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecommendMediaSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewRecommendMediaSkeletonBinding>inflateInternal(inflater, R.layout.view_recommend_media_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewRecommendMediaSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewRecommendMediaSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation, with no parent and no attaching.
    return ViewDataBinding.<ViewRecommendMediaSkeletonBinding>inflateInternal(inflater, R.layout.view_recommend_media_skeleton, null, false, component);
  }

  @NonNull
  public static ViewRecommendMediaSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewRecommendMediaSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewRecommendMediaSkeletonBinding)bind(component, view, R.layout.view_recommend_media_skeleton);
  }
}
