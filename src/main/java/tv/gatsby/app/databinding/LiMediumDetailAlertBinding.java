/*
 * Declares the binding for a media detail alert row: it holds the alert message text, the alert
 * switch and one more text view, keeps a bindable alert listener and Medium that subclasses set
 * and the getters read, and supplies inflate and bind factories for the li_medium_detail_alert
 * layout.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Medium;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiMediumDetailAlertBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView alertMessageText;

  @NonNull
  public final SwitchMaterial alertSwitch;

  @NonNull
  public final AppCompatTextView appCompatTextView;

  /**
   * Written only through the abstract setters below; the getters return whatever was last set,
   * possibly null.
   */
  @Bindable
  protected OnItemClickListener mAlertListener;

  @Bindable
  protected Medium mMedium;

  /**
   * Stores views already located in the inflated layout; the local field count goes to the base
   * class.
   */
  protected LiMediumDetailAlertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView alertMessageText, SwitchMaterial alertSwitch,
      AppCompatTextView appCompatTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.alertMessageText = alertMessageText;
    this.alertSwitch = alertSwitch;
    this.appCompatTextView = appCompatTextView;
  }

  public abstract void setAlertListener(@Nullable OnItemClickListener AlertListener);

  @Nullable
  public OnItemClickListener getAlertListener() {
    return mAlertListener;
  }

  public abstract void setMedium(@Nullable Medium Medium);

  @Nullable
  public Medium getMedium() {
    return mMedium;
  }

  @NonNull
  public static LiMediumDetailAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and otherwise matches the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching only if attachToRoot is true, and
    // returns its binding.
    return ViewDataBinding.<LiMediumDetailAlertBinding>inflateInternal(inflater, R.layout.li_medium_detail_alert, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LiMediumDetailAlertBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailAlertBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiMediumDetailAlertBinding>inflateInternal(inflater, R.layout.li_medium_detail_alert, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static LiMediumDetailAlertBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediumDetailAlertBinding bind(@NonNull View view, @Nullable Object component) {
    // The base bind is told the expected layout id and its result is cast to this type.
    return (LiMediumDetailAlertBinding)bind(component, view, R.layout.li_medium_detail_alert);
  }
}
