/*
 * Abstract binding type for view_section_item_skeleton. Its static inflate methods create the
 * layout, and its bind methods wrap a view that is already inflated. Each public overload fills in
 * DataBindingUtil.getDefaultComponent() and delegates to the deprecated overload that takes a
 * component. That overload calls inflateInternal or bind with R.layout.view_section_item_skeleton.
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

public abstract class ViewSectionItemSkeletonBinding extends ViewDataBinding {
  protected ViewSectionItemSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    // Passes the observed-field count to ViewDataBinding; ViewSectionItemSkeletonBindingImpl gives
    // 0.
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewSectionItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSectionItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Example: inflate(inflater, parent, false) returns a binding whose root takes layout params
    // from parent but is not added to it.
    return ViewDataBinding.<ViewSectionItemSkeletonBinding>inflateInternal(inflater, R.layout.view_section_item_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewSectionItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewSectionItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is null and attachToRoot is false, so nothing supplies layout params for the
    // root.
    return ViewDataBinding.<ViewSectionItemSkeletonBinding>inflateInternal(inflater, R.layout.view_section_item_skeleton, null, false, component);
  }

  public static ViewSectionItemSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewSectionItemSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast narrows the general result of ViewDataBinding.bind to this type; the view is
    // expected to be this layout's root.
    return (ViewSectionItemSkeletonBinding)bind(component, view, R.layout.view_section_item_skeleton);
  }
}
