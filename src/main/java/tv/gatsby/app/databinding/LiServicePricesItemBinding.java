/*
 * Typed binding for the li_service_prices_item layout. It exposes three views (an edit button, a
 * price text view and a service image) and three bindable variables: a Provider, a position and an
 * OnItemClickListener. Setters are abstract, so a concrete subclass stores each variable and
 * pushes it to the views, while the getters return the stored fields. The static inflate overloads
 * create the layout, and bind wraps an existing view. The short forms supply DataBindingUtil's
 * default component before calling the full ones.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Provider;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiServicePricesItemBinding extends ViewDataBinding {
  /**
   * Clickable edit control; in the subclass its clicks go to the listener.
   */
  @NonNull
  public final AppCompatButton editButton;

  @NonNull
  public final AppCompatTextView priceTextView;

  @NonNull
  public final SimpleDraweeView serviceImageView;

  /**
   * The Provider for this row; its logo and price string fill serviceImageView and priceTextView
   * in the subclass.
   */
  @Bindable
  protected Provider mObj;

  /**
   * Row index sent with edit clicks; it is 0 until set because it is a primitive.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  protected LiServicePricesItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton editButton, AppCompatTextView priceTextView, SimpleDraweeView serviceImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.editButton = editButton;
    this.priceTextView = priceTextView;
    this.serviceImageView = serviceImageView;
  }

  public abstract void setObj(@Nullable Provider obj);

  @Nullable
  public Provider getObj() {
    return mObj;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiServicePricesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiServicePricesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding for li_service_prices_item; the view is added to root only when
    // attachToRoot is true.
    return ViewDataBinding.<LiServicePricesItemBinding>inflateInternal(inflater, R.layout.li_service_prices_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiServicePricesItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiServicePricesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null root and no attach, so the returned view has no parent.
    return ViewDataBinding.<LiServicePricesItemBinding>inflateInternal(inflater, R.layout.li_service_prices_item, null, false, component);
  }

  public static LiServicePricesItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiServicePricesItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from li_service_prices_item.
    return (LiServicePricesItemBinding)bind(component, view, R.layout.li_service_prices_item);
  }
}
