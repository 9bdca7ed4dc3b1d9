/*
 * Declares the season section layout's episode RecyclerView, its title view and one bindable
 * String title. It also offers static inflate and bind factories tied to
 * li_medium_detail_episode_season. setTitle is abstract: the subclass stores the title, marks it
 * dirty and schedules a rebind. getTitle returns the stored value, which is null until it is set.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LiMediumDetailEpisodeSeasonBinding extends androidx.databinding.ViewDataBinding {
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView episodeRecyclerView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView episodeTitleTextView;

    /**
     * The subclass shows this string in episodeTitleTextView.
     */
    @Bindable
    protected java.lang.String mTitle;

    protected LiMediumDetailEpisodeSeasonBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView episodeRecyclerView
        , androidx.appcompat.widget.AppCompatTextView episodeTitleTextView
    ) {
        // _localFieldCount is the number of tracked observable fields; the subclass passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeRecyclerView = episodeRecyclerView;
        this.episodeTitleTextView = episodeTitleTextView;
    }
    public abstract void setTitle(@Nullable java.lang.String title);
    @Nullable
    public java.lang.String getTitle() {
        return mTitle;
    }

    @NonNull
    public static LiMediumDetailEpisodeSeasonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiMediumDetailEpisodeSeasonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the season layout, optionally into root, and returns its binding.
        return (LiMediumDetailEpisodeSeasonBinding)androidx.databinding.ViewDataBinding.<LiMediumDetailEpisodeSeasonBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_medium_detail_episode_season, root, attachToRoot, component);
    }
    @NonNull
    public static LiMediumDetailEpisodeSeasonBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiMediumDetailEpisodeSeasonBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached view.
        return (LiMediumDetailEpisodeSeasonBinding)androidx.databinding.ViewDataBinding.<LiMediumDetailEpisodeSeasonBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_medium_detail_episode_season, null, false, component);
    }
    public static LiMediumDetailEpisodeSeasonBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiMediumDetailEpisodeSeasonBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Attaches a binding to a view already inflated from the season layout.
        return (LiMediumDetailEpisodeSeasonBinding)bind(component, view, tv.gatsby.app.R.layout.li_medium_detail_episode_season);
    }
}
