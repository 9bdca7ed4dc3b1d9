/*
 * Abstract binding for the summary layout. It holds one text view and the bindable Medium and
 * Episode from which the concrete subclass picks the overview text to show. The static inflate and
 * bind factories resolve li_medium_detail_summary through ViewDataBinding. Overloads without a
 * component use DataBindingUtil's default component.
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

import tv.gatsby.app.R;
import tv.gatsby.app.model.Episode;
import tv.gatsby.app.model.Medium;

public abstract class LiMediumDetailSummaryBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView summaryTextView;

  /**
   * Protected so that the subclass setters can write it. The getters return the last value set, or
   * null.
   */
  @Bindable
  protected Medium mMedium;

  @Bindable
  protected Episode mEpisode;

  /**
   * The subclass passes 0 as the local field count, since neither variable is observed for changes
   * inside it.
   */
  protected LiMediumDetailSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView summaryTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.summaryTextView = summaryTextView;
  }

  public abstract void setMedium(@Nullable Medium medium);

  @Nullable
  public Medium getMedium() {
    return mMedium;
  }

  public abstract void setEpisode(@Nullable Episode episode);

  @Nullable
  public Episode getEpisode() {
    return mEpisode;
  }

  /**
   * As with LayoutInflater, root supplies layout parameters, and the view is added to root only
   * when attachToRoot is true.
   */
  @NonNull
  public static LiMediumDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiMediumDetailSummaryBinding>inflateInternal(inflater, R.layout.li_medium_detail_summary, root, attachToRoot, component);
  }

  @NonNull
  public static LiMediumDetailSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiMediumDetailSummaryBinding>inflateInternal(inflater, R.layout.li_medium_detail_summary, null, false, component);
  }

  /**
   * Creates a binding for a view already inflated from this layout instead of inflating a new one.
   */
  public static LiMediumDetailSummaryBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediumDetailSummaryBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiMediumDetailSummaryBinding)bind(component, view, R.layout.li_medium_detail_summary);
  }
}
