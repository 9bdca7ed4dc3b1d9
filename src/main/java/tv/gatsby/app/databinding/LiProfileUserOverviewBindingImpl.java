/*
 * Shows a user's avatar, name and stats, the chat and friend button labels, and a fetching
 * indicator, and routes the two button clicks to a section listener. Each setter stores its value,
 * ORs a bit into mDirtyFlags (0x1 listener, 0x2 user, 0x4 isFetchingFriends, 0x8 friendStatus) and
 * requests a rebind, while invalidateAll sets 0x10 for a full pass. executeBindings takes and
 * clears the bits, computes the values each bit affects, then writes them to the views in a second
 * set of checks. The listener bit alone changes no view, because clicks read mListener when they
 * happen. Both buttons share _internalCallbackOnClick, which tells them apart by source id.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiProfileUserOverviewBindingImpl extends LiProfileUserOverviewBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // avatarLayout and tvTextView have ids but no expressions, so these entries place them in
        // slots 9 and 10 to fill the base fields without any binding work.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(tv.gatsby.app.R.id.avatarLayout, 9);
        sViewsWithIds.put(tv.gatsby.app.R.id.tvTextView, 10);
    }
    /**
     * Overwritten with 0x10 by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * mCallback42 carries source id 2 and goes on the chat button; mCallback41 carries source id 1
     * and goes on the friend button.
     */
    private final android.view.View.OnClickListener mCallback42;
    private final android.view.View.OnClickListener mCallback41;

    public LiProfileUserOverviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: 0 is the root, 1 to 8 hold views with expressions, and 9 and 10 hold the
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private LiProfileUserOverviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order, for example slot 9 feeds avatarLayout and slot
        // 1 feeds avatarView.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[9]
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatButton) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (android.widget.ProgressBar) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatButton) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[10]
            );
        this.avatarView.setTag(null);
        this.chatButton.setTag(null);
        this.displayNameTextView.setTag(null);
        this.fetchFriendsProgressBar.setTag(null);
        this.followersTextView.setTag(null);
        this.followingTextView.setTag(null);
        this.friendButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.pointsTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback42 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        mCallback41 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Runs after both callbacks exist, because the first pass attaches them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every mask in executeBindings includes 0x10, so this single bit refreshes every
                // view and attaches both click listeners.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.main.home.OnSectionItemListener) variable);
        }
        else if (BR.user == variableId) {
            setUser((tv.gatsby.app.model.User) variable);
        }
        else if (BR.isFetchingFriends == variableId) {
            // The cast unboxes, so a null or non-Boolean value throws instead of returning false.
            setIsFetchingFriends((boolean) variable);
        }
        else if (BR.friendStatus == variableId) {
            setFriendStatus((tv.gatsby.app.model.FriendStatus) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setUser(@Nullable tv.gatsby.app.model.User User) {
        this.mUser = User;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.user);
        super.requestRebind();
    }
    public void setIsFetchingFriends(boolean IsFetchingFriends) {
        this.mIsFetchingFriends = IsFetchingFriends;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isFetchingFriends);
        super.requestRebind();
    }
    public void setFriendStatus(@Nullable tv.gatsby.app.model.FriendStatus FriendStatus) {
        this.mFriendStatus = FriendStatus;
        synchronized(this) {
            // OR keeps other pending bits, so a user set just before this is still refreshed in
            // the same pass.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.friendStatus);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags inside the lock lets a setter that runs during the
            // pass schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once, so the whole pass uses one consistent set of values.
        tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
        tv.gatsby.app.model.User user = mUser;
        boolean isFetchingFriends = mIsFetchingFriends;
        tv.gatsby.app.model.FriendStatus friendStatus = mFriendStatus;

        java.lang.String userGetDisplayName = null;
        tv.gatsby.app.model.UserStats userStats = null;
        int isFetchingFriendsViewINVISIBLEViewVISIBLE = 0;
        java.lang.String friendStatusChatButtonTitle = null;
        int friendStatusChatButtonTitleRes = 0;
        java.lang.Integer userStatsFollowers = null;
        java.lang.Integer userStatsFollowings = null;
        java.lang.Integer userStatsPoints = null;
        java.lang.String userStatsFollowersToString = null;
        int friendStatusFriendButtonTitle = 0;
        java.lang.String friendStatusFriendButtonTitleString = null;
        java.lang.String userStatsFollowingsToString = null;
        java.lang.String userStatsPointsToString = null;

        // Mask 0x12 covers the user bit 0x2 and the full pass 0x10; a null user or null stats
        // leaves every string null, so the name and count views are given null.
        if ((dirtyFlags & 0x12L) != 0) {

                if (user != null) {
                    // read user.displayName
                    userGetDisplayName = user.getDisplayName();
                    // read user.stats
                    userStats = user.getStats();
                }
                if (userStats != null) {
                    // read user.stats.followers
                    userStatsFollowers = userStats.getFollowers();
                    // read user.stats.followings
                    userStatsFollowings = userStats.getFollowings();
                    // read user.stats.points
                    userStatsPoints = userStats.getPoints();
                }
                // Each boxed count becomes text only when present, for example 1200 becomes
                // "1200", while a missing count stays null.
                if(userStatsFollowers != null) {
                    // read (user.stats.followers).toString()
                    userStatsFollowersToString = (userStatsFollowers).toString();
                }
                if(userStatsFollowings != null) {
                    // read (user.stats.followings).toString()
                    userStatsFollowingsToString = (userStatsFollowings).toString();
                }
                if(userStatsPoints != null) {
                    // read (user.stats.points).toString()
                    userStatsPointsToString = (userStatsPoints).toString();
                }
        }
        // Mask 0x14 covers the fetching bit 0x4 and the full pass; true hides the chat button with
        // INVISIBLE, which keeps its space in the layout.
        if ((dirtyFlags & 0x14L) != 0) {

                // read isFetchingFriends ? View.INVISIBLE : View.VISIBLE
                isFetchingFriendsViewINVISIBLEViewVISIBLE = ((isFetchingFriends) ? (android.view.View.INVISIBLE) : (android.view.View.VISIBLE));
        }
        // Mask 0x18 covers the friend status bit 0x8 and the full pass; the status supplies string
        // resource ids that are resolved through the root view's context.
        if ((dirtyFlags & 0x18L) != 0) {

                if(friendStatus != null) {
                    // read friendStatus.chatButtonTitle
                    friendStatusChatButtonTitleRes = friendStatus.getChatButtonTitle();
                    // read friendStatus.friendButtonTitle
                    friendStatusFriendButtonTitle = friendStatus.getFriendButtonTitle();
                }
                friendStatusChatButtonTitle = getRoot().getContext().getString(friendStatusChatButtonTitleRes);
                friendStatusFriendButtonTitleString = getRoot().getContext().getString(friendStatusFriendButtonTitle);
        }
        if ((dirtyFlags & 0x12L) != 0) {

            // Only the user argument is passed, and the remaining adapter parameters get null.
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView, null, user, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameTextView, userGetDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followersTextView, userStatsFollowersToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.followingTextView, userStatsFollowingsToString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.pointsTextView, userStatsPointsToString);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            this.chatButton.setVisibility(isFetchingFriendsViewINVISIBLEViewVISIBLE);
            // The progress bar follows the flag directly through booleanToVisibility, so it is
            // meant to take the chat button's place while friends are fetched.
            this.fetchFriendsProgressBar.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(isFetchingFriends));
        }
        if ((dirtyFlags & 0x18L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.chatButton, friendStatusChatButtonTitle);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.friendButton, friendStatusFriendButtonTitleString);
        }
        // The click listeners never change, so they are attached only on the full pass.
        if ((dirtyFlags & 0x10L) != 0) {

            this.chatButton.setOnClickListener(mCallback42);
            this.friendButton.setOnClickListener(mCallback41);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        switch(sourceId) {
            // Source id 1 is the friend button, which sends the current friend status as it stands
            // when clicked.
            case 1: {
                tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
                tv.gatsby.app.model.FriendStatus friendStatus = mFriendStatus;

                if (listener != null) {
                    // listener.onClickSectionItem(SectionType.OVERVIEW, friendStatus)
                    listener.onClickSectionItem(tv.gatsby.app.model.SectionType.OVERVIEW, friendStatus);
                }
                break;
            }
            // Source id 2 is the chat button, which sends the same section with null, so the
            // listener must separate the two buttons by that argument.
            case 2: {
                tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;


                // A click with no listener set is ignored.
                if (listener != null) {
                    // listener.onClickSectionItem(SectionType.OVERVIEW, null)
                    listener.onClickSectionItem(tv.gatsby.app.model.SectionType.OVERVIEW, null);
                }
                break;
            }
        }
    }
}
