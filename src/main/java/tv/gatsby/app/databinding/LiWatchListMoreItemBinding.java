/*
 * Declares the binding for the watch-list "more" row layout li_watch_list_more_item. It exposes
 * the container and the image view, and stores a position and an OnItemClickListener as bindable
 * values. Getters return the stored fields, while the abstract setters leave a concrete subclass
 * to mark dirty state and rebind. The static helpers either inflate this one layout or wrap an
 * already inflated view of it, using the default binding component or a given one.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiWatchListMoreItemBinding extends ViewDataBinding {

@NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatImageView imageView;
    /**
     * The row index kept for the concrete subclass to report along with clicks.
     */
    @Bindable
    protected int mPosition;
    /**
     * Nullable, as the setter and getter annotations allow.
     */
    @Bindable
    protected OnItemClickListener mListener;
@SuppressWarnings("unchecked")
    protected LiWatchListMoreItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout containerLayout
        , AppCompatImageView imageView
        ) {
    // The views come already looked up; the base receives only the count of observable fields.
    super(_bindingComponent, _root, _localFieldCount);
        this.containerLayout = containerLayout;
        this.imageView = imageView;
}

public abstract void setPosition(int Position);
    public int getPosition() {
        return mPosition;
    }

    public abstract void setListener(@Nullable OnItemClickListener Listener);
    @Nullable
    public OnItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static LiWatchListMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Supplies the default component and defers to the four-argument overload, so both inflate
        // the same layout.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiWatchListMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Passing a parent with attachToRoot false applies the parent's layout params without
        // adding the row to the parent.
        return ViewDataBinding.<LiWatchListMoreItemBinding>inflateInternal(inflater, R.layout.li_watch_list_more_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiWatchListMoreItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiWatchListMoreItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the row is inflated without parent layout params.
        return ViewDataBinding.<LiWatchListMoreItemBinding>inflateInternal(inflater, R.layout.li_watch_list_more_item, null, false, component);
    }
    public static LiWatchListMoreItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiWatchListMoreItemBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view already inflated from li_watch_list_more_item rather than creating a new
        // one.
        return (LiWatchListMoreItemBinding)bind(component, view, R.layout.li_watch_list_more_item);
    }
}
