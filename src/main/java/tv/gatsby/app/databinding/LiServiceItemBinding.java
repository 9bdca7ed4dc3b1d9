/*
 * Typed binding for the li_service_item layout. It exposes serviceImageView and three bindable
 * variables: a Provider, its int position and an OnItemClickListener. Their setters are abstract,
 * so a concrete subclass applies them to the view, while the getters return the stored fields. The
 * static inflate overloads create the view from that layout, and bind wraps an existing one. Each
 * short form supplies DataBindingUtil's default component.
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

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Provider;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiServiceItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView serviceImageView;

  @Bindable
  protected Provider mProvider;

  @Bindable
  protected int mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  protected LiServiceItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView serviceImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.serviceImageView = serviceImageView;
  }

  public abstract void setProvider(@Nullable Provider provider);

  @Nullable
  public Provider getProvider() {
    return mProvider;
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
  public static LiServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Returns a new binding for li_service_item; the view joins root only when attachToRoot is
    // true.
    return ViewDataBinding.<LiServiceItemBinding>inflateInternal(inflater, R.layout.li_service_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiServiceItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiServiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Detached inflation: null root and no attach.
    return ViewDataBinding.<LiServiceItemBinding>inflateInternal(inflater, R.layout.li_service_item, null, false, component);
  }

  public static LiServiceItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiServiceItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from li_service_item.
    return (LiServiceItemBinding)bind(component, view, R.layout.li_service_item);
  }
}
