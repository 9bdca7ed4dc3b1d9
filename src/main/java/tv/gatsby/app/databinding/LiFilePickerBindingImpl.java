/*
 * Concrete binding for the file-picker row. The numbered setters store a variable, set a bit in
 * the shared mDirtyFlags under synchronized(this) and request a rebind; executeBindings later
 * reads and clears those bits and pushes only the affected values into the views. The bits map as
 * 0x1 item, 0x2 config, 0x4 presenter, 0x8 activeColor, 0x10 containCamera, 0x40 type, 0x80
 * item.selected and 0x100 a full refresh. Larger bits are set only on the local copy inside
 * executeBindings, to record which branch each condition took. The item is observed, and clicks on
 * three views come back through _internalCallbackOnClick to the presenter.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;
import tv.gatsby.app.utils.filepicker.PickerMode;

/**
 * Implements the Listener so the three OnClickListener objects created in the constructor can call
 * back with their source id.
 */
public class LiFilePickerBindingImpl extends LiFilePickerBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    /**
     * With no included layouts and no extra id-only views, mapBindings returns just the four bound
     * views.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @Nullable
    private final android.view.View.OnClickListener mCallback15;
    @Nullable
    private final android.view.View.OnClickListener mCallback13;
    @Nullable
    private final android.view.View.OnClickListener mCallback14;

    public LiFilePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps four views from root into an array: index 0 is the ConstraintLayout root, 1 the
        // image, 2 the second image view and 3 the checkbox.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiFilePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Declares two local observable slots, slot 0 for item and slot 1 for config, matching the
        // cases in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            );
        this.checkbox.setTag(null);
        this.image.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new tv.gatsby.app.generated.callback.OnClickListener(this, 3);
        mCallback13 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        mCallback14 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        // Schedules the first bind with only the full-refresh bit set, so every view gets its
        // initial values and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing into them. 0x100 alone passes each
                // variable-based mask tested in executeBindings, so any other bits would add
                // nothing.
                mDirtyFlags = 0x100L;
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
        if (BR.item == variableId) {
            setItem((tv.gatsby.app.utils.filepicker.FileModel) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tv.gatsby.app.utils.filepicker.FilePickerAdapter) variable);
        }
        else if (BR.activeColor == variableId) {
            setActiveColor((java.lang.Integer) variable);
        }
        else if (BR.config == variableId) {
            setConfig((tv.gatsby.app.utils.filepicker.FilePicker) variable);
        }
        else if (BR.containCamera == variableId) {
            setContainCamera((java.lang.Boolean) variable);
        }
        else if (BR.deActiveColor == variableId) {
            setDeActiveColor((java.lang.Integer) variable);
        }
        else if (BR.type == variableId) {
            setType((tv.gatsby.app.utils.filepicker.PickerMode) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItem(@Nullable tv.gatsby.app.utils.filepicker.FileModel Item) {
        // Moves the observer to the new item in slot 0, so later selected changes on it reach
        // onChangeItem.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    public void setPresenter(@Nullable tv.gatsby.app.utils.filepicker.FilePickerAdapter Presenter) {
        // The click callbacks read mPresenter when a click happens, so a new presenter takes
        // effect on the next click.
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setActiveColor(@Nullable java.lang.Integer ActiveColor) {
        this.mActiveColor = ActiveColor;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.activeColor);
        super.requestRebind();
    }
    public void setConfig(@Nullable tv.gatsby.app.utils.filepicker.FilePicker Config) {
        this.mConfig = Config;
    }
    public void setContainCamera(@Nullable java.lang.Boolean ContainCamera) {
        this.mContainCamera = ContainCamera;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.containCamera);
        super.requestRebind();
    }
    public void setDeActiveColor(@Nullable java.lang.Integer DeActiveColor) {
        this.mDeActiveColor = DeActiveColor;
    }
    public void setType(@Nullable tv.gatsby.app.utils.filepicker.PickerMode Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.type);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((tv.gatsby.app.utils.filepicker.FileModel) object, fieldId);
            case 1 :
                return onChangeConfig((tv.gatsby.app.utils.filepicker.FilePicker) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(tv.gatsby.app.utils.filepicker.FileModel Item, int fieldId) {
        // BR._all means every property changed and is treated like a new item (0x1). A change to
        // selected alone sets 0x80, which reaches the tint mask 0x189 but not the visibility mask
        // 0x151.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeConfig(tv.gatsby.app.utils.filepicker.FilePicker Config, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock. A setter that runs during binding then
            // sets fresh bits and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copies the variables to locals once, so one pass works on one consistent set of values
        // even if setters run meanwhile.
        tv.gatsby.app.utils.filepicker.FileModel item = mItem;
        int checkboxVisibility = 0;
        int boolean1VISIBLEInt1GONEInt0 = 0;
        java.lang.String itemPath = null;
        boolean typeImageContainCameraItemIsCamera = false;
        boolean itemSelected = false;
        java.lang.Integer trueActiveColorFalseColorWhite = null;
        android.graphics.drawable.Drawable typeEqualsPickerModeVideoPlayIconCameraIcon = null;
        java.lang.Boolean containCamera = mContainCamera;
        tv.gatsby.app.utils.filepicker.FilePickerAdapter presenter = mPresenter;
        boolean typeEqualsPickerModeImage= false;
        int Boolean0VISIBLEInt1GONEInt0 = 0;
        boolean typeEqualsPickerModeImageContainCamera = false;
        boolean containCamera1 = false;
        boolean typeEqualsPickerModeVideo = false;
        java.lang.Integer activeColor = mActiveColor;
        tv.gatsby.app.utils.filepicker.PickerMode type = mType;

        // 0x189 covers item, activeColor, item.selected and full refresh, which are all the inputs
        // to the checkbox tint.
        if ((dirtyFlags & 0x189L) != 0) {



                // A null item counts as unselected, which gives the white tint.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
            if((dirtyFlags & 0x189L) != 0) {
                if(itemSelected) {
                        dirtyFlags |= 0x1000L;
                }
                else {
                        dirtyFlags |= 0x800L;
                }
            }


                // read item.selected ? activeColor : @color/white
                trueActiveColorFalseColorWhite = ((itemSelected) ? (activeColor) : (getColorFromResource(checkbox, R.color.white)));
        }
        // 0x151 covers item, containCamera, type and full refresh, the inputs to both visibility
        // values. 0x140 (type or refresh) alone decides the icon.
        if ((dirtyFlags & 0x151L) != 0) {



                // read type == PickerMode.Image
                typeEqualsPickerModeImage = (type) == (PickerMode.Image);
                // read type == PickerMode.Video
                typeEqualsPickerModeVideo = (type) == (PickerMode.Video);
            if((dirtyFlags & 0x140L) != 0) {
                if(typeEqualsPickerModeVideo) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
            }
            if((dirtyFlags & 0x151L) != 0) {
                if(typeEqualsPickerModeVideo) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        dirtyFlags |= 0x200000L;
                }
            }
            if((dirtyFlags & 0x200151L) != 0) {
                // Bit 0x4000 records that type is Image, and only then is containCamera unboxed at
                // the next step.
                if(typeEqualsPickerModeImage) {
                        dirtyFlags |= 0x4000L;
                }
                else {
                        dirtyFlags |= 0x2000L;
                }
            }
            // Loads the drawable only when type or a full refresh is dirty: the play icon for
            // Video, and the camera icon for any other type, including null.
            if((dirtyFlags & 0x140L) != 0) {

                // read type == PickerMode.Video ? @drawable/filepicker_ic_play : @drawable/filepicker_ic_camera
                typeEqualsPickerModeVideoPlayIconCameraIcon = AppCompatResources.getDrawable(mboundView2.getContext(),
                        ((typeEqualsPickerModeVideo) ? (R.drawable.filepicker_ic_play) : (R.drawable.filepicker_ic_camera)));
            }
        }
        if ((dirtyFlags & 0x4000L) != 0) {

                // read safeUnbox(containCamera)
                containCamera1 = androidx.databinding.ViewDataBinding.safeUnbox(containCamera);
        }
        if ((dirtyFlags & 0x200151L) != 0) {



                // read type == PickerMode.Image && containCamera
                typeEqualsPickerModeImageContainCamera = ((typeEqualsPickerModeImage) ? (containCamera1) : (false));
            // 0x100000 marks Image with the camera enabled, and only that branch reads the item's
            // path.
            if((dirtyFlags & 0x200151L) != 0) {
                if(typeEqualsPickerModeImageContainCamera) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
        }
        if ((dirtyFlags & 0x100000L) != 0) {


                // read item != null ? item.path : null
                itemPath = ((item) != (null)) ? (item.getPath()) : (null);


                // read (item != null ? item.path : null) == "Camera"
                typeImageContainCameraItemIsCamera = ((itemPath) == ("Camera"));
        }
        // Only an Image picker with containCamera and an item whose path passes the == test
        // against the "Camera" literal counts as the camera cell.
        if ((dirtyFlags & 0x200151L) != 0) {

                // read type == PickerMode.Image && containCamera && (item != null ? item.path : null) == "Camera"
                typeImageContainCameraItemIsCamera = ((typeEqualsPickerModeImageContainCamera) ? (typeImageContainCameraItemIsCamera) : (false));
            if((dirtyFlags & 0x200000L) != 0) {
                if(typeImageContainCameraItemIsCamera) {
                        dirtyFlags |= 0x10000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                }
            }
            if((dirtyFlags & 0x151L) != 0) {
                if(typeImageContainCameraItemIsCamera) {
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x20000L;
                }
            }
            if ((dirtyFlags & 0x200000L) != 0) {

                // read camera item ? 0 : 8
                Boolean0VISIBLEInt1GONEInt0 = ((typeImageContainCameraItemIsCamera) ? (0) : (8));
            }
            // 8 is View.GONE and 0 is View.VISIBLE: the camera cell hides the checkbox, and every
            // other cell shows it.
            if ((dirtyFlags & 0x151L) != 0) {

                // read camera item ? 8 : 0
                checkboxVisibility = ((typeImageContainCameraItemIsCamera) ? (8) : (0));
            }
        }
        // Worked cases for mboundView2: Video gives 0, visible with the play icon; Image with
        // containCamera and the camera path gives 0, with the camera icon; any other case gives 8
        // and hides it.
        if ((dirtyFlags & 0x151L) != 0) {

                // read type == PickerMode.Video ? 0 : (camera item ? 0 : 8)
                boolean1VISIBLEInt1GONEInt0 = ((typeEqualsPickerModeVideo) ? (0) : (Boolean0VISIBLEInt1GONEInt0));
        }

        if ((dirtyFlags & 0x189L) != 0) {
            // api target 21
            if (getBuildSdkInt() >= 21) {

                this.checkbox.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(trueActiveColorFalseColorWhite));
            }
        }
        // Listeners are attached only on a full refresh. They are fixed objects that read item and
        // presenter when clicked, so they need no rebinding.
        if ((dirtyFlags & 0x100L) != 0) {

            this.checkbox.setOnClickListener(mCallback15);
            this.image.setOnClickListener(mCallback13);
            this.mboundView2.setOnClickListener(mCallback14);
        }
        // Writes visibility for both the checkbox and mboundView2 whenever any of their inputs
        // changed.
        if ((dirtyFlags & 0x151L) != 0) {

            this.checkbox.setVisibility(checkboxVisibility);
            this.mboundView2.setVisibility(boolean1VISIBLEInt1GONEInt0);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, typeEqualsPickerModeVideoPlayIconCameraIcon);
        }
    }
    // Listener Stub Implementations
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Source ids come from the constructor. Ids 1 (image) and 2 (the second image view) call
        // presenter.onClick, id 3 (checkbox) calls presenter.checkBox, and each passes the current
        // item, which may be null.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                tv.gatsby.app.utils.filepicker.FileModel item = mItem;
                // presenter
                tv.gatsby.app.utils.filepicker.FilePickerAdapter presenter = mPresenter;



                // A null presenter makes the click do nothing.
                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0, item);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                tv.gatsby.app.utils.filepicker.FileModel item = mItem;
                // presenter
                tv.gatsby.app.utils.filepicker.FilePickerAdapter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.onClick(callbackArg_0, item);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // presenter != null
                boolean presenterJavaLangObjectNull = false;
                // item
                tv.gatsby.app.utils.filepicker.FileModel item = mItem;
                // presenter
                tv.gatsby.app.utils.filepicker.FilePickerAdapter presenter = mPresenter;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {




                    presenter.checkBox(callbackArg_0, item);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
