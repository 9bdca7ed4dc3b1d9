/*
 * Binds one SectionData item and a rating-change listener onto a rate row: a user rating bar, an
 * average-rating bar, a title, and a content layout whose visibility is the opposite of two
 * placeholder views. Each setter stores its value, sets a dirty bit and requests a rebind;
 * executeBindings later reads and clears the bits under the instance lock and pushes only the
 * affected values into the views. Bit 0x1 marks the listener, 0x2 the item, and 0x4 a full refresh
 * from invalidateAll. The user rating bar uses both variables, so it is gated by 0x7; everything
 * else depends only on the item and is gated by 0x6.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;
import tv.gatsby.app.utils.customViews.GatsbyRatingBar;

public class LiMediumDetailRateBindingImpl extends LiMediumDetailRateBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The guideline and title skeleton are found by id into slots 7 and 8; mapBindings fills
        // slots 0 to 6 from the layout's bound views.
        sViewsWithIds.put(R.id.guideline, 7);
        sViewsWithIds.put(R.id.titleSkeletonLayout, 8);
    }

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView5;
    @NonNull
    private final android.view.View mboundView6;

    public LiMediumDetailRateBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and returns a 9-slot array indexed by slot number,
        // which the private constructor casts into the fields.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private LiMediumDetailRateBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable fields are tracked, which is why
        // onFieldChange below always returns false.
        super(bindingComponent, root, 0
            , (tv.gatsby.app.utils.customViews.GatsbyRatingBar) bindings[3]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (androidx.constraintlayout.widget.Guideline) bindings[7]
            , (tv.gatsby.app.utils.customViews.GatsbyRatingBar) bindings[4]
            , (com.facebook.shimmer.ShimmerFrameLayout) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        // Bound views have their tags cleared once they are mapped, and setRootTag then gives the
        // root the binding's own tag so the binding can be found from the view.
        this.averageRating.setTag(null);
        this.constraintLayout.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView5 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.view.View) bindings[6];
        this.mboundView6.setTag(null);
        this.ratingBar.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        // The first pass must push every value even if no setter has run, so the constructor ends
        // by forcing a full refresh.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x4 instead of OR-ing it is enough because both masks, 0x7 and 0x6,
                // contain 0x4, so every block in executeBindings runs.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mediumRateChangeListener == variableId) {
            setMediumRateChangeListener((GatsbyRatingBar.OnRatingChangeListener) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.SectionData) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setMediumRateChangeListener(@Nullable GatsbyRatingBar.OnRatingChangeListener MediumRateChangeListener) {
        // The field is written before the lock is taken, and only the dirty bit is set inside it.
        // notifyPropertyChanged informs observers, and requestRebind schedules executeBindings.
        this.mMediumRateChangeListener = MediumRateChangeListener;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.mediumRateChangeListener);
        super.requestRebind();
    }
    @Override
    public void setObj(@Nullable tv.gatsby.app.model.SectionData Obj) {
        this.mObj = Obj;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are read and cleared under the lock in one step, so a setter that runs during
        // this pass sets fresh bits for the next pass and its change is not lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int mediumRating = 0;
        tv.gatsby.app.utils.customViews.GatsbyRatingBar.OnRatingChangeListener mMediumRateChangeListener = this.mMediumRateChangeListener;
        java.lang.Integer objTypeTitle = null;
        boolean isSkeleton = false;
        java.lang.String objTypeTitleString = null;
        tv.gatsby.app.model.SectionData obj = mObj;
        boolean objIsSkeletonMediumTypeDrawable1IsNull = false;
        tv.gatsby.app.model.SectionType type = null;
        int objCastDataToMediumReviewAndGetGatsbyAvgRating = 0;

        // Example: if only the listener changed, the dirty value is 0x1. Since 0x1 & 0x7 is
        // nonzero, the user rating is re-read and rebound. Since 0x1 & 0x6 is 0, the title and
        // visibility block is skipped.
        if ((dirtyFlags & 0x7L) != 0) {
                    if (obj != null) {
                        // read obj.castDataToMediumReviewAndGetRating()
                        mediumRating = obj.castDataToMediumReviewAndGetRating();
                    }
        }
        // With a null item, every local keeps its default: isSkeleton is false, type is null and
        // the average is 0.
        if ((dirtyFlags & 0x6L) != 0) {
                    if (obj != null) {
                        // read obj.isSkeleton
                        isSkeleton = obj.isSkeleton();
                        // read obj.type
                        type = obj.getType();
                        objCastDataToMediumReviewAndGetGatsbyAvgRating = obj.castDataToMediumReviewAndGetGatsbyAvgRating();
                    }


                    // read !obj.isSkeleton
                    objIsSkeletonMediumTypeDrawable1IsNull = !isSkeleton;
            // The title is a boxed resource id. safeUnbox turns it into an int, giving 0 when the
            // type or title is null.
            if (type != null) {
                // read obj.type.title
                objTypeTitle = type.getTitle();
            }
        // read context.getString(obj.type.title)
        objTypeTitleString = getRoot().getContext().getString(androidx.databinding.ViewDataBinding.safeUnbox(objTypeTitle));
        }
    if ((dirtyFlags & 0x6L) != 0) {
                // The average bar receives the item's average rating and a null listener, so only
                // the user bar below reports changes.
                tv.gatsby.app.utils.binding.BindingAdapters.setRating(this.averageRating, objCastDataToMediumReviewAndGetGatsbyAvgRating, true, true, null);

                // The content layout gets the negated skeleton flag, while mboundView5 and
                // mboundView6 get the flag itself, so each is always in the opposite state of the
                // other.
                this.constraintLayout.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(objIsSkeletonMediumTypeDrawable1IsNull));

                this.mboundView5.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(isSkeleton));

                this.mboundView6.setVisibility(tv.gatsby.app.utils.binding.BindingConverters.booleanToVisibility(isSkeleton));

                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleTextView, objTypeTitleString);        }
    if ((dirtyFlags & 0x7L) != 0) {
                // Rebinding here also reattaches the current listener, which is why a
                // listener-only change (0x1) must reach this call.
                tv.gatsby.app.utils.binding.BindingAdapters.setRating(this.ratingBar, mediumRating, null, null, mMediumRateChangeListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
