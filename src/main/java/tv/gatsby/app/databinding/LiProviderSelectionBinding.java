/*
 * Base type for the li_provider_selection layout that exposes a delete button, a medium image and
 * a selected image, and holds three bindable variables: a Provider, its position as a nullable
 * Integer and a selection listener declared in ProfileProvidersAdapter. The getters read the
 * protected fields, while the setters are abstract, so a subclass must store each value and
 * schedule the view update. The inflate overloads create a view from the layout and the bind
 * overloads wrap a view that already exists, each forwarding DataBindingUtil.getDefaultComponent()
 * to a deprecated twin that passes the layout id to ViewDataBinding.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.facebook.drawee.view.SimpleDraweeView;

public abstract class LiProviderSelectionBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatImageButton deleteButton;
    @NonNull
    public final com.facebook.drawee.view.SimpleDraweeView mediumImageView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView selectedImageView;

    /**
     * The views are taken positionally in this order, so callers must keep the same order or the
     * fields get the wrong views.
     */
    protected LiProviderSelectionBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatImageButton deleteButton
            , SimpleDraweeView mediumImageView
            , AppCompatImageView selectedImageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.deleteButton = deleteButton;
        this.mediumImageView = mediumImageView;
        this.selectedImageView = selectedImageView;
    }

    /**
     * Abstract so that a new provider also marks the binding dirty and requests a rebind.
     */
    public abstract void setObj(@Nullable tv.gatsby.app.model.Provider obj);

    @Nullable
    public tv.gatsby.app.model.Provider getObj() {
        return mObj;
    }
    @Bindable
    @Nullable
    protected tv.gatsby.app.model.Provider mObj;
    /**
     * Takes a boxed Integer, so position can be null, unlike a primitive int.
     */
    public abstract void setPosition(@Nullable java.lang.Integer position);

    @Nullable
    public java.lang.Integer getPosition() {
        return mPosition;
    }
    @Bindable
    @Nullable
    protected java.lang.Integer mPosition;
    /**
     * The listener type is nested in ProfileProvidersAdapter, and a null listener is allowed.
     */
    public abstract void setListener(@Nullable tv.gatsby.app.ui.profileSetup.services.ProfileProvidersAdapter.OnProfileProviderSelectionListener listener);

    @Nullable
    public tv.gatsby.app.ui.profileSetup.services.ProfileProvidersAdapter.OnProfileProviderSelectionListener getListener() {
        return mListener;
    }
    @Bindable
    @Nullable
    protected tv.gatsby.app.ui.profileSetup.services.ProfileProvidersAdapter.OnProfileProviderSelectionListener mListener;

    @NonNull
    public static LiProviderSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiProviderSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates li_provider_selection; root and attachToRoot behave as for
        // LayoutInflater.inflate.
        return androidx.databinding.ViewDataBinding.<LiProviderSelectionBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_provider_selection, root, attachToRoot, component);
    }
    @NonNull
    public static LiProviderSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiProviderSelectionBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attaching, so the caller places the returned root view itself.
        return androidx.databinding.ViewDataBinding.<LiProviderSelectionBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_provider_selection, null, false, component);
    }
    public static LiProviderSelectionBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiProviderSelectionBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only for a view inflated from li_provider_selection.
        return (LiProviderSelectionBinding)bind(component, view, tv.gatsby.app.R.layout.li_provider_selection);
    }

}
