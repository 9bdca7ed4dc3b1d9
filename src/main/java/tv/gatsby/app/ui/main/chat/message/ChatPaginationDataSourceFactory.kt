/*
 * Supplies paged chat messages by creating a new ChatPaginationDataSource for the stored channel
 * and lifecycle owner each time the base factory asks for one.
 */
package tv.gatsby.app.ui.main.chat.message

import androidx.lifecycle.LifecycleOwner
import tv.gatsby.app.model.Channel
import tv.gatsby.app.model.Message
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSourceFactory

class ChatPaginationDataSourceFactory(private val channel: Channel,
                                       private val lifecycleOwner: LifecycleOwner) : BaseRealtimePaginationDataSourceFactory<Message>() {
    init {
        // Runs at construction, after both constructor properties are assigned, so they are ready
        // if the base class requests a source here.
        initDataSourceFactory()
    }

    override fun getRealtimePaginationDataSource(): BaseRealtimePaginationDataSource<Message> {
        return ChatPaginationDataSource(channel, lifecycleOwner)
    }
}
