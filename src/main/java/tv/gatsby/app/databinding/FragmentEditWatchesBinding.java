/*
 * Binds the views of the fragment_edit_watches layout: a ConstraintLayout root holding a search
 * field and two RecyclerViews. Both inflate overloads create the view tree and pass it to bind.
 * bind looks up each child by id and either returns a binding holding all of them or throws,
 * naming the first id it cannot find. The root is exposed twice, through getRoot and through
 * parentConstraintLayout, and both refer to the same object.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tv.gatsby.app.R;

public final class FragmentEditWatchesBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView mediaRecyclerView;

    @NonNull
    public final ConstraintLayout parentConstraintLayout;

    @NonNull
    public final SearchView searchView;

    @NonNull
    public final RecyclerView selectedMediaRecyclerView;

    private FragmentEditWatchesBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView mediaRecyclerView,
            @NonNull ConstraintLayout parentConstraintLayout, @NonNull SearchView searchView,
            @NonNull RecyclerView selectedMediaRecyclerView) {
        this.rootView = rootView;
        this.mediaRecyclerView = mediaRecyclerView;
        this.parentConstraintLayout = parentConstraintLayout;
        this.searchView = searchView;
        this.selectedMediaRecyclerView = selectedMediaRecyclerView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEditWatchesBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's XML layout params are not resolved against any
        // container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEditWatchesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so the parent only supplies layout params; attaching
        // happens explicitly below, which needs a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_edit_watches, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEditWatchesBinding bind(@NonNull View rootView) {
        // Each lookup records its id first so a missing view can be named in the exception.
        int id;
        // Any break from this labeled block skips the return and falls through to the exception
        // below, with id still holding the failed lookup; the lookups run in the order shown, so
        // the first missing view is the one reported.
        missingId: {
            id = R.id.mediaRecyclerView;
            RecyclerView mediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (mediaRecyclerView == null) {
                break missingId;
            }

            // The root itself is this view; the cast throws ClassCastException if the inflated
            // root is not a ConstraintLayout.
            ConstraintLayout parentConstraintLayout = (ConstraintLayout) rootView;

            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(rootView, id);
            if (searchView == null) {
                break missingId;
            }

            id = R.id.selectedMediaRecyclerView;
            RecyclerView selectedMediaRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (selectedMediaRecyclerView == null) {
                break missingId;
            }

            return new FragmentEditWatchesBinding((ConstraintLayout) rootView, mediaRecyclerView,
                    parentConstraintLayout, searchView, selectedMediaRecyclerView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
