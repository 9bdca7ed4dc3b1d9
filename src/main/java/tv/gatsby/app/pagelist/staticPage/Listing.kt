package tv.gatsby.app.pagelist.staticPage

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import tv.gatsby.app.utils.api.NetworkState

/**
 * Data class that is necessary for a UI to show a listing and interact w/ the rest of the system
 */
data class Listing<T: Any>(
  // the LiveData of paged lists for the UI to observe
  val pagedList: LiveData<PagedList<T>>,
  // represents the network request status to show to the user
  val networkState: LiveData<NetworkState>? = null,
  // user requested a refresh of the whole list
  val refresh: (() -> Unit)? = null,
  // user pressed retry
  val retry: (() -> Unit)? = null
)
