/*
 * Base type for the li_profile_user_creeping layout that exposes its single text view and offers
 * static ways to obtain a binding. Each inflate overload creates a new view from the layout, and
 * each bind overload attaches to a view that was already inflated. The overloads without a
 * component forward DataBindingUtil.getDefaultComponent() to their deprecated twin, which passes
 * the layout resource id to ViewDataBinding. The layout declares no variables, so the binding
 * holds views only.
 */
package tv.gatsby.app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

public abstract class LiProfileUserCreepingBinding extends ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView creepingTextView;

    /**
     * _localFieldCount is handed straight to ViewDataBinding as the number of observable fields it
     * should track.
     */
    protected LiProfileUserCreepingBinding(Object _bindingComponent, View _root, int _localFieldCount
            , AppCompatTextView creepingTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.creepingTextView = creepingTextView;
    }

    @NonNull
    public static LiProfileUserCreepingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // root supplies the parent for layout parameters, and attachToRoot decides whether the new
        // view is added to that parent.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiProfileUserCreepingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return androidx.databinding.ViewDataBinding.<LiProfileUserCreepingBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_profile_user_creeping, root, attachToRoot, component);
    }
    @NonNull
    public static LiProfileUserCreepingBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static LiProfileUserCreepingBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the returned root
        // view to a hierarchy itself.
        return androidx.databinding.ViewDataBinding.<LiProfileUserCreepingBinding>inflateInternal(inflater, tv.gatsby.app.R.layout.li_profile_user_creeping, null, false, component);
    }
    public static LiProfileUserCreepingBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static LiProfileUserCreepingBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The cast holds only when the view was inflated from li_profile_user_creeping; the layout
        // id lets ViewDataBinding choose which binding class to build.
        return (LiProfileUserCreepingBinding)bind(component, view, tv.gatsby.app.R.layout.li_profile_user_creeping);
    }

}
