/*
 * Fills the review row from a SectionData item. It hides the content layout for skeleton items and
 * passes the item's data, cast to MediumReview, to the nested review binding. It shows a separate
 * text view when there is no data, and it forwards taps on the root to the listener. Dirty bits:
 * 0x1 and 0x2 mark changes reported by the skeleton and review nested bindings, 0x4 the item, 0x8
 * the listener, and 0x10 a full refresh. executeBindings pushes item-derived values under mask
 * 0x14, sets values that never change only on a full refresh, and then runs both nested bindings.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiMediumDetailReviewBindingImpl extends LiMediumDetailReviewBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized to the 9 binding slots. Slot 1 (constraintLayout) includes li_medium_review,
        // mapped into slot 5, and slot 4 includes view_medium_review_skeleton, mapped into slot 6.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1, 
            new String[] {"li_medium_review"},
            new int[] {5},
            new int[] {tv.gatsby.app.R.layout.li_medium_review});
        sIncludes.setIncludes(4, 
            new String[] {"view_medium_review_skeleton"},
            new int[] {6},
            new int[] {tv.gatsby.app.R.layout.view_medium_review_skeleton});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.titleSkeletonLayout, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final com.google.android.material.textview.MaterialTextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView4;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;

    public LiMediumDetailReviewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiMediumDetailReviewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 registers the two nested bindings as observable fields 0 and 1,
        // which are the cases handled in onFieldChange.
        super(bindingComponent, root, 2
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (tv.gatsby.app.databinding.LiMediumReviewBinding) bindings[5]
            , (tv.gatsby.app.databinding.ViewMediumReviewSkeletonBinding) bindings[6]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.constraintLayout.setTag(null);
        // Registering the nested binding as contained lets its invalidations reach this binding's
        // onFieldChange.
        setContainedBinding(this.layoutReview);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView3 = (com.google.android.material.textview.MaterialTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.mboundView4.setTag(null);
        setContainedBinding(this.reviewSkeletonView);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // listeners
        mCallback6 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        // The click callback is created before invalidateAll so the first full refresh can attach
        // it. Its id 1 comes back as sourceId in _internalCallbackOnClick.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The value 0x10 is part of both the 0x14 mask and the 0x10 mask, so a full
                // refresh runs every block. The nested bindings keep separate dirty state, so each
                // is invalidated as well.
                mDirtyFlags = 0x10L;
        }
        layoutReview.invalidateAll();
        reviewSkeletonView.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work still pending in either nested binding also counts as pending for this one.
        if (layoutReview.hasPendingBindings()) {
            return true;
        }
        if (reviewSkeletonView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.SectionData) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.main.home.OnSectionItemListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setObj(@Nullable tv.gatsby.app.model.SectionData Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    @Override
    public void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passes the same lifecycle owner to both nested bindings so that they follow the parent's
        // lifecycle.
        layoutReview.setLifecycleOwner(lifecycleOwner);
        reviewSkeletonView.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The field ids follow the order in which the nested bindings were registered: 0 is the
        // skeleton binding and 1 is the review binding. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeReviewSkeletonView((tv.gatsby.app.databinding.ViewMediumReviewSkeletonBinding) object, fieldId);
            case 1 :
                return onChangeLayoutReview((tv.gatsby.app.databinding.LiMediumReviewBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewSkeletonView(tv.gatsby.app.databinding.ViewMediumReviewSkeletonBinding ReviewSkeletonView, int fieldId) {
        // Only BR._all, an invalidation of the whole nested binding, sets the bit and returns true
        // so a rebind is scheduled. Changes to single fields are ignored here.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeLayoutReview(tv.gatsby.app.databinding.LiMediumReviewBinding LayoutReview, int fieldId) {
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        tv.gatsby.app.model.SectionData obj = mObj;
        tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
        java.lang.Object objData = null;
        boolean boundViewLayoutReviewEpisodeNull = false;
        java.lang.Integer titleTextViewGetValueObjTypeTitle = null;
        java.lang.String titleTextViewGetContextGetStringTitleTextViewGetValueObjTypeTitle = null;
        boolean objIsSkeleton = false;
        boolean objIsSkeletonBoundViewLayoutReviewEpisodeNull1 = false;
        tv.gatsby.app.model.SectionType objType = null;

        // Mask 0x14 means the item changed or a full refresh is due. A listener-only change (0x8)
        // skips this block because the listener is read at click time. In that case only the
        // nested bindings run.
        if ((dirtyFlags & 0x14L) != 0) {



                    // With a null item, data stays null and isSkeleton stays false. The result is
                    // a visible content layout, a hidden review and a visible mboundView3.
                    if (obj != null) {
                        // read obj.data
                        objData = obj.getData();
                        // read obj.isSkeleton
                        objIsSkeleton = obj.isSkeleton();
                        // read obj.type
                        objType = obj.getType();
                    }


                    // read obj.data == null
                    boundViewLayoutReviewEpisodeNull = (objData) == (null);
                    // read !obj.isSkeleton
                    objIsSkeletonBoundViewLayoutReviewEpisodeNull1 = !objIsSkeleton;

                    // A null type leaves the boxed title id null, and safeUnbox then passes 0 to
                    // getString.
                    if (objType != null) {
                        // read obj.type.title
                        titleTextViewGetValueObjTypeTitle = objType.getTitle();
                    }



                    // read context.getString(obj.type.title)
                    titleTextViewGetContextGetStringTitleTextViewGetValueObjTypeTitle = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(titleTextViewGetValueObjTypeTitle));
        }

                if((dirtyFlags & 0x14L) != 0) {
                    // The content layout gets the negated skeleton flag, and mboundView4, which
                    // holds the skeleton view, gets the flag itself, so the two are in opposite
                    // states.
                    this.constraintLayout.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsSkeletonBoundViewLayoutReviewEpisodeNull1));

                    // The no-data flag drives both the review's hidden state and, below,
                    // mboundView3's visibility.
                    this.layoutReview.setIsHidden(boundViewLayoutReviewEpisodeNull);

                    // The item's data must be a MediumReview or null, or this cast throws a
                    // ClassCastException.
                    this.layoutReview.setObj((tv.gatsby.app.model.MediumReview) objData);

                    this.mboundView3.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(boundViewLayoutReviewEpisodeNull));

                    this.mboundView4.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsSkeleton));

                    androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, titleTextViewGetContextGetStringTitleTextViewGetValueObjTypeTitle);        }
        // Preview mode and the root click listener depend on no variable, so they are applied only
        // on a full refresh.
        if ((dirtyFlags & 0x10L) != 0) {
            this.layoutReview.setIsPreview(true);

            this.mboundView0.setOnClickListener(mCallback6);
        }
        // The nested bindings run synchronously at the end, so the values set above appear in this
        // same pass.
        executeBindingsOn(layoutReview);
        executeBindingsOn(reviewSkeletonView);
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // The item and listener are read at tap time, so a listener set after binding takes effect
        // without a rebind. The tap does nothing while either is null, and sourceId is not checked
        // because this layout registers one callback.
        tv.gatsby.app.model.SectionData obj = mObj;
        tv.gatsby.app.ui.main.home.OnSectionItemListener listener = mListener;
        if (listener != null && obj != null) {
            listener.onClickSectionItem(obj.getType(), obj.getData());
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
