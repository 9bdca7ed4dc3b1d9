/*
 * Gives typed access to the fragment_search_media layout: two text views, two recycler views, a
 * search view and a swipe-refresh layout. inflate builds the tree and passes it to bind; bind
 * looks up the six children by id in a fixed order and constructs the binding only once all are
 * found, so no public field of a binding is null. The first missing child stops the lookups and is
 * reported in a NullPointerException.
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

public final class FragmentSearchMediaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView emptyDataTextView;

  @NonNull
  public final RecyclerView filterRecyclerView;

  @NonNull
  public final AppCompatTextView filterStatusTextView;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  @NonNull
  public final SearchView searchView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private FragmentSearchMediaBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView emptyDataTextView, @NonNull RecyclerView filterRecyclerView, @NonNull AppCompatTextView filterStatusTextView, @NonNull RecyclerView mediaRecyclerView, @NonNull SearchView searchView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.emptyDataTextView = emptyDataTextView;
    this.filterRecyclerView = filterRecyclerView;
    this.filterStatusTextView = filterStatusTextView;
    this.mediaRecyclerView = mediaRecyclerView;
    this.searchView = searchView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflate(inflater, null, false): no parent, nothing attached.
   */
  @NonNull
  public static FragmentSearchMediaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMediaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view the layout root rather than parent, which is what bind
    // expects.
    View root = inflater.inflate(R.layout.fragment_search_media, parent, false);
    // With attachToParent true, parent must be non-null or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMediaBinding bind(@NonNull View rootView) {
    // Example: if the first two lookups succeed and filterStatusTextView is absent, id is left as
    // R.id.filterStatusTextView, the block is left by break, and mediaRecyclerView, searchView and
    // swipeRefreshLayout are never searched.
    int id;
    missingId: {
      id = R.id.emptyDataTextView;
      AppCompatTextView emptyDataTextView = ViewBindings.findChildViewById(rootView, id);
      if (emptyDataTextView == null) {
        break missingId;
      }

      id = R.id.filterRecyclerView;
      RecyclerView filterRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (filterRecyclerView == null) {
        break missingId;
      }

      id = R.id.filterStatusTextView;
      AppCompatTextView filterStatusTextView = ViewBindings.findChildViewById(rootView, id);
      if (filterStatusTextView == null) {
        break missingId;
      }

      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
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

      // Arguments follow the field order; the root cast assumes a ConstraintLayout root element
      // and throws ClassCastException otherwise.
      return new FragmentSearchMediaBinding((ConstraintLayout) rootView, emptyDataTextView, filterRecyclerView, filterStatusTextView, mediaRecyclerView, searchView, swipeRefreshLayout);
    }
    // getResourceName converts the int id into a readable resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
