/*
 * Declares the binding for the li_network_state_item layout: an error message text, a circular
 * progress indicator and a retry button, exposed as public final views with no bindable variables.
 * The static inflate and bind overloads all reach ViewDataBinding through inflateInternal or bind
 * with that layout id, so callers read or change these views directly rather than through
 * data-binding expressions.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.progressindicator.CircularProgressIndicator;

import tv.gatsby.app.R;

public abstract class LiNetworkStateItemBinding extends ViewDataBinding {
  /**
   * The views are set once in the constructor from the subclass's mapped bindings and never
   * reassigned.
   */
  @NonNull
  public final TextView errorMsg;

  @NonNull
  public final CircularProgressIndicator progressBar;

  @NonNull
  public final Button retryButton;

  /**
   * The subclass passes the views in this order; a wrong order would assign views to the wrong
   * fields.
   */
  protected LiNetworkStateItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView errorMsg, CircularProgressIndicator progressBar, Button retryButton) {
    super(_bindingComponent, _root, _localFieldCount);
    this.errorMsg = errorMsg;
    this.progressBar = progressBar;
    this.retryButton = retryButton;
  }

  @NonNull
  public static LiNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the global default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only provides layout parameters for the inflated view.
    return ViewDataBinding.<LiNetworkStateItemBinding>inflateInternal(inflater, R.layout.li_network_state_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiNetworkStateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and does not attach the result.
    return ViewDataBinding.<LiNetworkStateItemBinding>inflateInternal(inflater, R.layout.li_network_state_item, null, false, component);
  }

  public static LiNetworkStateItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiNetworkStateItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast relies on the view having been inflated from li_network_state_item.
    return (LiNetworkStateItemBinding)bind(component, view, R.layout.li_network_state_item);
  }
}
