/*
 * Binds one User row by showing the avatar, display name and username, checking the checkbox from
 * isSelected, and forwarding root clicks with obj and position to an OnItemClickListener. Setters
 * store a value, OR a dirty bit (0x1 isSelected, 0x2 position, 0x4 obj, 0x8 listener), notify
 * observers and request a rebind, while invalidateAll sets 0x10. executeBindings snapshots and
 * clears the bits under the lock, then updates only the views each set bit affects.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiSearchFriendItemBindingImpl extends LiSearchFriendItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No id-only views exist, so every slot in the bindings array holds a view that is bound.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // dirty flags
    private long mDirtyFlags = -1L;

    public LiSearchFriendItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The casts below fix the five slots: 0 root layout, 1 avatar, 2 display name, 3 username,
        // 4 checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiSearchFriendItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        this.avatarView.setTag(null);
        this.checkBox.setTag(null);
        this.displayNameTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback46 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 overlaps every view mask below (0x14, 0x11 and 0x10), so a full
                // invalidation refreshes all views and attaches the click listener.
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
        if (BR.isSelected == variableId) {
            setIsSelected((java.lang.Boolean) variable);
        }
        else if (BR.position == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.User) variable);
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
    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            // Position and listener bits (0x2 and 0x8) are in no view mask, because both are only
            // read when a click happens.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable tv.gatsby.app.model.User Obj) {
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
        boolean result = false;
        return result;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing under the lock makes a setter that races with this pass set its bit for the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        int position = mPosition;
        tv.gatsby.app.model.User obj = mObj;
        java.lang.String objUsername = null;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        java.lang.String objDisplayName = null;

        // 0x14 is 0x4 | 0x10, meaning an obj change or a full invalidation. A null obj leaves both
        // strings null, so both text views get null text.
        if ((dirtyFlags & 0x14L) != 0) {

                if (obj != null) {
                    // read obj.username
                    objUsername = obj.getUsername();
                    // read obj.displayName
                    objDisplayName = obj.getDisplayName();
                }
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Only obj is passed to the avatar adapter, and the other four arguments are null. obj
            // may itself be null.
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarView, null, obj, null, null, null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.displayNameTextView, objDisplayName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, objUsername);
        }
        // 0x11 covers isSelected or a full invalidation. For example, setIsSelected(true) alone
        // gives dirty 0x1, so only the checkbox updates and the texts and avatar are left alone.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected);
        }
        // The click listener is attached only on full invalidation, since no setter sets 0x10.
        if ((dirtyFlags & 0x10L) != 0) {
            this.mboundView0.setOnClickListener(mCallback46);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The fields are read at click time, so the latest obj and position are sent. If no
        // listener is set, the click does nothing.
        tv.gatsby.app.model.User obj = mObj;
        int position = mPosition;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
        boolean listenerJavaLangObjectNull = false;

        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // listener.onItemClicked(obj, position)
            listener.onItemClicked(obj, position);
        }
    }
    // Listeners
    private final android.view.View.OnClickListener mCallback46;
}
