/*
 * Binds a MessageMedium, a player-state callback, a list position and a click listener onto a
 * video row. Each setter ORs its own dirty bit and requests a rebind. executeBindings takes a
 * snapshot of the bits, clears them, and uses masks to decide which work to redo: thumbnail
 * visibility and loading, video loading, or attaching the click listener. A click on eventView
 * reaches _internalCallbackOnClick, which passes the current medium and position to the listener.
 */
package tv.gatsby.app.databinding;

import android.annotation.SuppressLint;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiMediaVideoItemBindingImpl extends LiMediaVideoItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Views that have ids but no bound expressions get fixed slots 5 to 7, so mapBindings
        // returns handles for the thumbnail container, play mark and progress bar.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.thumbnailContainer, 5);
        sViewsWithIds.put(R.id.playMarkImageView, 6);
        sViewsWithIds.put(R.id.progressBar, 7);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    private final android.view.View.OnClickListener mClickCallback;

    /**
     * Dirty bits: 0x1 player callback, 0x2 position, 0x4 obj, 0x8 listener, 0x10 full invalidate.
     * Starting at -1L leaves bindings pending until the first pass.
     */
    private long mDirtyFlags = -1L;

    public LiMediaVideoItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps 8 slots: indexes 0 to 4 come from the layout's bound views, and 5 to 7 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    @SuppressLint("RestrictedApi")
    private LiMediaVideoItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order here must match the parent constructor's parameter order. For example,
        // the event view is slot 4 and the player is slot 1.
        super(bindingComponent, root, 0
            , (android.view.View) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (com.google.android.exoplayer2.ui.StyledPlayerView) bindings[1]
            , (android.widget.ProgressBar) bindings[7]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            );
        this.eventView.setTag(null);
        this.localThumbImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.playerView.setTag(null);
        this.remoteThumbImageView.setTag(null);
        setRootTag(root);
        // listeners
        mClickCallback = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Resets the pending bits to 0x10 alone, which every mask in executeBindings
                // includes, so the next pass redoes all work.
                mDirtyFlags = 0x10L;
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.playerStateCallback == variableId) {
            setPlayerStateCallback((tv.gatsby.app.utils.binding.player.PlayerStateCallback) variable);
        }
        else if (BR.position == variableId) {
            // The value is cast to Integer and unboxed into setPosition's int parameter.
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.MessageMedium) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPlayerStateCallback(@Nullable tv.gatsby.app.utils.binding.player.PlayerStateCallback PlayerStateCallback) {
        this.mPlayerStateCallback = PlayerStateCallback;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.playerStateCallback);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // The position bit 0x2 is in none of executeBindings' masks. A new position only
            // affects the value read at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable tv.gatsby.app.model.MessageMedium Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.utils.binding.player.PlayerStateCallback playerStateCallback = mPlayerStateCallback;
        int position = mPosition;
        tv.gatsby.app.model.MessageMedium obj = mObj;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // read obj.getThumbUrl() == null
        boolean objGetThumbUrlNull = false;
        // read obj.getThumbUrl() != null
        boolean objGetThumbUrlNotNull = false;
        android.widget.ImageView.ScaleType objGetLocalImageScaleType = null;
        java.lang.String objGetThumbUrl = null;
        java.lang.String objGetUrl = null;
        android.net.Uri objGetUri = null;
        java.lang.String objGetVideoId = null;

        // 0x15 covers callback, obj and full invalidate. For example, setPlayerStateCallback alone
        // gives flags 0x1, and 0x1 & 0x15 is not 0, so the video values are read and loadVideo
        // runs again.
        if ((dirtyFlags & 0x15L) != 0) {

            // 0x14 narrows this to obj or full invalidate, so a callback-only change (0x1) skips
            // the thumbnail work.
            if ((dirtyFlags & 0x14L) != 0) {

                if (obj != null) {
                    // read obj.getLocalImageScaleType(context)
                    objGetLocalImageScaleType = obj.getLocalImageScaleType(getRoot().getContext());

                    // read obj.getThumbUrl()
                    objGetThumbUrl = obj.getThumbUrl();
                }
                // the local thumbnail is shown only when there is no remote one
                objGetThumbUrlNull = objGetThumbUrl == null;
                objGetThumbUrlNotNull = objGetThumbUrl != null;
            }

            // Sits under the 0x15 check, not 0x14, because loadVideo needs the URI, URL and video
            // id even when only the callback changed.
            if (obj != null) {
                // read obj.getUrl()
                objGetUrl = obj.getUrl();
                // read obj.getUri()
                objGetUri = obj.getUri();
                // read obj.getVideoId()
                objGetVideoId = obj.getVideoId();
            }
        }
        // Only a full invalidate attaches the click listener. Because the shared callback reads
        // the listener at click time, setListener needs no view update.
        if ((dirtyFlags & 0x10L) != 0) {
            this.eventView.setOnClickListener(mClickCallback);
        }
        // Shows exactly one thumbnail: the local one when the thumb URL is null, the remote one
        // otherwise. With no medium the URL stays null, so the local image is shown.
        if ((dirtyFlags & 0x14L) != 0) {
            this.localThumbImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objGetThumbUrlNull));
            this.localThumbImageView.setScaleType(objGetLocalImageScaleType);
            this.remoteThumbImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objGetThumbUrlNotNull));
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.remoteThumbImageView, objGetThumbUrl);
        }
        if ((dirtyFlags & 0x15L) != 0) {
            // Hands the player view, medium source values, the callback and the progress bar,
            // container and play-mark views to the player adapter in a single call.
            tv.gatsby.app.utils.binding.player.PlayerViewBindingAdapter.loadVideo(this.playerView, objGetUri, objGetUrl, playerStateCallback, this.progressBar, this.thumbnailContainer, objGetVideoId, this.playMarkImageView, false);
        }
    }

    /**
     * sourceId is not checked because the only callback this binding creates uses id 1.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // obj
        tv.gatsby.app.model.MessageMedium obj = mObj;
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;



        // The position, medium and listener are copied to locals first, so all three come from the
        // same moment. Without a listener the click is ignored.
        if (listener != null) {
            listener.onItemClicked(obj, position);
        }
    }
}
