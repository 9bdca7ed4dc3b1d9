/*
 * Declares the binding for the li_people_item layout, which shows a user row: an avatar view, a
 * container layout and a title text view, exposed as public final fields. A bindable user and a
 * bindable item click listener are stored by subclass setters and read back through the getters.
 * The static inflate and bind overloads go through ViewDataBinding with the li_people_item layout
 * id, using the default binding component unless one is given.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.model.User;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;
import tv.gatsby.app.utils.customViews.AvatarView;

public abstract class LiPeopleItemBinding extends ViewDataBinding {
  @NonNull
  public final AvatarView avatarView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Holds the last user passed to setObj. It is null before binding and may be bound as null.
   */
  @Bindable
  protected User mObj;

  /**
   * The click target for this row, stored by the subclass and read back through getListener.
   */
  @Bindable
  protected OnItemClickListener mListener;

  /**
   * The subclass supplies the views from its mapped binding array in this order: avatar,
   * container, title.
   */
  protected LiPeopleItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AvatarView avatarView, ConstraintLayout containerLayout, AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView = avatarView;
    this.containerLayout = containerLayout;
    this.titleTextView = titleTextView;
  }

  /**
   * Subclasses must store the user and schedule a rebind so the avatar and title refresh.
   */
  public abstract void setObj(@Nullable User obj);

  @Nullable
  public User getObj() {
    return mObj;
  }

  /**
   * Like setObj, this is implemented by the subclass, which decides when the listener is attached.
   */
  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // attachToRoot decides whether the inflated row is added to root or only takes its layout
    // parameters.
    return ViewDataBinding.<LiPeopleItemBinding>inflateInternal(inflater, R.layout.li_people_item, root, attachToRoot, component);
  }

  @NonNull
  public static LiPeopleItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiPeopleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and leaves the view detached.
    return ViewDataBinding.<LiPeopleItemBinding>inflateInternal(inflater, R.layout.li_people_item, null, false, component);
  }

  public static LiPeopleItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiPeopleItemBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view came from li_people_item.
    return (LiPeopleItemBinding)bind(component, view, R.layout.li_people_item);
  }
}
