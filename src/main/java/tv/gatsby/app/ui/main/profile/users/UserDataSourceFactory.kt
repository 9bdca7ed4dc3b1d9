/*
 * Builds a new UserDataSource on each getDataSource call with the stored UsersType and objectId,
 * so every source starts with an empty id list and loads it afresh.
 */
package tv.gatsby.app.ui.main.profile.users

import tv.gatsby.app.model.User
import tv.gatsby.app.model.UsersType
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory

class UserDataSourceFactory(
    private val usersType: UsersType,
    private val objectId: String?
) : BasePageKeyedDataSourceFactory<Int, User>() {
    override fun getDataSource(): BasePageKeyedDataSource<Int, User> = UserDataSource(usersType, objectId)
}
