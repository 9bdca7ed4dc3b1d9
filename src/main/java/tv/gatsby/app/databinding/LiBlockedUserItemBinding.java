/*
 * Declares the data-binding contract for one row of a blocked-users list. It has typed view fields
 * plus three bindable variables: the BlockedUser shown, its adapter position and an item-click
 * listener. Getters read the protected fields directly, while setters are abstract so the concrete
 * subclass can record what changed. Every static inflate and bind overload funnels into
 * ViewDataBinding with the li_blocked_user_item layout, using the default binding component unless
 * one is passed. Callers therefore get the concrete subclass typed as this base.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.model.BlockedUser;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;
import tv.gatsby.app.utils.customViews.AvatarView;

public abstract class LiBlockedUserItemBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final AppCompatTextView displayNameTextView;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final AppCompatButton unblockButton;

  @NonNull
  public final ProgressBar unblockProgressBar;

  @NonNull
  public final AppCompatTextView usernameTextView;

  /**
   * The concrete subclass reads this only when the unblock button is clicked, so replacing it
   * redraws nothing.
   */
  @Bindable
  protected OnItemClickListener mListener;

  /**
   * The item's processing state and user drive the avatar, both names and which of the unblock
   * button or its progress bar appear.
   */
  @Bindable
  protected BlockedUser mObj;

  /**
   * Passed back with obj on click, so the listener can tell which row was tapped.
   */
  @Bindable
  protected int mPosition;

  /**
   * The concrete subclass passes 0 for _localFieldCount, because none of its variables are watched
   * as observable fields.
   */
  protected LiBlockedUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, AppCompatTextView displayNameTextView, Guideline guideline,
      AppCompatButton unblockButton, ProgressBar unblockProgressBar,
      AppCompatTextView usernameTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.displayNameTextView = displayNameTextView;
    this.guideline = guideline;
    this.unblockButton = unblockButton;
    this.unblockProgressBar = unblockProgressBar;
    this.usernameTextView = usernameTextView;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  public abstract void setObj(@Nullable BlockedUser obj);

  @Nullable
  public BlockedUser getObj() {
    return mObj;
  }

  public abstract void setPosition(int position);

  public int getPosition() {
    return mPosition;
  }

  @NonNull
  public static LiBlockedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default component, so binding adapters resolve the same way for every row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiBlockedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the layout and returns the binding registered for it, cast to this
    // type.
    return ViewDataBinding.<LiBlockedUserItemBinding>inflateInternal(inflater, R.layout.li_blocked_user_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiBlockedUserItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiBlockedUserItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root and no attach, the row gets no layout params until a container adds it.
    return ViewDataBinding.<LiBlockedUserItemBinding>inflateInternal(inflater, R.layout.li_blocked_user_item, null, false, component);
  }

  @NonNull
  public static LiBlockedUserItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static LiBlockedUserItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The binding is looked up by layout id, so view must be the root of an li_blocked_user_item
    // layout.
    return (LiBlockedUserItemBinding)bind(component, view, R.layout.li_blocked_user_item);
  }
}
