/*
 * Lists channels in a SortedList, newest sortAt first, and picks a skeleton, system or normal row
 * layout. It tracks at most one long-pressed channel and forwards the long press to the listener.
 * It also changes extraItemCount as the network state moves between loading and loaded.
 */
package tv.gatsby.app.ui.main.chat.channel

import android.graphics.drawable.Drawable
import android.view.View

import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback

import javax.inject.Inject

import tv.gatsby.app.BR
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.model.Channel
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.FirestoreRealTimePaginationAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.api.NetworkState

class ChannelsAdapter(private val listener: OnChannelClickListener) :
    FirestoreRealTimePaginationAdapter<Channel>() {

    init {
        App.instance.appComponent.inject(this)
        // Starts at 10; setNetworkState puts it back to 10 on initial loading and lowers it to 2
        // once a load finishes.
        extraItemCount = 10
    }

    @Inject
    lateinit var userRepository: UserRepository

    override val data = SortedList(Channel::class.java,
        object : SortedListAdapterCallback<Channel>(this) {
            // Null items sort after real ones. Otherwise the order is descending because o2 is
            // compared to o1: sortAt 5 comes before 3, and a null sortAt, which compareValues
            // ranks lowest, goes last.
            override fun compare(o1: Channel?, o2: Channel?): Int {
                if (o1 == null && o2 == null) {
                    return 0
                }

                if (o1 == null) {
                    return 1
                }

                if (o2 == null) {
                    return -1
                }

                return compareValues(o2.sortAt, o1.sortAt)
            }

            override fun areContentsTheSame(oldItem: Channel?, newItem: Channel?): Boolean {
                // Relies on Channel's equals, so any difference it detects rebinds the row.
                return oldItem == newItem
            }

            override fun areItemsTheSame(item1: Channel?, item2: Channel?): Boolean {
                // Identity is the uid, so two channels that both have a null uid count as the same
                // item.
                return item1?.uid == item2?.uid
            }
        })

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Positions without an object get no selection state and no long-click listener.
        getObjForPosition(position)?.let { channel ->
            holder.viewDataBinding.root.findViewById<View>(R.id.selectStatusView).isSelected =
                currentSelectedChannel == channel

            // The previous selection is cleared before this one is marked. The position is read
            // at click time, since rows move as channels arrive or are re-sorted.
            holder.viewDataBinding.root.setOnLongClickListener { view ->
                currentSelectedChannel?.let {
                    deselectChannel(it)
                }

                currentSelectedChannel = channel
                notifyItemChanged(holder.bindingAdapterPosition)

                listener.onItemLongClicked(view, channel, holder.bindingAdapterPosition)
                true
            }
        }

        // Data-binding variable id of the click listener
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        return when {
            // A null object also lands here, because null?.uid is null, so the !! below only ever
            // sees a non-null object.
            getObjForPosition(position)?.uid == null -> R.layout.li_chat_channel_skeleton
            getObjForPosition(position)!!.isSystemChannel -> R.layout.li_chat_channel_system
            else -> R.layout.li_chat_channel_normal
        }
    }

    /**
     * Compared with == during binding to mark the one selected row.
     */
    private var currentSelectedChannel: Channel? = null

    /**
     * SortedList.indexOf finds the item through compare and areItemsTheSame. If the channel is no
     * longer in data, the field is left as it was and no row is refreshed.
     */
    fun deselectChannel(channel: Channel?) {
        channel?.let {
            val position = data.indexOf(channel)
            if (position != -1) {
                currentSelectedChannel = null
                notifyItemChanged(position)
            }
        }
    }

    override fun setNetworkState(newNetworkState: NetworkState?) {
        // Set before delegating, so the base class handles initial loading with 10 extra items.
        if (newNetworkState == NetworkState.LOADING_INITIAL) {
            extraItemCount = 10
        }

        super.setNetworkState(newNetworkState)

        if (newNetworkState == NetworkState.INITIAL_LOADED ||
            newNetworkState == NetworkState.MORE_LOADED) {
            // Lowered only after the base class has handled the loaded state.
            extraItemCount = 2
        }
    }

    /**
     * Its instance is bound to each row as the data-binding listener and receives
     * onItemLongClicked from the adapter.
     */
    interface OnChannelClickListener : OnItemClickListener<Channel> {
        fun onClickChannel(channel: Channel, channelIconDrawable: Drawable?)
    }
}
