/*
 * Wraps activity_profile_setup, whose ConstraintLayout root must contain a MaterialToolbar with id
 * toolBar. The two inflate overloads funnel into bind, and bind is the only caller of the private
 * constructor, so callers get either a binding with a non-null toolBar or a NullPointerException
 * naming the missing id.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.MaterialToolbar;

import tv.gatsby.app.R;

public final class ActivityProfileSetupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar toolBar;

  private ActivityProfileSetupBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialToolbar toolBar) {
    this.rootView = rootView;
    this.toolBar = toolBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root is inflated without a parent's layout params and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_profile_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileSetupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only one view is required, so the failure path can only name toolBar.
      id = R.id.toolBar;
      MaterialToolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      return new ActivityProfileSetupBinding((ConstraintLayout) rootView, toolBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
