/*
 * Declares the binding for the watched-media row layout li_watch_list_item. It exposes the
 * container, delete button, image view and title text view, and stores a Medium, a selection
 * listener type from WatchedMediumAdapter and the row position as bindable values. Getters return
 * these fields, while the abstract setters leave a concrete subclass to turn new values into view
 * updates. The static helpers inflate a new row of this layout or wrap an existing view, using the
 * default binding component unless one is passed.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Medium;
import tv.gatsby.app.ui.profileSetup.recentlyWatched.WatchedMediumAdapter;

public abstract class LiWatchListItemBinding extends ViewDataBinding {

@NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatImageButton deleteButton;
    /**
     * An image view from the drawee library, which loads its picture through that library rather
     * than being set directly.
     */
    @NonNull
    public final SimpleDraweeView mediaImageView;
    @NonNull
    public final AppCompatTextView titleTextView;
    /**
     * The media item for this row; the nullable annotations on its getter and setter allow it to
     * be absent.
     */
    @Bindable
    protected Medium mObj;
    /**
     * Kept for a concrete subclass to use; the setter annotation permits null.
     */
    @Bindable
    protected WatchedMediumAdapter.OnWatchedMediumSelectionListener mListener;
    /**
     * The row index, stored alongside the item so that both can be reported together.
     */
    @Bindable
    protected int mPosition;
@SuppressWarnings("unchecked")
    protected LiWatchListItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout
        , AppCompatImageButton deleteButton
        , SimpleDraweeView mediaImageView
        , AppCompatTextView titleTextView
        ) {
    // The base takes the observable field count, and the four views are stored exactly as the
    // subclass found them.
    super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.deleteButton = deleteButton;
        this.mediaImageView = mediaImageView;
        this.titleTextView = titleTextView;
}

public abstract void setObj(@Nullable Medium Obj);
    @Nullable
    public Medium getObj() {
        return mObj;
    }

    public abstract void setListener(@Nullable WatchedMediumAdapter.OnWatchedMediumSelectionListener Listener);
    @Nullable
    public WatchedMediumAdapter.OnWatchedMediumSelectionListener getListener() {
        return mListener;
    }

    public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    @NonNull
    public static LiWatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so both paths
        // inflate li_watch_list_item.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiWatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // With a parent and attachToRoot false, the row takes the parent's layout params without
        // being added to it.
        return ViewDataBinding.<LiWatchListItemBinding>inflateInternal(inflater, R.layout.li_watch_list_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiWatchListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiWatchListItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The row is created with no parent, so no parent layout params are applied.
        return ViewDataBinding.<LiWatchListItemBinding>inflateInternal(inflater, R.layout.li_watch_list_item, null, false, component);
    }
    public static LiWatchListItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiWatchListItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds an existing view of li_watch_list_item instead of inflating a new one.
        return (LiWatchListItemBinding)bind(component, view, R.layout.li_watch_list_item);
    }
}
