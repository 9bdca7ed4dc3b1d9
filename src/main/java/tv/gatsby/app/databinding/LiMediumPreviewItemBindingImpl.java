/*
 * Copies a MessageMedium into the preview row and routes a tap on the row to an
 * OnItemClickListener. Each setter records a bit in mDirtyFlags and requests a rebind.
 * executeBindings later consumes those bits under the same lock and touches only the views whose
 * inputs changed. Clicks go through a single callback object that calls back into
 * _internalCallbackOnClick, which reads obj, position and listener at tap time rather than at bind
 * time.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiMediumPreviewItemBindingImpl extends LiMediumPreviewItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    /**
     * Both are null because the layout has no included layouts and no id-only views, so every view
     * reaches the bindings array through its binding tag.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    /**
     * Created once in the constructor with source id 1; because there is only one id,
     * _internalCallbackOnClick ignores sourceId.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback11;

    public LiMediumPreviewItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 4 views: index 0 is the root ConstraintLayout, and indexes
        // 1 to 3 are the image views passed to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiMediumPreviewItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            );
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        // Clearing the tags removes the binding markers left by inflation once the views have been
        // captured.
        this.mboundView0.setTag(null);
        this.mediumImageView.setTag(null);
        this.videoImageView.setTag(null);
        this.videoMarkImageView.setTag(null);
        // Ties this binding to the root view so that a later lookup on the same view finds it.
        setRootTag(root);
        // listeners
        mCallback11 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Marks everything dirty, so the first executeBindings attaches the click listener and
        // draws obj even if no setter is ever called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit layout: 0x1 obj, 0x2 position, 0x4 listener, 0x8 full refresh. Assigning 0x8
                // instead of OR-ing drops any partial bits, because the full refresh covers them.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any remaining bit means executeBindings has not yet consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches on BR ids and returns false for an id this layout does not declare, so the
        // caller can tell an unknown variable apart.
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.MessageMedium) variable);
        }
        else if (BR.position == variableId) {
            // The Integer is auto-unboxed into the int setter.
            setPosition((java.lang.Integer) variable);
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
    public void setObj(@Nullable tv.gatsby.app.model.MessageMedium Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers are notified before the rebind is scheduled; the views themselves change only
        // when executeBindings runs.
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Only 0x2 is set, and executeBindings never tests it, so no view is redrawn; the new
            // value takes effect on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Like position, the 0x4 bit matches neither mask in executeBindings, so a new
            // listener redraws nothing and is picked up at the next tap.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because this binding watches no observable fields, so there is nothing to
        // react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and clears the flags in one locked step, so a setter racing with this method
        // either lands in this pass or leaves a bit for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final tv.gatsby.app.model.MessageMedium obj = mObj;
        final int position = mPosition;
        final tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;

        java.lang.String objUrl = null;
        boolean objIsImage = false;
        boolean objIsImage1 = false;

        // 0x9 means obj or full refresh. For example, after setObj alone the flags are 0x1: 0x1 &
        // 0x9 is nonzero, so the images update, while 0x1 & 0x8 is 0, so the click listener is
        // left as is.
        if ((dirtyFlags & 0x9L) != 0) {
                if (obj != null) {
                    // read obj.url
                    objUrl = obj.getUrl();
                    // read obj.isImage
                    objIsImage = obj.isImage();
                }

                // read !obj.isImage
                objIsImage1 = !objIsImage;
        }
        // The click listener never changes, so it is attached only on a full refresh.
        if ((dirtyFlags & 0x8L) != 0) {

            this.mboundView0.setOnClickListener(mCallback11);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            // mediumImageView gets objIsImage and both video views get its negation. With a null
            // obj, objIsImage stays false, so the video views receive true and the image load gets
            // a null URL.
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.mediumImageView, objUrl);
            this.mediumImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsImage));
            this.videoImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsImage1));
            this.videoMarkImageView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsImage1));
        }
    }
    /**
     * Reads the fields when tapped, so a listener or position set after binding still applies. obj
     * may be null and is passed on as is, and with a null listener the tap does nothing.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // obj
        tv.gatsby.app.model.MessageMedium obj = mObj;
        // position
        int position = mPosition;
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;



        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            listener.onItemClicked(obj, position);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
