/*
 * View binding for a layout with five AppCompatImageView children, ratingImageView1 to
 * ratingImageView5. inflate attaches the layout straight into the given parent and then binds the
 * parent itself, so that parent becomes the root this binding reports. bind searches for the five
 * children under the root, and builds the binding only if all of them are found. Otherwise it
 * throws, naming the first missing id.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class ViewGatsbyRatingBarBinding implements ViewBinding {
  /**
   * The view given to bind. After inflate, this is the caller's parent, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ratingImageView1;

  @NonNull
  public final AppCompatImageView ratingImageView2;

  @NonNull
  public final AppCompatImageView ratingImageView3;

  @NonNull
  public final AppCompatImageView ratingImageView4;

  @NonNull
  public final AppCompatImageView ratingImageView5;

  /**
   * Private, so instances come only from bind, which has already checked that none of the five
   * views is null.
   */
  private ViewGatsbyRatingBarBinding(@NonNull View rootView,
      @NonNull AppCompatImageView ratingImageView1, @NonNull AppCompatImageView ratingImageView2,
      @NonNull AppCompatImageView ratingImageView3, @NonNull AppCompatImageView ratingImageView4,
      @NonNull AppCompatImageView ratingImageView5) {
    this.rootView = rootView;
    this.ratingImageView1 = ratingImageView1;
    this.ratingImageView2 = ratingImageView2;
    this.ratingImageView3 = ratingImageView3;
    this.ratingImageView4 = ratingImageView4;
    this.ratingImageView5 = ratingImageView5;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewGatsbyRatingBarBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent up front with the message "parent". The inflated views are attached to
    // it and then searched through it.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated children to parent.
    inflater.inflate(R.layout.view_gatsby_rating_bar, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewGatsbyRatingBarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    missingId: {
      // Lookups run in order 1 to 5. If ratingImageView2 and ratingImageView4 are both missing,
      // the error names ratingImageView2.
      id = R.id.ratingImageView1;
      AppCompatImageView ratingImageView1 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView1 == null) {
        break missingId;
      }

      id = R.id.ratingImageView2;
      AppCompatImageView ratingImageView2 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView2 == null) {
        break missingId;
      }

      id = R.id.ratingImageView3;
      AppCompatImageView ratingImageView3 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView3 == null) {
        break missingId;
      }

      id = R.id.ratingImageView4;
      AppCompatImageView ratingImageView4 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView4 == null) {
        break missingId;
      }

      id = R.id.ratingImageView5;
      AppCompatImageView ratingImageView5 = ViewBindings.findChildViewById(rootView, id);
      if (ratingImageView5 == null) {
        break missingId;
      }

      // Reached only when all five lookups returned a view.
      return new ViewGatsbyRatingBarBinding(rootView, ratingImageView1, ratingImageView2,
          ratingImageView3, ratingImageView4, ratingImageView5);
    }
    // getResourceName gives the full resource name for the message, in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException at bind time, so a layout missing one of the ids fails
    // right away, not later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
