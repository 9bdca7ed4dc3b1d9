/*
 * Gives typed access to the fragment_search_user layout: a text view, two recycler views, a search
 * view and a swipe-refresh layout. inflate builds the tree and passes it to bind, which looks the
 * five children up by id in a fixed order and creates the binding only after all succeed, so each
 * public field is non-null. A missing child ends bind with a NullPointerException naming that
 * child's id.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class FragmentSearchUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyDataTextView;

  @NonNull
  public final RecyclerView peopleRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView userRecyclerView;

  private FragmentSearchUserBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView emptyDataTextView, @NonNull RecyclerView peopleRecyclerView, @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView userRecyclerView) {
    this.rootView = rootView;
    this.emptyDataTextView = emptyDataTextView;
    this.peopleRecyclerView = peopleRecyclerView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.userRecyclerView = userRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout root itself; attaching with true would
    // instead return parent and break the bind call below.
    View root = inflater.inflate(R.layout.fragment_search_user, parent, false);
    // attachToParent true with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchUserBinding bind(@NonNull View rootView) {
    // Example: with searchView absent from the layout, id holds R.id.searchView at the break, so
    // the message names it, and swipeRefreshLayout and userRecyclerView are not looked up.
    int id;
    missingId: {
      id = R.id.emptyDataTextView;
      AppCompatTextView emptyDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataTextView == null) {
        break missingId;
      }

      id = R.id.peopleRecyclerView;
      RecyclerView peopleRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (peopleRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.userRecyclerView;
      RecyclerView userRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (userRecyclerView == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null views; the cast requires the root
      // element to be a ConstraintLayout.
      return new FragmentSearchUserBinding((ConstraintLayout) rootView, emptyDataTextView, peopleRecyclerView, searchView, swipeRefreshLayout, userRecyclerView);
    }
    // getResourceName turns the id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
