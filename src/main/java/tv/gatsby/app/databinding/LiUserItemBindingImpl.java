/*
 * Binds one user row. Two booleans show or hide the delete button and the add-post image, the
 * user's avatar is drawn with a border width read from resources, and avatar and delete taps are
 * reported with the user and position to an OnUserItemClickListener. Each setter ORs in its own
 * dirty bit: position 0x1, add-post 0x2, editable 0x4, user 0x8 and listener 0x10. invalidateAll
 * sets 0x20. executeBindings takes and clears the bits under the lock, then updates only the views
 * whose bit, or 0x20, is set. Position and listener never cause a view update, because the click
 * handlers read them at click time.
 */
package tv.gatsby.app.databinding;

import android.content.res.Resources;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;
import tv.gatsby.app.generated.callback.OnClickListener;
import tv.gatsby.app.model.User;
import tv.gatsby.app.ui.main.profile.OnUserItemClickListener;
import tv.gatsby.app.utils.binding.BindingAdapters;
import tv.gatsby.app.utils.binding.BindingConverters;
import tv.gatsby.app.utils.customViews.AvatarView;

public class LiUserItemBindingImpl extends LiUserItemBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    /**
     * The root container is kept only here, since the base class exposes just the three inner
     * views.
     */
    private final ConstraintLayout containerLayout;
    @NonNull
    private final View.OnClickListener deleteButtonCallback;
    @NonNull
    private final View.OnClickListener mCallback80;

    private LiUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @Nullable Object[] bindings) {
        // mapBindings filled four slots: 0 is the root container, 1 the avatar, 2 the delete
        // button and 3 the add-post image.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageButton) bindings[2], (AvatarView) bindings[1]);
        this.addPostImageView.setTag(null);
        this.deleteButton.setTag(null);
        this.containerLayout = (ConstraintLayout) bindings[0];
        this.containerLayout.setTag(null);
        this.userAvatarView.setTag(null);
        setRootTag(root);
        deleteButtonCallback = new OnClickListener(this, 2);
        mCallback80 = new OnClickListener(this, 1);
        // The first pass runs with only 0x20 set, which matches every mask in executeBindings, so
        // every view is set up.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int position = mPosition;
        boolean isAddPostAvailable = mIsAddPostAvailable;
        boolean isEditable = mIsEditable;
        User obj2 = mObj;
        OnUserItemClickListener listener = mListener;
        // This stays 0.0f if the resources are null; it is only used when bit 0x8 or 0x20 is set.
        float borderWidth = 0.0f;

        // The mask 0x28 combines the user bit 0x8 with the full-refresh bit 0x20, so the dimension
        // is read, in pixels, only when the avatar will be redrawn.
        if ((dirtyFlags & 0x28L) != 0) {
                // read getRoot().getContext().getResources().getDimension(R.dimen.top_bar_item_border_width)
                Resources resources = getRoot().getContext().getResources();
                if (resources != null) {
                    borderWidth = resources.getDimension(R.dimen.top_bar_item_border_width);
                }
        }
        // Example: setIsAddPostAvailable leaves 0x2 set. 0x2 & 0x22 is nonzero, so the add-post
        // image updates, while 0x2 & 0x24 and 0x2 & 0x28 are 0, leaving the delete button and
        // avatar alone.
        if ((dirtyFlags & 0x22L) != 0) {
            this.addPostImageView.setVisibility(BindingConverters.booleanToVisibility(isAddPostAvailable));
        }
        if ((dirtyFlags & 0x24L) != 0) {
            this.deleteButton.setVisibility(BindingConverters.booleanToVisibility(isEditable));
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Listeners are attached only on the full refresh, because the two callback objects
            // never change after construction.
            this.deleteButton.setOnClickListener(deleteButtonCallback);
            this.userAvatarView.setOnClickListener(mCallback80);
        }
        if ((dirtyFlags & 0x28L) != 0) {
            // Only the user and the border width are supplied; the other adapter arguments are
            // null.
            BindingAdapters.setUserAvatar(this.userAvatarView, null, obj2, null, borderWidth, null);
        }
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
    public LiUserItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    @Override
    public final void _internalCallbackOnClick(int _sourceId, View callbackArg_0) {
        // The source ids match the two callbacks made in the constructor; any other id falls
        // through and does nothing.
        switch(_sourceId) {
            case 2: {
                // deleteButton
                int position = mPosition;
                OnUserItemClickListener listener = mListener;
                User obj = mObj;

                // The values are read at click time, so the latest position and listener apply
                // even though changing them skips the view updates.
                if (listener != null) {
                    listener.onItemDeleteClicked(obj, position);
                }
                break;
            }
            case 1: {
                // userAvatarView
                User obj = mObj;
                int position = mPosition;
                OnUserItemClickListener listener = mListener;

                if (listener != null) {
                    listener.onItemClicked(obj, position);
                }
                break;
            }
        }
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31: position, 12: isAddPostAvailable, 13: isEditable, 27: obj, 21: listener
        if (BR.position == variableId) {
            // These casts unbox, so null for position, isAddPostAvailable or isEditable throws
            // NullPointerException.
            setPosition((Integer) variable);
        }
        else if (BR.isAddPostAvailable == variableId) {
            setIsAddPostAvailable((Boolean) variable);
        }
        else if (BR.isEditable == variableId) {
            setIsEditable((Boolean) variable);
        }
        else if (BR.obj == variableId) {
            setObj((User) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnUserItemClickListener) variable);
        }
        else {
            // An id this layout does not declare returns false and changes nothing.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.position);
        super.requestRebind();
    }
    @Override
    public void setIsAddPostAvailable(boolean IsAddPostAvailable) {
        this.mIsAddPostAvailable = IsAddPostAvailable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.isAddPostAvailable);
        super.requestRebind();
    }
    @Override
    public void setIsEditable(boolean IsEditable) {
        this.mIsEditable = IsEditable;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.isEditable);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable User Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable OnUserItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This replaces any pending setter bits with the full-refresh bit rather than
                // ORing it in.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }
}
