package tv.gatsby.app.ui.base.adapter

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.RecyclerView

/**
 * Keeps the scroll state of nested (horizontal) RecyclerViews by key, so a row scrolled by the
 * user comes back at the same place after its holder is recycled, and after the fragment is
 * recreated (the states are written into the fragment's saved instance state).
 */
class ScrollStateHolder(savedInstanceState: Bundle? = null) {

    interface ScrollStateKeyProvider {
        /**
         * A null key means the row's scroll state is not kept.
         */
        fun getScrollStateKey(): String?
    }

    private val scrollStates = HashMap<String, Parcelable>()

    init {
        savedInstanceState?.getBundle(STATE_BUNDLE_KEY)?.let { bundle ->
            bundle.keySet().forEach { key ->
                BundleCompat.getParcelable(bundle, key, Parcelable::class.java)?.let {
                    scrollStates[key] = it
                }
            }
        }
    }

    /**
     * Saves the state whenever the nested list comes to rest.
     */
    fun setupRecyclerView(recyclerView: RecyclerView, scrollKeyProvider: ScrollStateKeyProvider) {
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    saveScrollState(recyclerView, scrollKeyProvider)
                }
            }
        })
    }

    /**
     * Without a saved state the list goes back to its start, so a reused holder does not show the
     * previous row's position.
     */
    fun restoreScrollState(recyclerView: RecyclerView, scrollKeyProvider: ScrollStateKeyProvider) {
        val key = scrollKeyProvider.getScrollStateKey() ?: return
        val layoutManager = recyclerView.layoutManager ?: return
        val state = scrollStates[key]
        if (state != null) {
            layoutManager.onRestoreInstanceState(state)
        } else {
            layoutManager.scrollToPosition(0)
        }
    }

    fun saveScrollState(recyclerView: RecyclerView, scrollKeyProvider: ScrollStateKeyProvider) {
        val key = scrollKeyProvider.getScrollStateKey() ?: return
        recyclerView.layoutManager?.onSaveInstanceState()?.let {
            scrollStates[key] = it
        }
    }

    fun onSaveInstanceState(outState: Bundle) {
        val bundle = Bundle()
        scrollStates.forEach { (key, state) -> bundle.putParcelable(key, state) }
        outState.putBundle(STATE_BUNDLE_KEY, bundle)
    }

    companion object {
        private const val STATE_BUNDLE_KEY = "scroll_state_holder"
    }
}
