/*
 * Fills a search result row from a User: the avatar view, the display name and username text
 * views, and the root layout as the click target. The setters for user, position and listener
 * store the value, set one bit in mDirtyFlags and request a rebind. executeBindings then applies
 * only the updates whose bits are set. A click reports the user and position stored at that moment
 * to the listener.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiSearchUserItemBindingImpl extends LiSearchUserItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No views are looked up by id; the root and all three child views come from layout tags
        // in slots 0 to 3.
        sViewsWithIds = null;
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback65;

    public LiSearchUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: root at 0, avatar at 1, display name at 2, username at 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiSearchUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.avatarView.setTag(null);
        this.displayNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback65 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 alone covers every update in executeBindings, so it replaces any partial
                // bits instead of adding to them.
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
            setObj((tv.gatsby.app.model.User) variable);
        }
        else if (BR.position == variableId) {
            // position must be a non-null Integer because the cast unboxes it. An unknown id
            // returns false.
            setPosition((int) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable tv.gatsby.app.model.User Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bits: 0x1 obj, 0x2 position, 0x4 listener, 0x8 full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position and listener feed only the click handler, so their bits update no view; the
            // handler reads both at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.User obj = mObj;
        int position = mPosition;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // Both stay null when obj is null, so the text views are cleared rather than keeping the
        // previous user's text.
        java.lang.String objUsername = null;
        java.lang.String objDisplayName = null;

        // Mask 0x9 is obj or full refresh. For example, setPosition(3) alone gives flags 0x2, and
        // 0x2 & 0x9 = 0, so the avatar and texts are not touched.
        if ((dirtyFlags & 0x9L) != 0) {


                if (obj != null) {
                    // read obj.username
                    objUsername = obj.getUsername();
                    // read obj.displayName
                    objDisplayName = obj.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x9L) != 0) {
            // Passes the whole User, possibly null, with the other arguments null; setUserAvatar
            // decides how the avatar is drawn.
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView, null, obj, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameTextView, objDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, objUsername);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on full refresh, because mCallback65 is fixed for the life of the binding.
            this.mboundView0.setOnClickListener(mCallback65);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.gatsby.app.model.User obj = mObj;
        int position = mPosition;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {




            // obj may be null here; the listener receives whatever user and position are stored
            // when the click happens.
            listener.onItemClicked(obj, position);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
