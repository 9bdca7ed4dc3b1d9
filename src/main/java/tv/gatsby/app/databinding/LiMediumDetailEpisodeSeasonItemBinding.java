/*
 * Declares the episode item layout's image view and title text view, plus two bindable variables:
 * an Episode and an item click listener. It also offers static inflate and bind factories tied to
 * li_medium_detail_episode_season_item. The setters are abstract, for a subclass to store the
 * value and schedule a rebind. The getters return the stored fields, which are null until set.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

public abstract class LiMediumDetailEpisodeSeasonItemBinding extends androidx.databinding.ViewDataBinding {
    /**
     * Fresco image view for the episode picture.
     */
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView episodeImageView;

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;

    /**
     * The episode this row shows, held until it is replaced through setObj.
     */
    @Bindable
    protected tv.gatsby.app.model.Episode mObj;

    /**
     * The click listener kept with this row; null until setListener runs.
     */
    @Bindable
    protected tv.gatsby.app.ui.base.adapter.OnItemClickListener mListener;

    protected LiMediumDetailEpisodeSeasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.facebook.drawee.view.SimpleDraweeView episodeImageView
        , androidx.appcompat.widget.AppCompatTextView titleTextView
    ) {
        // _localFieldCount is the number of observable fields the binding tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeImageView = episodeImageView;
        this.titleTextView = titleTextView;
    }
    public abstract void setObj(@Nullable tv.gatsby.app.model.Episode obj);
    @Nullable
    public tv.gatsby.app.model.Episode getObj() {
        return mObj;
    }
    public abstract void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener listener);
    @Nullable
    public tv.gatsby.app.ui.base.adapter.OnItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static LiMediumDetailEpisodeSeasonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiMediumDetailEpisodeSeasonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates the episode item layout, optionally into root, and returns its binding cast to
        // this type.
        return (LiMediumDetailEpisodeSeasonItemBinding)androidx.databinding.ViewDataBinding.<LiMediumDetailEpisodeSeasonItemBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_medium_detail_episode_season_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiMediumDetailEpisodeSeasonItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiMediumDetailEpisodeSeasonItemBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent and false give a detached item view, whose layout params are not resolved
        // against a parent.
        return (LiMediumDetailEpisodeSeasonItemBinding)androidx.databinding.ViewDataBinding.<LiMediumDetailEpisodeSeasonItemBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_medium_detail_episode_season_item, null, false, component);
    }
    public static LiMediumDetailEpisodeSeasonItemBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiMediumDetailEpisodeSeasonItemBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // Binds a view that was already inflated from the episode item layout.
        return (LiMediumDetailEpisodeSeasonItemBinding)bind(component, view, tv.gatsby.app.R.layout.li_medium_detail_episode_season_item);
    }
}
