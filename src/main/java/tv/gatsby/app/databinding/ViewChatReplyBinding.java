/*
 * Holds the children of the chat reply layout: a close button, a message medium image, a message
 * text, a medium type icon, a second drawee view and a user name text. inflate merges the layout
 * into the given parent and binds against that parent. bind looks up the six ids in a fixed order
 * and throws NullPointerException naming the first one that is missing.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.material.textview.MaterialTextView;

import tv.gatsby.app.R;

public final class ViewChatReplyBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageButton closeButton;

  /**
   * messageMediumImageView and simpleDraweeView are both SimpleDraweeView; only their ids tell
   * them apart.
   */
  @NonNull
  public final SimpleDraweeView messageMediumImageView;

  @NonNull
  public final MaterialTextView messageTextView;

  @NonNull
  public final AppCompatImageView replyMediumTypeImageView;

  @NonNull
  public final SimpleDraweeView simpleDraweeView;

  @NonNull
  public final MaterialTextView userNameTextView;

  private ViewChatReplyBinding(@NonNull View rootView, @NonNull AppCompatImageButton closeButton,
      @NonNull SimpleDraweeView messageMediumImageView, @NonNull MaterialTextView messageTextView,
      @NonNull AppCompatImageView replyMediumTypeImageView,
      @NonNull SimpleDraweeView simpleDraweeView, @NonNull MaterialTextView userNameTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.messageMediumImageView = messageMediumImageView;
    this.messageTextView = messageTextView;
    this.replyMediumTypeImageView = replyMediumTypeImageView;
    this.simpleDraweeView = simpleDraweeView;
    this.userNameTextView = userNameTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChatReplyBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The parent is required because the layout is merged into it; null throws before inflation.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // Attaching to root means bind searches the parent, and getRoot returns the parent rather than
    // a view of this layout.
    inflater.inflate(R.layout.view_chat_reply, root);
    return bind(root);
  }

  @NonNull
  public static ViewChatReplyBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so on a break it names the missing view. For example, if
    // replyMediumTypeImageView is absent, the close button, medium image and message text lookups
    // have already succeeded, and id holds R.id.replyMediumTypeImageView.
    missingId: {
      id = R.id.closeButton;
      AppCompatImageButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.messageMediumImageView;
      SimpleDraweeView messageMediumImageView = ViewBindings.findChildViewById(rootView, id);
      if (messageMediumImageView == null) {
        break missingId;
      }

      id = R.id.messageTextView;
      MaterialTextView messageTextView = ViewBindings.findChildViewById(rootView, id);
      if (messageTextView == null) {
        break missingId;
      }

      id = R.id.replyMediumTypeImageView;
      AppCompatImageView replyMediumTypeImageView = ViewBindings.findChildViewById(rootView, id);
      if (replyMediumTypeImageView == null) {
        break missingId;
      }

      // The lookup is by R.id.simpleDraweeView, so renaming that id in the layout makes bind throw
      // here.
      id = R.id.simpleDraweeView;
      SimpleDraweeView simpleDraweeView = ViewBindings.findChildViewById(rootView, id);
      if (simpleDraweeView == null) {
        break missingId;
      }

      id = R.id.userNameTextView;
      MaterialTextView userNameTextView = ViewBindings.findChildViewById(rootView, id);
      if (userNameTextView == null) {
        break missingId;
      }

      return new ViewChatReplyBinding(rootView, closeButton, messageMediumImageView,
          messageTextView, replyMediumTypeImageView, simpleDraweeView, userNameTextView);
    }
    // getResourceName converts the failing int id into the name shown in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
