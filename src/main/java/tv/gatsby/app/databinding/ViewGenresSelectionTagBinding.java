/*
 * View binding for a tag layout made of a MaterialCheckBox with id checkbox and a TextView with id
 * titleTextView. inflate attaches the layout to the given parent and then binds that parent, so
 * the parent becomes the root. bind looks up both children under the root and throws a
 * NullPointerException naming the first one it cannot find.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.checkbox.MaterialCheckBox;

import tv.gatsby.app.R;

public final class ViewGenresSelectionTagBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final MaterialCheckBox checkbox;

  @NonNull
  public final TextView titleTextView;

  /**
   * Private; only bind creates instances, after it has checked both views.
   */
  private ViewGenresSelectionTagBinding(@NonNull View rootView,
      @NonNull MaterialCheckBox checkbox, @NonNull TextView titleTextView) {
    this.rootView = rootView;
    this.checkbox = checkbox;
    this.titleTextView = titleTextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGenresSelectionTagBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails at once with the message "parent", since the layout is attached to it
    // and then searched through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.view_genres_selection_tag, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGenresSelectionTagBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // The checkbox is looked up first. If both ids are missing, the error names checkbox.
      id = R.id.checkbox;
      MaterialCheckBox checkbox = ViewBindings.findChildViewById(rootView, id);
      if (checkbox == null) {
        break missingId;
      }

      id = R.id.titleTextView;
      TextView titleTextView = ViewBindings.findChildViewById(rootView, id);
      if (titleTextView == null) {
        break missingId;
      }

      // Built only after both lookups returned a view.
      return new ViewGenresSelectionTagBinding(rootView, checkbox, titleTextView);
    }
    // Converts the failed numeric id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
