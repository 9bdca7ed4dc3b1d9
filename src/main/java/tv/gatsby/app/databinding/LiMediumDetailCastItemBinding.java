/*
 * Declares the cast item layout's five views and three bindable variables: a Cast, an item click
 * listener and a section item listener. It also offers static inflate and bind factories tied to
 * li_medium_detail_cast_item. The setters are abstract: the concrete subclass stores the value,
 * marks it dirty and schedules a rebind. The getters return the stored field, which is null until
 * its setter runs.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LiMediumDetailCastItemBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final tv.gatsby.app.utils.customViews.AvatarView avatarImageView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView instagramImageView;

    @NonNull
    public final com.google.android.material.textview.MaterialTextView nameTextView;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout twitterButton;

    @NonNull
    public final android.view.View view2;

    /**
     * The subclass reads this Cast for the avatar, the name and the visibility of the social icons
     * and separator, and passes it to the click listeners.
     */
    @Bindable
    protected tv.gatsby.app.model.Cast mObj;

    /**
     * Receives the Cast when the whole row is tapped.
     */
    @Bindable
    protected tv.gatsby.app.ui.base.adapter.OnItemClickListener mListener;

    /**
     * Receives the Cast when the Instagram icon or Twitter button is tapped.
     */
    @Bindable
    protected tv.gatsby.app.ui.main.home.OnSectionItemListener mOnSectionItemListener;

    /**
     * _localFieldCount is the number of observable fields the binding tracks; the subclass passes
     * 0.
     */
    protected LiMediumDetailCastItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , tv.gatsby.app.utils.customViews.AvatarView avatarImageView
        , androidx.appcompat.widget.AppCompatImageView instagramImageView
        , com.google.android.material.textview.MaterialTextView nameTextView
        , androidx.constraintlayout.widget.ConstraintLayout twitterButton
        , android.view.View view2
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatarImageView = avatarImageView;
        this.instagramImageView = instagramImageView;
        this.nameTextView = nameTextView;
        this.twitterButton = twitterButton;
        this.view2 = view2;
    }
    public abstract void setObj(@Nullable tv.gatsby.app.model.Cast obj);
    @Nullable
    public tv.gatsby.app.model.Cast getObj() {
        return mObj;
    }
    public abstract void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener listener);
    @Nullable
    public tv.gatsby.app.ui.base.adapter.OnItemClickListener getListener() {
        return mListener;
    }
    public abstract void setOnSectionItemListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener onSectionItemListener);
    @Nullable
    public tv.gatsby.app.ui.main.home.OnSectionItemListener getOnSectionItemListener() {
        return mOnSectionItemListener;
    }

    @NonNull
    public static LiMediumDetailCastItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; root and attachToRoot behave as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiMediumDetailCastItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates the cast item layout and returns its binding, cast to this
        // type.
        return (LiMediumDetailCastItemBinding)androidx.databinding.ViewDataBinding.<LiMediumDetailCastItemBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_medium_detail_cast_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiMediumDetailCastItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiMediumDetailCastItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passing a null parent and false inflates a detached view whose layout params are not
        // resolved against any parent.
        return (LiMediumDetailCastItemBinding)androidx.databinding.ViewDataBinding.<LiMediumDetailCastItemBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_medium_detail_cast_item, null, false, component);
    }
    public static LiMediumDetailCastItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiMediumDetailCastItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view already inflated from the cast item layout, instead of inflating a new one.
        return (LiMediumDetailCastItemBinding)bind(component, view, tv.gatsby.app.R.layout.li_medium_detail_cast_item);
    }
}
