/*
 * Gives typed access to the views of the li_episode_detail_overview layout, an image view and two
 * text views, and holds the Episode that the layout shows. Every static inflate and bind method
 * ends in ViewDataBinding with R.layout.li_episode_detail_overview. The non-deprecated overloads
 * pass DataBindingUtil's default component. Callers get this abstract type, and
 * LiEpisodeDetailOverviewBindingImpl supplies the setObj that stores the episode and schedules the
 * views to be refreshed.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Episode;

public abstract class LiEpisodeDetailOverviewBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView episodeImageView;
    @NonNull
    public final AppCompatTextView episodeReleasedOnTextView;
    @NonNull
    public final AppCompatTextView episodeTitleTextView;
    /**
     * The current episode, written only through setObj and null until one is set; the subclass
     * reports changes to it under BR.obj.
     */
    @Bindable
    protected Episode mObj;

    /**
     * The three views arrive already located by the subclass constructor; _localFieldCount is how
     * many observable fields the subclass watches.
     */
    protected LiEpisodeDetailOverviewBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView episodeImageView,
            AppCompatTextView episodeReleasedOnTextView, AppCompatTextView episodeTitleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeImageView = episodeImageView;
        this.episodeReleasedOnTextView = episodeReleasedOnTextView;
        this.episodeTitleTextView = episodeTitleTextView;
    }

    /**
     * Implementations must mark the binding dirty and request a rebind, since storing the field
     * alone leaves the views unchanged.
     */
    public abstract void setObj(@Nullable Episode obj);

    @Nullable
    public Episode getObj() {
        return mObj;
    }

    /**
     * Given a parent, the root's layout params are resolved against it, while attachToRoot false
     * leaves adding the view to the caller.
     */
    @NonNull
    public static LiEpisodeDetailOverviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiEpisodeDetailOverviewBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiEpisodeDetailOverviewBinding>inflateInternal(inflater, R.layout.li_episode_detail_overview, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the root view is neither attached nor given layout params
     * derived from a parent.
     */
    @NonNull
    public static LiEpisodeDetailOverviewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiEpisodeDetailOverviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<LiEpisodeDetailOverviewBinding>inflateInternal(inflater, R.layout.li_episode_detail_overview, null, false, component);
    }

    /**
     * Wraps a view already inflated from this layout instead of inflating a new one.
     */
    @NonNull
    public static LiEpisodeDetailOverviewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiEpisodeDetailOverviewBinding bind(@NonNull View view, @Nullable Object component) {
        return (LiEpisodeDetailOverviewBinding)bind(component, view, R.layout.li_episode_detail_overview);
    }
}
