/*
 * Gives typed access to the empty state of the where-to-watch section: a layout with a title text
 * view, a description text view and no bindable variables. Callers get it through inflate or bind.
 * Overloads without a component argument forward DataBindingUtil's default component, and the
 * overloads taking one are deprecated. Nothing is bound to either view, so their text comes from
 * the layout resource or from callers setting it on the exposed fields.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class LiMediumDetailWhereToWatchEmptyBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView descTextView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Receives the two text views after the subclass has located them; the subclass passes a local
   * field count of 0.
   */
  protected LiMediumDetailWhereToWatchEmptyBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView descTextView, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.descTextView = descTextView;
    this.titleTextView = titleTextView;
  }

  /**
   * Inflates R.layout.li_medium_detail_where_to_watch_empty into root and attaches it only when
   * attachToRoot is true.
   */
  @NonNull
  public static LiMediumDetailWhereToWatchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailWhereToWatchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LiMediumDetailWhereToWatchEmptyBinding>inflateInternal(inflater, R.layout.li_medium_detail_where_to_watch_empty, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LiMediumDetailWhereToWatchEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailWhereToWatchEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LiMediumDetailWhereToWatchEmptyBinding>inflateInternal(inflater, R.layout.li_medium_detail_where_to_watch_empty, null, false, bindingComponent);
  }

  /**
   * Wraps an existing view inflated from the same layout.
   */
  @NonNull
  public static LiMediumDetailWhereToWatchEmptyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailWhereToWatchEmptyBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LiMediumDetailWhereToWatchEmptyBinding)bind(bindingComponent, view, R.layout.li_medium_detail_where_to_watch_empty);
  }
}
