/*
 * Wraps the inflated fragment_medium_reviews layout, exposing its rating bar, review text field,
 * reviews list and send button as typed fields. The inflate overloads build the tree and pass its
 * root to bind. bind resolves all four views in a fixed order and calls the private constructor
 * only when every one is present. Otherwise it throws a NullPointerException naming the first id
 * it could not find.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.TextInputEditText;

import tv.gatsby.app.R;
import tv.gatsby.app.utils.customViews.GatsbyRatingBar;

public final class FragmentMediumReviewsBinding implements ViewBinding {
  /**
   * Root view handed out by getRoot. bind casts the received view to ConstraintLayout to get it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the app's GatsbyRatingBar type. A view with this id of another class fails the assignment
   * in bind with ClassCastException.
   */
  @NonNull
  public final GatsbyRatingBar ratingBar;

  @NonNull
  public final TextInputEditText reviewEditText;

  @NonNull
  public final RecyclerView reviewsRecyclerView;

  @NonNull
  public final MaterialButton sendButton;

  private FragmentMediumReviewsBinding(@NonNull ConstraintLayout rootView, @NonNull GatsbyRatingBar ratingBar, @NonNull TextInputEditText reviewEditText, @NonNull RecyclerView reviewsRecyclerView, @NonNull MaterialButton sendButton) {
    this.rootView = rootView;
    this.ratingBar = ratingBar;
    this.reviewEditText = reviewEditText;
    this.reviewsRecyclerView = reviewsRecyclerView;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediumReviewsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediumReviewsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach off so the returned view is the layout root. The parent, if any, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_medium_reviews, parent, false);
    if (attachToParent) {
      // Only reached with attachToParent true, so parent must then be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediumReviewsBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is ratingBar, reviewEditText, reviewsRecyclerView, sendButton. For example,
    // with reviewEditText and sendButton both missing, the block breaks at reviewEditText and that
    // is the id reported.
    missingId: {
      id = R.id.ratingBar;
      GatsbyRatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.reviewEditText;
      TextInputEditText reviewEditText = ViewBindings.findChildViewById(rootView, id);
      if (reviewEditText == null) {
        break missingId;
      }

      id = R.id.reviewsRecyclerView;
      RecyclerView reviewsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (reviewsRecyclerView == null) {
        break missingId;
      }

      id = R.id.sendButton;
      MaterialButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      // Every argument here was checked non-null above.
      return new FragmentMediumReviewsBinding((ConstraintLayout) rootView, ratingBar, reviewEditText, reviewsRecyclerView, sendButton);
    }
    // Turns the stored id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
