/*
 * Fills the image, title and watched-button drawable of an episode list row from the episode, and
 * forwards clicks on the whole row and on the watched button to the listener. Four mask bits track
 * changes: 0x1 the episode, 0x2 the position, 0x4 the listener and 0x8 full invalidation.
 * executeBindings rewrites the views only for bits 0x1 and 0x8, and attaches the two click
 * listeners only on 0x8, because position and listener are read when a click arrives. Both click
 * listeners call _internalCallbackOnClick with a source id that picks which listener method runs.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiEpisodeItemBindingImpl extends LiEpisodeItemBinding implements
        tv.gatsby.app.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts and no id-only views are mapped, so mapBindings finds all four views
     * through their binding tags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.view.View.OnClickListener mCallback43;
    @NonNull
    private final android.view.View.OnClickListener mCallback44;

    public LiEpisodeItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The array follows the binding tags: 0 is the root ConstraintLayout, 1 the image, 2 the
        // title and 3 the watched button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiEpisodeItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            );
        // The binding tags were needed only for the lookup in mapBindings and are cleared here;
        // setRootTag then ties this binding to its root view.
        this.episodeImageView.setTag(null);
        this.episodeTitleTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.watchedButton.setTag(null);
        setRootTag(root);
        // listeners
        mCallback43 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        mCallback44 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only 0x8, which both view-writing checks include, so the first pass
                // refreshes every view and attaches the listeners.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends each of the three BR ids to its setter and returns false for any other id.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.Episode) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.main.home.episode.EpisodeAdapter.OnEpisodeItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * After the first bind this leaves the mask at 0x1, which refreshes the image, title and
     * drawable on the next pass without reattaching the listeners.
     */
    public void setObj(@Nullable tv.gatsby.app.model.Episode Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    /**
     * Sets 0x2, which neither view check tests (0x2 & 0x9 and 0x2 & 0x8 are both 0), so the pass
     * writes no view and the new value only appears in the next click callback.
     */
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    /**
     * Like setPosition, this only records the value: bit 0x4 triggers no view writes, and the
     * click callbacks read mListener when they fire.
     */
    public void setListener(@Nullable tv.gatsby.app.ui.main.home.episode.EpisodeAdapter.OnEpisodeItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the mask under the lock lets a setter that runs during this pass
        // schedule a new one instead of losing its bit.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.Episode obj = mObj;
        android.graphics.drawable.Drawable objGetWatchedImageResourceContextWatchedButtonAndroidDrawableCenter = null;
        java.lang.String objImageUrl = null;
        java.lang.String objTitleText = null;

        // 0x9 is the episode bit 0x1 plus the invalidation bit 0x8.
        if ((dirtyFlags & 0x9L) != 0) {



                // For a null episode the drawable, URL and title stay null and are handed on as
                // null.
                if (obj != null) {
                    // read obj.getWatchedImageResource(context)
                    objGetWatchedImageResourceContextWatchedButtonAndroidDrawableCenter = obj.getWatchedImageResource(getRoot().getContext());
                    // read obj.imageUrl
                    objImageUrl = obj.getImageUrl();
                    // read obj.titleText
                    objTitleText = obj.getTitleText();
                }
        }

        if ((dirtyFlags & 0x9L) != 0) {

                tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.episodeImageView, objImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.episodeTitleTextView, objTitleText);
            // setDrawableTop places the drawable above the button's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.watchedButton, objGetWatchedImageResourceContextWatchedButtonAndroidDrawableCenter);
        }
        // The listeners stay on the views across later passes, so only full invalidation sets them
        // and per-item changes never touch them.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback43);
            this.watchedButton.setOnClickListener(mCallback44);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Episode, position and listener are read when the click happens, so the latest setter
        // values arrive even if no rebind has run yet. A null listener makes the click a no-op,
        // and an unmatched source id does nothing.
        switch(sourceId) {
            case 1: {
                // item click
                tv.gatsby.app.model.Episode obj = mObj;
                int position = mPosition;
                tv.gatsby.app.ui.main.home.episode.EpisodeAdapter.OnEpisodeItemClickListener listener = mListener;
                if (listener != null) {
                    // The episode passed here is null if setObj was never called.
                    listener.onItemClicked(obj, position);
                }
                break;
            }
            case 2: {
                // watched button click
                tv.gatsby.app.model.Episode obj = mObj;
                int position = mPosition;
                tv.gatsby.app.ui.main.home.episode.EpisodeAdapter.OnEpisodeItemClickListener listener = mListener;
                if (listener != null) {
                    listener.onWatchedItemClick(obj, position);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): position
        flag 2 (0x4L): listener
        flag 3 (0x8L): null
    flag mapping end*/
}
