/*
 * Declares the binding for the li_medium layout, with five view handles for a medium's image,
 * title, genres, rating and release text, plus a bindable Medium and click listener. Setting those
 * two values is left to the concrete binding. The static inflate and bind overloads resolve the
 * layout by id, using the default DataBindingComponent unless one is supplied.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Medium;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener;

public abstract class LiMediumBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView genresTextView;

  @NonNull
  public final SimpleDraweeView mediumImageView;

  @NonNull
  public final AppCompatTextView ratingTextView;

  @NonNull
  public final AppCompatTextView releasedTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Holds the click listener. A concrete binding sets it and requests a rebind whenever it
   * changes.
   */
  @Bindable
  protected OnMediumItemClickListener mListener;

  /**
   * Holds the medium that supplies the row's image and text views.
   */
  @Bindable
  protected Medium mObj;

  /**
   * The view arguments arrive in alphabetical order of their field names, and each is stored once
   * in its matching final field.
   */
  protected LiMediumBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView genresTextView, SimpleDraweeView mediumImageView,
      AppCompatTextView ratingTextView, AppCompatTextView releasedTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.genresTextView = genresTextView;
    this.mediumImageView = mediumImageView;
    this.ratingTextView = ratingTextView;
    this.releasedTextView = releasedTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setListener(@Nullable OnMediumItemClickListener Listener);

  @Nullable
  public OnMediumItemClickListener getListener() {
    return mListener;
  }

  public abstract void setObj(@Nullable Medium Obj);

  @Nullable
  public Medium getObj() {
    return mObj;
  }

  @NonNull
  public static LiMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the default component. attachToParent controls whether the root is added to
    // parent right away.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    return ViewDataBinding.<LiMediumBinding>inflateInternal(inflater, R.layout.li_medium, parent, attachToParent, component);
  }

  @NonNull
  public static LiMediumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and without attaching, so the caller must place the root view in a
    // hierarchy.
    return ViewDataBinding.<LiMediumBinding>inflateInternal(inflater, R.layout.li_medium, null, false, component);
  }

  public static LiMediumBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediumBinding bind(@NonNull View view, @Nullable Object component) {
    // Binds a view already inflated from this layout and casts the result to this type.
    return (LiMediumBinding)bind(component, view, R.layout.li_medium);
  }
}
