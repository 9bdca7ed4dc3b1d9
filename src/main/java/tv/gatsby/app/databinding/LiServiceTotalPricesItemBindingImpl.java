/*
 * Binds two price strings to a row layout. setAnnualPrice and setMonthlyPrice store a String, set
 * a dirty bit and request a rebind. executeBindings later copies only the changed strings into
 * annualPriceTextView and monthlyPriceTextView. mDirtyFlags is the state shared between the
 * setters and executeBindings, guarded by synchronized(this). Bit 0x4 forces both texts to be
 * written, and invalidateAll sets it in the constructor so the first pass fills both views.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class LiServiceTotalPricesItemBindingImpl extends LiServiceTotalPricesItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Views found by id get slots 3 to 5 of the six-slot bindings array; slots 0 to 2 are the
        // root and the two tagged price views.
        sViewsWithIds.put(R.id.guideline, 3);
        sViewsWithIds.put(R.id.monthlyTitleTextView, 4);
        sViewsWithIds.put(R.id.yearlyTitleTextView, 5);
    }
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    public LiServiceTotalPricesItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiServiceTotalPricesItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes views in its own parameter order, not array order: slot 2 is the
        // annual price view and slot 1 the monthly one.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            , (androidx.constraintlayout.widget.Guideline) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.annualPriceTextView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monthlyPriceTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so any earlier bits are replaced by 0x4, which
                // alone makes executeBindings write both text views.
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
        // Returns false for ids other than annualPrice and monthlyPrice. A non-String value for
        // either id fails the cast with ClassCastException, while null passes through.
        if (BR.annualPrice == variableId) {
            setAnnualPrice((java.lang.String) variable);
        }
        else if (BR.monthlyPrice == variableId) {
            setMonthlyPrice((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAnnualPrice(@Nullable java.lang.String AnnualPrice) {
        this.mAnnualPrice = AnnualPrice;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.annualPrice);
        super.requestRebind();
    }
    @Override
    public void setMonthlyPrice(@Nullable java.lang.String MonthlyPrice) {
        this.mMonthlyPrice = MonthlyPrice;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.monthlyPrice);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are read and cleared in one locked step, so a setter that runs during this
            // pass sets a fresh bit and gets a later pass of its own.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String annualPrice = mAnnualPrice;
        java.lang.String monthlyPrice = mMonthlyPrice;
        long dirtyFlagsOrDirtyFlags = dirtyFlags & 0x6L;

        // 0x5 is the annual bit 0x1 plus the full bit 0x4, and 0x6 is the monthly bit 0x2 plus
        // 0x4. After only setMonthlyPrice, dirtyFlags is 0x2: 0x2 & 0x5 is 0, so the annual view
        // is left alone, and 0x2 & 0x6 is 2, so the monthly view is updated.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.annualPriceTextView, annualPrice);
        }
        if ((dirtyFlagsOrDirtyFlags) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.monthlyPriceTextView, monthlyPrice);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so this never asks for a rebind.
        return false;
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): annualPrice
        flag 1 (0x2L): monthlyPrice
        flag 2 (0x4L): null
    flag mapping end*/
}
