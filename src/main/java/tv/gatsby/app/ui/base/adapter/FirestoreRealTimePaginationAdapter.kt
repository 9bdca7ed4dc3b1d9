/*
 * Shows a SortedList of items in a RecyclerView, plus loading and error rows. Those rows go after
 * the data for BOTTOM and at the top for TOP and ALL. setNetworkState stores the state and sends
 * the insert, remove or rebind notifications for those rows. getItemCount, getItemViewType,
 * onBindViewHolder and getObjForPosition each work out the same row layout from hasExtraRow and
 * additionalItemCount, so they must agree for every state. View types are layout resource ids,
 * which onCreateViewHolder inflates with data binding; subclasses supply the list and the layout
 * for each position.
 */
package tv.gatsby.app.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import tv.gatsby.app.R
import tv.gatsby.app.utils.api.NetworkState
import tv.gatsby.app.utils.api.Status

abstract class FirestoreRealTimePaginationAdapter<T : Any>(
    private var currentLoadMoreDirection: LoadMoreDirection = LoadMoreDirection.BOTTOM
) : RecyclerView.Adapter<BaseViewHolder>() {
    /**
     * Backing items in sorted order; the callback the subclass gives this list when building it
     * receives the changes that replaceAll reports.
     */
    abstract val data: SortedList<T>
    /**
     * Number of state rows counted while the initial load runs; at any other time one row is used,
     * so a value of 3 during LOADING_INITIAL with 10 items gives an itemCount of 13.
     */
    var extraItemCount: Int = 1
    /**
     * When false, the edge positions keep the subclass layout and are bound as data, even though
     * the extra rows still count in itemCount.
     */
    var isShowingLoadMoreHolder: Boolean = true
    private var networkState: NetworkState? = null
    /**
     * Handed to each state-row holder when it is created, so a new value reaches only holders
     * created afterwards.
     */
    open var retryCallback: (() -> Unit)? = null

    open val isLoadingInitial: Boolean
        get() = networkState == NetworkState.LOADING_INITIAL

    /**
     * for indicating loading, error status
     */
    private val additionalItemCount: Int
        get() = if (isLoadingInitial) extraItemCount else 1

    /**
     * Set the current network state to the adapter
     */
    open fun setNetworkState(newNetworkState: NetworkState?) {
        // The old state, row presence and row count are read before assigning, because the
        // notifications below need old and new values side by side.
        val previousState = networkState
        val hadExtraRow = hasExtraRow()
        val previousAdditionalItemCount = additionalItemCount
        networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) { // from true to false

                if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
                    // Rows disappear and the old count is removed: BOTTOM with 10 items moving
                    // from LOADING_INITIAL with extraItemCount 3 to null removes positions 10 to
                    // 12.
                    notifyItemRangeRemoved(data.size(), previousAdditionalItemCount)
                } else {
                    notifyItemRangeRemoved(0, previousAdditionalItemCount)
                }
            } else {  // from false to true

                if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
                    notifyItemRangeInserted(data.size(), additionalItemCount)
                } else {
                    notifyItemRangeInserted(0, additionalItemCount)
                }
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
                notifyItemRangeRemoved(data.size(), previousAdditionalItemCount)
                notifyItemRangeInserted(data.size(), additionalItemCount)
            } else {
                notifyItemRangeRemoved(0, previousAdditionalItemCount)
                notifyItemRangeInserted(0, additionalItemCount)
            }
        }
    }

    /**
     * Whether a loading or error row is shown besides the data
     */
    open fun hasExtraRow(): Boolean {
        // A null state, or one that is neither loading nor failed, shows no extra row.
        return if (networkState != null) {
            networkState == NetworkState.LOADING_INITIAL || networkState == NetworkState.LOADING_MORE ||
                networkState?.status == Status.FAILED
        } else false
    }

    /**
     * Leverage DataBinding to bind the data
     */
    protected abstract fun getLayoutIdForPosition(position: Int): Int

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val viewDataBinding =
            DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
        // viewType is a layout id from getItemViewType; the state layout gets a holder wired to
        // retryCallback, and every other layout gets a plain BaseViewHolder.
        return if (viewType == R.layout.li_network_state_item) {
            NetworkStateItemViewHolder(viewDataBinding!!, retryCallback)
        } else BaseViewHolder(viewDataBinding!!)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val item = getObjForPosition(position)
        // Follows getItemViewType position by position: state rows are bound with bindTo, and
        // every other row gets its item from getObjForPosition, which returns null for state rows.
        if (position == 0) {
            if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
                // For BOTTOM, position 0 is the state row only when it is the sole row, which
                // means the data is empty.
                if (!hasExtraRow() || itemCount > 1 || !isShowingLoadMoreHolder || isLoadingInitial) {
                    holder.bind(item)
                } else if (holder is NetworkStateItemViewHolder) {
                    holder.bindTo(networkState)
                }
            } else {
                // TOP and ALL show the state row at the top
                if (!hasExtraRow() || !isShowingLoadMoreHolder || isLoadingInitial) {
                    holder.bind(item)
                } else if (holder is NetworkStateItemViewHolder) {
                    holder.bindTo(networkState)
                }
            }
        } else if (position == itemCount - 1) {
            if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
                if (!hasExtraRow() || !isShowingLoadMoreHolder || isLoadingInitial) {
                    holder.bind(item)
                } else if (holder is NetworkStateItemViewHolder) {
                    holder.bindTo(networkState)
                }
            } else {
                holder.bind(item)
            }
        } else {
            holder.bind(item)
        }
    }

    override fun getItemViewType(position: Int): Int {
        val hasExtraRow = hasExtraRow()
        // During initial loading every position keeps the subclass layout, so the extraItemCount
        // rows use whatever getLayoutIdForPosition returns for them.
        if (position == 0) {
            return if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
                if (!hasExtraRow || itemCount != 1 || !isShowingLoadMoreHolder || isLoadingInitial) {
                    getLayoutIdForPosition(position)
                } else {
                    // at the middle of retry, loading or error
                    R.layout.li_network_state_item
                }
            } else {
                // TOP and ALL put the state row first whenever it is shown, and their last
                // position always takes a data layout.
                if (!hasExtraRow || !isShowingLoadMoreHolder || isLoadingInitial) {
                    getLayoutIdForPosition(position)
                } else {
                    // at the middle of retry, loading or error
                    R.layout.li_network_state_item
                }
            }
        } else if (position == itemCount - 1) {
            return if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
                if (!hasExtraRow || !isShowingLoadMoreHolder || isLoadingInitial) {
                    getLayoutIdForPosition(position)
                } else {
                    // at the middle of retry, loading or error
                    R.layout.li_network_state_item
                }
            } else {
                getLayoutIdForPosition(position)
            }
        }
        return getLayoutIdForPosition(position)
    }

    /**
     * Maps an adapter position to a data item, returning null for state rows and for positions at
     * or past itemCount.
     */
    open fun getObjForPosition(position: Int): T? {
        var index = position
        val extraRow = hasExtraRow()
        // For leading positions, BOTTOM treats only positions past the data as state rows, while
        // TOP and ALL treat each leading position as a state row while hasExtraRow holds.
        if (index >= 0 && index < additionalItemCount) {
            return if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
                if (extraRow && index >= data.size()) {
                    null
                } else {
                    data[index]
                }
            } else {
                if (extraRow) {
                    null
                } else {
                    data[index]
                }
            }
        }

        // At trailing positions BOTTOM returns null while rows are shown, and TOP and ALL shift
        // back one for the leading state row: 5 items plus one loading row give itemCount 6, and
        // position 5 returns data[4].
        if (index < itemCount &&
            itemCount - additionalItemCount <= index
        ) {
            return if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
                if (extraRow) null else data[index]
            } else {
                if (extraRow) {
                    data[--index]
                } else {
                    data[index]
                }
            }
        } else if (index in itemCount until Int.MAX_VALUE) {
            return null
        }

        // For middle positions TOP and ALL shift by one only while the state row is shown, so
        // position 3 reads data[2]; BOTTOM maps straight through.
        return if (currentLoadMoreDirection == LoadMoreDirection.BOTTOM) {
            data[index]
        } else {
            when {
                extraRow && isShowingLoadMoreHolder -> data[--index]
                else -> data[index]
            }
        }
    }

    override fun getItemCount(): Int {
        // The extra rows count only while hasExtraRow holds, so a null or finished state gives
        // just data.size().
        return data.size() + if (hasExtraRow()) additionalItemCount else 0
    }

    fun submitData(list: List<T>) {
        // SortedList.replaceAll sorts the new items and reports changes through the list's
        // callback, not through this adapter's network-state notifications.
        data.replaceAll(list)
    }

}
