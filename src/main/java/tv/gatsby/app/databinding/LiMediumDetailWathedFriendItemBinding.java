/*
 * Gives typed access to a list item layout holding a container, an image view and a title view,
 * plus two bindable variables: a User and an OnItemClickListener. Callers get an instance through
 * inflate or bind. Each overload without a component argument passes DataBindingUtil's default
 * component to its deprecated sibling. The getters return the protected fields directly. The
 * abstract setters are implemented by the concrete subclass, which stores the value and schedules
 * a rebind. The view fields are final and assigned once in the constructor, so a binding stays
 * tied to the views it was created with.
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

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.User;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiMediumDetailWathedFriendItemBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final SimpleDraweeView mediaImageView;

  @NonNull
  public final AppCompatTextView titleTextView;

  /**
   * Read by the subclass both when it rebinds and when the item is clicked; it stays null until
   * setObj is called.
   */
  @Bindable
  protected User mObj;

  @Bindable
  protected OnItemClickListener mListener;

  protected LiMediumDetailWathedFriendItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ConstraintLayout containerLayout, SimpleDraweeView mediaImageView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.mediaImageView = mediaImageView;
    this.titleTextView = titleTextView;
  }

  public abstract void setObj(@Nullable User obj);

  @Nullable
  public User getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable OnItemClickListener listener);

  @Nullable
  public OnItemClickListener getListener() {
    return mListener;
  }

  /**
   * Inflates R.layout.li_medium_detail_wathed_friend_item into root. With attachToRoot false, root
   * only supplies layout parameters and the caller adds the view itself.
   */
  @NonNull
  public static LiMediumDetailWathedFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailWathedFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
    return ViewDataBinding.<LiMediumDetailWathedFriendItemBinding>inflateInternal(inflater, R.layout.li_medium_detail_wathed_friend_item, root, attachToRoot, bindingComponent);
  }

  @NonNull
  public static LiMediumDetailWathedFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailWathedFriendItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    return ViewDataBinding.<LiMediumDetailWathedFriendItemBinding>inflateInternal(inflater, R.layout.li_medium_detail_wathed_friend_item, null, false, bindingComponent);
  }

  /**
   * Wraps a view already inflated from this layout by resolving it through ViewDataBinding.bind
   * with the layout id and casting the result.
   */
  @NonNull
  public static LiMediumDetailWathedFriendItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumDetailWathedFriendItemBinding bind(@NonNull View view,
      @Nullable Object bindingComponent) {
    return (LiMediumDetailWathedFriendItemBinding)bind(bindingComponent, view, R.layout.li_medium_detail_wathed_friend_item);
  }
}
