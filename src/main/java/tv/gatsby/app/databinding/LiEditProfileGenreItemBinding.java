/*
 * Declares the genre row binding: a delete button, a text view, a String shown as the genre and an
 * OnItemClickListener. The abstract setters are implemented by the Impl class. The static inflate
 * and bind overloads either take a component or pass DataBindingUtil.getDefaultComponent(), and
 * all end up in ViewDataBinding with the li_edit_profile_genre_item layout.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiEditProfileGenreItemBinding extends ViewDataBinding {
  public final AppCompatImageButton deleteButton;

  public final AppCompatTextView genreTextView;

  /**
   * The genre text shown in genreTextView and passed to the listener on delete.
   */
  @Bindable
  protected String mObj;

  /**
   * Notified when the delete button is tapped.
   */
  @Bindable
  protected OnItemClickListener mListener;

  protected LiEditProfileGenreItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageButton deleteButton, AppCompatTextView genreTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.deleteButton = deleteButton;
    this.genreTextView = genreTextView;
  }

  public abstract void setObj(@Nullable String obj);

  @Nullable
  public String getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  /**
   * With attachToRoot false, adding the view is left to the caller, and root only gives layout
   * parameters.
   */
  @NonNull
  public static LiEditProfileGenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEditProfileGenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiEditProfileGenreItemBinding>inflateInternal(inflater, R.layout.li_edit_profile_genre_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiEditProfileGenreItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiEditProfileGenreItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiEditProfileGenreItemBinding>inflateInternal(inflater, R.layout.li_edit_profile_genre_item, null, false, component);
  }

  /**
   * Binds a view inflated from li_edit_profile_genre_item and casts the result to this type.
   */
  public static LiEditProfileGenreItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiEditProfileGenreItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    return (LiEditProfileGenreItemBinding)bind(component, view, R.layout.li_edit_profile_genre_item);
  }
}
