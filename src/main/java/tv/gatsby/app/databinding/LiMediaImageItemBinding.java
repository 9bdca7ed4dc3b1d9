/*
 * Declares the binding for the li_media_image_item layout: one SimpleDraweeView and a bindable
 * MessageMedium, whose setter is left to the concrete binding. The static inflate and bind
 * overloads either use the default DataBindingComponent or take one explicitly, then let
 * ViewDataBinding create the instance for this layout id.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.MessageMedium;

public abstract class LiMediaImageItemBinding extends ViewDataBinding {
  @NonNull
  public final SimpleDraweeView mediaImageView;

  /**
   * Holds the bound medium. Subclasses set it and mark it dirty so the view's image is reloaded on
   * the next binding pass.
   */
  @Bindable
  protected MessageMedium mObj;

  protected LiMediaImageItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SimpleDraweeView mediaImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mediaImageView = mediaImageView;
  }

  public abstract void setObj(@Nullable MessageMedium Obj);

  @Nullable
  public MessageMedium getObj() {
    return mObj;
  }

  @NonNull
  public static LiMediaImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. The parent and attachToParent decide whether the
    // inflated view is added to the parent at once.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediaImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // inflateInternal inflates the layout by resource id and returns the binding instance tied to
    // it.
    return ViewDataBinding.<LiMediaImageItemBinding>inflateInternal(inflater, R.layout.li_media_image_item, parent, attachToParent, component);
  }

  @NonNull
  public static LiMediaImageItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediaImageItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must add the root view to a
    // hierarchy itself.
    return ViewDataBinding.<LiMediaImageItemBinding>inflateInternal(inflater, R.layout.li_media_image_item, null, false, component);
  }

  public static LiMediaImageItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediaImageItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds an already inflated view of this layout, casting the result to this type.
    return (LiMediaImageItemBinding)bind(component, view, R.layout.li_media_image_item);
  }
}
