/*
 * Wraps fragment_cast_detail, whose only view is a RecyclerView, so castRecyclerView is the root
 * itself and getRoot returns the same object.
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

public final class FragmentCastDetailBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView castRecyclerView;

  private FragmentCastDetailBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView castRecyclerView) {
    this.rootView = rootView;
    this.castRecyclerView = castRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCastDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCastDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cast_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCastDetailBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts and produce a binding holding null.
    // Instead it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a RecyclerView throws ClassCastException. No lookup by id happens, since
    // the root is the list itself.
    RecyclerView castRecyclerView = (RecyclerView) rootView;

    return new FragmentCastDetailBinding((RecyclerView) rootView, castRecyclerView);
  }
}
