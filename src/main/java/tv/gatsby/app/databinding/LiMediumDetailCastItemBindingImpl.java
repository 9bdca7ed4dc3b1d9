/*
 * Binds a Cast to a cast row, which has an avatar, a name, and an Instagram icon, Twitter button
 * and separator whose visibility follows flags on the Cast. It also routes three taps: a tap on
 * the row goes to the OnItemClickListener, and taps on the icon and button go to the
 * OnSectionItemListener, each with the Cast. In mDirtyFlags, 0x1 marks the section listener, 0x2
 * the Cast, 0x4 the item listener and 0x8 full invalidation. The setters set these bits and
 * request a rebind. executeBindings takes and clears them, then redraws the views that depend on
 * the Cast. The callbacks read the current fields at tap time.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import tv.gatsby.app.BR;

public class LiMediumDetailCastItemBindingImpl extends LiMediumDetailCastItemBinding implements tv.gatsby.app.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Every view here is found by its binding tag, so no views are mapped by id.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    @NonNull
    private final android.view.View.OnClickListener mCallback7;
    @NonNull
    private final android.view.View.OnClickListener mCallback8;
    @NonNull
    private final android.view.View.OnClickListener mCallback6;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public LiMediumDetailCastItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The bindings array has 6 slots: 0 root, 1 avatar, 2 name, 3 Instagram icon, 4 separator
        // view2 and 5 Twitter button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private LiMediumDetailCastItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (tv.gatsby.app.utils.customViews.AvatarView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (com.google.android.material.textview.MaterialTextView) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.view.View) bindings[4]
            );
        this.avatarImageView.setTag(null);
        this.instagramImageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.nameTextView.setTag(null);
        this.twitterButton.setTag(null);
        this.view2.setTag(null);
        setRootTag(root);
        // listeners
        mCallback7 = new tv.gatsby.app.generated.callback.OnClickListener(this, 2);
        mCallback8 = new tv.gatsby.app.generated.callback.OnClickListener(this, 3);
        mCallback6 = new tv.gatsby.app.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 passes both the 0xa view mask and the 0x8 listener mask, so a full
                // invalidation redraws everything and attaches all three callbacks.
                mDirtyFlags = 0x8L;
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
        // The variable ids are distinct, so the order of checks does not matter; an unmatched id
        // returns false.
        if (BR.onSectionItemListener == variableId) {
            setOnSectionItemListener((tv.gatsby.app.ui.main.home.OnSectionItemListener) variable);
        }
        else if (BR.obj == variableId) {
            setObj((tv.gatsby.app.model.Cast) variable);
        }
        else if (BR.listener == variableId) {
            setListener((tv.gatsby.app.ui.base.adapter.OnItemClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setOnSectionItemListener(@Nullable tv.gatsby.app.ui.main.home.OnSectionItemListener OnSectionItemListener) {
        this.mOnSectionItemListener = OnSectionItemListener;
        synchronized(this) {
            // Bit 0x1 is in no executeBindings mask, because this listener is read only when the
            // icon or button is tapped.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.onSectionItemListener);
        super.requestRebind();
    }
    public void setObj(@Nullable tv.gatsby.app.model.Cast Obj) {
        this.mObj = Obj;
        synchronized(this) {
            // Bit 0x2 falls inside mask 0xa, so a new Cast redraws the avatar, name and
            // visibilities.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.obj);
        super.requestRebind();
    }
    public void setListener(@Nullable tv.gatsby.app.ui.base.adapter.OnItemClickListener Listener) {
        this.mListener = Listener;
        synchronized(this) {
            // Bit 0x4 is outside every mask, so a new item listener takes effect on the next row
            // tap without any redraw.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.listener);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return false;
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
        int mObjEnableSocialIconSeparatorViewVISIBLEViewINVISIBLE = 0;
        int mObjEnableInstagramViewVISIBLEViewINVISIBLE = 0;
        java.lang.String objName = null;
        int mObjEnableTwitterViewVISIBLEViewINVISIBLE = 0;
        boolean mObjEnableSocialIconSeparator = false;
        tv.gatsby.app.ui.main.home.OnSectionItemListener onSectionItemListener = mOnSectionItemListener;
        tv.gatsby.app.model.Cast obj = mObj;
        boolean mObjEnableInstagram = false;
        boolean mObjEnableTwitter = false;
        tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;

        // Mask 0xa is the Cast bit (0x2) plus full invalidation (0x8). For example, after setObj
        // alone, 0x2 & 0xa = 0x2 and the views are redrawn; after setListener alone, 0x4 & 0xa = 0
        // and nothing is redrawn.
        if ((dirtyFlags & 0xaL) != 0) {



                // A null Cast leaves all three flags false and the name null, so the name is
                // cleared and the icon, button and separator become INVISIBLE.
                if (obj != null) {
                    // read obj.enableSocialIconSeparator
                    mObjEnableSocialIconSeparator = obj.getEnableSocialIconSeparator();
                    // read obj.enableInstagram
                    mObjEnableInstagram = obj.getEnableInstagram();
                    // read obj.enableTwitter
                    mObjEnableTwitter = obj.getEnableTwitter();
                    // read obj.name
                    objName = obj.getName();
                }
            // These bits go only into the local copy of the flags: the separator records 0x80 or
            // 0x40, Instagram 0x20 or 0x10, and Twitter 0x200 or 0x100.
            if((dirtyFlags & 0xaL) != 0) {
                if(mObjEnableSocialIconSeparator) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(mObjEnableInstagram) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if((dirtyFlags & 0xaL) != 0) {
                if(mObjEnableTwitter) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }


                // read mObj.enableSocialIconSeparator ? View.VISIBLE : View.INVISIBLE
                mObjEnableSocialIconSeparatorViewVISIBLEViewINVISIBLE = ((mObjEnableSocialIconSeparator) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read mObj.enableInstagram ? View.VISIBLE : View.INVISIBLE
                mObjEnableInstagramViewVISIBLEViewINVISIBLE = ((mObjEnableInstagram) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
                // read mObj.enableTwitter ? View.VISIBLE : View.INVISIBLE
                mObjEnableTwitterViewVISIBLEViewINVISIBLE = ((mObjEnableTwitter) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // The Cast is passed as the last argument, even when it is null, with null for the
            // other four.
            tv.gatsby.app.utils.binding.BindingAdapters.setUserAvatar(this.avatarImageView, null, null, null, null, obj);
            // INVISIBLE, not GONE, so hidden icons still take up their space in the layout.
            this.instagramImageView.setVisibility(mObjEnableInstagramViewVISIBLEViewINVISIBLE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameTextView, objName);
            this.twitterButton.setVisibility(mObjEnableTwitterViewVISIBLEViewINVISIBLE);
            this.view2.setVisibility(mObjEnableSocialIconSeparatorViewVISIBLEViewINVISIBLE);
        }
        // The three callbacks are final fields, so they are attached only on full invalidation.
        if ((dirtyFlags & 0x8L) != 0) {
            this.instagramImageView.setOnClickListener(mCallback7);
            this.mboundView0.setOnClickListener(mCallback6);
            this.twitterButton.setOnClickListener(mCallback8);
        }
    }

    // Listener Stub Implementations
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                // onSectionItemListener != null
                boolean onSectionItemListenerJavaLangObjectNull = false;
                // onSectionItemListener
                tv.gatsby.app.ui.main.home.OnSectionItemListener onSectionItemListener = mOnSectionItemListener;
                // obj
                tv.gatsby.app.model.Cast obj = mObj;



                // Only the listener is checked, so the Cast passed on can be null.
                onSectionItemListenerJavaLangObjectNull = (onSectionItemListener) != (null);
                if (onSectionItemListenerJavaLangObjectNull) {



                    onSectionItemListener.onClickCastInstagram(obj);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // obj
                tv.gatsby.app.model.Cast obj = mObj;
                // onSectionItemListener != null
                boolean onSectionItemListenerJavaLangObjectNull = false;
                // onSectionItemListener
                tv.gatsby.app.ui.main.home.OnSectionItemListener onSectionItemListener = mOnSectionItemListener;



                onSectionItemListenerJavaLangObjectNull = (onSectionItemListener) != (null);
                if (onSectionItemListenerJavaLangObjectNull) {



                    // Same rule as the Instagram case: the call is skipped if the section listener
                    // is null, but a null Cast is still sent.
                    onSectionItemListener.onClickCastTwitter(obj);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                // listener
                tv.gatsby.app.ui.base.adapter.OnItemClickListener listener = mListener;
                // listener != null
                boolean listenerJavaLangObjectNull = false;
                // obj
                tv.gatsby.app.model.Cast obj = mObj;



                // The row tap is ignored until setListener supplies a listener.
                listenerJavaLangObjectNull = (listener) != (null);
                if (listenerJavaLangObjectNull) {




                    listener.onItemClicked(obj);
                }
                break;
            }
        }
    }
}
