/*
 * Exposes the views of the li_episode_item layout (episode image, title text and a watched button)
 * together with three bound variables: the episode, its position and an
 * EpisodeAdapter.OnEpisodeItemClickListener. Getters read the protected fields directly. The
 * abstract setters are implemented by LiEpisodeItemBindingImpl, whose click handlers pass the
 * stored values on to the listener. The static inflate and bind overloads end in ViewDataBinding
 * with R.layout.li_episode_item, using DataBindingUtil's default component unless one is given.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.R;
import tv.gatsby.app.model.Episode;
import tv.gatsby.app.ui.main.home.episode.EpisodeAdapter;

public abstract class LiEpisodeItemBinding extends ViewDataBinding {
    @NonNull
    public final SimpleDraweeView episodeImageView;
    @NonNull
    public final AppCompatTextView episodeTitleTextView;
    @NonNull
    public final AppCompatButton watchedButton;
    /**
     * Written only by the subclass setters, and read both when views are refreshed and when a
     * click arrives.
     */
    @Bindable
    protected Episode mObj;
    /**
     * Stays 0 until setPosition is called, so a click before that reports position 0.
     */
    @Bindable
    protected int mPosition;
    /**
     * May be null, in which case the subclass ignores clicks.
     */
    @Bindable
    protected EpisodeAdapter.OnEpisodeItemClickListener mListener;

    /**
     * _localFieldCount goes straight to ViewDataBinding; the view references stay fixed for the
     * life of the binding.
     */
    protected LiEpisodeItemBinding(Object _bindingComponent, View _root, int _localFieldCount, SimpleDraweeView episodeImageView,
            AppCompatTextView episodeTitleTextView, AppCompatButton watchedButton) {
        super(_bindingComponent, _root, _localFieldCount);
        this.episodeImageView = episodeImageView;
        this.episodeTitleTextView = episodeTitleTextView;
        this.watchedButton = watchedButton;
    }

    public abstract void setObj(@Nullable Episode obj);

    @Nullable
    public Episode getObj() {
        return mObj;
    }

    /**
     * The listener later receives whatever value was last set here.
     */
    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    /**
     * Changing the listener does not rebind any view, because the subclass's click handlers look
     * it up when the click happens.
     */
    public abstract void setListener(
            @Nullable EpisodeAdapter.OnEpisodeItemClickListener listener);

    @Nullable
    public EpisodeAdapter.OnEpisodeItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static LiEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiEpisodeItemBinding>inflateInternal(inflater, R.layout.li_episode_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching the root.
     */
    @NonNull
    public static LiEpisodeItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiEpisodeItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LiEpisodeItemBinding>inflateInternal(inflater, R.layout.li_episode_item, null, false, component);
    }

    /**
     * Wraps an existing view inflated from li_episode_item.
     */
    @NonNull
    public static LiEpisodeItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiEpisodeItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LiEpisodeItemBinding)bind(component, view, R.layout.li_episode_item);
    }
}
