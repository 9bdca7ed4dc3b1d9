/*
 * Abstract binding for the watched-selection list item. It exposes the delete button and the
 * medium image view, plus three bindable variables: a Medium, its position and a selection
 * listener. Subclasses implement the setters, and the getters here return the protected fields
 * those setters write. The static inflate and bind methods go through ViewDataBinding with
 * R.layout.li_watched_selection. The overloads without a component use DataBindingUtil's default
 * component.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Medium;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter;

public abstract class LiWatchedSelectionBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageButton deleteButton;

  @NonNull
  public final SimpleDraweeView mediumImageView;

  /**
   * Written by the subclass setters and read back by the getters below; these fields stay null
   * until a setter runs.
   */
  @Bindable
  protected Medium mObj;

  @Bindable
  protected Integer mPosition;

  @Bindable
  protected WatchedMediumAdapter.OnWatchedMediumSelectionListener mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks;
   * LiWatchedSelectionBindingImpl passes 0.
   */
  protected LiWatchedSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageButton deleteButton, SimpleDraweeView mediumImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.mediumImageView = mediumImageView;
  }

  public abstract void setObj(@Nullable Medium obj);

  @Nullable
  public Medium getObj() {
    return mObj;
  }

  public abstract void setPosition(@Nullable Integer position);

  @Nullable
  public Integer getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable WatchedMediumAdapter.OnWatchedMediumSelectionListener listener);

  @Nullable
  public WatchedMediumAdapter.OnWatchedMediumSelectionListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiWatchedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot true the inflated view is added to root, so root may be null only when
    // attachToRoot is false.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiWatchedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiWatchedSelectionBinding>inflateInternal(inflater, R.layout.li_watched_selection, root, attachToRoot, component);
  }

  @NonNull
  public static LiWatchedSelectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiWatchedSelectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attach false inflates the view without layout params from any parent.
    return ViewDataBinding.<LiWatchedSelectionBinding>inflateInternal(inflater, R.layout.li_watched_selection, null, false, component);
  }

  public static LiWatchedSelectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiWatchedSelectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view was inflated from li_watched_selection.
    return (LiWatchedSelectionBinding)bind(component, view, R.layout.li_watched_selection);
  }
}
