/*
 * Holds direct references to the views of the social fragment layout, so callers need no repeated
 * lookups. Both inflate overloads read the layout and pass the new root to bind. bind finds the
 * new-post button, the two recycler views and the refresh layout under that root, then wraps them
 * with the root in one instance whose fields never change. If a required id is missing, bind
 * throws an exception naming it, so the error shows up at inflation time rather than as a later
 * null.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class FragmentSocialBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton newPostButton;

  @NonNull
  public final RecyclerView postRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView topBarRecyclerView;

  /**
   * Private so that every instance comes from bind, which has already checked that each view is
   * non-null.
   */
  private FragmentSocialBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton newPostButton, @NonNull RecyclerView postRecyclerView,
      @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView topBarRecyclerView) {
    this.rootView = rootView;
    this.newPostButton = newPostButton;
    this.postRecyclerView = postRecyclerView;
    this.refreshLayout = refreshLayout;
    this.topBarRecyclerView = topBarRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no layout params from any parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSocialBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root. Attaching is
    // done separately below, so bind always receives the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_social, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSocialBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Each step sets id before its search, so a break leaves id on the view that was missing.
    // Lookups run in field order, so only the first absent view is reported.
    missingId: {
      id = R.id.newPostButton;
      AppCompatButton newPostButton = ViewBindings.findChildViewById(rootView, id);
      if (newPostButton == null) {
        break missingId;
      }

      id = R.id.postRecyclerView;
      RecyclerView postRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.topBarRecyclerView;
      RecyclerView topBarRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (topBarRecyclerView == null) {
        break missingId;
      }

      // A layout whose root is not a ConstraintLayout fails here with a ClassCastException.
      return new FragmentSocialBinding((ConstraintLayout) rootView, newPostButton, postRecyclerView,
          refreshLayout, topBarRecyclerView);
    }
    // getResourceName turns the int id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
