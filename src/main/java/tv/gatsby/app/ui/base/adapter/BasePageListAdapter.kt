/*
 * Paged adapter that adds trailing status rows after the loaded items, based on a NetworkState.
 * During the initial load it adds extraItemCount rows that use the subclass's layouts and are
 * bound with null. While loading more, or after a failure when isShowingLoadMoreHolder is set, it
 * adds one row with the network-state layout and retry holder. setNetworkState sends the matching
 * notifications, so item count, view type and binding all read that same state.
 */
package tv.gatsby.app.ui.base.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.paging.PagedListAdapter
import androidx.recyclerview.widget.DiffUtil
import tv.gatsby.app.R
import tv.gatsby.app.utils.api.NetworkState
import tv.gatsby.app.utils.api.Status

abstract class BasePageListAdapter<T : Any>(diffUtilCallBack: DiffUtil.ItemCallback<T>) :
    PagedListAdapter<T, BaseViewHolder>(diffUtilCallBack) {
    /**
     * Change it only through setNetworkState, because its notifications assume the row count that
     * this state implies.
     */
    private var networkState: NetworkState? = null
    open var retryCallback: (() -> Unit)? = null
    /**
     * Trailing row count used only in LOADING_INITIAL; other states that show an extra row add
     * exactly one.
     */
    open var extraItemCount = 1
    open var isShowingLoadMoreHolder = true

    @LayoutRes
    protected abstract fun getLayoutIdForPosition(position: Int): Int

    /**
     * Positions from the paged item count onward are the trailing rows, and they yield null while
     * those rows are shown. Example: 10 loaded items, LOADING_INITIAL and extraItemCount 3 give
     * itemCount 13, so positions 10 to 12 return null.
     */
    open fun getObjForPosition(position: Int): T? {
        val oldItemCount = itemCount - getAdditionalItemCount()
        return if (position < itemCount && oldItemCount <= position) {
            if (hasExtraRow()) null else getItem(position)
        } else {
            getItem(position)
        }
    }


    private fun isLoadingInitial(): Boolean {
        return networkState == NetworkState.LOADING_INITIAL
    }

    private fun getAdditionalItemCount(): Int {
        return if (isLoadingInitial()) {
            extraItemCount
        } else {
            1
        }
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val view = DataBindingUtil.inflate<ViewDataBinding>(
            LayoutInflater.from(parent.context),
            viewType,
            parent,
            false
        )
        // Only the network-state layout gets the state holder, which is handed retryCallback;
        // other layouts get a plain BaseViewHolder.
        return if (viewType == R.layout.li_network_state_item) {
            NetworkStateItemViewHolder(view, retryCallback)
        } else {
            BaseViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {

        val item = getObjForPosition(position)


        when (position) {
            // Position 0 is matched before itemCount - 1, so a list that holds only the status row
            // (itemCount 1) is decided here.
            0 -> {
                if (hasExtraRow() && itemCount <= 1 && isShowingLoadMoreHolder && !(isLoadingInitial())) {
                    if (holder is NetworkStateItemViewHolder) {
                        holder.bindTo(getNetworkState())
                    }

                } else {
                    holder.bind(item)

                }
            }
            itemCount - 1 -> {
                if (hasExtraRow() && isShowingLoadMoreHolder && !(isLoadingInitial())) {
                    if (holder is NetworkStateItemViewHolder) {
                        holder.bindTo(getNetworkState())
                    }
                } else {
                    holder.bind(item)
                }

            }
            else -> {
                holder.bind(item)
            }
        }
    }


    override fun getItemViewType(position: Int): Int {

        // This mirrors onBindViewHolder: only the first or last row can be the network-state row,
        // and never during the initial load.
        return when (position) {
            0 -> {
                if (hasExtraRow() && itemCount == 1 && isShowingLoadMoreHolder && !isLoadingInitial()) {
                    R.layout.li_network_state_item
                } else {
                    getLayoutIdForPosition(position)
                }

            }
            itemCount - 1 -> {
                if (hasExtraRow() && isShowingLoadMoreHolder && !isLoadingInitial()) {
                    R.layout.li_network_state_item
                } else {
                    getLayoutIdForPosition(position)
                }
            }
            else -> getLayoutIdForPosition(position)
        }

    }

    /**
     * Example: 20 loaded items in LOADING_MORE give 21; a null state, or FAILED with
     * isShowingLoadMoreHolder false, keeps 20.
     */
    override fun getItemCount(): Int {
        return super.getItemCount() + if (hasExtraRow()) getAdditionalItemCount() else 0
    }

    fun setNetworkState(newNetworkState: NetworkState?) {
        // The old presence and count of extra rows are read before the state is replaced, since
        // both derive from networkState.
        val previousState = this.networkState
        val hadExtraRow = hasExtraRow()
        val oldNAdditionalCount = getAdditionalItemCount()
        this.networkState = newNetworkState
        val hasExtraRow = hasExtraRow()
        // Trailing rows start at super.getItemCount(), the paged item count.
        if (hadExtraRow != hasExtraRow) {
            if (hadExtraRow) {
                notifyItemRangeRemoved(super.getItemCount(), oldNAdditionalCount)
            } else {
                notifyItemRangeInserted(super.getItemCount(), getAdditionalItemCount())
            }
        } else if (hasExtraRow && previousState != newNetworkState) {
            if (!isShowingLoadMoreHolder && oldNAdditionalCount == getAdditionalItemCount()) {
                notifyItemRangeChanged(
                    itemCount - getAdditionalItemCount(),
                    getAdditionalItemCount()
                )
            } else {
                if (oldNAdditionalCount == getAdditionalItemCount()) {
                    notifyItemRangeChanged(
                        itemCount - getAdditionalItemCount(),
                        getAdditionalItemCount()
                    )
                }else{
                    // Example: going from LOADING_INITIAL with extraItemCount 5 to LOADING_MORE
                    // removes 5 rows and inserts 1 at the same start.
                    notifyItemRangeRemoved(super.getItemCount(), oldNAdditionalCount)
                    notifyItemRangeInserted(super.getItemCount(), getAdditionalItemCount())
                }
            }

        }
    }

    fun getNetworkState(): NetworkState? {
        return networkState
    }

    open fun hasExtraRow(): Boolean {

        return when {
            networkState == null -> {
                false
            }
            networkState == NetworkState.LOADING_INITIAL || networkState == NetworkState.LOADING_MORE || (networkState?.status == Status.FAILED && isShowingLoadMoreHolder)-> {

                true
            }

            else -> {

                false

            }
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)
        holder.onRecycled()
    }
}
