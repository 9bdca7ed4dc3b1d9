/*
 * Binds one post to a list item made of a root ConstraintLayout, a media count text view and an
 * image view, and turns a click on the root into a listener call. setPost and setListener store
 * their value, OR a bit into mDirtyFlags and request a rebind; executeBindings later takes and
 * clears the bits under the lock and refreshes only the views those bits affect. Bit 0x1 marks the
 * post, 0x2 the listener and 0x4 the full pass that invalidateAll asks for. A click reaches
 * _internalCallbackOnClick through mCallback37, which reads mListener and mPost at that moment.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiProfilePostItemBindingImpl extends LiProfilePostItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * The all-ones start value never reaches a pass, because the constructor's invalidateAll
     * replaces it with 0x4.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1, and attached to the root view only during
     * a pass that carries bit 0x4.
     */
    private final android.view.View.OnClickListener mCallback37;

    public LiProfilePostItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the layout's 3 bound views into an array indexed by binding slot;
        // both static tables are null, so no included layouts or id-only views are looked up.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiProfilePostItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange has no
        // cases; slot 2 is the count text view and slot 1 the image view.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clears the tags that mapBindings used to locate these views.
        this.mboundView0.setTag(null);
        this.mediumCountTextView.setTag(null);
        this.postImageView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback37 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Must come after mCallback37 is assigned, because the first pass reads that field to
        // attach it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so all pending bits collapse to 0x4; the masks in
                // executeBindings all include 0x4, so the first pass still refreshes every view
                // and attaches the click listener.
                mDirtyFlags = 0x4L;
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
        if (BR.post == variableId) {
            setPost((tv.gatsby.app.model.Post) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.main.home.OnSectionItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPost(@Nullable tv.gatsby.app.model.Post Post) {
        this.mPost = Post;
        synchronized(this) {
            // OR keeps any bit already pending, so a listener change set just before is not
            // dropped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.post);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // Copying and clearing the flags inside the lock means a setter that runs during this pass
        // sets a fresh bit and schedules another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.Post post = mPost;
        tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;

        int listSize = 0;
        boolean hasMultipleMedia = false;
        java.util.List<tv.gatsby.app.model.MessageMedium> media = null;
        java.lang.String mediaUrl = null;
        java.lang.String count = null;

        // Mask 0x5 covers the post bit 0x1 and the full pass 0x4; a change of listener alone (0x2)
        // touches no view, since the listener is read only when a click happens.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null post, media, mediaUrl and count all stay null, so the count text is
                // cleared and listSize becomes 0.
                if (post != null) {
                    // read post.media
                    media = post.getMedia();
                    // read post.mediaUrl
                    mediaUrl = post.getMediaUrl();
                    // read post.mediaCount
                    count = post.getMediaCount();
                }


                // read post.media.size()
                listSize = ((media) != null) ? media.size() : 0;


                // read post.media.size() > 1
                hasMultipleMedia = (listSize) > (1);
        }
        // The root's click listener never changes, so it is attached only on the full pass.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback37);
        }
        // Example: a post with 3 media gives listSize 3, hasMultipleMedia true and a visible
        // count; with 1 medium or a null list the count view gets booleanToVisibility(false).
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mediumCountTextView, count);
            this.mediumCountTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(hasMultipleMedia));
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.postImageView, mediaUrl);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
        // Reading the fields at click time reports the post most recently set, even when the pass
        // for it has not run yet.
        tv.gatsby.app.model.Post post = mPost;

        // With no listener set, the click is ignored.
        if (listener != null) {
            // listener.onClickSectionItem(SectionType.POSTS, post)
            listener.onClickSectionItem(tv.gatsby.app.model.SectionType.POSTS, post);
        }
    }
}
