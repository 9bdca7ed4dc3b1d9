/*
 * Binds the user-post fragment layout, whose root is itself the swipe-refresh layout that wraps
 * the post list. Only postRecyclerView is looked up by id. refreshLayout is the root cast to its
 * type, so that field and getRoot() return the same object.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class FragmentUserPostBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final RecyclerView postRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  private FragmentUserPostBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull RecyclerView postRecyclerView, @NonNull SwipeRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.postRecyclerView = postRecyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done separately, and that needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_user_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserPostBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Only one lookup here can fail, so a thrown message can only name postRecyclerView.
    missingId: {
      id = R.id.postRecyclerView;
      RecyclerView postRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (postRecyclerView == null) {
        break missingId;
      }

      // No id lookup is made, because the root is the refresh layout. A root of any other type
      // fails this cast with a ClassCastException.
      SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView;

      // The same root object is passed twice, once as rootView and once as refreshLayout.
      return new FragmentUserPostBinding((SwipeRefreshLayout) rootView, postRecyclerView,
          refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
