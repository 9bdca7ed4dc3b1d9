package tv.gatsby.app.utils.binding.player

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

/**
 * Reports the item that became the first fully visible one of a (paged) list of media, so the
 * video at that index can be played. Also called after the first layout, since RecyclerView
 * reports a scroll of 0 then.
 */
abstract class PlayerRecyclerViewScrollListener : RecyclerView.OnScrollListener() {

    private var firstVisibleIndex = RecyclerView.NO_POSITION

    abstract fun onItemIsFirstVisibleItem(index: Int)

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val index = layoutManager.findFirstCompletelyVisibleItemPosition()
        // Mid-swipe no item is fully visible: wait until one is.
        if (index != RecyclerView.NO_POSITION && index != firstVisibleIndex) {
            firstVisibleIndex = index
            onItemIsFirstVisibleItem(index)
        }
    }
}
