/*
 * Implements the file picker binding by tracking which inputs changed in a bit mask and applying
 * only the affected view updates when executeBindings runs. Setters and observable change
 * callbacks set bits in mDirtyFlags under the object lock and request a rebind. executeBindings
 * snapshots and clears the mask, derives colors, icons, visibilities and listeners from config,
 * loading and presenter, then writes them to the views. The config object is also observed, so a
 * change to its whole state or to its selected mode reaches onFieldChange without setConfig being
 * called again.
 */
package tv.gatsby.app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import tv.gatsby.app.BR;
import tv.gatsby.app.R;

public class FragmentFilePickerBindingImpl extends FragmentFilePickerBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that have ids but no expressions get fixed slots 9 to 12 in the bindings array;
        // the views with expressions take slots 0 to 8 through their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.linear, 9);
        sViewsWithIds.put(R.id.image, 10);
        sViewsWithIds.put(R.id.list, 11);
        sViewsWithIds.put(R.id.sectionList, 12);
    }
    // views
    @NonNull
    private final android.widget.ImageView mboundView2;
    /**
     * Progress bar whose visibility follows the loading variable.
     */
    @NonNull
    private final android.widget.ProgressBar mboundView8;
    // variables
    private OnClickListenerImpl1 mPresenterBtnAndroidViewViewOnClickListener;
    /**
     * The listener wrappers are created once and kept, so rebinding with a new presenter only
     * changes the presenter they point to.
     */
    private OnClickListenerImpl mPresenterOpenStorageAndroidViewViewOnClickListener;
    private OnTextChangedImpl mPresenterSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged;
    /**
     * Bit meanings used below: 0x1 means config replaced or fully changed, 0x2 loading, 0x4
     * presenter, 0x20 config's selected mode, and 0x40 everything. The all-ones start value is
     * replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FragmentFilePickerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root view and fills a 13-slot array, one slot per bound or
        // id-carrying view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private FragmentFilePickerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which setConfig uses for the config
        // object.
        super(bindingComponent, root, 1
            , (com.google.android.material.card.MaterialCardView) bindings[0]
            , (android.widget.TextView) bindings[7]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.RelativeLayout) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[3]
            );
        // Each bound view's tag is cleared once mapBindings has read it.
        this.card.setTag(null);
        this.count.setTag(null);
        this.countFrame.setTag(null);
        this.done.setTag(null);
        this.edt.setTag(null);
        this.footer.setTag(null);
        this.mboundView2 = (android.widget.ImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView8 = (android.widget.ProgressBar) bindings[8];
        this.mboundView8.setTag(null);
        this.selectedItemFromSdCard.setTag(null);
        // setRootTag attaches this binding to the root, so a later static bind on the same view
        // can find it.
        setRootTag(root);
        // Marks everything dirty and requests the first pass, so the views get their initial
        // values even if no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 alone is enough because every mask tested in executeBindings (0x41, 0x42,
                // 0x44, 0x61) includes it.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including one a setter has just added, means a binding pass is still
            // due.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.loading == variableId) {
            setLoading((Boolean) variable);
        }
        else if (BR.presenter == variableId) {
            setPresenter((tv.gatsby.app.utils.filepicker.FilePickerFragment) variable);
        }
        else if (BR.config == variableId) {
            setConfig((tv.gatsby.app.utils.filepicker.FilePicker) variable);
        }
        else if (BR.type == variableId) {
            setType((java.lang.String) variable);
        }
        else if (BR.listSize == variableId) {
            setListSize((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setLoading(@Nullable Boolean Loading) {
        this.mLoading = Loading;
        synchronized(this) {
            // Bit 0x2 limits the next pass to the progress-bar visibility.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.loading);
        super.requestRebind();
    }
    public void setPresenter(@Nullable tv.gatsby.app.utils.filepicker.FilePickerFragment Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x4 makes the next pass rebuild only the three listeners.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.presenter);
        super.requestRebind();
    }
    public void setConfig(@Nullable tv.gatsby.app.utils.filepicker.FilePicker Config) {
        // Moves observer slot 0 from the previous config to this one, so property changes on the
        // new object arrive in onFieldChange and the old object no longer triggers rebinds; a null
        // value just clears the slot.
        updateRegistration(0, Config);
        this.mConfig = Config;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.config);
        super.requestRebind();
    }
    public void setType(@Nullable String Type) {
        this.mType = Type;
    }
    public void setListSize(@Nullable Integer ListSize) {
        this.mListSize = ListSize;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is registered, so any other local field id returns false, meaning no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeConfig((tv.gatsby.app.utils.filepicker.FilePicker) object, fieldId);
        }
        return false;
    }
    private boolean onChangeConfig(tv.gatsby.app.utils.filepicker.FilePicker Config, int fieldId) {
        // BR._all means the whole config may have changed, so it takes the same bit as a new
        // config. A selectedMode change sets only 0x20, which updates visibilities but leaves
        // colors and icons alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.selectedMode) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        // A change to any other config property returns false and causes no rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The mask is snapshotted and cleared under the lock, so a setter that runs during
            // this pass sets bits in the fresh mask and gets its own rebind instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.Boolean loading = mLoading;
        tv.gatsby.app.utils.filepicker.FilePickerFragment presenter = mPresenter;
        android.graphics.drawable.Drawable doneConfigGetDoneIcon = null;
        java.lang.String configGetOpenStorageText = null;
        tv.gatsby.app.utils.filepicker.FilePicker config = mConfig;
        android.graphics.drawable.Drawable configGetSearchIcon = null;
        int configGetCardBackgroundColor = 0;
        int configGetActiveColor = 0;
        tv.gatsby.app.utils.filepicker.PickerMode configMode = null;
        boolean booleanModeFile = false;
        boolean booleanModeFile1 = false;
        int booleanModeFileViewGroupGONEViewGroupVISIBLE = 0;
        int booleanModeFileBooleanModeFile = 0;
        boolean safeUnboxLoading = false;
        int loadingViewVISIBLEViewGONESafeUnboxLoading = 0;
        OnTextChangedImpl androidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedPresenter = null;
        OnClickListenerImpl androidViewViewOnClickListenerPresenter = null;
        OnClickListenerImpl1 androidViewViewOnClickListenerPresenter2 = null;

        if ((dirtyFlags & 0x42L) != 0) {
            // safeUnbox turns a null loading value into false, so an unset variable hides the
            // progress bar.
            safeUnboxLoading = androidx.databinding.ViewDataBinding.safeUnbox(loading);
            if(safeUnboxLoading) {
                    dirtyFlags |= 0x100L;
            }
            else {
                    dirtyFlags |= 0x80L;
            }
            // the progress bar is shown only while loading
            loadingViewVISIBLEViewGONESafeUnboxLoading = ((safeUnboxLoading) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x44L) != 0) {
            // With a null presenter the three listener locals stay null, so the views below lose
            // their click and text listeners.
            if (presenter != null) {
                // read Presenter::search
                if (this.mPresenterSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged == null) {
                    this.mPresenterSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged = new OnTextChangedImpl();
                }
                // For a non-null presenter, setValue returns the wrapper itself; the same wrapper
                // object is reused on later passes.
                androidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedPresenter = this.mPresenterSearchAndroidxDatabindingAdaptersTextViewBindingAdapterOnTextChanged.setValue(presenter);
                // read Presenter::openStorage
                if (this.mPresenterOpenStorageAndroidViewViewOnClickListener == null) {
                    this.mPresenterOpenStorageAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                androidViewViewOnClickListenerPresenter = this.mPresenterOpenStorageAndroidViewViewOnClickListener.setValue(presenter);
                // read Presenter::btn
                if (this.mPresenterBtnAndroidViewViewOnClickListener == null) {
                    this.mPresenterBtnAndroidViewViewOnClickListener = new OnClickListenerImpl1();
                }
                androidViewViewOnClickListenerPresenter2 = this.mPresenterBtnAndroidViewViewOnClickListener.setValue(presenter);
            }
        }
        if ((dirtyFlags & 0x61L) != 0) {
            if (config != null) {
                // read config.mode
                configMode = config.getSelectedMode();
            }
            // A null config leaves configMode null, which counts as not File. For example, with no
            // config the search field and icon are VISIBLE and the storage text is GONE.
            booleanModeFile = ((configMode) == (tv.gatsby.app.utils.filepicker.PickerMode.File));
            booleanModeFile1 = ((configMode) != (tv.gatsby.app.utils.filepicker.PickerMode.File));
            if (booleanModeFile) {
                    dirtyFlags |= 0x400L;
            }
            else {
                    dirtyFlags |= 0x200L;
            }
            if (booleanModeFile1) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }
            // the search field is hidden in file mode, the storage button is shown only there
            booleanModeFileViewGroupGONEViewGroupVISIBLE = ((booleanModeFile) ? (android.view.ViewGroup.GONE) : (android.view.ViewGroup.VISIBLE));
            booleanModeFileBooleanModeFile = ((booleanModeFile) ? (android.view.ViewGroup.VISIBLE) : (android.view.ViewGroup.GONE));
            // The inner 0x41 test stops a mode-only change from re-reading colors and icons. For
            // example, dirty 0x20 gives 0x20 & 0x41 = 0, so only the visibilities are written.
            if ((dirtyFlags & 0x41L) != 0) {
                if (config != null) {
                    configGetCardBackgroundColor = config.getCardBackgroundColor();
                    configGetActiveColor = config.getActiveColor();
                    configGetSearchIcon = config.getSearchIcon();
                    configGetOpenStorageText = config.getOpenStorageText();
                    doneConfigGetDoneIcon = config.getDoneIcon();
                }
            }
        }

        // When config is null these values stay 0 and null, so the card, footer and storage text
        // get color 0 and the icons are cleared.
        if ((dirtyFlags & 0x41L) != 0) {
            this.card.setCardBackgroundColor(configGetCardBackgroundColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.done, doneConfigGetDoneIcon);
            tv.gatsby.app.utils.binding.BindingAdapters.setBackgroundColor(this.footer, configGetCardBackgroundColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView2, configGetSearchIcon);
            tv.gatsby.app.utils.binding.BindingAdapters.setBackgroundColor(this.selectedItemFromSdCard, configGetActiveColor);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.selectedItemFromSdCard, configGetOpenStorageText);
            // Background tint lists need API 21 or later; on older devices only the plain colors
            // and drawables above are applied.
            if(getBuildSdkInt() >= 21) {
                this.count.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(configGetActiveColor));
                this.countFrame.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(configGetCardBackgroundColor));
                this.done.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(configGetActiveColor));
                this.edt.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(configGetCardBackgroundColor));
            }
        }
        if ((dirtyFlags & 0x44L) != 0) {
            this.done.setOnClickListener(androidViewViewOnClickListenerPresenter2);
            // Only the onTextChanged callback is wired. The before and after callbacks and the
            // inverse listener are null, so edits reach the presenter's search but are not written
            // back into any variable.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.edt, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, androidxDatabindingAdaptersTextViewBindingAdapterOnTextChangedPresenter, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, (androidx.databinding.InverseBindingListener)null);
            this.selectedItemFromSdCard.setOnClickListener(androidViewViewOnClickListenerPresenter);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            this.edt.setVisibility(booleanModeFileViewGroupGONEViewGroupVISIBLE);
            this.mboundView2.setVisibility(booleanModeFileViewGroupGONEViewGroupVISIBLE);
            this.selectedItemFromSdCard.setVisibility(booleanModeFileBooleanModeFile);
        }
        if ((dirtyFlags & 0x42L) != 0) {
            this.mboundView8.setVisibility(loadingViewVISIBLEViewGONESafeUnboxLoading);
        }
    }
    // Listener Stub Implementations
    public static class OnTextChangedImpl implements androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged{
        /**
         * setValue is only called with a non-null presenter in executeBindings, so value is set
         * whenever this stub is installed. Each text change is forwarded with its start, before
         * and count arguments.
         */
        private tv.gatsby.app.utils.filepicker.FilePickerFragment value;
        public OnTextChangedImpl setValue(tv.gatsby.app.utils.filepicker.FilePickerFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onTextChanged(java.lang.CharSequence text, int start, int before, int count) {
            this.value.search(text, start, before, count);
        }
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private tv.gatsby.app.utils.filepicker.FilePickerFragment value;
        public OnClickListenerImpl setValue(tv.gatsby.app.utils.filepicker.FilePickerFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // A click on the storage text view goes to openStorage with the clicked view.
            this.value.openStorage(view); 
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private tv.gatsby.app.utils.filepicker.FilePickerFragment value;
        public OnClickListenerImpl1 setValue(tv.gatsby.app.utils.filepicker.FilePickerFragment value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View view) {
            // A click on the done icon goes to btn with the clicked view.
            this.value.btn(view); 
        }
    }
}
