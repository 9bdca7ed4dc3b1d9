/*
 * Builds a new SearchUserDataSource on each request from the base factory, and every one shares
 * this factory's params object and hideTopUsers flag.
 */
package tv.gatsby.app.ui.main.search.user

import tv.gatsby.app.model.SearchUserParams
import tv.gatsby.app.model.User
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSource
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory

class SearchUserDataSourceFactory(private val searchParams: SearchUserParams,private val hideTopUsers:Boolean= true) : BasePageKeyedDataSourceFactory<Int, User>() {

    override fun getDataSource(): BasePageKeyedDataSource<Int, User> {
        return SearchUserDataSource(searchParams,hideTopUsers)
    }
}
