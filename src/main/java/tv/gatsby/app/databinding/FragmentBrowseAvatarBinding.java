/*
 * Gives typed access to the avatar browsing screen: the project's AvatarView, a save text view, a
 * progress container and a ProgressBar, all under a ConstraintLayout root. inflate reads
 * R.layout.fragment_browse_avatar and passes its root to bind. bind finds all four children before
 * constructing the binding, so none of its fields is null.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.customViews.AvatarView;

public final class FragmentBrowseAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AvatarView avatarView;

  /**
   * The framework android.widget.ProgressBar, not an AppCompat widget. The view at this id must be
   * that class or a subclass of it.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressContainer;

  @NonNull
  public final AppCompatTextView saveTextView;

  private FragmentBrowseAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AvatarView avatarView, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressContainer, @NonNull AppCompatTextView saveTextView) {
    this.rootView = rootView;
    this.avatarView = avatarView;
    this.progressBar = progressBar;
    this.progressContainer = progressContainer;
    this.saveTextView = saveTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBrowseAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBrowseAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag stays false even when attaching is asked for, so bind gets this layout's
    // root. Attaching needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_browse_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBrowseAvatarBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // avatarView is checked first, so if several views are absent the error names avatarView. If
      // only saveTextView is absent, the first three lookups succeed and the error names
      // saveTextView.
      id = R.id.avatarView;
      AvatarView avatarView = ViewBindings.findChildViewById(rootView, id);
      if (avatarView == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.saveTextView;
      AppCompatTextView saveTextView = ViewBindings.findChildViewById(rootView, id);
      if (saveTextView == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all four lookups succeed; a different root
      // type throws ClassCastException here.
      return new FragmentBrowseAvatarBinding((ConstraintLayout) rootView, avatarView, progressBar,
          progressContainer, saveTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
