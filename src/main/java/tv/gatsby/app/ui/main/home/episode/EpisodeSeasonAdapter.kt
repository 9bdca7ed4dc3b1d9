/*
 * Adapter for the episode season list, with a single row layout. On each bind it sets the item
 * position and the shared click listener on the row's data binding, then lets the base class bind
 * the rest.
 */
package tv.gatsby.app.ui.main.home.episode

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.EpisodeSeason
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class EpisodeSeasonAdapter(val listener: OnItemClickListener<EpisodeSeason>) : DiffCallbackAdapter<EpisodeSeason>() {
    override fun getLayoutIdForPosition(position: Int): Int {
        // Every position uses this layout, whatever the season.
        return R.layout.li_episode_season_item
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data binding variable ids for the item position and the click listener
        holder.viewDataBinding.setVariable(BR.position, position)
        holder.viewDataBinding.setVariable(BR.listener, listener)
        super.onBindViewHolder(holder, position)
    }

}
