/*
 * Binds a User to the friend item: the title shows the display name, and the image shows the photo
 * URL or, when that is null, the user's image URL. Each setter stores a value, sets a dirty bit
 * and requests a rebind. executeBindings later snapshots and clears the bits and updates only the
 * views whose inputs changed. Bit 0x1 marks obj, 0x2 marks listener and 0x4 marks a full
 * invalidate. Bits 0x8 and 0x10 are set only inside executeBindings, to record which URL branch
 * was taken.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.facebook.drawee.view.SimpleDraweeView;

import tv.gatsby.app.BR;
import tv.gatsby.app.generated.callback.OnClickListener;
import tv.gatsby.app.model.MessageMedium;
import tv.gatsby.app.model.User;
import tv.gatsby.app.ui.base.adapter.OnItemClickListener;
import tv.gatsby.app.utils.binding.BindingAdapters;

public class LiMediumDetailWathedFriendItemBindingImpl extends LiMediumDetailWathedFriendItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Created once in the constructor with source id 1 and attached to the image view only on a
     * full invalidate. Taps are forwarded to _internalCallbackOnClick.
     */
    @Nullable
    private final View.OnClickListener mCallback71;

    private long mDirtyFlags = -1L;

    public LiMediumDetailWathedFriendItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Because sViewsWithIds is null, mapBindings fills a three-slot array from the layout's
        // binding tags: slot 0 is the container, 1 the image and 2 the title.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiMediumDetailWathedFriendItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[0]
            , (SimpleDraweeView) bindings[1]
            , (AppCompatTextView) bindings[2]
            );
        this.containerLayout.setTag(null);
        this.mediaImageView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        mCallback71 = new OnClickListener(this, 1);
        // Replaces the initial -1 with only the full-invalidate bit, so the first executeBindings
        // attaches the click callback and binds obj even while obj is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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

    /**
     * Returns true only for the obj and listener ids; a value of the wrong type for either throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 27: obj, 21: listener
        if (BR.obj == variableId) {
            setObj((User) variable);
        }
        else if (BR.listener == variableId) {
            setListener((OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The field is assigned before bit 0x1 is raised, so the rebind this requests reads the new
     * User.
     */
    public void setObj(@Nullable User Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    /**
     * A listener change alone (bit 0x2) updates no view, because the click path reads mListener at
     * the moment of the tap.
     */
    public void setListener(@Nullable OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        // localize variables for thread safety
        boolean objPhotoUrlJavaLangObjectNull = false;
        java.lang.String photoUrl = null;
        java.lang.String objImageUrl = null;
        java.lang.String imageUrl = null;
        java.lang.String displayName = null;
        User obj = mObj;
        OnItemClickListener listener = mListener;
        MessageMedium photo = null;

        if ((dirtyFlags & 0x5L) != 0) {

                if (obj != null) {
                    // read obj.photo
                    photo = obj.getPhoto();
                    // read obj.displayName
                    displayName = obj.getDisplayName();
                }

                if (photo != null) {
                    // read obj.photo.url
                    photoUrl = photo.getUrl();
                }

                // read obj.photo.url == null
                objPhotoUrlJavaLangObjectNull = (photoUrl) == (null);
                // Example: for a User whose photo is null, photoUrl stays null, so bit 0x10 is set
                // and the next block calls getImageUrl. When a photo URL is present, bit 0x8 is
                // set instead and getImageUrl is never called.
                if((dirtyFlags & 0x5L) != 0) {
                    if(objPhotoUrlJavaLangObjectNull) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {

                if (obj != null) {
                    // read obj.imageUrl
                    objImageUrl = obj.getImageUrl();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
                // read obj.photo.url == null ? obj.imageUrl : obj.photo.url
                imageUrl = ((objPhotoUrlJavaLangObjectNull) ? (objImageUrl) : (photoUrl));
        }
        if ((dirtyFlags & 0x4L) != 0) {

            this.mediaImageView.setOnClickListener(mCallback71);
        }
        // When obj is null, displayName and imageUrl are both null here, and those nulls are
        // passed on to the image loader and to the title.
        if ((dirtyFlags & 0x5L) != 0) {

            BindingAdapters.loadImageFromUri(this.mediaImageView, imageUrl);
            TextViewBindingAdapter.setText(this.titleTextView, displayName);
        }
    }

    /**
     * sourceId is not checked because this binding has one callback. obj may be null and is passed
     * as is; the tap does nothing when no listener is set.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        User obj = mObj;
        OnItemClickListener listener = mListener;
        // listener != null
        boolean listener_JavaLangObjectNull = false;



        listener_JavaLangObjectNull = (listener) != (null);
        if (listener_JavaLangObjectNull) {


            listener.onItemClicked(obj);
        }
    }

    /**
     * No observable fields are registered (local field count 0), so there is no field change to
     * react to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
