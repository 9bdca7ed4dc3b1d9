/*
 * Declares the binding for the user row layout li_user_item. It exposes the avatar, the delete
 * button and the add-post image view, and stores the bindable user, position, edit and add-post
 * flags, and click listener. Getters return the stored fields, while each setter is abstract so
 * that a concrete subclass can mark dirty state and request a rebind. The static inflate and bind
 * helpers create or wrap a binding for this one layout, using either the default binding component
 * or one the caller supplies.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.model.User;
import tv.gatsby.app.ui.main.profile.OnUserItemClickListener;
import tv.gatsby.app.utils.customViews.AvatarView;

public abstract class LiUserItemBinding extends ViewDataBinding {

@NonNull
    public final AppCompatImageView addPostImageView;
    @NonNull
    public final AppCompatImageButton deleteButton;
    @NonNull
    public final AvatarView userAvatarView;
    /**
     * The user whose data the subclass passes to the avatar adapter; it may be null.
     */
    @Bindable
    protected User mObj;
    @Bindable
    protected int mPosition;
    /**
     * The subclass turns this into the delete button's visibility, and mIsAddPostAvailable does
     * the same for the add-post image.
     */
    @Bindable
    protected boolean mIsEditable;
    @Bindable
    protected boolean mIsAddPostAvailable;
    /**
     * Receives avatar and delete taps from the subclass; when it is null, taps are ignored.
     */
    @Bindable
    protected OnUserItemClickListener mListener;
@SuppressWarnings("unchecked")
    protected LiUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , AppCompatImageView addPostImageView
        , AppCompatImageButton deleteButton
        , AvatarView userAvatarView
        ) {
    // The subclass looks the views up and passes them in; _localFieldCount tells the base how many
    // observable fields to track.
    super(_bindingComponent, _root, _localFieldCount);
        this.addPostImageView = addPostImageView;
        this.deleteButton = deleteButton;
        this.userAvatarView = userAvatarView;
}

public abstract void setObj(@Nullable User Obj);
    @Nullable
    public User getObj() {
        return mObj;
    }

    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    public abstract void setIsEditable(boolean IsEditable);
    public boolean getIsEditable() {
        return mIsEditable;
    }

    public abstract void setIsAddPostAvailable(boolean IsAddPostAvailable);
    public boolean getIsAddPostAvailable() {
        return mIsAddPostAvailable;
    }

    public abstract void setListener(@Nullable OnUserItemClickListener Listener);
    @Nullable
    public OnUserItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static LiUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Passing a parent with attachToRoot false gives the row the parent's layout params
        // without adding it to the parent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiUserItemBinding>inflateInternal(inflater, R.layout.li_user_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the view is created unattached and without parent layout params.
        return ViewDataBinding.<LiUserItemBinding>inflateInternal(inflater, R.layout.li_user_item, null, false, component);
    }
    public static LiUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiUserItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that has already been inflated from li_user_item instead of inflating a new
        // one.
        return (LiUserItemBinding)bind(component, view, R.layout.li_user_item);
    }
}
