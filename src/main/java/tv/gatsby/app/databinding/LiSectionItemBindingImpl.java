/*
 * Turns a section's data, an optional country, an edit caption and a listener into view state for
 * one section row. That state covers the title text or its loading placeholder, the edit button's
 * text and visibility, and the country icon and layout visibility. Each setter stores its value,
 * sets one bit in mDirtyFlags and requests a rebind. executeBindings takes and clears the bits,
 * derives local values only for the set bits, and applies the matching view updates. Two click
 * targets, the edit button and the country layout, share one handler that passes the section's
 * type to the listener.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiSectionItemBindingImpl extends LiSectionItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // guideline and recyclerView have no bound values, so they are found by id into slots 6
        // and 7.
        sViewsWithIds.put(R.id.guideline, 6);
        sViewsWithIds.put(R.id.recyclerView, 7);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback27;
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public LiSectionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: root 0, title 1, shimmer 2, edit button 3, country layout 4, icon 5,
        // guideline 6, recycler 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private LiSectionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[5]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[4]
            , (androidx.appcompat.widget.AppCompatButton) bindings[3]
            , (androidx.constraintlayout.widget.Guideline) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        this.countryIconImageView.setTag(null);
        this.countryLayout.setTag(null);
        this.editButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleSkeletonLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback27 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        mCallback28 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The full refresh bit is 0x10 here because the four variables use 0x1 to 0x8.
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
        if (BR.editTitle == variableId) {
            setEditTitle((java.lang.String) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.main.home.OnSectionItemListener) variable);
        }
        else if (BR.country == variableId) {
            setCountry((tv.gatsby.app.model.Country) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.SectionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setEditTitle(@Nullable String EditTitle) {
        this.mEditTitle = EditTitle;
        synchronized(this) {
            // Bits: 0x1 editTitle, 0x2 listener, 0x4 country, 0x8 obj, 0x10 full refresh. 0x20 and
            // 0x40 are set only on the local copy in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.editTitle);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // No view reads the listener, so this bit updates nothing; clicks read mListener at
            // click time.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }
    public void setCountry(@Nullable tv.gatsby.app.model.Country Country) {
        this.mCountry = Country;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.country);
        super.requestRebind();
    }
    public void setObj(@Nullable tv.gatsby.app.model.SectionData Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String editTitle = mEditTitle;
        tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
        tv.gatsby.app.model.Country country = mCountry;
        tv.gatsby.app.model.SectionData obj = mObj;
        // These defaults apply when obj or country is null: no icon, not a skeleton, not editable,
        // country hidden.
        java.lang.String countryIcon = null;
        java.lang.String titleText = null;
        boolean objIsSkeleton = false;
        boolean objIsNotSkeleton = false;
        boolean isVisibleCountry = false;
        tv.gatsby.app.model.SectionType objType = null;
        java.lang.Integer objTypeTitle = null;
        boolean objIsEditable = false;
        boolean countryJavaLangObjectNull = false;

        // Mask 0x14: country or full refresh.
        if ((dirtyFlags & 0x14L) != 0) {


                if (country != null) {
                    // read country.icon
                    countryIcon = country.getIcon();
                }
        }
        // Mask 0x1c: country, obj or full refresh. The skeleton state is needed even when only the
        // country changes, because the country layout's visibility depends on both.
        if ((dirtyFlags & 0x1cL) != 0) {


                if (obj != null) {
                    // read obj.skeleton
                    objIsSkeleton = obj.isSkeleton();
                }


                // read obj.skeleton == false
                objIsNotSkeleton = (objIsSkeleton) == (false);
            // remember which branch of the skeleton check was taken
            if((dirtyFlags & 0x1cL) != 0) {
                // Records the skeleton outcome on the local flags: 0x40 when the section is not a
                // skeleton, 0x20 otherwise. Only 0x40 is tested later, to decide whether the
                // country null check is needed.
                if(objIsNotSkeleton) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // Mask 0x18: obj or full refresh. Type, editability and title are re-read only then.
            if ((dirtyFlags & 0x18L) != 0) {
                if (obj != null) {
                    // read obj.type
                    objType = obj.getType();
                    // read obj.isEditable
                    objIsEditable = obj.isEditable();
                }
                if (objType != null) {
                    // read obj.type.title
                    objTypeTitle = objType.getTitle();
                }
                // The title is a string resource id taken from obj.type.title; safeUnbox turns a
                // null id into 0 before getString.
                titleText = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(objTypeTitle));
            }
        }
        // Country is null-checked only for a non-skeleton section; otherwise
        // countryJavaLangObjectNull stays false.
        if ((dirtyFlags & 0x40L) != 0) {
                // read country != null
                countryJavaLangObjectNull = (country) != (null);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            // Worked cases: not a skeleton with a country gives true; not a skeleton without a
            // country gives false; a skeleton gives false whatever the country.
            isVisibleCountry = (objIsNotSkeleton) ? (countryJavaLangObjectNull) : (false);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            // Example: setCountry alone gives flags 0x4. 0x4 & 0x14 loads the icon, 0x4 & 0x1c
            // recomputes the country visibility from the current obj, and 0x4 & 0x18 = 0 leaves
            // the title and edit button alone.
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.countryIconImageView, countryIcon);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The click listeners are fixed objects, so they are attached only on full refresh.
            this.countryLayout.setOnClickListener(mCallback28);
            this.editButton.setOnClickListener(mCallback27);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            this.countryLayout.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(isVisibleCountry));
        }
        if ((dirtyFlags & 0x11L) != 0) {
            // Mask 0x11: edit title or full refresh.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editButton, editTitle);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            this.editButton.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsEditable));
            // The shimmer and the title text view take their visibility from opposite values of
            // the same skeleton flag.
            this.titleSkeletonLayout.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsSkeleton));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleText);
            this.titleTextView.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsNotSkeleton));
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        tv.gatsby.app.model.SectionData obj = mObj;
        tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
        // obj != null
        boolean objJavaLangObjectNull = false;
        tv.gatsby.app.ui.main.home.OnSectionItemListener listener1 = null;
        // obj.type
        tv.gatsby.app.model.SectionType objType = null;
        // listener != null
        boolean listenerJavaLangObjectNull = false;
        // listener != null && obj != null
        boolean listenerJavaLangObjectNullObjJavaLangObjectNull = false;

        // sourceId selects the click target. A branch calls the listener only when both the
        // listener and obj are non-null, and passes obj.type, which may be null, to onClickEdit.
        switch(sourceId) {
            case 1: {


                objJavaLangObjectNull = (obj) != (null);
                listener1 = listener;



                listenerJavaLangObjectNull = (listener1) != (null);
                listenerJavaLangObjectNullObjJavaLangObjectNull = (listenerJavaLangObjectNull) && (objJavaLangObjectNull);
                if (listenerJavaLangObjectNullObjJavaLangObjectNull) {
                        if (obj != null) {
                            // read obj.type
                            objType = obj.getType();
                        }
                    listener1.onClickEdit(objType);
                }
                break;
            }
            // The country layout target runs the same null checks and makes the same onClickEdit
            // call with obj.type.
            case 2: {


                objJavaLangObjectNull = (obj) != (null);
                listener1 = listener;


                listenerJavaLangObjectNull = (listener1) != (null);
                listenerJavaLangObjectNullObjJavaLangObjectNull = (listenerJavaLangObjectNull) && (objJavaLangObjectNull);
                if (listenerJavaLangObjectNullObjJavaLangObjectNull) {
                        if (obj != null) {
                            // read obj.type
                            objType = obj.getType();
                        }
                    listener1.onClickEdit(objType);
                }
                break;
            }
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so field changes never trigger a rebind.
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
