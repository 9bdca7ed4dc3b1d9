/*
 * Offers typed inflate and bind helpers for the view_circle_skeleton layout. The four inflate
 * overloads all end in ViewDataBinding.inflateInternal with that layout id. The two bind overloads
 * end in ViewDataBinding.bind. When no component is given, DataBindingUtil.getDefaultComponent()
 * is used instead. The concrete binding is created by the library, so callers only ever see this
 * abstract type.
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

public abstract class ViewCircleSkeletonBinding extends ViewDataBinding {
  @NonNull
  public static ViewCircleSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCircleSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the new view joins root or only takes its layout parameters.
    return ViewDataBinding.<ViewCircleSkeletonBinding>inflateInternal(inflater, R.layout.view_circle_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewCircleSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static ViewCircleSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with null parent and attachToRoot false, so the returned root is detached until the
    // caller adds it somewhere.
    return ViewDataBinding.<ViewCircleSkeletonBinding>inflateInternal(inflater, R.layout.view_circle_skeleton, null, false, component);
  }

  public static ViewCircleSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewCircleSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view came from view_circle_skeleton.
    return (ViewCircleSkeletonBinding)bind(component, view, R.layout.view_circle_skeleton);
  }

  /**
   * The count of observable local fields is forwarded as is; the Impl uses 0.
   */
  protected ViewCircleSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
