/*
 * Binds the fragment_episode_detail layout, whose root view is also its only bound view, a
 * RecyclerView. inflate creates the view and hands it to bind, which casts the root and stores it
 * both as getRoot and as detailRecyclerView.
 */
package tv.gatsby.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import tv.gatsby.app.R;

public final class FragmentEpisodeDetailBinding implements ViewBinding {
    @NonNull
    private final RecyclerView rootView;

    @NonNull
    public final RecyclerView detailRecyclerView;

    private FragmentEpisodeDetailBinding(@NonNull RecyclerView rootView,
            @NonNull RecyclerView detailRecyclerView) {
        this.rootView = rootView;
        this.detailRecyclerView = detailRecyclerView;
    }

    @Override
    @NonNull
    public RecyclerView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentEpisodeDetailBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is done by hand after inflation, so attachToParent true requires a non-null
        // parent.
        View root = inflater.inflate(R.layout.fragment_episode_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentEpisodeDetailBinding bind(@NonNull View rootView) {
        // The explicit check is needed because the @NonNull annotation is not enforced at run
        // time.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // There is no child lookup: the cast fails with ClassCastException if the view passed in
        // is not a RecyclerView.
        RecyclerView detailRecyclerView = (RecyclerView) rootView;

        return new FragmentEpisodeDetailBinding((RecyclerView) rootView, detailRecyclerView);
    }
}
