/*
 * Gives list items a margin of space on every side and doubles the outer edges, so the gap at the
 * list border matches the combined gap between two neighbours. Two-span grids double the outer
 * column sides, and horizontal linear lists double the first item's left and the last item's
 * right.
 */
package tv.gatsby.app.utils.recyclerView

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

class SpaceMarginItemDecoration(
    private val space: Int,
    private val exceptPositions: List<Int> = emptyList(),
    private val isSameMargin: Boolean = false,
    private val nonGridCount: Int = 0,
) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // Items whose adapter position is listed keep the empty offsets set by super.
        if (!exceptPositions.contains(parent.getChildAdapterPosition(view))) {
            val position = parent.getChildAdapterPosition(view)

            if (parent.layoutManager is GridLayoutManager) {
                outRect.bottom = space
                outRect.top = space

                // Falls back to 2 spans, though the is-check above means the cast succeeds.
                val spanCount = (parent.layoutManager as? GridLayoutManager)?.spanCount ?: 2
                // With more than two spans, or when same margins are asked for, every side gets
                // space and no edge is doubled.
                if (isSameMargin || spanCount > 2) {
                    outRect.left = space
                    outRect.right = space
                } else {
                    // nonGridCount is added to the position before taking the column; e.g. with 2
                    // spans and nonGridCount 1, position 1 gives 2 % 2 = 0, the left column, so
                    // left becomes 2 * space.
                    if ((position + nonGridCount) % spanCount != 0) {
                        outRect.left = space
                    } else {
                        outRect.left = 2 * space
                    }
                    // Last column gets a doubled right, e.g. position 2 with nonGridCount 1 gives
                    // 3 % 2 = 1.
                    if ((position + nonGridCount) % spanCount == spanCount - 1) {
                        outRect.right = 2 * space
                    } else {
                        outRect.right = space
                    }
                }
            } else {
                val orientation = (parent.layoutManager as? LinearLayoutManager)?.orientation

                // Vertical lists and managers that are not LinearLayoutManager keep a plain left
                // margin.
                if (position == 0 && orientation != null && orientation == RecyclerView.HORIZONTAL) {
                    outRect.left = 2 * space
                } else {
                    outRect.left = space
                }

                outRect.bottom = space
                outRect.top = space

                // Without an adapter, the right offset is left unset.
                if (parent.adapter != null) {
                    if (position == parent.adapter!!.itemCount - 1 && orientation != null && orientation == RecyclerView.HORIZONTAL) {
                        outRect.right = 2 * space
                    } else {
                        outRect.right = space
                    }
                }
            }
        }
    }
}
