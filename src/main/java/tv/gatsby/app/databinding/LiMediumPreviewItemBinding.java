/*
 * Declares the typed view holder for the li_medium_preview_item layout: three image view
 * references plus the bindable state obj, position and listener, which a concrete subclass turns
 * into view updates. Callers get an instance from one of the inflate or bind factories, all of
 * which funnel into ViewDataBinding with R.layout.li_medium_preview_item. They then push data
 * through the abstract setters, and the getters only read back the protected fields those setters
 * fill.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.MessageMedium;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiMediumPreviewItemBinding extends ViewDataBinding {
  /**
   * Shows the medium's picture; the subclass loads obj's URL into it and hides or shows it
   * depending on whether obj is an image.
   */
  public final SimpleDraweeView mediumImageView;

  public final AppCompatImageView videoImageView;

  public final AppCompatImageView videoMarkImageView;

  /**
   * These bindable fields are written by the subclass setters and read again at click time, so the
   * getters return the last value set even before the views have been redrawn.
   */
  @Bindable
  protected MessageMedium mObj;

  @Bindable
  protected int mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  /**
   * Receives the three views already located by the subclass in the inflated hierarchy; the
   * subclass passes 0 for _localFieldCount, so no observable fields are tracked.
   */
  protected LiMediumPreviewItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView mediumImageView, AppCompatImageView videoImageView,
      AppCompatImageView videoMarkImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediumImageView = mediumImageView;
    this.videoImageView = videoImageView;
    this.videoMarkImageView = videoMarkImageView;
  }

  public abstract void setObj(@Nullable MessageMedium obj);

  @Nullable
  public MessageMedium getObj() {
    return mObj;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiMediumPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default DataBindingComponent, which is null unless one was installed
    // through DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root supplies layout params for the inflated view and, when attachToRoot is true, also
    // receives it as a child.
    return ViewDataBinding.<LiMediumPreviewItemBinding>inflateInternal(inflater, R.layout.li_medium_preview_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiMediumPreviewItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumPreviewItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflating with a null root and no attachment leaves the view detached, so the caller must
    // add it to a parent itself.
    return ViewDataBinding.<LiMediumPreviewItemBinding>inflateInternal(inflater, R.layout.li_medium_preview_item, null, false, component);
  }

  public static LiMediumPreviewItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediumPreviewItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from li_medium_preview_item; the result is cast to this type.
    return (LiMediumPreviewItemBinding)bind(component, view, R.layout.li_medium_preview_item);
  }
}
