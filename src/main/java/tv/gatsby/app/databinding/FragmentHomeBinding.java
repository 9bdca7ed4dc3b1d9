/*
 * Wraps the inflated fragment_home layout and exposes its home list, services list and
 * swipe-refresh container as typed fields. The inflate overloads produce the view tree and pass
 * its root to bind. bind finds the three views by id, in field order, before constructing the
 * immutable binding. If any view is absent, a NullPointerException naming the first missing id is
 * thrown instead.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class FragmentHomeBinding implements ViewBinding {
  /**
   * Layout root handed out by getRoot. bind obtains it by casting, so the layout's root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView homeRecyclerView;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  private FragmentHomeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView homeRecyclerView, @NonNull SwipeRefreshLayout refreshLayout, @NonNull RecyclerView servicesRecyclerView) {
    this.rootView = rootView;
    this.homeRecyclerView = homeRecyclerView;
    this.refreshLayout = refreshLayout;
    this.servicesRecyclerView = servicesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the returned view is the layout root. The parent, when given, only
    // provides layout params.
    View root = inflater.inflate(R.layout.fragment_home, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // Each id is searched across the whole tree below the root, so bind checks only that the views
    // exist, not whether the lists sit inside refreshLayout. If homeRecyclerView is present but
    // refreshLayout is not, id holds R.id.refreshLayout when the block breaks.
    missingId: {
      id = R.id.homeRecyclerView;
      RecyclerView homeRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (homeRecyclerView == null) {
        break missingId;
      }

      id = R.id.refreshLayout;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      // Built only after all three lookups succeed.
      return new FragmentHomeBinding((ConstraintLayout) rootView, homeRecyclerView, refreshLayout, servicesRecyclerView);
    }
    // Resolves the stored id to its package:type/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
