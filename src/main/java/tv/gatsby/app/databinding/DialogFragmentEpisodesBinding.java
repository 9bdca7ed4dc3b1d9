/*
 * Holds typed references to the episodes dialog's views: a close button, two titles, a
 * divider-like lineView, and RecyclerViews for seasons and episodes under a ConstraintLayout root.
 * Either inflate overload inflates R.layout.dialog_fragment_episodes and passes the view to bind.
 * bind looks up all six children by id and only then calls the private constructor, so no public
 * field of a returned instance is null. Callers may also call bind directly on a view already
 * inflated from that layout.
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

public final class DialogFragmentEpisodesBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires; it is
   * the view a caller puts on screen, and the child fields sit inside it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton closeButton;

  @NonNull
  public final RecyclerView episodesRecyclerView;

  @NonNull
  public final View lineView;

  @NonNull
  public final RecyclerView seasonsRecyclerView;

  @NonNull
  public final AppCompatTextView seasonsTitleTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private DialogFragmentEpisodesBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton closeButton, @NonNull RecyclerView episodesRecyclerView,
      @NonNull View lineView, @NonNull RecyclerView seasonsRecyclerView,
      @NonNull AppCompatTextView seasonsTitleTextView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.episodesRecyclerView = episodesRecyclerView;
    this.lineView = lineView;
    this.seasonsRecyclerView = seasonsRecyclerView;
    this.seasonsTitleTextView = seasonsTitleTextView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEpisodesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach argument stays false even when attachToParent is true, so bind always gets this
    // layout's root rather than the parent. The parent only decides the root's layout params, and
    // addView below does the attaching. With attachToParent true and a null parent, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.dialog_fragment_episodes, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEpisodesBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // The lookups run in a fixed order, so only the first absent view is reported. If
      // closeButton exists but episodesRecyclerView does not, id still holds
      // R.id.episodesRecyclerView when the block is left.
      id = R.id.closeButton;
      AppCompatButton closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.episodesRecyclerView;
      RecyclerView episodesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (episodesRecyclerView == null) {
        break missingId;
      }

      id = R.id.lineView;
      View lineView = ViewBindings.findChildViewById(rootView, id);
      if (lineView == null) {
        break missingId;
      }

      id = R.id.seasonsRecyclerView;
      RecyclerView seasonsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (seasonsRecyclerView == null) {
        break missingId;
      }

      id = R.id.seasonsTitleTextView;
      AppCompatTextView seasonsTitleTextView = ViewBindings.findChildViewById(rootView, id);
      if (seasonsTitleTextView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after all six lookups succeed.
      return new DialogFragmentEpisodesBinding((ConstraintLayout) rootView, closeButton,
          episodesRecyclerView, lineView, seasonsRecyclerView, seasonsTitleTextView,
          titleTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
