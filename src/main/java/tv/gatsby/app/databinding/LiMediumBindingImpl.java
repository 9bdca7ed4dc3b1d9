/*
 * Binds a Medium item and a click listener to a list row: setObj and setListener store their
 * values, set dirty bits and request a rebind, and executeBindings later copies the title, genres,
 * rating text, release year and image URL into the child views. The whole row uses one click
 * callback that reads mListener and mObj only when it fires, so a listener change needs no view
 * update. The dirty bits are shared state guarded by synchronized(this): 0x1 marks the medium, 0x2
 * the listener and 0x4 a full refresh.
 */
package tv.gatsby.app.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiMediumBindingImpl extends LiMediumBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    /**
     * Both tables are null because nothing is included and no view is located by id, so
     * mapBindings finds every view through its binding tag.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback47;
    // dirty flag
    private long mDirtyFlags = -1L;

    public LiMediumBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull android.view.View root) {
        // Fills a six-slot array from the inflated tree: slot 0 is the root ConstraintLayout and
        // slots 1 to 5 go to the base constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiMediumBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (com.facebook.drawee.view.SimpleDraweeView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Each mapped view has its lookup tag cleared, and the root is then tagged so the binding
        // can be found from it.
        this.genresTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mediumImageView.setTag(null);
        this.ratingTextView.setTag(null);
        this.releasedTextView.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback47 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // The callback with source id 1 must exist before this call, because the first pass, with
        // bit 0x4 set, attaches it to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x4 alone is enough, since executeBindings treats it as
                // covering both the medium fields and the click listener.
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
     * Casts the value to the setter's type, so a wrong type throws ClassCastException; an unknown
     * id returns false and changes nothing.
     */
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.Medium) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setObj(@Nullable tv.gatsby.app.model.Medium Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Reads and clears the flags in one locked step, so a setter that runs during this pass
        // marks work for the next pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.Medium obj = mObj;
        tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener listener = mListener;
        java.lang.String objOverallRatingGetContextString = null;
        java.lang.String yearString = null;
        java.lang.String objGenresString = null;
        java.lang.String objImageUrl = null;
        java.lang.String objTitle = null;
        java.lang.Long objReleasedOn = null;

        // Mask 0x5 matches a medium change (0x1) or a full refresh (0x4); a listener-only change
        // (0x2) skips this block.
        if ((dirtyFlags & 0x5L) != 0) {



                // With obj null every string stays null, and yearString is still called, with a
                // null release date.
                if (obj != null) {
                    // read obj.overallRatingString(root.context)
                    objOverallRatingGetContextString = obj.getOverallRatingString(getRoot().getContext());
                    // read obj.releasedOn
                    objReleasedOn = obj.getReleasedOn();
                    // read obj.title
                    objTitle = obj.getTitle();
                    // read obj.genresString
                    objGenresString = obj.getGenresString();
                    // read obj.imageUrl
                    objImageUrl = obj.getImageUrl();
                }


                // read yearString(obj.releasedOn)
                yearString = tv.gatsby.app.utils.extensions.DateExtensionKt.yearString(objReleasedOn);
        }
        // batch finished
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.genresTextView, objGenresString);
            tv.gatsby.app.utils.binding.BindingAdapters.loadImageFromUri(this.mediumImageView, objImageUrl);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.ratingTextView, objOverallRatingGetContextString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.releasedTextView, yearString);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, objTitle);
        }
        // Only a full refresh attaches the click callback.
        if ((dirtyFlags & 0x4L) != 0) {

            this.mboundView0.setOnClickListener(mCallback47);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // listener
        tv.gatsby.app.ui.profileSetup.recentlyWatched.OnMediumItemClickListener listener = mListener;
        // obj
        tv.gatsby.app.model.Medium obj = mObj;
        // listener
        boolean listener_1 = false;



        // A null listener makes the click do nothing, while a null obj is still passed to
        // onItemClicked.
        listener_1 = (listener) != (null);
        if (listener_1) {


            listener.onItemClicked(obj);
        }
    }
}
