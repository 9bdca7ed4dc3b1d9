/*
 * Wraps fragment_blocked_users, a layout made of one RecyclerView, so getRoot and
 * usersRecyclerView return the same object. bind only checks for null and casts; it has no child
 * lookups that could fail.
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

public final class FragmentBlockedUsersBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  @NonNull
  public final RecyclerView usersRecyclerView;

  private FragmentBlockedUsersBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView usersRecyclerView) {
    this.rootView = rootView;
    this.usersRecyclerView = usersRecyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBlockedUsersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_blocked_users, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBlockedUsersBinding bind(@NonNull View rootView) {
    // Without this check a null view would pass both casts and produce a binding whose fields are
    // null. Instead it throws NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other type throws ClassCastException here.
    RecyclerView usersRecyclerView = (RecyclerView) rootView;

    return new FragmentBlockedUsersBinding((RecyclerView) rootView, usersRecyclerView);
  }
}
