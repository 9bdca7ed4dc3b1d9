/*
 * Declares the binding for a normal chat channel row. It exposes selectStatusView, stores the
 * channel and the click listener that the implementing class binds, and offers static factories
 * that either inflate li_chat_channel_normal or attach to a view that is already inflated. Each
 * inflate and bind overload without a component argument forwards to its sibling, passing
 * DataBindingUtil.getDefaultComponent(). The setters are abstract, so the implementation can set
 * its dirty flags and schedule a rebind; the getters only return the last stored value.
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

public abstract class LiChatChannelNormalBinding extends ViewDataBinding {
  @NonNull
  public final android.view.View selectStatusView;

  /**
   * The row's tap handling reads this field at the moment of the tap, so a listener replaced later
   * still receives taps without waiting for a rebind.
   */
  @Bindable
  protected tv.gatsby.app.ui.main.chat.channel.ChannelsAdapter.OnChannelClickListener mListener;

  /**
   * May be null; the row's texts are then bound to null.
   */
  @Bindable
  protected tv.gatsby.app.model.Channel mObj;

  protected LiChatChannelNormalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      android.view.View selectStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.selectStatusView = selectStatusView;
  }

  public abstract void setListener(@Nullable tv.gatsby.app.ui.main.chat.channel.ChannelsAdapter.OnChannelClickListener listener);

  @Nullable
  public tv.gatsby.app.ui.main.chat.channel.ChannelsAdapter.OnChannelClickListener getListener() {
    return mListener;
  }

  public abstract void setObj(@Nullable tv.gatsby.app.model.Channel obj);

  @Nullable
  public tv.gatsby.app.model.Channel getObj() {
    return mObj;
  }

  @NonNull
  public static LiChatChannelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiChatChannelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout params. The cast holds only because
    // this layout's binding class extends this type.
    return ViewDataBinding.<LiChatChannelNormalBinding>inflateInternal(inflater, R.layout.li_chat_channel_normal, root, attachToRoot, component);
  }

  @NonNull
  public static LiChatChannelNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiChatChannelNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiChatChannelNormalBinding>inflateInternal(inflater, R.layout.li_chat_channel_normal, null, false, component);
  }

  /**
   * Returns the binding already tagged on view, or builds one for it; view must be the root of
   * this layout.
   */
  public static LiChatChannelNormalBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiChatChannelNormalBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiChatChannelNormalBinding)bind(component, view, R.layout.li_chat_channel_normal);
  }
}
