/*
 * Typed access to the layout of the user's own chat message row, li_chat_message_mine. It holds
 * nine view references and three bindable variables: the message, the user of a replied-to message
 * and a user. Callers set the variables through the abstract setters; LiChatMessageMineBindingImpl
 * stores them and, for obj and replyUser, schedules a rebind that pushes the values into the
 * views. The static factories either inflate the layout or bind an already-inflated view. Each
 * overload without a component uses DataBindingUtil's default component and casts the result of
 * the base class's inflateInternal or bind.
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

import com.google.android.material.textview.MaterialTextView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Message;
import tv.gatsby.app.model.User;
import tv.gatsby.app.utils.customViews.ChatMediumGroupView;
import tv.gatsby.app.utils.customViews.ChatReplyView;

public abstract class LiChatMessageMineBinding extends ViewDataBinding {
  /**
   * Receives the replied-to message together with replyUser and a maximum width, and is shown only
   * when the message has a reply.
   */
  @NonNull
  public final ChatReplyView chatReplyView;

  /**
   * Gets the same visibility value as chatReplyView, so the two appear and disappear together.
   */
  @NonNull
  public final View chatReplyViewBackground;

  /**
   * Shows the message's formatted creation time.
   */
  @NonNull
  public final MaterialTextView createdAtTextView;

  /**
   * Gets the message's media list, and is visible only for medium messages.
   */
  @NonNull
  public final ChatMediumGroupView mediumGroupView;

  /**
   * The subclass sets its width from whether the message is a medium message, and its maximum
   * width only on a full refresh.
   */
  @NonNull
  public final ConstraintLayout messageLayout;

  /**
   * Gets the opposite visibility value to mediumGroupView, along with the message text.
   */
  @NonNull
  public final MaterialTextView messageTextView;

  /**
   * Visible only when the message has a last action; its drawable is a thumb up when that action
   * is a like, otherwise a thumb down.
   */
  @NonNull
  public final AppCompatImageView reactionImageView;

  /**
   * No expression touches this view; the subclass finds it by ID in slot 9.
   */
  @NonNull
  public final View selectStatusView;

  /**
   * Visible only when the message reports that it has been viewed.
   */
  @NonNull
  public final MaterialTextView viewedTextView;

  /**
   * Drives every view except selectStatusView; setting it reruns all message-dependent updates.
   */
  @Bindable
  protected Message mObj;

  /**
   * Read only for chatReplyView, together with the reply message.
   */
  @Bindable
  protected User mReplyUser;

  /**
   * The subclass stores this value, but no expression in its bind pass reads it, so setting it
   * changes no view.
   */
  @Bindable
  protected User mUser;

  /**
   * Views arrive already found by the subclass; it passes a local field count of 0 because it
   * observes no fields.
   */
  protected LiChatMessageMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ChatReplyView chatReplyView, View chatReplyViewBackground,
      MaterialTextView createdAtTextView, ChatMediumGroupView mediumGroupView,
      ConstraintLayout messageLayout, MaterialTextView messageTextView,
      AppCompatImageView reactionImageView, View selectStatusView,
      MaterialTextView viewedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chatReplyView = chatReplyView;
    this.chatReplyViewBackground = chatReplyViewBackground;
    this.createdAtTextView = createdAtTextView;
    this.mediumGroupView = mediumGroupView;
    this.messageLayout = messageLayout;
    this.messageTextView = messageTextView;
    this.reactionImageView = reactionImageView;
    this.selectStatusView = selectStatusView;
    this.viewedTextView = viewedTextView;
  }

  public abstract void setObj(@Nullable Message obj);

  @Nullable
  public Message getObj() {
    return mObj;
  }

  public abstract void setReplyUser(@Nullable User replyUser);

  @Nullable
  public User getReplyUser() {
    return mReplyUser;
  }

  public abstract void setUser(@Nullable User user);

  @Nullable
  public User getUser() {
    return mUser;
  }

  /**
   * root and attachToRoot mean the same as in LayoutInflater.inflate.
   */
  @NonNull
  public static LiChatMessageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return (LiChatMessageMineBinding)inflateInternal(inflater, R.layout.li_chat_message_mine, root, attachToRoot, component);
  }

  @NonNull
  public static LiChatMessageMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view comes back detached.
    return (LiChatMessageMineBinding)inflateInternal(inflater, R.layout.li_chat_message_mine, null, false, component);
  }

  /**
   * For a view already inflated from li_chat_message_mine, such as a recycled row.
   */
  @NonNull
  public static LiChatMessageMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiChatMessageMineBinding)bind(component, view, R.layout.li_chat_message_mine);
  }
}
