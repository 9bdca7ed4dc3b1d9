/*
 * Inflates or wraps the auth layout and keeps its FrameLayout root and the FragmentContainerView
 * with id navAuthHostFragment in final fields. Both inflate overloads end in bind, and bind is the
 * only caller of the private constructor, so a binding exists only once every required view has
 * been found.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

/**
 * Holds the views of activity_auth: the host of the auth navigation graph.
 */
public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FragmentContainerView navAuthHostFragment;

  private ActivityAuthBinding(@NonNull FrameLayout rootView,
      @NonNull FragmentContainerView navAuthHostFragment) {
    this.rootView = rootView;
    this.navAuthHostFragment = navAuthHostFragment;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the root, while the parent still supplies
    // its layout params; attaching is done by addView below, so a true flag with a null parent
    // throws there.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed, and the
    // lines after the block can name that view.
    missingId: {
      id = R.id.navAuthHostFragment;
      FragmentContainerView navAuthHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (navAuthHostFragment == null) {
        break missingId;
      }

      return new ActivityAuthBinding((FrameLayout) rootView, navAuthHostFragment);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
