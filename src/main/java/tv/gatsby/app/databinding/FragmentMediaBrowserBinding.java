/*
 * Wraps the inflated fragment_media_browser layout, exposing its media list and the frame that
 * holds its progress display as typed fields. Either inflate overload builds the tree and passes
 * the root to bind. bind resolves both views by id before constructing the immutable binding. When
 * a view is missing, it throws a NullPointerException that names that view's resource id.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class FragmentMediaBrowserBinding implements ViewBinding {
  /**
   * Layout root given back by getRoot. It is obtained by a cast in bind, so the root element must
   * be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  /**
   * Typed as FrameLayout. A view with this id of another type makes the assignment in bind throw
   * ClassCastException.
   */
  @NonNull
  public final FrameLayout progressContainer;

  private FragmentMediaBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView mediaRecyclerView, @NonNull FrameLayout progressContainer) {
    this.rootView = rootView;
    this.mediaRecyclerView = mediaRecyclerView;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediaBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediaBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the result is the layout's own root. The parent only contributes
    // layout params.
    View root = inflater.inflate(R.layout.fragment_media_browser, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediaBrowserBinding bind(@NonNull View rootView) {
    int id;
    // mediaRecyclerView is looked up before progressContainer. The first null leaves the block
    // with id set to that view, which the exception then names.
    missingId: {
      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      // Reached only when both views exist.
      return new FragmentMediaBrowserBinding((ConstraintLayout) rootView, mediaRecyclerView, progressContainer);
    }
    // Maps the failing id to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
