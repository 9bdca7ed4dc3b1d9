/*
 * Declares the typed view references and bindable state for the li_share_medium_item layout, plus
 * factory methods that create a binding for it. Every inflate and bind overload ends in
 * ViewDataBinding.inflateInternal or ViewDataBinding.bind with that layout id. The Impl subclass
 * supplies the setters that push position, selection and listener into the views.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener;

public abstract class LiShareMediumItemBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView avatarView;

  @NonNull
  public final AppCompatCheckBox checkBox;

  @NonNull
  public final AppCompatTextView displayNameTextView;

  @NonNull
  public final AppCompatTextView usernameTextView;

  /**
   * The getters only read these fields; changes go through the abstract setters, which decide
   * whether the views are refreshed.
   */
  @Bindable
  protected int mPosition;

  @Bindable
  protected boolean mIsSelected;

  @Bindable
  protected OnSearchFriendItemClickListener mListener;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks, and the views arrive
   * already located by the subclass constructor.
   */
  protected LiShareMediumItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView avatarView, AppCompatCheckBox checkBox,
      AppCompatTextView displayNameTextView, AppCompatTextView usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.checkBox = checkBox;
    this.displayNameTextView = displayNameTextView;
    this.usernameTextView = usernameTextView;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  public abstract void setIsSelected(boolean isSelected);

  public boolean getIsSelected() {
    return mIsSelected;
  }

  public abstract void setListener(OnSearchFriendItemClickListener listener);

  public OnSearchFriendItemClickListener getListener() {
    return mListener;
  }

  /**
   * Overloads without a component use DataBindingUtil.getDefaultComponent(), and attachToRoot
   * decides whether the inflated root is added to root.
   */
  @NonNull
  public static LiShareMediumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiShareMediumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<LiShareMediumItemBinding>inflateInternal(inflater, R.layout.li_share_medium_item, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and attachToRoot false, so the caller must add the returned root view
   * itself.
   */
  @NonNull
  public static LiShareMediumItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiShareMediumItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<LiShareMediumItemBinding>inflateInternal(inflater, R.layout.li_share_medium_item, null, false, component);
  }

  public static LiShareMediumItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The cast assumes the view was inflated from li_share_medium_item.
   */
  @Deprecated
  public static LiShareMediumItemBinding bind(@NonNull View view, @Nullable Object component) {
    return (LiShareMediumItemBinding)bind(component, view, R.layout.li_share_medium_item);
  }
}
