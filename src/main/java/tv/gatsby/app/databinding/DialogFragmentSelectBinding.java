/*
 * Wraps dialog_fragment_select, whose whole layout is one RecyclerView, so the root and
 * rvSelection are the same object. bind does no child lookup; it only checks for null and casts
 * the view it is given.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tv.gatsby.app.R;

public final class DialogFragmentSelectBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView rvSelection;

  private DialogFragmentSelectBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvSelection) {
    this.rootView = rootView;
    this.rvSelection = rvSelection;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogFragmentSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_fragment_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogFragmentSelectBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts and produce a binding holding null.
    // Instead it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException here. rvSelection and getRoot
    // return the same instance.
    RecyclerView rvSelection = (RecyclerView) rootView;

    return new DialogFragmentSelectBinding((RecyclerView) rootView, rvSelection);
  }
}
