/*
 * Declares the view references and bindable state for a system message row from another user.
 * Unlike the row sent by the current user, it has accept and decline buttons and an avatar image
 * but no viewed marker. The overloads without a component fill in
 * DataBindingUtil.getDefaultComponent() and pass on to the versions that take one, which give the
 * li_chat_message_system_others layout id to ViewDataBinding. Subclasses implement setObj and
 * setListener, and the getters return whatever those setters last stored.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Message;
import tv.gatsby.app.ui.main.chat.message.ChatAdapter;

public abstract class LiChatMessageSystemOthersBinding extends ViewDataBinding {
  @NonNull
  public final MaterialButton acceptButton;

  /**
   * A plain AppCompatImageView here, not the AvatarView type used in the other-user chat message
   * row.
   */
  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final MaterialTextView createdAtTextView;

  @NonNull
  public final MaterialButton declineButton;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final AppCompatImageView reactionImageView;

  @NonNull
  public final MaterialTextView viewDetailsTextView;

  /**
   * The message this row shows; getObj returns it even before any binding pass has run.
   */
  @Bindable
  protected Message mObj;

  /**
   * Receives the row's click events; it stays null until setListener is called.
   */
  @Bindable
  protected ChatAdapter.OnChatItemClickListener mListener;

  /**
   * The field order follows the arguments, and the implementing subclass must supply the eight
   * views in this same order.
   */
  protected LiChatMessageSystemOthersBinding(Object _bindingComponent, View _root,
      int _localFieldCount, MaterialButton acceptButton, AppCompatImageView avatarView,
      MaterialTextView createdAtTextView, MaterialButton declineButton,
      ConstraintLayout messageLayout, MaterialTextView messageTextView,
      AppCompatImageView reactionImageView, MaterialTextView viewDetailsTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.acceptButton = acceptButton;
    this.avatarView = avatarView;
    this.createdAtTextView = createdAtTextView;
    this.declineButton = declineButton;
    this.messageLayout = messageLayout;
    this.messageTextView = messageTextView;
    this.reactionImageView = reactionImageView;
    this.viewDetailsTextView = viewDetailsTextView;
  }

  public abstract void setObj(@Nullable Message obj);

  @Nullable
  public Message getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable ChatAdapter.OnChatItemClickListener listener);

  @Nullable
  public ChatAdapter.OnChatItemClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot true the inflated row is added to root; with false, root only supplies the
   * layout parameters.
   */
  @NonNull
  public static LiChatMessageSystemOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageSystemOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiChatMessageSystemOthersBinding>inflateInternal(inflater, R.layout.li_chat_message_system_others, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root gets no parent layout parameters until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static LiChatMessageSystemOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageSystemOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiChatMessageSystemOthersBinding>inflateInternal(inflater, R.layout.li_chat_message_system_others, null, false, component);
  }

  /**
   * Binds to a view already inflated from li_chat_message_system_others instead of inflating a new
   * one.
   */
  @NonNull
  public static LiChatMessageSystemOthersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageSystemOthersBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LiChatMessageSystemOthersBinding)bind(component, view, R.layout.li_chat_message_system_others);
  }
}
