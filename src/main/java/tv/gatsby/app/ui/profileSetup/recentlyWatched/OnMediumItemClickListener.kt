/*
 * Adds a recommend-users hook, which does nothing by default, to the Medium click callback.
 */
package tv.gatsby.app.ui.profileSetup.recentlyWatched

import tv.gatsby.app.model.Medium
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

interface OnMediumItemClickListener : OnItemClickListener<Medium> {
    fun onClickRecommendUsers(medium: Medium) {}
}
