/*
 * Backs a paged list of users, ten per page, whose data source is built from the users type and
 * the optional object id that loadData sets. loadData must run before paging starts, because
 * getSourceFactory reads the lateinit usersType. A click on a user is posted through
 * goToUserProfile as a one-shot event.
 */
package tv.gatsby.app.ui.main.profile.users

import android.app.Application
import tv.gatsby.app.model.User
import tv.gatsby.app.model.UsersType
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedDataSourceFactory
import tv.gatsby.app.pagelist.staticPage.BasePageKeyedListViewModel
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.liveData.SingleLiveEvent

class UsersViewModel(application: Application) : BasePageKeyedListViewModel
<Int, User>(application) {
  lateinit var usersType: UsersType
  var objectId: String? = null
  var goToUserProfile: SingleLiveEvent<User> = SingleLiveEvent()
  override val countPerPage: Int = 10

  init {
    app.appComponent.inject(this)
  }

  override fun getSourceFactory(): BasePageKeyedDataSourceFactory<Int, User>
      = UserDataSourceFactory(usersType, objectId)

  fun loadData(usersType: UsersType?, objectId: String?) {
    // A null type returns before initModel is called and leaves usersType unset.
    if (usersType == null) return
    this@UsersViewModel.usersType = usersType
    this@UsersViewModel.objectId = objectId
    initModel()
  }

  val onUserItemClickListener: OnItemClickListener<User> = object : OnItemClickListener<User> {
    override fun onItemClicked(item: User, position: Int) {
      goToUserProfile.value = item
    }
  }
}
