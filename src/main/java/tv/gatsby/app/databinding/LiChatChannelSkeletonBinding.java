/*
 * Declares the binding for the skeleton channel row, which has no variables and only exposes
 * selectStatusView. The static factories inflate li_chat_channel_skeleton or attach to an existing
 * view. Each overload without a component argument passes DataBindingUtil.getDefaultComponent() to
 * the overload that takes one.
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

public abstract class LiChatChannelSkeletonBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View selectStatusView;

  protected LiChatChannelSkeletonBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View selectStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    // The only view reference callers can reach on this row.
    this.selectStatusView = selectStatusView;
  }

  @NonNull
  public static LiChatChannelSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiChatChannelSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params for the inflated row.
    return ViewDataBinding.<LiChatChannelSkeletonBinding>inflateInternal(inflater, R.layout.li_chat_channel_skeleton, root, attachToRoot, component);
  }

  @NonNull
  public static LiChatChannelSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiChatChannelSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the row gets no layout params until it is added to one.
    return ViewDataBinding.<LiChatChannelSkeletonBinding>inflateInternal(inflater, R.layout.li_chat_channel_skeleton, null, false, component);
  }

  /**
   * Reuses the binding already tagged on view, if there is one; view must be the root of this
   * layout.
   */
  public static LiChatChannelSkeletonBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiChatChannelSkeletonBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiChatChannelSkeletonBinding)bind(component, view, R.layout.li_chat_channel_skeleton);
  }
}
