/*
 * Wraps fragment_edit_service_prices, requiring one RecyclerView with id servicesRecyclerView
 * under a ConstraintLayout root. inflate always goes through bind, and bind returns a binding only
 * when that view is found, so servicesRecyclerView is never null on a constructed instance.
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

import tv.gatsby.app.R;

/**
 * Holds the views of fragment_edit_service_prices: the list of service prices.
 */
public final class FragmentEditServicePricesBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView servicesRecyclerView;

  private FragmentEditServicePricesBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView servicesRecyclerView) {
    this.rootView = rootView;
    this.servicesRecyclerView = servicesRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEditServicePricesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEditServicePricesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false here keeps the inflater from attaching; addView below does it when asked, and a null
    // parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.fragment_edit_service_prices, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEditServicePricesBinding bind(@NonNull View rootView) {
    // The first missing view is named in the exception.
    int id;
    missingId: {
      // findChildViewById searches only below rootView, so the root itself cannot satisfy this id
      // even if it carries it.
      id = R.id.servicesRecyclerView;
      RecyclerView servicesRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (servicesRecyclerView == null) {
        break missingId;
      }

      // A root of any type other than ConstraintLayout throws ClassCastException at this cast.
      return new FragmentEditServicePricesBinding((ConstraintLayout) rootView, servicesRecyclerView);
    }
    // Reached only through the break above, so id is always R.id.servicesRecyclerView here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
