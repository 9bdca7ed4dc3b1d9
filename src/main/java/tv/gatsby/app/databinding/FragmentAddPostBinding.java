/*
 * Gives typed access to the add post screen. It covers title and description inputs, a label and
 * clear button for the chosen medium, a card and RecyclerView with a count for attached media, and
 * a progress container. Either inflate overload inflates R.layout.fragment_add_post and hands the
 * view to bind. bind looks up the eight children in declared order and throws on the first one
 * that is absent. The description field is the project's HashTagEditText, so the layout must use
 * that class at postDescEditText for bind to succeed.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.customViews.HashTagEditText;

public final class FragmentAddPostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView mediaCardView;

  @NonNull
  public final AppCompatTextView mediaCountTextView;

  @NonNull
  public final RecyclerView mediaRecyclerView;

  @NonNull
  public final AppCompatImageButton mediumClearButton;

  @NonNull
  public final HashTagEditText postDescEditText;

  @NonNull
  public final AppCompatTextView postMediumTextView;

  @NonNull
  public final AppCompatEditText postTitleEditText;

  /**
   * A nested ConstraintLayout separate from the root. Both have the same type, so only the id
   * tells them apart.
   */
  @NonNull
  public final ConstraintLayout progressContainer;

  private FragmentAddPostBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView mediaCardView, @NonNull AppCompatTextView mediaCountTextView,
      @NonNull RecyclerView mediaRecyclerView, @NonNull AppCompatImageButton mediumClearButton,
      @NonNull HashTagEditText postDescEditText, @NonNull AppCompatTextView postMediumTextView,
      @NonNull AppCompatEditText postTitleEditText, @NonNull ConstraintLayout progressContainer) {
    this.rootView = rootView;
    this.mediaCardView = mediaCardView;
    this.mediaCountTextView = mediaCountTextView;
    this.mediaRecyclerView = mediaRecyclerView;
    this.mediumClearButton = mediumClearButton;
    this.postDescEditText = postDescEditText;
    this.postMediumTextView = postMediumTextView;
    this.postTitleEditText = postTitleEditText;
    this.progressContainer = progressContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddPostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is always false here, so the returned view is the layout root. When
    // attachToParent is true, the root is added to parent afterwards, and a null parent then
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_add_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddPostBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // Each lookup sets id before searching, so when a break happens id names the view that was
      // not found. With mediaCardView and mediaCountTextView present but mediaRecyclerView absent,
      // the error names mediaRecyclerView.
      id = R.id.mediaCardView;
      CardView mediaCardView = ViewBindings.findChildViewById(rootView, id);
      if (mediaCardView == null) {
        break missingId;
      }

      id = R.id.mediaCountTextView;
      AppCompatTextView mediaCountTextView = ViewBindings.findChildViewById(rootView, id);
      if (mediaCountTextView == null) {
        break missingId;
      }

      id = R.id.mediaRecyclerView;
      RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (mediaRecyclerView == null) {
        break missingId;
      }

      id = R.id.mediumClearButton;
      AppCompatImageButton mediumClearButton = ViewBindings.findChildViewById(rootView, id);
      if (mediumClearButton == null) {
        break missingId;
      }

      id = R.id.postDescEditText;
      // The assignment casts the found view to HashTagEditText. A plain EditText at this id throws
      // ClassCastException rather than breaking out of the block.
      HashTagEditText postDescEditText = ViewBindings.findChildViewById(rootView, id);
      if (postDescEditText == null) {
        break missingId;
      }

      id = R.id.postMediumTextView;
      AppCompatTextView postMediumTextView = ViewBindings.findChildViewById(rootView, id);
      if (postMediumTextView == null) {
        break missingId;
      }

      id = R.id.postTitleEditText;
      AppCompatEditText postTitleEditText = ViewBindings.findChildViewById(rootView, id);
      if (postTitleEditText == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      // findChildViewById searches inside the children of rootView, not rootView itself, so this
      // id must belong to the nested container and not the root.
      ConstraintLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      return new FragmentAddPostBinding((ConstraintLayout) rootView, mediaCardView,
          mediaCountTextView, mediaRecyclerView, mediumClearButton, postDescEditText,
          postMediumTextView, postTitleEditText, progressContainer);
    }
    // The message uses the full resource name, such as tv.gatsby.app:id/progressContainer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
