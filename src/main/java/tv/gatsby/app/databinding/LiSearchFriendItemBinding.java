/*
 * Declares the binding type for the friend-search list item: an avatar, a checkbox and two text
 * views, together with four bindable variables (selection flag, position, User and an
 * OnItemClickListener). The static inflate and bind overloads all route through ViewDataBinding
 * with the li_search_friend_item layout and cast the result. Setters are abstract and left to the
 * concrete binding, while the getters return the stored fields.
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

import tv.gatsby.app.R;

public abstract class LiSearchFriendItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final tv.gatsby.app.utils.customViews.AvatarView avatarView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView displayNameTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView usernameTextView;
    // variables
    @Bindable
    protected boolean mIsSelected;
    @Bindable
    protected int mPosition;
    /**
     * mObj and mListener are null until their setters run, and getObj and getListener return them
     * unchanged.
     */
    @Bindable
    protected tv.gatsby.app.model.User mObj;
    @Bindable
    protected tv.gatsby.app.ui.base.adapter.OnItemClickListener mListener;

    protected LiSearchFriendItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tv.gatsby.app.utils.customViews.AvatarView avatarView
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , androidx.appcompat.widget.AppCompatTextView displayNameTextView
        , androidx.appcompat.widget.AppCompatTextView usernameTextView
    ) {
        // _localFieldCount is the number of observable fields the concrete binding tracks, and it
        // is passed straight through to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.checkBox = checkBox;
        this.displayNameTextView = displayNameTextView;
        this.usernameTextView = usernameTextView;
    }
    public abstract void setIsSelected(boolean IsSelected);
    public boolean getIsSelected() {
        return mIsSelected;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    public abstract void setObj(@Nullable tv.gatsby.app.model.User Obj);
    @Nullable
    public tv.gatsby.app.model.User getObj() {
        return mObj;
    }
    public abstract void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener);
    @Nullable
    public tv.gatsby.app.ui.base.adapter.OnItemClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static LiSearchFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short overloads supply DataBindingUtil's default component and delegate to the
        // deprecated four-argument and two-argument forms.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSearchFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // The new view is added to root only when attachToRoot is true, and otherwise root only
        // supplies layout params.
        return (LiSearchFriendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_search_friend_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiSearchFriendItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSearchFriendItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LiSearchFriendItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_search_friend_item, null, false, bindingComponent);
    }
    @NonNull
    public static LiSearchFriendItemBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSearchFriendItemBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        // v must be the root view of an li_search_friend_item layout for the cast to this type to
        // succeed.
        return (LiSearchFriendItemBinding)bind(bindingComponent, v, R.layout.li_search_friend_item);
    }
}
