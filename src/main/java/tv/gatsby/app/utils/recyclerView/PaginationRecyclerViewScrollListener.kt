/*
 * Watches list scrolling and asks a subclass to fetch more items as the list nears its end, its
 * start, or both, depending on direction. Subclasses supply the two load calls and the two
 * can-load checks, which are read on every scroll callback, so they decide whether a request may
 * start.
 */
package tv.gatsby.app.utils.recyclerView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import tv.gatsby.app.ui.base.adapter.LoadMoreDirection

abstract class PaginationRecyclerViewScrollListener(
    private var layoutManager: LinearLayoutManager,
    private val direction: LoadMoreDirection = LoadMoreDirection.BOTTOM
) : RecyclerView.OnScrollListener() {

    companion object {
        /**
         * How many items the last visible one may sit from the end before more are loaded.
         */
        private const val VISIBLE_THRESHOLD = 5
    }

    protected abstract fun loadMoreItems()
    protected abstract fun loadBeforeItems()
    protected abstract fun canLoadMore(): Boolean
    protected abstract fun canLoadBefore(): Boolean

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)

        val visibleItemCount = layoutManager.childCount
        val totalItemCount = recyclerView.adapter?.itemCount ?: 0
        val firstVisibleItem = layoutManager.findFirstVisibleItemPosition()
        val lastVisibleItem = layoutManager.findLastVisibleItemPosition()

        if (canLoadMore() || canLoadBefore()) {
            when (direction) {
                LoadMoreDirection.BOTTOM -> {
                    // Example: with 40 items and the last visible at position 35, 40 <= 35 + 5, so
                    // loading starts.
                    if (totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD) {
                        loadMoreItems()
                    }
                }
                LoadMoreDirection.TOP -> {
                    // Loads earlier items only at the very top, and only when the list holds more
                    // items than are on screen, so a short list that shows everything does not
                    // trigger it.
                    if (firstVisibleItem == 0 && totalItemCount > visibleItemCount) {
                        loadBeforeItems()
                    }
                }
                LoadMoreDirection.ALL -> {
                    // ALL checks each direction's own flag, so one scroll can request both ends.
                    if (canLoadBefore() && firstVisibleItem == 0 && totalItemCount > visibleItemCount) {
                        loadBeforeItems()
                    }
                    if (canLoadMore() && totalItemCount <= lastVisibleItem + VISIBLE_THRESHOLD) {
                        loadMoreItems()
                    }
                }
            }
        }
    }
}
