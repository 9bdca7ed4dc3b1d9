/*
 * Declares the binding type for the top-user search item: an avatar image, a checkbox and two text
 * views, with bindable username, selection flag and an OnSearchFriendItemClickListener. Unlike the
 * friend-search item, it carries no User object or position, and its avatar is a plain
 * AppCompatImageView. The static inflate and bind overloads route through ViewDataBinding with the
 * li_search_top_user_item layout and cast the result, and the abstract setters leave rebinding to
 * the concrete binding.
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

public abstract class LiSearchTopUserItemBinding extends ViewDataBinding {
    // views
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView avatarView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox checkBox;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView displayNameTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView usernameTextView;
    // variables
    @Bindable
    protected String mUsername;
    @Bindable
    protected boolean mIsSelected;
    @Bindable
    protected tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener mListener;

    protected LiSearchTopUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView avatarView
        , androidx.appcompat.widget.AppCompatCheckBox checkBox
        , androidx.appcompat.widget.AppCompatTextView displayNameTextView
        , androidx.appcompat.widget.AppCompatTextView usernameTextView
    ) {
        // _localFieldCount passes through to ViewDataBinding as the count of observable fields the
        // concrete binding watches.
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.checkBox = checkBox;
        this.displayNameTextView = displayNameTextView;
        this.usernameTextView = usernameTextView;
    }
    public abstract void setUsername(@Nullable String Username);
    @Nullable
    public String getUsername() {
        return mUsername;
    }
    public abstract void setIsSelected(boolean IsSelected);
    public boolean getIsSelected() {
        return mIsSelected;
    }
    public abstract void setListener(@Nullable tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener Listener);
    @Nullable
    public tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static LiSearchTopUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The short forms add DataBindingUtil's default component and delegate to the deprecated
        // overloads that inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSearchTopUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Per LayoutInflater, root provides layout params, and the view is attached to it only
        // when attachToRoot is true.
        return (LiSearchTopUserItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_search_top_user_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static LiSearchTopUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSearchTopUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (LiSearchTopUserItemBinding)ViewDataBinding.inflateInternal(inflater, R.layout.li_search_top_user_item, null, false, bindingComponent);
    }
    @NonNull
    public static LiSearchTopUserItemBinding bind(@NonNull View v) {
        return bind(v, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSearchTopUserItemBinding bind(@NonNull View v, @Nullable Object bindingComponent) {
        // The layout id selects the binding class, so v must be the root of an
        // li_search_top_user_item layout for the cast to hold.
        return (LiSearchTopUserItemBinding)bind(bindingComponent, v, R.layout.li_search_top_user_item);
    }
}
