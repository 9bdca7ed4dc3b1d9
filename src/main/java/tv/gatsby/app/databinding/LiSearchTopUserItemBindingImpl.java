/*
 * Binds one search-list row. It holds an isSelected flag, a click listener and a username, and
 * applies them to a check box, a username text view and a clickable root layout. Each setter
 * stores its value, raises one bit in mDirtyFlags and requests a rebind. executeBindings later
 * reads and clears those bits under the lock, then updates only the views whose bits are set. A
 * click on the root reads the current listener and, if there is one, calls onClickTopUsers.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiSearchTopUserItemBindingImpl extends LiSearchTopUserItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // These two views have ids but no bound values, so mapBindings finds them by id and puts
        // them in slots 3 and 4. Slots 0 to 2 hold the views cast in the private constructor.
        sViewsWithIds.put(R.id.avatarView, 3);
        sViewsWithIds.put(R.id.displayNameTextView, 4);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;

    public LiSearchTopUserItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 5 sizes the bindings array for slots 0 to 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private LiSearchTopUserItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatCheckBox) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.checkBox.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.usernameTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Replaces the all-ones initial value of mDirtyFlags with 0x8, so the first
        // executeBindings sets the check box, the username and the root click listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigned, not ORed, because 0x8 alone already selects every view update in
                // executeBindings.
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
        // For isSelected the value must be a non-null Boolean because the cast unboxes it. An
        // unknown id returns false and changes nothing.
        if (BR.isSelected == variableId) {
            setIsSelected((boolean) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener) variable);
        }
        else if (BR.username == variableId) {
            setUsername((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setIsSelected(boolean IsSelected) {
        this.mIsSelected = IsSelected;
        synchronized(this) {
            // Bits: 0x1 isSelected, 0x2 listener, 0x4 username, 0x8 full refresh.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.isSelected);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view reads the listener, so this bit causes a rebind that updates nothing. The
            // new listener still takes effect because a click reads mListener at click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setUsername(@Nullable java.lang.String Username) {
        this.mUsername = Username;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.username);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and then zeroing under the lock means a setter that runs during the view
            // updates sets fresh bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        boolean isSelected = mIsSelected;
        tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener listener = mListener;
        java.lang.String username = mUsername;
        // Mask 0x9 is isSelected or full refresh. For example, setUsername alone gives flags 0x4:
        // 0x4 & 0x9 = 0 leaves the check box alone, while 0x4 & 0xc updates the text.
        if ((dirtyFlags & 0x9L) != 0) {
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected);
        }
        if ((dirtyFlags & 0x8L) != 0) {
            // Set only on full refresh, since mCallback7 never changes.
            this.mboundView0.setOnClickListener(mCallback7);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.usernameTextView, username);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.gatsby.app.ui.main.profile.search.OnSearchFriendItemClickListener listener = mListener;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {


            // With a null listener the click does nothing.
            listener.onClickTopUsers();
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked (local field count 0), so a field change never triggers
        // a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
