/*
 * Declares the view references and bindable state for a system message row sent by the current
 * user, along with static factories that inflate or bind the li_chat_message_system_mine layout.
 * The overloads without a component fill in DataBindingUtil.getDefaultComponent() and pass on to
 * the versions that take one, which give the layout id to ViewDataBinding. Subclasses implement
 * setObj and setListener, and the getters return whatever those setters last stored in mObj and
 * mListener.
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
import tv.gatsby.app.ui.main.chat.message.ChatAdapter;

public abstract class LiChatMessageSystemMineBinding extends ViewDataBinding {
  @NonNull
  public final MaterialTextView createdAtTextView;

  @NonNull
  public final ConstraintLayout messageLayout;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final AppCompatImageView reactionImageView;

  @NonNull
  public final MaterialTextView viewDetailsTextView;

  @NonNull
  public final MaterialTextView viewedTextView;

  /**
   * The message this row shows; it stays null until setObj is called.
   */
  @Bindable
  protected Message mObj;

  /**
   * Receives the row's click events; LiChatMessageSystemMineBindingImpl reads it only when a tap
   * arrives, so it may be null or replaced at any time.
   */
  @Bindable
  protected ChatAdapter.OnChatItemClickListener mListener;

  /**
   * The field order follows the arguments, and the implementing subclass must supply views in this
   * same order from its mapped binding array.
   */
  protected LiChatMessageSystemMineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialTextView createdAtTextView, ConstraintLayout messageLayout,
      MaterialTextView messageTextView, AppCompatImageView reactionImageView,
      MaterialTextView viewDetailsTextView, MaterialTextView viewedTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.createdAtTextView = createdAtTextView;
    this.messageLayout = messageLayout;
    this.messageTextView = messageTextView;
    this.reactionImageView = reactionImageView;
    this.viewDetailsTextView = viewDetailsTextView;
    this.viewedTextView = viewedTextView;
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
  public static LiChatMessageSystemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageSystemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiChatMessageSystemMineBinding>inflateInternal(inflater, R.layout.li_chat_message_system_mine, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the row's root gets no parent layout parameters until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static LiChatMessageSystemMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageSystemMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiChatMessageSystemMineBinding>inflateInternal(inflater, R.layout.li_chat_message_system_mine, null, false, component);
  }

  /**
   * Binds to a view already inflated from li_chat_message_system_mine instead of inflating a new
   * one.
   */
  @NonNull
  public static LiChatMessageSystemMineBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  @NonNull
  public static LiChatMessageSystemMineBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiChatMessageSystemMineBinding)bind(component, view, R.layout.li_chat_message_system_mine);
  }
}
