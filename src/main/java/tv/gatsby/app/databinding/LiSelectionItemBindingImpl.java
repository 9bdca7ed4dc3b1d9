/*
 * Concrete binding for one selection row whose single root is a MaterialTextView. The view shows a
 * SelectionItem's title, uses its resource id as the start drawable, and puts a check drawable at
 * the end when the item is selected; taps go to the listener. Setters store a variable, set its
 * bit in mDirtyFlags and request a rebind. executeBindings later takes and clears those bits and
 * updates only what the changed inputs feed, using the bit layout listed after the class. The
 * listener is read only at click time, so changing it never touches the view.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiSelectionItemBindingImpl extends LiSelectionItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback48;

    public LiSelectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings with a count of 1 yields a one-element array whose slot 0 is the root text
        // view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private LiSelectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (com.google.android.material.textview.MaterialTextView) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback48 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // Must follow the mCallback48 assignment, because the first binding pass attaches that
        // listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone is enough because the 0x5 mask in
                // executeBindings also matches it, so one pass sets the text, both drawables and
                // the click listener.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while a setter or invalidateAll has recorded a change that executeBindings has
            // not yet consumed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Dispatches by BR id; an id this layout does not declare leaves everything unchanged and
        // returns false, and a value of the wrong type fails the cast.
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.utils.selectionDialog.SelectionItem) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable tv.gatsby.app.utils.selectionDialog.SelectionItem Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x1 falls in the 0x5 mask, so the next pass refreshes the title and both
            // drawables.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x2 matches no mask in executeBindings, so setting only the listener updates no
            // view; the click handler reads the new value directly.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field count is 0, so there are no observed fields to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear under the lock, so a setter running during this pass records its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.utils.selectionDialog.SelectionItem obj = mObj;
        int objResourceId = 0;
        java.lang.String objTitle = null;
        boolean objSelected = false;
        android.graphics.drawable.Drawable objSelectedAndroidxAppCompatContentResResourcesGetDrawableMboundView0ContextRIcCheck24 = null;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;

        if ((dirtyFlags & 0x5L) != 0) {



                // With obj null, title stays null, resource id stays 0 and selected stays false,
                // so the row gets no text and no check mark.
                if (obj != null) {
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.selected
                    objSelected = obj.isSelected();
                    // read obj.resourceId
                    objResourceId = obj.getResourceId();
                }

            if((dirtyFlags & 0x5L) != 0) {
                if(objSelected) {
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // Example: isSelected() true loads ic_check_24 as the end drawable. False passes null,
            // which replaces any check set by an earlier binding of this view.
            if(objSelected) {


                // read AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ic_check_24)
                objSelectedAndroidxAppCompatContentResResourcesGetDrawableMboundView0ContextRIcCheck24 = androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView0.getContext(), R.drawable.ic_check_24);
            }
            else {


                // read null
                objSelectedAndroidxAppCompatContentResResourcesGetDrawableMboundView0ContextRIcCheck24 = null;
            }
        }

        if ((dirtyFlags & 0x4L) != 0) {

            // Runs only on a 0x4 pass from invalidateAll, since the same callback object serves
            // every later click.
            this.mboundView0.setOnClickListener(mCallback48);
        }
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView0, objTitle);
            tv.gatsby.app.utils.binding.BindingAdapters.setDrawableStartCompat(this.mboundView0, objResourceId);
            tv.gatsby.app.utils.binding.BindingAdapters.setDrawableEndCompat(this.mboundView0, objSelectedAndroidxAppCompatContentResResourcesGetDrawableMboundView0ContextRIcCheck24);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // obj
        tv.gatsby.app.utils.selectionDialog.SelectionItem obj = mObj;
        // listener
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;



        
        // Taps before a listener is set are ignored; obj is passed as read at tap time, even if
        // null.
        if (listener != null) {




            listener.onItemClicked(obj);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
// flag mapping
//   flag 0 (0x1L): obj
//   flag 1 (0x2L): listener
//   flag 2 (0x4L): null
//   flag 3 (0x8L): obj.selected ? true : false
//   flag 4 (0x10L): obj.selected ? true : false
