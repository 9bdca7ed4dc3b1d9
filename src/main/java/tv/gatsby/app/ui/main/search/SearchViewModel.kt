/*
 * Records a Segment screen view for the search page whenever trackScreenViewed is called.
 */
package tv.gatsby.app.ui.main.search

import android.app.Application
import tv.gatsby.app.utils.BaseViewModel
import tv.gatsby.app.utils.analytics.Segment

class SearchViewModel(application: Application) : BaseViewModel(application) {
  fun trackScreenViewed() {
    Segment.trackScreen(Segment.ScreenName.SEARCH_PAGE)
  }
}
