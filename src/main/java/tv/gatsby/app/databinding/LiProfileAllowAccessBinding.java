/*
 * Abstract binding for li_profile_allow_access with two variables: a nullable Boolean progress
 * flag in mIsProgress and an OnSectionItemListener in mListener. The getters return the stored
 * fields as they are, and the abstract setters are implemented in LiProfileAllowAccessBindingImpl.
 * The static inflate and bind overloads pass R.layout.li_profile_allow_access to ViewDataBinding,
 * filling in DataBindingUtil's default component when none is given.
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

public abstract class LiProfileAllowAccessBinding extends ViewDataBinding {
  /**
   * Boxed, so it may be null; the implementation treats null as false when it decides whether the
   * button is enabled.
   */
  @Bindable
  protected java.lang.Boolean mIsProgress;

  @Bindable
  protected tv.gatsby.app.ui.main.home.OnSectionItemListener mListener;

  protected LiProfileAllowAccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }

  /**
   * Setting true disables the button on the next pass; false or null enables it.
   */
  public abstract void setIsProgress(@Nullable java.lang.Boolean isProgress);

  @Nullable
  public java.lang.Boolean getIsProgress() {
    return mIsProgress;
  }

  public abstract void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener listener);

  @Nullable
  public tv.gatsby.app.ui.main.home.OnSectionItemListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiProfileAllowAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiProfileAllowAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiProfileAllowAccessBinding>inflateInternal(inflater, R.layout.li_profile_allow_access, root, attachToRoot, component);
  }

  @NonNull
  public static LiProfileAllowAccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiProfileAllowAccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflated with no parent and without attaching, so the caller must add the root view to a
    // view group.
    return ViewDataBinding.<LiProfileAllowAccessBinding>inflateInternal(inflater, R.layout.li_profile_allow_access, null, false, component);
  }

  public static LiProfileAllowAccessBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiProfileAllowAccessBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiProfileAllowAccessBinding)bind(component, view, R.layout.li_profile_allow_access);
  }
}
