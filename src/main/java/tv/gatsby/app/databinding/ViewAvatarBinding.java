/*
 * Holds the three child views of the avatar layout, an image, a letter background and a letter
 * text, found by id under a root view. inflate merges R.layout.view_avatar into the given parent
 * and then binds against that parent, so the parent becomes the root. bind looks up each id in
 * turn and throws NullPointerException naming the first one not found.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;

public final class ViewAvatarBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final SimpleDraweeView avatarImageView;

  @NonNull
  public final View letterBackgroundView;

  @NonNull
  public final AppCompatTextView letterTextView;

  private ViewAvatarBinding(@NonNull View rootView, @NonNull SimpleDraweeView avatarImageView,
      @NonNull View letterBackgroundView, @NonNull AppCompatTextView letterTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.letterBackgroundView = letterBackgroundView;
    this.letterTextView = letterTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root) {
    // The parent is required because the layout is inflated straight into it; null throws before
    // any inflation.
    if (root == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to root, so the children are searched under
    // root and getRoot returns the parent.
    inflater.inflate(R.layout.view_avatar, root);
    return bind(root);
  }

  @NonNull
  public static ViewAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so after a break id names the missing view. For example,
    // if letterBackgroundView is absent, id holds R.id.letterBackgroundView.
    missingId: {
      id = R.id.avatarImageView;
      SimpleDraweeView avatarImageView = ViewBindings.findChildViewById(rootView, id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.letterBackgroundView;
      View letterBackgroundView = ViewBindings.findChildViewById(rootView, id);
      if (letterBackgroundView == null) {
        break missingId;
      }

      id = R.id.letterTextView;
      AppCompatTextView letterTextView = ViewBindings.findChildViewById(rootView, id);
      if (letterTextView == null) {
        break missingId;
      }

      return new ViewAvatarBinding(rootView, avatarImageView, letterBackgroundView, letterTextView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
