/*
 * Binds the channels screen layout: it inflates fragment_channels or takes an inflated root, then
 * finds five required views under the ConstraintLayout root, namely a SwipeRefreshLayout, two
 * RecyclerViews, a MaterialButton and a ProgressBar. bind checks them in field order and either
 * returns a binding holding all five as final fields or throws a NullPointerException naming the
 * first one absent.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.button.MaterialButton;

import tv.gatsby.app.R;

public final class FragmentChannelsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final SwipeRefreshLayout channelSwipeRefresh;

  @NonNull
  public final RecyclerView channelsRecyclerView;

  @NonNull
  public final MaterialButton createChannelButton;

  /**
   * The field is camel case but the layout id it is found under is progress_bar, so the field name
   * alone does not give the id to search for.
   */
  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView searchChannelsRecyclerView;

  private FragmentChannelsBinding(@NonNull ConstraintLayout rootView, @NonNull SwipeRefreshLayout channelSwipeRefresh, @NonNull RecyclerView channelsRecyclerView, @NonNull MaterialButton createChannelButton, @NonNull ProgressBar progressBar, @NonNull RecyclerView searchChannelsRecyclerView) {
    this.rootView = rootView;
    this.channelSwipeRefresh = channelSwipeRefresh;
    this.channelsRecyclerView = channelsRecyclerView;
    this.createChannelButton = createChannelButton;
    this.progressBar = progressBar;
    this.searchChannelsRecyclerView = searchChannelsRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChannelsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; attaching is a separate addView call, so the root takes the
    // parent's layout params either way.
    View root = inflater.inflate(R.layout.fragment_channels, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChannelsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The SwipeRefreshLayout is looked up below the root like any other view; it is not the
      // root, which must be the ConstraintLayout cast further down.
      id = R.id.channelSwipeRefresh;
      SwipeRefreshLayout channelSwipeRefresh = ViewBindings.findChildViewById(rootView, id);
      if (channelSwipeRefresh == null) {
        break missingId;
      }

      id = R.id.channelsRecyclerView;
      RecyclerView channelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (channelsRecyclerView == null) {
        break missingId;
      }

      id = R.id.createChannelButton;
      MaterialButton createChannelButton = ViewBindings.findChildViewById(rootView, id);
      if (createChannelButton == null) {
        break missingId;
      }

      id = R.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.searchChannelsRecyclerView;
      RecyclerView searchChannelsRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (searchChannelsRecyclerView == null) {
        break missingId;
      }

      // Argument order must match the constructor; the two RecyclerViews share a type, so swapping
      // channelsRecyclerView and searchChannelsRecyclerView would compile and bind each field to
      // the other list.
      return new FragmentChannelsBinding((ConstraintLayout) rootView, channelSwipeRefresh, channelsRecyclerView, createChannelButton, progressBar, searchChannelsRecyclerView);
    }
    // Example: if createChannelButton is absent, id holds R.id.createChannelButton, the
    // progress_bar and searchChannelsRecyclerView lookups are skipped, and the message names
    // createChannelButton's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
