/*
 * Gives typed access to the country selection dialog: a title text view and a RecyclerView of
 * countries inside a ConstraintLayout root. inflate reads R.layout.dialog_fragment_select_country
 * and passes the root to bind. bind must find both children before it constructs the binding, so a
 * returned instance never holds null fields.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class DialogFragmentSelectCountryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView countriesRecyclerView;

  @NonNull
  public final AppCompatTextView titleTextView;

  private DialogFragmentSelectCountryBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView countriesRecyclerView, @NonNull AppCompatTextView titleTextView) {
    this.rootView = rootView;
    this.countriesRecyclerView = countriesRecyclerView;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_select_country, parent, false);
    // parent may be null only when attachToParent is false. With true and a null parent, addView
    // throws NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectCountryBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block with its id set for the error message.
    int id;
    missingId: {
      // countriesRecyclerView is checked before titleTextView, so if both are absent the error
      // names countriesRecyclerView.
      id = R.id.countriesRecyclerView;
      RecyclerView countriesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (countriesRecyclerView == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      AppCompatTextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException after both lookups succeed.
      return new DialogFragmentSelectCountryBinding((ConstraintLayout) rootView,
          countriesRecyclerView, titleTextView);
    }
    // Reached only after a break. The message carries the full resource name of the first absent
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
