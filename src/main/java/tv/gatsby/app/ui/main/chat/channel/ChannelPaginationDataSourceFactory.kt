/*
 * Supplies a fresh ChannelPaginationDataSource each time the base factory asks for one.
 * initDataSourceFactory runs from init, so that setup happens at construction.
 */
package tv.gatsby.app.ui.main.chat.channel

import tv.gatsby.app.model.Channel
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSource
import tv.gatsby.app.pagelist.realTime.BaseRealtimePaginationDataSourceFactory

class ChannelPaginationDataSourceFactory :
    BaseRealtimePaginationDataSourceFactory<Channel>() {

    init {
        initDataSourceFactory()
    }

    override fun getRealtimePaginationDataSource(): BaseRealtimePaginationDataSource<Channel> {
        return ChannelPaginationDataSource()
    }
}
