/*
 * Abstract holder for the medium detail overview layout, keeping final references to the layout's
 * views (title, image, genre and release text, rating rows for several sources, and rows for
 * trailer, watch list, watched and recommend) plus two bindable inputs: a MediumOverView and an
 * OnMediumDetailListener. Subclasses implement the two setters; the getters only return the stored
 * fields. The static inflate overloads create the layout R.layout.li_medium_detail_overview
 * through ViewDataBinding.inflateInternal, and the bind overloads wrap a view already inflated
 * from that layout. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent() to the ones that take it.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.MediumOverView;
import tv.gatsby.app.ui.main.home.medium.MediumDetailAdapter;

/**
 * The view fields below are final and assigned once in the constructor, so they keep pointing at
 * the same views for the life of the binding; only the two bindable fields change.
 */
public abstract class LiMediumDetailOverviewBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView genresTextView;

  /**
   * A Guideline is a constraint anchor inside the layout, not a visible view; other views in the
   * layout can position against it.
   */
  @NonNull
  public final Guideline guideline;

  @NonNull
  public final SimpleDraweeView mediumImageView;

  @NonNull
  public final AppCompatTextView overallRatingTextView;

  @NonNull
  public final LinearLayout percentRatingLayout;

  @NonNull
  public final AppCompatImageView ratingAudienceImageView;

  @NonNull
  public final AppCompatTextView ratingAudienceTextView;

  @NonNull
  public final AppCompatImageView ratingImdbImageView;

  @NonNull
  public final AppCompatTextView ratingImdbTextView;

  @NonNull
  public final AppCompatImageView ratingMetacriticImageView;

  @NonNull
  public final AppCompatTextView ratingMetacriticTextView;

  @NonNull
  public final AppCompatImageView ratingTomatoImageView;

  @NonNull
  public final AppCompatTextView ratingTomatoTextView;

  @NonNull
  public final AppCompatImageView recommendImageView;

  @NonNull
  public final LinearLayout recommendLayout;

  @NonNull
  public final AppCompatTextView recommendTextView;

  @NonNull
  public final AppCompatTextView releasedOnTextView;

  @NonNull
  public final LinearLayout scoreRatingLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  @NonNull
  public final AppCompatImageView trailerImageView;

  @NonNull
  public final LinearLayout trailerLayout;

  @NonNull
  public final AppCompatTextView trailerTextView;

  @NonNull
  public final AppCompatImageView watchListImageView;

  @NonNull
  public final LinearLayout watchListLayout;

  @NonNull
  public final AppCompatTextView watchListTextView;

  @NonNull
  public final AppCompatImageView watchedImageView;

  @NonNull
  public final LinearLayout watchedLayout;

  @NonNull
  public final AppCompatTextView watchedTextView;

  /**
   * Written by the subclass in setObj and read back by getObj; it stays null until a value is set.
   */
  @Bindable
  protected MediumOverView mObj;

  /**
   * Written by the subclass in setMediumDetailListener and read by getMediumDetailListener; null
   * until set.
   */
  @Bindable
  protected MediumDetailAdapter.OnMediumDetailListener mMediumDetailListener;

  /**
   * Views arrive as positional arguments sorted by name, and many share a type, so swapping two
   * text or image views of the same type still compiles but wires a field to the wrong view;
   * callers must keep this exact order.
   */
  protected LiMediumDetailOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView genresTextView, Guideline guideline, SimpleDraweeView mediumImageView,
      AppCompatTextView overallRatingTextView, LinearLayout percentRatingLayout,
      AppCompatImageView ratingAudienceImageView, AppCompatTextView ratingAudienceTextView,
      AppCompatImageView ratingImdbImageView, AppCompatTextView ratingImdbTextView,
      AppCompatImageView ratingMetacriticImageView, AppCompatTextView ratingMetacriticTextView,
      AppCompatImageView ratingTomatoImageView, AppCompatTextView ratingTomatoTextView,
      AppCompatImageView recommendImageView, LinearLayout recommendLayout,
      AppCompatTextView recommendTextView, AppCompatTextView releasedOnTextView,
      LinearLayout scoreRatingLayout, AppCompatTextView titleTextView,
      AppCompatImageView trailerImageView, LinearLayout trailerLayout,
      AppCompatTextView trailerTextView, AppCompatImageView watchListImageView,
      LinearLayout watchListLayout, AppCompatTextView watchListTextView,
      AppCompatImageView watchedImageView, LinearLayout watchedLayout,
      AppCompatTextView watchedTextView) {
    // The local field count is handed to the base class, which uses it for the observable fields
    // it tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.genresTextView = genresTextView;
    this.guideline = guideline;
    this.mediumImageView = mediumImageView;
    this.overallRatingTextView = overallRatingTextView;
    this.percentRatingLayout = percentRatingLayout;
    this.ratingAudienceImageView = ratingAudienceImageView;
    this.ratingAudienceTextView = ratingAudienceTextView;
    this.ratingImdbImageView = ratingImdbImageView;
    this.ratingImdbTextView = ratingImdbTextView;
    this.ratingMetacriticImageView = ratingMetacriticImageView;
    this.ratingMetacriticTextView = ratingMetacriticTextView;
    this.ratingTomatoImageView = ratingTomatoImageView;
    this.ratingTomatoTextView = ratingTomatoTextView;
    this.recommendImageView = recommendImageView;
    this.recommendLayout = recommendLayout;
    this.recommendTextView = recommendTextView;
    this.releasedOnTextView = releasedOnTextView;
    this.scoreRatingLayout = scoreRatingLayout;
    this.titleTextView = titleTextView;
    this.trailerImageView = trailerImageView;
    this.trailerLayout = trailerLayout;
    this.trailerTextView = trailerTextView;
    this.watchListImageView = watchListImageView;
    this.watchListLayout = watchListLayout;
    this.watchListTextView = watchListTextView;
    this.watchedImageView = watchedImageView;
    this.watchedLayout = watchedLayout;
    this.watchedTextView = watchedTextView;
  }

  /**
   * Abstract so the subclass decides how a new value is recorded and when the views are refreshed.
   */
  public abstract void setObj(@Nullable MediumOverView obj);

  @Nullable
  public MediumOverView getObj() {
    return mObj;
  }

  /**
   * Same contract as setObj, for the listener the overview's actions report to.
   */
  public abstract void setMediumDetailListener(@Nullable MediumDetailAdapter.OnMediumDetailListener MediumDetailListener);

  @Nullable
  public MediumDetailAdapter.OnMediumDetailListener getMediumDetailListener() {
    return mMediumDetailListener;
  }

  /**
   * Follows LayoutInflater rules: when attachToRoot is true and root is not null, the inflated
   * view is added to root; otherwise root only supplies layout parameters.
   */
  @NonNull
  public static LiMediumDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link  #inflate(LayoutInflater, ViewGroup, boolean)}
   */
  @Deprecated
  @NonNull
  public static LiMediumDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The component is typed as Object here; inflateInternal receives the layout id so the
    // returned binding matches this layout.
    return ViewDataBinding.<LiMediumDetailOverviewBinding>inflateInternal(inflater, R.layout.li_medium_detail_overview, root, attachToRoot, component);
  }

  @NonNull
  public static LiMediumDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent view, so the result is detached and the caller must add its root
    // view somewhere.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link  #inflate(LayoutInflater)}
   */
  @Deprecated
  @NonNull
  public static LiMediumDetailOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false means the layout root gets no parent-derived layout
    // parameters until it is added to a container.
    return ViewDataBinding.<LiMediumDetailOverviewBinding>inflateInternal(inflater, R.layout.li_medium_detail_overview, null, false, component);
  }

  /**
   * For a view that is already inflated from this layout, such as one from a recycled row; no new
   * views are created.
   */
  public static LiMediumDetailOverviewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   * @Deprecated use {@link  #bind(View)}
   */
  @Deprecated
  public static LiMediumDetailOverviewBinding bind(@NonNull View view, @Nullable Object component) {
    // The base class bind is given the layout id, and its result is cast to this type for the
    // caller.
    return (LiMediumDetailOverviewBinding)bind(component, view, R.layout.li_medium_detail_overview);
  }
}
