/*
 * Declares the binding for the li_media_video_item layout: seven view handles covering the player,
 * thumbnails, play mark, progress bar and a click area, plus four bindable values. Those values
 * are a player-state callback, a list position, a MessageMedium and an item-click listener, whose
 * setters are left to the concrete binding. The static inflate and bind overloads resolve the
 * layout by id, using the default DataBindingComponent unless one is passed.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.android.exoplayer2.ui.StyledPlayerView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.MessageMedium;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;
import tv.gatsby.app.utils.binding.player.PlayerStateCallback;

public abstract class LiMediaVideoItemBinding extends ViewDataBinding {
  /**
   * A view that receives the row's click. In the concrete binding it carries the shared click
   * callback.
   */
  @NonNull
  public final View eventView;

  /**
   * Shown for a medium with no remote thumbnail URL, with its scale type taken from the medium.
   */
  @NonNull
  public final AppCompatImageView localThumbImageView;

  @NonNull
  public final AppCompatImageView playMarkImageView;

  @NonNull
  public final StyledPlayerView playerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Loads the medium's remote thumbnail URL, and is shown only when that URL is present.
   */
  @NonNull
  public final SimpleDraweeView remoteThumbImageView;

  @NonNull
  public final ConstraintLayout thumbnailContainer;

  /**
   * Passed through to the video-loading adapter, so changing it makes the video load again.
   */
  @Bindable
  protected PlayerStateCallback mPlayerStateCallback;

  /**
   * An int that defaults to 0 and is forwarded with the medium when the row is clicked.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected MessageMedium mObj;

  @Bindable
  protected OnItemClickListener mListener;

  protected LiMediaVideoItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View eventView, AppCompatImageView localThumbImageView,
      AppCompatImageView playMarkImageView, StyledPlayerView playerView, ProgressBar progressBar,
      SimpleDraweeView remoteThumbImageView, ConstraintLayout thumbnailContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.eventView = eventView;
    this.localThumbImageView = localThumbImageView;
    this.playMarkImageView = playMarkImageView;
    this.playerView = playerView;
    this.progressBar = progressBar;
    this.remoteThumbImageView = remoteThumbImageView;
    this.thumbnailContainer = thumbnailContainer;
  }

  /**
   * Implementations are expected to mark this value dirty and request a rebind, as the other
   * setters here are.
   */
  public abstract void setPlayerStateCallback(@Nullable PlayerStateCallback PlayerStateCallback);

  @Nullable
  public PlayerStateCallback getPlayerStateCallback() {
    return mPlayerStateCallback;
  }

  public abstract void setPosition(int Position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setObj(@Nullable MessageMedium Obj);

  @Nullable
  public MessageMedium getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable OnItemClickListener Listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiMediaVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediaVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates by layout id through ViewDataBinding, with the caller deciding the parent and
    // whether to attach.
    return ViewDataBinding.<LiMediaVideoItemBinding>inflateInternal(inflater, R.layout.li_media_video_item, parent, attachToParent, component);
  }

  @NonNull
  public static LiMediaVideoItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediaVideoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiMediaVideoItemBinding>inflateInternal(inflater, R.layout.li_media_video_item, null, false, component);
  }

  public static LiMediaVideoItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediaVideoItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout and casts the result to this type.
    return (LiMediaVideoItemBinding)bind(component, view, R.layout.li_media_video_item);
  }
}
