/*
 * Declares the binding for a cast member's overview row: it holds the views the layout binds plus
 * guideline2, keeps the bindable listener and Cast that subclasses set and the getters read, and
 * offers static inflate and bind factories for the li_medium_cast_detail_overview layout.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Cast;
import tv.gatsby.app.ui.main.home.OnSectionItemListener;
import tv.gatsby.app.utils.customViews.AvatarView;

public abstract class LiMediumCastDetailOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView ageTextView;

  @NonNull
  public final AppCompatTextView birthPlaceTextView;

  @NonNull
  public final AvatarView castImageView;

  @NonNull
  public final AppCompatImageView facebookImageView;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final AppCompatImageView imdbImageView;

  @NonNull
  public final AppCompatImageView instagramImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView twitterImageView;

  /**
   * Written only by subclasses through the abstract setters below; the getters return whatever was
   * last set, possibly null.
   */
  @Bindable
  protected OnSectionItemListener mListener;

  @Bindable
  protected Cast mObj;

  /**
   * Receives views already located in the inflated tree; the subclass must pass each view in the
   * matching parameter slot, since the order here is alphabetical, not layout order.
   */
  protected LiMediumCastDetailOverviewBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView ageTextView, AppCompatTextView birthPlaceTextView,
      AvatarView castImageView, AppCompatImageView facebookImageView, Guideline guideline2,
      AppCompatImageView imdbImageView, AppCompatImageView instagramImageView,
      AppCompatTextView titleTextView, AppCompatImageView twitterImageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ageTextView = ageTextView;
    this.birthPlaceTextView = birthPlaceTextView;
    this.castImageView = castImageView;
    this.facebookImageView = facebookImageView;
    this.guideline2 = guideline2;
    this.imdbImageView = imdbImageView;
    this.instagramImageView = instagramImageView;
    this.titleTextView = titleTextView;
    this.twitterImageView = twitterImageView;
  }

  public abstract void setListener(@Nullable OnSectionItemListener Listener);

  @Nullable
  public OnSectionItemListener getListener() {
    return mListener;
  }

  public abstract void setObj(@Nullable Cast Obj);

  @Nullable
  public Cast getObj() {
    return mObj;
  }

  /**
   * Uses DataBindingUtil's default component and otherwise behaves like the four-argument
   * overload.
   */
  @NonNull
  public static LiMediumCastDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumCastDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout under root, attaching it only if attachToRoot is true,
    // and returns the binding for it.
    return ViewDataBinding.<LiMediumCastDetailOverviewBinding>inflateInternal(inflater, R.layout.li_medium_cast_detail_overview, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LiMediumCastDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumCastDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiMediumCastDetailOverviewBinding>inflateInternal(inflater, R.layout.li_medium_cast_detail_overview, null, false, component);
  }

  /**
   * Wraps a view that already holds this layout instead of inflating a new one.
   */
  public static LiMediumCastDetailOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediumCastDetailOverviewBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The base bind is told the expected layout id and its result is cast to this type.
    return (LiMediumCastDetailOverviewBinding)bind(component, view, R.layout.li_medium_cast_detail_overview);
  }
}
