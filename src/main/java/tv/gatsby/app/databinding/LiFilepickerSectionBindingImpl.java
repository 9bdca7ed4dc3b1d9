/*
 * Binds a FileSectionModel and two nullable Integer colors to a row made of a LinearLayoutCompat
 * root, an AppCompatImageView and a TextView. Each setter stores its value, sets a bit in
 * mDirtyFlags under the instance lock and requests a rebind. The model is also registered as
 * observed slot 0, so its own change events set bits through onFieldChange. executeBindings later
 * takes and clears the flags, writes icon and text only when the item or a full invalidation is
 * pending, and recomputes the icon tint and text color from item.selected on any pending bit.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import tv.gatsby.app.BR;

public class LiFilepickerSectionBindingImpl extends LiFilepickerSectionBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.LinearLayoutCompat mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;

    public LiFilepickerSectionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root and collects 3 views, at indexes 0 to 2, because there are no
        // included layouts and no id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private LiFilepickerSectionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed object slots; only the item uses one, registered as slot
        // 0 in setItem.
        super(bindingComponent, root, 1
        );
        this.mboundView0 = (androidx.appcompat.widget.LinearLayoutCompat) bindings[0];
        // Clears the tag that mapBindings used to locate each bound view.
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x10, which lies inside both masks tested in
        // executeBindings, so the first pass writes icon, text and colors.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: any earlier bits are dropped because 0x10 alone already
                // passes the 0x11 and 0x1f masks and forces every view to be rewritten.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from any setter or invalidation until executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Matches the id against the three variables. An unknown id leaves the state unchanged and
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        if (BR.deActiveColor == variableId) {
            setDeActiveColor((java.lang.Integer) variable);
        }
        else if (BR.item == variableId) {
            setItem((tv.gatsby.app.utils.filepicker.FileSectionModel) variable);
        }
        else if (BR.activeColor == variableId) {
            setActiveColor((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDeActiveColor(@Nullable java.lang.Integer DeActiveColor) {
        this.mDeActiveColor = DeActiveColor;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.deActiveColor);
        super.requestRebind();
    }
    @Override
    public void setItem(@Nullable tv.gatsby.app.utils.filepicker.FileSectionModel Item) {
        // Moves observed slot 0 onto the new model, so its later property changes reach
        // onFieldChange and the old model's no longer do.
        updateRegistration(0, Item);
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.item);
        super.requestRebind();
    }
    @Override
    public void setActiveColor(@Nullable java.lang.Integer ActiveColor) {
        this.mActiveColor = ActiveColor;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.activeColor);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((tv.gatsby.app.utils.filepicker.FileSectionModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(tv.gatsby.app.utils.filepicker.FileSectionModel Item, int fieldId) {
        // An all-properties event sets 0x1, which refreshes icon, text and color. A selected event
        // sets 0x8, which passes only the 0x1f mask, so only the colors are recomputed. Any other
        // property id returns false, and the binding does not rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selected) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a setter that runs during the pass sets its
            // bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Integer deActiveColor = mDeActiveColor;
        tv.gatsby.app.utils.filepicker.FileSectionModel item = mItem;
        android.graphics.drawable.Drawable itemIcon = null;
        java.lang.Integer activeColor = mActiveColor;
        java.lang.String itemText = null;
        int itemSelectedActiveColorDeActiveColorInt = 0;
        java.lang.Integer itemSelectedActiveColorDeActiveColor = null;
        boolean itemSelected = false;

        if ((dirtyFlags & 0x1fL) != 0) {
                // Icon and text are read only for the item bit or a full invalidation, so a
                // selected-only change (0x8) leaves them untouched.
                if ((dirtyFlags & 0x11L) != 0) {
                        if (item != null) {
                            // read item.icon
                            itemIcon = item.getIcon();
                            // read item.text
                            itemText = item.getText();
                        }
                }
                // The selected state is read on every pass because the color depends on it. With a
                // null item it stays false, and deActiveColor is chosen.
                if (item != null) {
                    // read item.selected
                    itemSelected = item.getSelected();
                }
                 // These two bits are set only on the local copy and are never tested later in the
                 // pass.
                 if(itemSelected) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
        }

        // For example, with selected true and activeColor set, both the tint list and the text
        // color come from activeColor. safeUnbox turns a null Integer into 0 for the text color.
        if ((dirtyFlags & 0x1fL) != 0) {
            // read item.selected ? activeColor : deActiveColor
            itemSelectedActiveColorDeActiveColor = itemSelected ? activeColor : deActiveColor;
            // read safeUnbox(item.selected ? activeColor : deActiveColor)
            itemSelectedActiveColorDeActiveColorInt = androidx.databinding.ViewDataBinding.safeUnbox(itemSelectedActiveColorDeActiveColor);
        }
        // batch finished
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView1, itemIcon);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemText);
        }
        if ((dirtyFlags & 0x1fL) != 0) {
            // Background tint lists are applied only when the build SDK is 21 or higher; on older
            // builds only the text color changes.
            if(getBuildSdkInt() >= 21) {

                this.mboundView1.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(itemSelectedActiveColorDeActiveColor));
            }
            this.mboundView2.setTextColor(itemSelectedActiveColorDeActiveColorInt);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): deActiveColor
        flag 2 (0x4L): activeColor
        flag 3 (0x8L): item.selected
        flag 4 (0x10L): null
        flag 5 (0x20L): item.selected ? activeColor : deActiveColor
        flag 6 (0x40L): item.selected ? activeColor : deActiveColor
    flag mapping end*/
}
