/*
 * Declares the typed holder for the li_medium_recommend_by_friend layout. It holds five avatar
 * views, a poster image, text views for title, rating, release and an overflow count, and the
 * container around the avatars. The bindable state is a RecommendMedium and an
 * OnMediumItemClickListener; a subclass implements the abstract setters and maps them onto these
 * views. Instances come from the inflate and bind factories, which all resolve through
 * ViewDataBinding with R.layout.li_medium_recommend_by_friend, and the getters return whatever the
 * setters last stored.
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
import tv.gatsby.app.model.RecommendMedium;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener;
import tv.gatsby.app.utils.customViews.AvatarView;

public abstract class LiMediumRecommendByFriendBinding extends ViewDataBinding {
  /**
   * avatarView1 to avatarView5 show the senders at positions 0 to 4 of obj, one each, in that
   * order.
   */
  public final AvatarView avatarView1;

  public final AvatarView avatarView2;

  public final AvatarView avatarView3;

  public final AvatarView avatarView4;

  public final AvatarView avatarView5;

  public final SimpleDraweeView mediumImageView;

  /**
   * Holds the text from obj.getSenderCountString(5); its visibility input is whether senderCount
   * exceeds 5.
   */
  public final AppCompatTextView moreRecommendTextView;

  public final AppCompatTextView ratingTextView;

  /**
   * Wraps the avatars and is the tap target for the recommending users; it is clickable only when
   * the sender at position 0 exists.
   */
  public final ConstraintLayout recommendUserContainer;

  public final AppCompatTextView releasedTextView;

  public final AppCompatTextView titleTextView;

  /**
   * Read both when drawing and later, when the card or the avatar container is tapped.
   */
  @Bindable
  protected RecommendMedium mObj;

  /**
   * Used only on taps; changing it does not redraw any view.
   */
  @Bindable
  protected OnMediumItemClickListener mListener;

  /**
   * Views arrive already cast by the subclass from the mapped bindings array; the order of the
   * parameters here, not their layout indexes, decides which field each one lands in.
   */
  protected LiMediumRecommendByFriendBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AvatarView avatarView1, AvatarView avatarView2, AvatarView avatarView3,
      AvatarView avatarView4, AvatarView avatarView5, SimpleDraweeView mediumImageView,
      AppCompatTextView moreRecommendTextView, AppCompatTextView ratingTextView,
      ConstraintLayout recommendUserContainer, AppCompatTextView releasedTextView,
      AppCompatTextView titleTextView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.avatarView1 = avatarView1;
    this.avatarView2 = avatarView2;
    this.avatarView3 = avatarView3;
    this.avatarView4 = avatarView4;
    this.avatarView5 = avatarView5;
    this.mediumImageView = mediumImageView;
    this.moreRecommendTextView = moreRecommendTextView;
    this.ratingTextView = ratingTextView;
    this.recommendUserContainer = recommendUserContainer;
    this.releasedTextView = releasedTextView;
    this.titleTextView = titleTextView;
  }

  public abstract void setObj(@Nullable RecommendMedium obj);

  @Nullable
  public RecommendMedium getObj() {
    return mObj;
  }

  public abstract void setListener(@Nullable OnMediumItemClickListener listener);

  @Nullable
  public OnMediumItemClickListener getListener() {
    return mListener;
  }

  @NonNull
  public static LiMediumRecommendByFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Passes the default component, which is null unless one was installed through
    // DataBindingUtil.setDefaultComponent.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumRecommendByFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root gives the inflated view its layout params and, if attachToRoot is true, becomes its
    // parent.
    return ViewDataBinding.<LiMediumRecommendByFriendBinding>inflateInternal(inflater, R.layout.li_medium_recommend_by_friend, root, attachToRoot, component);
  }

  @NonNull
  public static LiMediumRecommendByFriendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static LiMediumRecommendByFriendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no root, the view is returned detached and without parent layout params.
    return ViewDataBinding.<LiMediumRecommendByFriendBinding>inflateInternal(inflater, R.layout.li_medium_recommend_by_friend, null, false, component);
  }

  public static LiMediumRecommendByFriendBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static LiMediumRecommendByFriendBinding bind(@NonNull View view, @Nullable Object component) {
    // Expects a view inflated from li_medium_recommend_by_friend; the returned binding is cast to
    // this type.
    return (LiMediumRecommendByFriendBinding)bind(component, view, R.layout.li_medium_recommend_by_friend);
  }
}
