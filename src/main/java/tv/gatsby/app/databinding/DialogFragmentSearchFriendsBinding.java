/*
 * Gives typed access to the friend search dialog: a SearchView for input, a RecyclerView of
 * friends, cancel and done buttons, and two text views. Callers get an instance from an inflate
 * overload, which inflates R.layout.dialog_fragment_search_friends and hands the view to bind.
 * They can also call bind directly on a view already inflated from that layout. bind resolves all
 * six children before building the object, so no field of a returned binding is null.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class DialogFragmentSearchFriendsBinding implements ViewBinding {
  /**
   * The root ConstraintLayout. bind casts the view it receives to this type, so a layout with
   * another root type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton cancelButton;

  @NonNull
  public final AppCompatButton doneButton;

  @NonNull
  public final RecyclerView friendsRecyclerView;

  @NonNull
  public final AppCompatTextView needMoreTextView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private DialogFragmentSearchFriendsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton cancelButton, @NonNull AppCompatButton doneButton,
      @NonNull RecyclerView friendsRecyclerView, @NonNull AppCompatTextView needMoreTextView,
      @NonNull SearchView searchView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.friendsRecyclerView = friendsRecyclerView;
    this.needMoreTextView = needMoreTextView;
    this.searchView = searchView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root comes back detached, with no layout params
    // from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSearchFriendsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false whatever attachToParent is, so bind always receives the
    // layout's own root rather than the parent. Attaching, when asked for, happens on the next
    // line and needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_fragment_search_friends, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSearchFriendsBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      id = R.id.cancelButton;
      AppCompatButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      AppCompatButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.friendsRecyclerView;
      RecyclerView friendsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (friendsRecyclerView == null) {
        break missingId;
      }

      id = R.id.needMoreTextView;
      AppCompatTextView needMoreTextView = ViewBindings.findChildViewById(rootView, id);
      if (needMoreTextView == null) {
        break missingId;
      }

      id = R.id.searchView;
      // This is the AppCompat SearchView, not android.widget.SearchView. A layout using the
      // framework class at this id throws ClassCastException on this assignment instead of
      // breaking out.
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      return new DialogFragmentSearchFriendsBinding((ConstraintLayout) rootView, cancelButton,
          doneButton, friendsRecyclerView, needMoreTextView, searchView, titleTextView);
    }
    // Turns the first absent view's id into its full resource name, such as
    // tv.gatsby.app:id/doneButton, then throws; this path never returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
