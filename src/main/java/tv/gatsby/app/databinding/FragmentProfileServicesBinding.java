/*
 * Gives typed access to the continue button and the services recycler view of the
 * fragment_profile_services layout. inflate builds the tree and hands it to bind; bind finds both
 * children by id, button first, and constructs the binding only when both exist, throwing a
 * NullPointerException that names the missing id otherwise.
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

public final class FragmentProfileServicesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialButton continueButton;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  private FragmentProfileServicesBinding(@NonNull ConstraintLayout rootView, @NonNull MaterialButton continueButton, @NonNull RecyclerView servicesRecyclerView) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.servicesRecyclerView = servicesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileServicesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileServicesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when parent is given, so bind receives the layout's own root and
    // attaching stays under the attachToParent flag.
    View root = inflater.inflate(R.layout.fragment_profile_services, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileServicesBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup; if servicesRecyclerView is missing while the button is
    // found, it ends as R.id.servicesRecyclerView and that name goes into the message.
    int id;
    missingId: {
      id = R.id.continueButton;
      MaterialButton continueButton = ViewBindings.findChildViewById(rootView, id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a ConstraintLayout; another root type
      // fails here with ClassCastException.
      return new FragmentProfileServicesBinding((ConstraintLayout) rootView, continueButton, servicesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
