/*
 * Binds a single text view that shows a mood filter's title, background and text color. Clicking
 * it reports the filter and its position to an item listener. Setters record dirty bits and
 * request a rebind. executeBindings redraws the text view only when the filter changed or on full
 * invalidation, while position and listener are read when a click happens. mapBindings gives a
 * one-slot array whose only entry is the root text view.
 */
package tv.gatsby.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiMoodFilterTagItemBindingImpl extends LiMoodFilterTagItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    /**
     * Bit map: 0x1 obj, 0x2 position, 0x4 listener, 0x8 full invalidation. The -1L start is
     * replaced by 0x8 in the constructor.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback55;

    public LiMoodFilterTagItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // One slot: the root text view, which carries all the bindings.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LiMoodFilterTagItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback55 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Makes the first pass attach the click listener even before any variable is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.MoodFilter) variable);
        }
        else if (BR.position == variableId) {
            // setPosition takes a primitive int, so a null Integer here would throw
            // NullPointerException on unboxing.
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
    public void setObj(@Nullable tv.gatsby.app.model.MoodFilter Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position changes alter no view and only mark bit 0x2; the new value reaches the
            // listener on the next click.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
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
            // The flags are read and cleared under the lock, so setters that run during this pass
            // schedule their own rebind.
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.MoodFilter obj = mObj;
        int position = mPosition;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;

        java.lang.String objTitle = null;
        // getBackground needs a Context, so the root view's context is passed to build the
        // drawable at bind time.
        android.graphics.drawable.Drawable objGetBackgroundViewGetRootGetContext = null;
        int objGetTextColor = 0;

        // The 0x9 mask covers a changed filter or full invalidation. Position and listener changes
        // alone skip this block.
        if ((dirtyFlags & 0x9L) != 0) {
            // A null filter leaves a null title and background and a text color of 0 before they
            // are applied.
            if (obj != null) {
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.getBackground(getRoot().getContext())
                    objGetBackgroundViewGetRootGetContext = obj.getBackground(getRoot().getContext());
                    // read obj.getTextColor()
                    objGetTextColor = obj.getTextColor();
            }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // With a null filter, the background is set to null and the text is cleared.
            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView0, objGetBackgroundViewGetRootGetContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, objTitle);
            tv.gatsby.app.utils.binding.BindingAdapters.setTextColor(this.mboundView0, objGetTextColor);
        }
        // The callback object never changes, so it is attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mboundView0.setOnClickListener(mCallback55);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // position
        int position = mPosition;
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // obj
        tv.gatsby.app.model.MoodFilter obj = mObj;
        // listener != null
        boolean listenerJavaLangObjectNull = false;

        listenerJavaLangObjectNull = (listener) != (null);
        // Without a listener the click is ignored. The filter passed on may be null.
        if (listenerJavaLangObjectNull) {
            listener.onItemClicked(obj, position);
        }
    }
}
