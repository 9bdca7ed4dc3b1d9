/*
 * Binds a MonetizationType to the section: its title goes to titleTextView and its background
 * colour to the root ConstraintLayout. setType stores the value, raises dirty bit 0x1 and requests
 * a rebind. invalidateAll sets bit 0x2. executeBindings does its work whenever either bit is set
 * (mask 0x3). The services list and the bottom line are only looked up and are never bound here.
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
import androidx.recyclerview.widget.RecyclerView;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;
import tv.gatsby.app.model.MonetizationType;
import tv.gatsby.app.utils.binding.BindingAdapters;

public class LiMediumDetailWhereToWatchBindingImpl extends LiMediumDetailWhereToWatchBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Two views are found by id rather than by binding tag: the services list goes to slot 2
        // and the bottom line to slot 3. Slots 0 and 1, the root and the title, come from binding
        // tags.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.servicesRecyclerView, 2);
        sViewsWithIds.put(R.id.bottomLine, 3);
    }
    @NonNull
    private final ConstraintLayout rootLayout;

    private long mDirtyFlags = -1L;

    public LiMediumDetailWhereToWatchBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LiMediumDetailWhereToWatchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (View) bindings[3]
            , (RecyclerView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        // The root layout is held privately because it receives the background colour but is not a
        // public field of the base class.
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
     * Returns false for any id other than BR.type, so a caller setting an unknown variable can
     * tell it was ignored.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 41: type
        if (BR.type == variableId) {
            setType((MonetizationType) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setType(@Nullable MonetizationType Type) {
        this.mType = Type;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.type);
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
        java.lang.String typeTitle = null;
        MonetizationType type = mType;
        int mTypeBackgroundColor = 0;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null type, the title stays null and the colour stays 0, and both are
                // still pushed to the views below.
                if (type != null) {
                    // read type.title
                    typeTitle = type.getTitle();
                    // read type.backgroundColor
                    mTypeBackgroundColor = type.getBackgroundColor();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            BindingAdapters.setBackgroundColor(this.rootLayout, mTypeBackgroundColor);
            TextViewBindingAdapter.setText(this.titleTextView, typeTitle);
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}
