/*
 * Typed access to the layout of another user's chat message row, li_chat_message_others. It holds
 * nine view references, including an avatar view, and three bindable variables: the message, the
 * user of a replied-to message and a user. Callers set the variables through the abstract setters,
 * and the getters return the stored fields. Each factory without a component forwards to its
 * overload with DataBindingUtil's default component, and that overload casts the result of the
 * base class's inflateInternal or bind for this layout ID.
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
import tv.gatsby.app.utils.customViews.AvatarView;
import tv.gatsby.app.utils.customViews.ChatMediumGroupView;
import tv.gatsby.app.utils.customViews.ChatReplyView;

public abstract class LiChatMessageOthersBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ChatReplyView chatReplyView;

  @NonNull
  public final View chatReplyViewBackground;

  @NonNull
  public final MaterialTextView createdAtTextView;

  @NonNull
  public final ChatMediumGroupView mediumGroupView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final AppCompatImageView reactionImageView;

  @NonNull
  public final View selectStatusView;

  /**
   * Each of the three bindable fields is written only through its abstract setter and read back
   * unchanged by its getter.
   */
  @Bindable
  protected Message mObj;

  @Bindable
  protected User mReplyUser;

  @Bindable
  protected User mUser;

  /**
   * The views are passed in already found in the inflated hierarchy, in parameter order, and
   * stored in the final fields; the local field count goes straight to the base class.
   */
  protected LiChatMessageOthersBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, ChatReplyView chatReplyView, View chatReplyViewBackground,
      MaterialTextView createdAtTextView, ChatMediumGroupView mediumGroupView,
      ConstraintLayout messageLayout, MaterialTextView messageTextView,
      AppCompatImageView reactionImageView, View selectStatusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.chatReplyView = chatReplyView;
    this.chatReplyViewBackground = chatReplyViewBackground;
    this.createdAtTextView = createdAtTextView;
    this.mediumGroupView = mediumGroupView;
    this.messageLayout = messageLayout;
    this.messageTextView = messageTextView;
    this.reactionImageView = reactionImageView;
    this.selectStatusView = selectStatusView;
  }

  /**
   * Abstract: the storing of the field and any rebind are up to the subclass.
   */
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
   * root and attachToRoot mean the same as in LayoutInflater.inflate; with attachToRoot true, the
   * inflated row is added to root.
   */
  @NonNull
  public static LiChatMessageOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The cast holds because this layout ID maps to this binding type.
    return (LiChatMessageOthersBinding)inflateInternal(inflater, R.layout.li_chat_message_others, root, attachToRoot, component);
  }

  /**
   * Uses the default component and no parent.
   */
  @NonNull
  public static LiChatMessageOthersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageOthersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the row comes back detached and without parent layout
    // parameters.
    return (LiChatMessageOthersBinding)inflateInternal(inflater, R.layout.li_chat_message_others, null, false, component);
  }

  /**
   * For a view already inflated from li_chat_message_others, such as a recycled row, instead of
   * inflating again.
   */
  @NonNull
  public static LiChatMessageOthersBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageOthersBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout ID tells the base class which binding type to build for the view.
    return (LiChatMessageOthersBinding)bind(component, view, R.layout.li_chat_message_others);
  }
}
