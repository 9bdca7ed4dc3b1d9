/*
 * Declares the abstract binding for the login method row layout. It exposes an icon
 * ConstraintLayout and a SwitchMaterial and holds two bindable variables, a LogInMethod and an
 * item-click listener, whose setters a subclass implements. The static inflate and bind overloads
 * all pass the li_login_method_item layout id to ViewDataBinding.inflateInternal or bind. The
 * overloads that take no component use DataBindingUtil's default component.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.switchmaterial.SwitchMaterial;

import tv.gatsby.app.R;
import tv.gatsby.app.model.LogInMethod;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

@SuppressWarnings("unchecked")
public abstract class LiLoginMethodItemBinding extends ViewDataBinding {
  /**
   * Both views are assigned once by the constructor from the inflated layout, so callers can reach
   * them without looking them up.
   */
  @NonNull
  public final ConstraintLayout iconLayout;

  @NonNull
  public final SwitchMaterial providerSwitch;

  /**
   * Read through getObj, which returns null until setObj has been called.
   */
  @Bindable
  protected LogInMethod mObj;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * _localFieldCount is the number of observed object slots that the subclass will use.
   */
  protected LiLoginMethodItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout iconLayout, SwitchMaterial providerSwitch) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconLayout = iconLayout;
    this.providerSwitch = providerSwitch;
  }

  public abstract void setObj(@Nullable LogInMethod obj);

  @Nullable
  public LogInMethod getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiLoginMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the usual LayoutInflater rules: root supplies layout params, and attachToRoot
    // decides whether the row is added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiLoginMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiLoginMethodItemBinding>inflateInternal(inflater, R.layout.li_login_method_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiLoginMethodItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiLoginMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and no attaching, the row gets no parent-supplied layout params until the
    // caller adds it to a container.
    return ViewDataBinding.<LiLoginMethodItemBinding>inflateInternal(inflater, R.layout.li_login_method_item, null, false, component);
  }

  public static LiLoginMethodItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiLoginMethodItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if the view came from the
    // li_login_method_item layout.
    return (LiLoginMethodItemBinding)bind(component, view, R.layout.li_login_method_item);
  }
}
