/*
 * Declares the abstract binding for the genre selection row layout. It exposes the row's
 * MaterialCheckBox and holds three bindable variables: a Genre, its list position and an
 * item-click listener, whose setters a subclass implements. Every static inflate and bind overload
 * ends in ViewDataBinding.inflateInternal or bind with the li_genre_selection_item layout id. The
 * overloads that take no component pass DataBindingUtil's default component.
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

import com.google.android.material.checkbox.MaterialCheckBox;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Genre;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

@SuppressWarnings("unchecked")
public abstract class LiGenreSelectionItemBinding extends ViewDataBinding {
  /**
   * Assigned once by the constructor from the inflated layout; the subclass writes the genre's
   * checked state and name to it.
   */
  @NonNull
  public final MaterialCheckBox checkbox;

  @Bindable
  protected Genre mObj;

  @Bindable
  protected int mPosition;

  @Bindable
  protected OnItemClickListener mListener;

  protected LiGenreSelectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MaterialCheckBox checkbox) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkbox = checkbox;
  }

  public abstract void setObj(@Nullable Genre obj);

  @Nullable
  public Genre getObj() {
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
  public static LiGenreSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Follows the usual LayoutInflater rules: with attachToRoot true, the new row is added to
    // root, and root also supplies the layout params.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiGenreSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiGenreSelectionItemBinding>inflateInternal(inflater, R.layout.li_genre_selection_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiGenreSelectionItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiGenreSelectionItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attaching, so the row has no parent-supplied layout params
    // until the caller adds it somewhere.
    return ViewDataBinding.<LiGenreSelectionItemBinding>inflateInternal(inflater, R.layout.li_genre_selection_item, null, false, component);
  }

  public static LiGenreSelectionItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiGenreSelectionItemBinding bind(@NonNull View view, @Nullable Object component) {
    // Wraps a view that is already inflated; the cast holds only if the view was inflated from
    // this layout.
    return (LiGenreSelectionItemBinding)bind(component, view, R.layout.li_genre_selection_item);
  }
}
