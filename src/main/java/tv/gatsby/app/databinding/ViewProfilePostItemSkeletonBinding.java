/*
 * Binds the profile post item skeleton layout, which has no referenced children, so the binding
 * holds only the root ConstraintLayout.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import tv.gatsby.app.R;

public final class ViewProfilePostItemSkeletonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  private ViewProfilePostItemSkeletonBinding(@NonNull ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfilePostItemSkeletonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfilePostItemSkeletonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets parent supply the layout parameters.
    // Attaching is done separately below, so parent must be non-null when attachToParent is true,
    // or addView throws.
    View root = inflater.inflate(R.layout.view_profile_post_item_skeleton, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfilePostItemSkeletonBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a ConstraintLayout; otherwise the cast throws ClassCastException.
    return new ViewProfilePostItemSkeletonBinding((ConstraintLayout) rootView);
  }
}
