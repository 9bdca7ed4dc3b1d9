package tv.gatsby.app.ui.main.chat.message

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import javax.inject.Inject
import tv.gatsby.app.App
import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.Message
import tv.gatsby.app.model.MessageMedium
import tv.gatsby.app.model.User
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.FirestoreRealTimePaginationAdapter
import tv.gatsby.app.ui.base.adapter.LoadMoreDirection
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.customViews.ChatMediumGroupView
import tv.gatsby.app.utils.customViews.ChatReplyView

/**
 * The messages of a channel, oldest at the top; older pages load at the top. Rows are the
 * li_chat_message_* layouts: a day header, or a text/medium or system message sent by me or by
 * another member.
 */
class ChatAdapter(
    private val channel: Channel,
    private val listener: OnChatItemClickListener
) : FirestoreRealTimePaginationAdapter<Message>(LoadMoreDirection.TOP) {

    @Inject
    lateinit var userRepository: UserRepository

    init {
        App.instance.appComponent.inject(this)
    }

    private val myId: String?
        get() = userRepository.userRawValue?.uid

    /**
     * The long-pressed message, drawn selected until deselectMessage.
     */
    private var selectedMessage: Message? = null

    /**
     * Oldest first. A day header is dated 100 ms before the first message of its day, so it sorts
     * just above it.
     */
    override val data = SortedList(Message::class.java,
        object : SortedListAdapterCallback<Message>(this) {
            override fun compare(o1: Message?, o2: Message?): Int = when {
                o1 == null && o2 == null -> 0
                o1 == null -> 1
                o2 == null -> -1
                else -> compareValues(o1.createdAt, o2.createdAt)
            }

            override fun areContentsTheSame(oldItem: Message?, newItem: Message?): Boolean {
                return oldItem == newItem
            }

            override fun areItemsTheSame(item1: Message?, item2: Message?): Boolean {
                return item1?.uid == item2?.uid
            }

            // While a loading or error row takes position 0, each message sits one position below
            // its index in data.
            private val rowOffset get() = if (hasExtraRow()) 1 else 0
            override fun onInserted(position: Int, count: Int) = super.onInserted(position + rowOffset, count)
            override fun onRemoved(position: Int, count: Int) = super.onRemoved(position + rowOffset, count)
            override fun onMoved(fromPosition: Int, toPosition: Int) =
                super.onMoved(fromPosition + rowOffset, toPosition + rowOffset)
            override fun onChanged(position: Int, count: Int) = super.onChanged(position + rowOffset, count)
            override fun onChanged(position: Int, count: Int, payload: Any?) =
                super.onChanged(position + rowOffset, count, payload)
        })

    override fun getLayoutIdForPosition(position: Int): Int {
        // No message: a row of the initial load
        val message = getObjForPosition(position) ?: return R.layout.li_network_state_item
        val isMine = message.senderId != null && message.senderId == myId
        return when {
            message.isDateShowMessage() -> R.layout.li_chat_message_date
            message.isSystemChannelMessage() ->
                if (isMine) R.layout.li_chat_message_system_mine else R.layout.li_chat_message_system_others
            isMine -> R.layout.li_chat_message_mine
            else -> R.layout.li_chat_message_others
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val binding = holder.viewDataBinding
        getObjForPosition(position)?.let { message ->
            if (!message.isDateShowMessage()) {
                // Layouts without one of these variables ignore it.
                binding.setVariable(BR.listener, listener)
                binding.setVariable(BR.user, findUser(message.senderId))
                binding.setVariable(BR.replyUser, findUser(message.replyMessage?.senderId))
                bindActions(holder, binding.root, message)
            }
        }
        super.onBindViewHolder(holder, position)
    }

    /**
     * The position is read at click time, since rows move as messages arrive.
     */
    private fun bindActions(holder: BaseViewHolder, root: View, message: Message) {
        root.findViewById<View>(R.id.selectStatusView)?.isSelected =
            selectedMessage?.uid == message.uid

        val onLongClick = View.OnLongClickListener { view ->
            selectMessage(message)
            listener.onItemLongClicked(view, message, holder.bindingAdapterPosition)
            true
        }
        (root.findViewById<View>(R.id.messageLayout) ?: root).setOnLongClickListener(onLongClick)

        root.findViewById<ChatMediumGroupView>(R.id.mediumGroupView)?.listener =
            object : ChatMediumGroupView.OnChatMediumGroupClickListener {
                override fun onClickMedium(position: Int, media: List<MessageMedium>) {
                    listener.onClickMedias(position, media)
                }

                override fun onLongClick() {
                    onLongClick.onLongClick(root)
                }
            }

        root.findViewById<ChatReplyView>(R.id.chatReplyView)?.setOnClickListener {
            listener.onClickReplyMessage(message.replyMessage)
        }
    }

    /**
     * A member of the channel, or me when I am not listed among its members.
     */
    private fun findUser(uid: String?): User? {
        uid ?: return null
        return channel.members?.firstOrNull { it.uid == uid }
            ?: userRepository.userRawValue?.takeIf { it.uid == uid }
    }

    private fun selectMessage(message: Message) {
        val previous = selectedMessage
        selectedMessage = message
        previous?.let { notifyMessageChanged(it) }
        notifyMessageChanged(message)
    }

    fun deselectMessage(message: Message?) {
        message ?: return
        if (selectedMessage?.uid == message.uid) {
            selectedMessage = null
        }
        notifyMessageChanged(message)
    }

    private fun notifyMessageChanged(message: Message) {
        val position = getIndexOfMessage(message)
        if (position != RecyclerView.NO_POSITION) {
            notifyItemChanged(position)
        }
    }

    /**
     * The adapter position of the message with the same uid, or -1. Loading rows at the top shift
     * the positions, so they are looked up through getObjForPosition.
     */
    fun getIndexOfMessage(message: Message): Int {
        message.uid ?: return RecyclerView.NO_POSITION
        return (0 until itemCount).firstOrNull { getObjForPosition(it)?.uid == message.uid }
            ?: RecyclerView.NO_POSITION
    }

    interface OnChatItemClickListener : OnItemClickListener<Message> {
        fun onClickViewDetail(message: Message?)
        fun onClickAccept(message: Message?)
        fun onClickDecline(message: Message?)
        fun onClickReplyMessage(message: Message?)
        fun onClickMedias(position: Int, media: List<MessageMedium>?)
    }
}
