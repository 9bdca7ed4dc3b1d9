/*
 * Gives typed access to the continue button, the two recycler views and the search view of the
 * fragment_profile_recently_watched layout. inflate builds the view tree and passes it to bind, or
 * a caller passes an existing tree to bind directly. bind looks the four children up by id in a
 * fixed order and calls the private constructor only once all are found, so every public field of
 * a returned binding is non-null.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import tv.gatsby.app.R;

public final class FragmentProfileRecentlyWatchedBinding implements ViewBinding {
  /**
   * The view bind received, kept private and exposed only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView recentWatchedRecyclerView;

  @NonNull
  public final RecyclerView searchResultRecyclerView;

  @NonNull
  public final SearchView searchView;

  private FragmentProfileRecentlyWatchedBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull RecyclerView recentWatchedRecyclerView, @NonNull RecyclerView searchResultRecyclerView, @NonNull SearchView searchView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.recentWatchedRecyclerView = recentWatchedRecyclerView;
    this.searchResultRecyclerView = searchResultRecyclerView;
    this.searchView = searchView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches nothing, so the caller must place getRoot() into a
   * hierarchy itself.
   */
  @NonNull
  public static FragmentProfileRecentlyWatchedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileRecentlyWatchedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so a non-null parent only supplies layout params; with true the
    // inflater would return the parent, and bind would search the wrong root.
    View root = inflater.inflate(R.layout.fragment_profile_recently_watched, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileRecentlyWatchedBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id whose lookup
    // returned null.
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.recentWatchedRecyclerView;
      RecyclerView recentWatchedRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recentWatchedRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchResultRecyclerView;
      RecyclerView searchResultRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchResultRecyclerView == null) {
        break missingId;
      }

      id = R.id.searchView;
      SearchView searchView = ViewBindings.findChildViewById(rootView, id);
      if (searchView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; any other root type
      // throws ClassCastException here.
      return new FragmentProfileRecentlyWatchedBinding((ConstraintLayout) rootView, continueButton, recentWatchedRecyclerView, searchResultRecyclerView, searchView);
    }
    // getResourceName turns the numeric id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
