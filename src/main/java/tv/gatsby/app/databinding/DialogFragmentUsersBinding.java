/*
 * Gives typed access to the users dialog: a close button, a title, a needMore text view and a
 * RecyclerView of users under a ConstraintLayout root. Instances come only from bind, called
 * directly or through an inflate overload that first inflates R.layout.dialog_fragment_users. bind
 * looks up all four children in order and throws if any is absent.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class DialogFragmentUsersBinding implements ViewBinding {
  /**
   * Returned by getRoot. This is the view a caller must add to the screen, since the child fields
   * are found inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final AppCompatTextView needMoreTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private DialogFragmentUsersBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull AppCompatTextView needMoreTextView,
      @NonNull AppCompatTextView titleTextView, @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.needMoreTextView = needMoreTextView;
    this.titleTextView = titleTextView;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the attach flag false, so the returned view is this layout's root even when a
    // parent is given. The parent still decides which layout params the root receives.
    View root = inflater.inflate(R.layout.dialog_fragment_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentUsersBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported. With closeButton present and
      // needMoreTextView absent, the exception names needMoreTextView, even if later views are
      // also absent.
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.needMoreTextView;
      AppCompatTextView needMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (needMoreTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      id = R.id.usersRecyclerView;
      RecyclerView usersRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (usersRecyclerView == null) {
        break missingId;
      }

      return new DialogFragmentUsersBinding((ConstraintLayout) rootView, closeButton,
          needMoreTextView, titleTextView, usersRecyclerView);
    }
    // Reached only after a break. id then holds the first absent view, so the message names
    // exactly one view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
