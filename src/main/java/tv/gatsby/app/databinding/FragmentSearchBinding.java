/*
 * Gives typed access to the tab layout and the ViewPager2 of the fragment_search layout. inflate
 * creates the tree and passes it to bind, which looks up the tab layout and then the pager by id
 * and builds the binding only if both are present. Because the constructor runs after every lookup
 * succeeds, neither public field is ever null.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

/**
 * Holds the views of fragment_search: the tabs and the pager of the search pages.
 */
public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TabLayout searchTabLayout;

  @NonNull
  public final ViewPager2 searchViewPager;

  private FragmentSearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull TabLayout searchTabLayout,
      @NonNull ViewPager2 searchViewPager) {
    this.rootView = rootView;
    this.searchTabLayout = searchTabLayout;
    this.searchViewPager = searchViewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root; the optional addView
    // below is the only attach step, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // The first missing view is named in the exception.
    int id;
    // Each step assigns id before its lookup, so a break leaves id holding exactly the view that
    // was not found, and the lookups after it are skipped.
    missingId: {
      id = R.id.searchTabLayout;
      TabLayout searchTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (searchTabLayout == null) {
        break missingId;
      }

      id = R.id.searchViewPager;
      ViewPager2 searchViewPager = ViewBindings.findChildViewById(rootView, id);
      if (searchViewPager == null) {
        break missingId;
      }

      // Reached only when both lookups returned views; the cast requires a ConstraintLayout root
      // element.
      return new FragmentSearchBinding((ConstraintLayout) rootView, searchTabLayout, searchViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
