/*
 * Declares the view references and bindable state for a search result row: a User, its list
 * position and an item click listener. It also provides static factories that inflate or bind the
 * li_search_user_item layout and return this type. The setters are abstract, so a concrete
 * subclass decides how each value reaches the views. The getters only return the stored fields.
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

public abstract class LiSearchUserItemBinding extends ViewDataBinding {
    @NonNull
    public final tv.gatsby.app.utils.customViews.AvatarView avatarView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView displayNameTextView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView usernameTextView;
    /**
     * May be null. The subclass reads it both when binding views and when dispatching a click.
     */
    @Bindable
    protected tv.gatsby.app.model.User mObj;
    @Bindable
    protected int mPosition;
    @Bindable
    protected tv.gatsby.app.ui.base.adapter.OnItemClickListener mListener;
    /**
     * The view arguments arrive already cast from the bindings array. _localFieldCount is the
     * number of observable fields the base class tracks.
     */
    protected LiSearchUserItemBinding(Object _bindingComponent, View _root, int _localFieldCount, tv.gatsby.app.utils.customViews.AvatarView avatarView, androidx.appcompat.widget.AppCompatTextView displayNameTextView, androidx.appcompat.widget.AppCompatTextView usernameTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarView = avatarView;
        this.displayNameTextView = displayNameTextView;
        this.usernameTextView = usernameTextView;
    }
    public abstract void setObj(@Nullable tv.gatsby.app.model.User Obj);
    @Nullable
    public tv.gatsby.app.model.User getObj() {
        return mObj;
    }
    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }
    public abstract void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener);
    @Nullable
    public tv.gatsby.app.ui.base.adapter.OnItemClickListener getListener() {
        return mListener;
    }
    @NonNull
    public static LiSearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout params and the returned root
        // is not added to it.
        return ViewDataBinding.<LiSearchUserItemBinding>inflateInternal(inflater, R.layout.li_search_user_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiSearchUserItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSearchUserItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated without parent layout params and stays
        // detached.
        return ViewDataBinding.<LiSearchUserItemBinding>inflateInternal(inflater, R.layout.li_search_user_item, null, false, component);
    }
    public static LiSearchUserItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiSearchUserItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an li_search_user_item layout; the library result
        // is cast to this type.
        return (LiSearchUserItemBinding)bind(component, view, R.layout.li_search_user_item);
    }
}
