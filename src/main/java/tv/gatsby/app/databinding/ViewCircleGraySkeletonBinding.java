/*
 * Gives typed ways to create or attach a data binding for the view_circle_gray_skeleton layout.
 * Each inflate overload ends in ViewDataBinding.inflateInternal with that layout id. Each bind
 * overload ends in ViewDataBinding.bind. The object returned therefore comes from the data binding
 * library, not from this abstract type. Overloads without a component argument fill it in with
 * DataBindingUtil.getDefaultComponent() before they delegate.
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

public abstract class ViewCircleGraySkeletonBinding extends ViewDataBinding {
  @NonNull
  public static ViewCircleGraySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCircleGraySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true, the inflated view is added to root. With false, root only supplies
    // layout parameters.
    return ViewDataBinding.<ViewCircleGraySkeletonBinding>inflateInternal(inflater, R.layout.view_circle_gray_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCircleGraySkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCircleGraySkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a view
    // hierarchy.
    return ViewDataBinding.<ViewCircleGraySkeletonBinding>inflateInternal(inflater, R.layout.view_circle_gray_skeleton, null, false, component);
  }

  public static ViewCircleGraySkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCircleGraySkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast assumes the view was inflated from view_circle_gray_skeleton.
    return (ViewCircleGraySkeletonBinding)bind(component, view, R.layout.view_circle_gray_skeleton);
  }

  /**
   * Subclasses pass how many observable fields they track; the Impl passes 0.
   */
  protected ViewCircleGraySkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
