/*
 * Binds the progress dialog layout: a LinearLayout root plus one required TextView,
 * dmaxSpotsTitle. inflate builds the view detached, optionally adds it to parent and passes it to
 * bind. bind fails with a NullPointerException naming the id if the text view is absent.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class ViewProgressDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView dmaxSpotsTitle;

  private ViewProgressDialogBinding(@NonNull LinearLayout rootView,
      @NonNull TextView dmaxSpotsTitle) {
    this.rootView = rootView;
    this.dmaxSpotsTitle = dmaxSpotsTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProgressDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here. Attaching happens below, and it needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.view_progress_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProgressDialogBinding bind(@NonNull View rootView) {
    String missingId;
    // Setting missingId before the break lets the single throw below report the absent view by its
    // resource name, while success returns from inside the block.
    missingId: {
      TextView dmaxSpotsTitle = ViewBindings.findChildViewById(rootView, R.id.dmax_spots_title);
      if (dmaxSpotsTitle == null) {
        missingId = rootView.getResources().getResourceName(R.id.dmax_spots_title);
        break missingId;
      }
      return new ViewProgressDialogBinding((LinearLayout) rootView, dmaxSpotsTitle);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
