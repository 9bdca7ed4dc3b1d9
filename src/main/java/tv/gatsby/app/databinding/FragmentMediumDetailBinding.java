/*
 * Wraps the inflated fragment_medium_detail layout, exposing a Lottie animation view and the
 * detail list as typed fields. The inflate overloads create the views and hand the root to bind.
 * bind looks up both by id, animation first, and only then constructs the binding. A missing view
 * raises a NullPointerException naming its id.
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
import com.airbnb.lottie.LottieAnimationView;

import tv.gatsby.app.R;

public final class FragmentMediumDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is produced by casting the view bind receives, so the root must be a
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A view under this id that is not a LottieAnimationView fails at the assignment in bind with
   * ClassCastException, not with the missing-view exception.
   */
  @NonNull
  public final LottieAnimationView animationView;

  @NonNull
  public final RecyclerView detailRecyclerView;

  private FragmentMediumDetailBinding(@NonNull ConstraintLayout rootView, @NonNull LottieAnimationView animationView, @NonNull RecyclerView detailRecyclerView) {
    this.rootView = rootView;
    this.animationView = animationView;
    this.detailRecyclerView = detailRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMediumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMediumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates detached so bind gets the layout root, not the parent the inflater would
    // return when attaching.
    View root = inflater.inflate(R.layout.fragment_medium_detail, parent, false);
    if (attachToParent) {
      // Used only when attachToParent is true, and parent must be non-null then.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMediumDetailBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, id is still R.id.animationView when the block breaks, so the
    // message names that view.
    missingId: {
      id = R.id.animationView;
      LottieAnimationView animationView = ViewBindings.findChildViewById(rootView, id);
      if (animationView == null) {
        break missingId;
      }

      id = R.id.detailRecyclerView;
      RecyclerView detailRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (detailRecyclerView == null) {
        break missingId;
      }

      // Constructed only after both lookups returned non-null.
      return new FragmentMediumDetailBinding((ConstraintLayout) rootView, animationView, detailRecyclerView);
    }
    // Resolves the id of the missing view to a package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
