/*
 * Base type for the profile overview layout that exposes its ten views as public fields and holds
 * four bindable variables: a section listener, a user, a friend-fetching flag and a friend status.
 * The getters read the protected fields directly, while the setters are abstract, so a subclass
 * must store each value and schedule the view update. The static inflate and bind overloads
 * forward to their deprecated twins with DataBindingUtil.getDefaultComponent(), and those pass the
 * li_profile_user_overview layout id to ViewDataBinding.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class LiProfileUserOverviewBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat avatarLayout;
    @NonNull
    public final tv.gatsby.app.utils.customViews.AvatarView avatarView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton chatButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView displayNameTextView;
    @NonNull
    public final android.widget.ProgressBar fetchFriendsProgressBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView followersTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView followingTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton friendButton;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView pointsTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvTextView;

    /**
     * Callers pass the views positionally in this order, so a reordered parameter would silently
     * put one view into another's field.
     */
    protected LiProfileUserOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.appcompat.widget.LinearLayoutCompat avatarLayout
            , tv.gatsby.app.utils.customViews.AvatarView avatarView
            , androidx.appcompat.widget.AppCompatButton chatButton
            , androidx.appcompat.widget.AppCompatTextView displayNameTextView
            , android.widget.ProgressBar fetchFriendsProgressBar
            , androidx.appcompat.widget.AppCompatTextView followersTextView
            , androidx.appcompat.widget.AppCompatTextView followingTextView
            , androidx.appcompat.widget.AppCompatButton friendButton
            , androidx.appcompat.widget.AppCompatTextView pointsTextView
            , androidx.appcompat.widget.AppCompatTextView tvTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarLayout = avatarLayout;
        this.avatarView = avatarView;
        this.chatButton = chatButton;
        this.displayNameTextView = displayNameTextView;
        this.fetchFriendsProgressBar = fetchFriendsProgressBar;
        this.followersTextView = followersTextView;
        this.followingTextView = followingTextView;
        this.friendButton = friendButton;
        this.pointsTextView = pointsTextView;
        this.tvTextView = tvTextView;
    }

    /**
     * Abstract so that setting the listener also marks the binding dirty and requests a rebind,
     * which a plain field write would skip.
     */
    public abstract void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener listener);

    @Nullable
    public tv.gatsby.app.ui.main.home.OnSectionItemListener getListener() {
        return mListener;
    }
    @Bindable
    @Nullable
    protected tv.gatsby.app.ui.main.home.OnSectionItemListener mListener;
    public abstract void setUser(@Nullable tv.gatsby.app.model.User user);

    @Nullable
    public tv.gatsby.app.model.User getUser() {
        return mUser;
    }
    /**
     * May be null, so readers must handle a user that has not been set.
     */
    @Bindable
    @Nullable
    protected tv.gatsby.app.model.User mUser;
    public abstract void setIsFetchingFriends(boolean isFetchingFriends);

    /**
     * Reads the primitive field, which is false until a setter runs.
     */
    public boolean getIsFetchingFriends() {
        return mIsFetchingFriends;
    }
    @Bindable
    protected boolean mIsFetchingFriends;
    /**
     * Abstract like the other setters so that a new friend status is pushed to both button labels.
     */
    public abstract void setFriendStatus(@Nullable tv.gatsby.app.model.FriendStatus friendStatus);

    @Nullable
    public tv.gatsby.app.model.FriendStatus getFriendStatus() {
        return mFriendStatus;
    }
    @Bindable
    @Nullable
    protected tv.gatsby.app.model.FriendStatus mFriendStatus;

    @NonNull
    public static LiProfileUserOverviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiProfileUserOverviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates li_profile_user_overview; root and attachToRoot behave as for
        // LayoutInflater.inflate.
        return androidx.databinding.ViewDataBinding.<LiProfileUserOverviewBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_profile_user_overview, root, attachToRoot, component);
    }
    @NonNull
    public static LiProfileUserOverviewBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiProfileUserOverviewBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned root view itself.
        return androidx.databinding.ViewDataBinding.<LiProfileUserOverviewBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_profile_user_overview, null, false, component);
    }
    public static LiProfileUserOverviewBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiProfileUserOverviewBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from li_profile_user_overview.
        return (LiProfileUserOverviewBinding)bind(component, view, tv.gatsby.app.R.layout.li_profile_user_overview);
    }

}
