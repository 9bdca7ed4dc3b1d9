/*
 * Base binding type for the profile overview skeleton layout, exposing four of its views along
 * with static inflate and bind entry points. The inflate overloads end in inflateInternal with the
 * profile overview skeleton layout id. The bind overloads go through the library lookup that
 * returns the concrete subclass. The overloads without a component use DataBindingUtil's default
 * component.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class ViewProfileOverviewSkeletonBinding extends ViewDataBinding {
  /**
   * chatView, displayNameView and friendView are plain View fields, so only View methods are
   * available on them; guideline keeps its Guideline type.
   */
  @NonNull
  public final View chatView;

  @NonNull
  public final View displayNameView;

  @NonNull
  public final View friendView;

  @NonNull
  public final Guideline guideline;

  protected ViewProfileOverviewSkeletonBinding(Object _bindingComponent, View _root,
      int _localFieldCount, View chatView, View displayNameView, View friendView,
      Guideline guideline) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatView = chatView;
    this.displayNameView = displayNameView;
    this.friendView = friendView;
    this.guideline = guideline;
  }

  @NonNull
  public static ViewProfileOverviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // The parameters pass straight through. attachToRoot only has an effect when root is non-null.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileOverviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ViewProfileOverviewSkeletonBinding>inflateInternal(inflater, R.layout.view_profile_overview_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static ViewProfileOverviewSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ViewProfileOverviewSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: there is no parent, so no layout parameters are taken from one.
    return ViewDataBinding.<ViewProfileOverviewSkeletonBinding>inflateInternal(inflater, R.layout.view_profile_overview_skeleton, null, false, component);
  }

  @NonNull
  public static ViewProfileOverviewSkeletonBinding bind(@NonNull View view) {
    // Delegates with the default component, so both bind forms return the same kind of binding.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ViewProfileOverviewSkeletonBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (ViewProfileOverviewSkeletonBinding)bind(component, view, R.layout.view_profile_overview_skeleton);
  }
}
