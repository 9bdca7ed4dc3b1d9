/*
 * Binds the chat screen layout: nine required views under a ConstraintLayout root, namely two
 * MaterialButtons, an AvatarView, a ChatReplyView, a nested ConstraintLayout, a TextInputEditText,
 * a RecyclerView, a ProgressBar and an AppCompatTextView. inflate creates the view tree and passes
 * it to bind, which looks each view up in field order and calls the private constructor only when
 * all nine are found. The class holds no other state, so every field is non-null for the life of a
 * binding.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.customViews.AvatarView;
import tv.gatsby.app.utils.customViews.ChatReplyView;

public final class FragmentChatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton addMediumButton;

  @NonNull
  public final AvatarView channelAvatarView;

  @NonNull
  public final ChatReplyView chatReplyView;

  /**
   * A ConstraintLayout nested inside the root; it is found by its own id, while the root is taken
   * by cast rather than lookup.
   */
  @NonNull
  public final ConstraintLayout goToLastMessageLayout;

  @NonNull
  public final TextInputEditText messageEditText;

  @NonNull
  public final RecyclerView messageRecyclerView;

  /**
   * Found under id progress_bar, not progressBar.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final MaterialButton sendButton;

  @NonNull
  public final AppCompatTextView unreadCountTextView;

  private FragmentChatBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton addMediumButton, @NonNull AvatarView channelAvatarView, @NonNull ChatReplyView chatReplyView, @NonNull ConstraintLayout goToLastMessageLayout, @NonNull TextInputEditText messageEditText, @NonNull RecyclerView messageRecyclerView, @NonNull ProgressBar progressBar, @NonNull MaterialButton sendButton, @NonNull AppCompatTextView unreadCountTextView) {
    this.rootView = rootView;
    this.addMediumButton = addMediumButton;
    this.channelAvatarView = channelAvatarView;
    this.chatReplyView = chatReplyView;
    this.goToLastMessageLayout = goToLastMessageLayout;
    this.messageEditText = messageEditText;
    this.messageRecyclerView = messageRecyclerView;
    this.progressBar = progressBar;
    this.sendButton = sendButton;
    this.unreadCountTextView = unreadCountTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChatBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching while still using the parent for layout params;
    // addView below attaches when asked, and needs a non-null parent then.
    View root = inflater.inflate(R.layout.fragment_chat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChatBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.addMediumButton;
      MaterialButton addMediumButton = ViewBindings.findChildViewById(rootView, id);
      if (addMediumButton == null) {
        break missingId;
      }

      id = R.id.channelAvatarView;
      // findChildViewById returns whatever type the caller expects, so the cast happens at this
      // assignment; a view with this id that is not an AvatarView throws ClassCastException rather
      // than breaking to the missing-id path.
      AvatarView channelAvatarView = ViewBindings.findChildViewById(rootView, id);
      if (channelAvatarView == null) {
        break missingId;
      }

      id = R.id.chatReplyView;
      // ChatReplyView is an app class, so this lookup depends on the layout declaring that exact
      // type under chatReplyView.
      ChatReplyView chatReplyView = ViewBindings.findChildViewById(rootView, id);
      if (chatReplyView == null) {
        break missingId;
      }

      id = R.id.goToLastMessageLayout;
      ConstraintLayout goToLastMessageLayout = ViewBindings.findChildViewById(rootView, id);
      if (goToLastMessageLayout == null) {
        break missingId;
      }

      id = R.id.messageEditText;
      TextInputEditText messageEditText = ViewBindings.findChildViewById(rootView, id);
      if (messageEditText == null) {
        break missingId;
      }

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.unreadCountTextView;
      AppCompatTextView unreadCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (unreadCountTextView == null) {
        break missingId;
      }

      // Ten arguments in constructor order; the root and goToLastMessageLayout are both
      // ConstraintLayouts, and addMediumButton and sendButton are both MaterialButtons, so
      // swapping either pair would still compile.
      return new FragmentChatBinding((ConstraintLayout) rootView, addMediumButton, channelAvatarView, chatReplyView, goToLastMessageLayout, messageEditText, messageRecyclerView, progressBar, sendButton, unreadCountTextView);
    }
    // Example: with chatReplyView absent, the first two lookups succeed, id is left at
    // R.id.chatReplyView, the remaining six lookups never run, and the message names
    // chatReplyView's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
