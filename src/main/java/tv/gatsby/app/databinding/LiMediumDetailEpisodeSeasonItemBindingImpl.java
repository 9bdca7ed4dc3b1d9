/*
 * Binds an Episode and an item-click listener to a list row: the image view gets the episode's
 * image URL, the title view gets its title text, and a click on the root layout passes the current
 * episode to the listener. Each setter stores its value, sets a bit in mDirtyFlags and asks for a
 * rebind. executeBindings reads and clears those bits under a lock and then updates only the views
 * the set bits cover. The click callback is created once in the constructor and attached to the
 * root layout during the first binding pass.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiMediumDetailEpisodeSeasonItemBindingImpl extends LiMediumDetailEpisodeSeasonItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public LiMediumDetailEpisodeSeasonItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 3 is the number of views to collect: index 0 is the root layout, 1 the image view
        // and 2 the title view, as the private constructor casts them.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiMediumDetailEpisodeSeasonItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the count of observed local fields, which is why onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.episodeImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Runs last so the first binding pass sees every view and the callback already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing so earlier bits are replaced by 0x4, which passes both
                // view checks in executeBindings (0x4 & 0x5 = 4), so a full rebind also
                // re-attaches the click listener.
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
        // Returns false for any other id so the caller can tell that this layout has no such
        // variable.
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.Episode) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable tv.gatsby.app.model.Episode Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 is in neither mask tested in executeBindings, so a new listener alone
            // changes no view; the click handler reads mListener at click time instead.
            mDirtyFlags |= 0x2L;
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
            // Copying and clearing under the same lock as the setters means a change that arrives
            // during this pass sets a fresh bit for the next pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String objImageUrl = null;
        java.lang.String objTitleText = null;
        tv.gatsby.app.model.Episode obj = mObj;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;

        // 0x5 combines the obj bit (0x1) and the full-rebind bit (0x4); for example flags 0x2 skip
        // this block and leave both views as they are.
        if ((dirtyFlags & 0x5L) != 0) {



                // With a null episode both values stay null and are still passed on to the image
                // and text adapters below.
                if (obj != null) {
                    // read obj.imageUrl
                    objImageUrl = obj.getImageUrl();
                    // read obj.titleText
                    objTitleText = obj.getTitleText();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.episodeImageView, objImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, objTitleText);
        }
        // Only the full-rebind bit attaches the listener, so later obj or listener changes do not
        // re-attach it.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback1);
        }
    }
    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // obj
        tv.gatsby.app.model.Episode obj = mObj;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        // With no listener the click is ignored; the episode is passed as stored, so it may be
        // null.
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            listener.onItemClicked(obj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): obj
        flag 1 (0x2L): listener
        flag 2 (0x4L): null
    flag mapping end*/
}
