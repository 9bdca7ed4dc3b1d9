/*
 * Declares the views of a section row and four bindable values: edit button text, a listener, a
 * country and the section data. The views are a title with a shimmer placeholder, an edit button,
 * a country layout with an icon, a guideline and a nested RecyclerView. Static factories inflate
 * or bind li_section_item and return this type. The abstract setters leave it to a subclass to
 * turn the values into view state, while the getters just return the stored fields.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.R;

public abstract class LiSectionItemBinding extends ViewDataBinding {
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView countryIconImageView;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat countryLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatButton editButton;
    /**
     * guideline and recyclerView are exposed for callers; this type attaches no values to them.
     */
    @NonNull
    public final androidx.constraintlayout.widget.Guideline guideline;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.facebook.shimmer.ShimmerFrameLayout titleSkeletonLayout;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView titleTextView;
    /**
     * Text for the edit button; may be null.
     */
    @Bindable
    protected String mEditTitle;
    @Bindable
    protected tv.gatsby.app.ui.main.home.OnSectionItemListener mListener;
    /**
     * May be null; the subclass uses it together with mObj to decide whether the country layout
     * shows.
     */
    @Bindable
    protected tv.gatsby.app.model.Country mCountry;
    @Bindable
    protected tv.gatsby.app.model.SectionData mObj;
    /**
     * The views arrive already cast from the bindings array in the order of the parameters;
     * _localFieldCount is the number of observable fields tracked by the base class.
     */
    protected LiSectionItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.facebook.drawee.view.SimpleDraweeView countryIconImageView, androidx.appcompat.widget.LinearLayoutCompat countryLayout, androidx.appcompat.widget.AppCompatButton editButton, androidx.constraintlayout.widget.Guideline guideline, androidx.recyclerview.widget.RecyclerView recyclerView, com.facebook.shimmer.ShimmerFrameLayout titleSkeletonLayout, androidx.appcompat.widget.AppCompatTextView titleTextView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.countryIconImageView = countryIconImageView;
        this.countryLayout = countryLayout;
        this.editButton = editButton;
        this.guideline = guideline;
        this.recyclerView = recyclerView;
        this.titleSkeletonLayout = titleSkeletonLayout;
        this.titleTextView = titleTextView;
    }
    public abstract void setEditTitle(@Nullable String EditTitle);
    @Nullable
    public String getEditTitle() {
        return mEditTitle;
    }
    public abstract void setListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener Listener);
    @Nullable
    public tv.gatsby.app.ui.main.home.OnSectionItemListener getListener() {
        return mListener;
    }
    public abstract void setCountry(@Nullable tv.gatsby.app.model.Country Country);
    @Nullable
    public tv.gatsby.app.model.Country getCountry() {
        return mCountry;
    }
    public abstract void setObj(@Nullable tv.gatsby.app.model.SectionData Obj);
    @Nullable
    public tv.gatsby.app.model.SectionData getObj() {
        return mObj;
    }
    @NonNull
    public static LiSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component registered with DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, the parent only supplies layout params.
        return ViewDataBinding.<LiSectionItemBinding>inflateInternal(inflater, R.layout.li_section_item, root, attachToRoot, component);
    }
    @NonNull
    public static LiSectionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiSectionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is given, so the row is inflated detached and without parent layout params.
        return ViewDataBinding.<LiSectionItemBinding>inflateInternal(inflater, R.layout.li_section_item, null, false, component);
    }
    public static LiSectionItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiSectionItemBinding bind(@NonNull View view, @Nullable Object component) {
        // The view is expected to be the root of an li_section_item layout; the result is cast to
        // this type.
        return (LiSectionItemBinding)bind(component, view, R.layout.li_section_item);
    }
}
