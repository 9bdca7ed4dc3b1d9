/*
 * Binds the services-editing dialog layout: two MaterialButtons and a RecyclerView with id
 * servicesRecyclerView inside a ConstraintLayout root. Both inflate overloads end in bind, and
 * bind reaches the private constructor only after all three lookups succeed, so every public field
 * is non-null once a binding exists.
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

import tv.gatsby.app.R;

public final class DialogFragmentEditServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton cancelButton;

  @NonNull
  public final MaterialButton doneButton;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  private DialogFragmentEditServicesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton cancelButton, @NonNull MaterialButton doneButton, @NonNull RecyclerView servicesRecyclerView) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.doneButton = doneButton;
    this.servicesRecyclerView = servicesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentEditServicesBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form is the no-parent case: a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentEditServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_edit_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentEditServicesBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup writes id first; a null result breaks out of the labeled block with id naming
      // the view that failed, so a missing doneButton skips the servicesRecyclerView lookup and is
      // the id reported.
      id = R.id.cancelButton;
      MaterialButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.doneButton;
      MaterialButton doneButton = ViewBindings.findChildViewById(rootView, id);
      if (doneButton == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order; the two buttons share a type, so
      // swapping cancelButton and doneButton here would still compile.
      return new DialogFragmentEditServicesBinding((ConstraintLayout) rootView, cancelButton, doneButton, servicesRecyclerView);
    }
    // The message carries the resource name from getResourceName, not the raw number, so the
    // missing view can be found in the layout by name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
