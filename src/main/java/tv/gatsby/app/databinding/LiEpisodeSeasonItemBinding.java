/*
 * Exposes the single TextView of the li_episode_season_item layout and three bound variables: an
 * EpisodeSeason, its position and an OnItemClickListener. Getters return the protected fields. The
 * abstract setters are implemented by LiEpisodeSeasonItemBindingImpl, which marks each change
 * dirty and requests a rebind. The inflate and bind overloads end in ViewDataBinding with
 * R.layout.li_episode_season_item and, unless a component is passed, DataBindingUtil's default
 * component.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;
import tv.gatsby.app.model.EpisodeSeason;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;

public abstract class LiEpisodeSeasonItemBinding extends ViewDataBinding {
    /**
     * In the subclass this TextView is also the layout's root view.
     */
    @NonNull
    public final TextView seasonTextView;
    /**
     * Unset fields keep their defaults: a null season, position 0 and a null listener.
     */
    @Bindable
    protected EpisodeSeason mObj;
    @Bindable
    protected int mPosition;
    /**
     * The subclass calls onItemClicked on this listener with the season and position.
     */
    @Bindable
    protected OnItemClickListener mListener;

    /**
     * Only one view is located here, because the layout binds just the season label.
     */
    protected LiEpisodeSeasonItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView seasonTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.seasonTextView = seasonTextView;
    }

    public abstract void setObj(@Nullable EpisodeSeason obj);

    @Nullable
    public EpisodeSeason getObj() {
        return mObj;
    }

    public abstract void setPosition(int position);

    public int getPosition() {
        return mPosition;
    }

    /**
     * Replacing the listener leaves the views unchanged; the subclass reads it at click time.
     */
    public abstract void setListener(@Nullable OnItemClickListener listener);

    @Nullable
    public OnItemClickListener getListener() {
        return mListener;
    }

    @NonNull
    public static LiEpisodeSeasonItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiEpisodeSeasonItemBinding inflate(@NonNull LayoutInflater inflater,
            @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<LiEpisodeSeasonItemBinding>inflateInternal(inflater, R.layout.li_episode_season_item, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and without attaching the root.
     */
    @NonNull
    public static LiEpisodeSeasonItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiEpisodeSeasonItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable Object component) {
        return ViewDataBinding.<LiEpisodeSeasonItemBinding>inflateInternal(inflater, R.layout.li_episode_season_item, null, false, component);
    }

    /**
     * Wraps a view already inflated from li_episode_season_item.
     */
    @NonNull
    public static LiEpisodeSeasonItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static LiEpisodeSeasonItemBinding bind(@NonNull View view, @Nullable Object component) {
        return (LiEpisodeSeasonItemBinding)bind(component, view, R.layout.li_episode_season_item);
    }
}
