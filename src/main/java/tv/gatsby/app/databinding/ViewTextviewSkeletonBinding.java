/*
 * Abstract binding type for view_textview_skeleton, offering static factories that either inflate
 * the layout or bind a view already created from it. The overloads without a component supply
 * DataBindingUtil.getDefaultComponent() and forward to the deprecated overloads with a component.
 * Those call inflateInternal or bind with R.layout.view_textview_skeleton.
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

public abstract class ViewTextviewSkeletonBinding extends ViewDataBinding {
  /**
   * Hands the count of observed fields to ViewDataBinding; the implementation passes 0.
   */
  protected ViewTextviewSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  @NonNull
  public static ViewTextviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The parent and attachToRoot behave as in LayoutInflater.inflate.
    return ViewDataBinding.<ViewTextviewSkeletonBinding>inflateInternal(inflater, R.layout.view_textview_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewTextviewSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewTextviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the root is returned unattached.
    return ViewDataBinding.<ViewTextviewSkeletonBinding>inflateInternal(inflater, R.layout.view_textview_skeleton, null, false, component);
  }

  public static ViewTextviewSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewTextviewSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    // The view is expected to be the root of view_textview_skeleton; the cast narrows the general
    // result of ViewDataBinding.bind to this type.
    return (ViewTextviewSkeletonBinding)bind(component, view, R.layout.view_textview_skeleton);
  }
}
