/*
 * Renders one season's episodes as rows of a single layout, each bound to its Episode and given
 * the shared click listener before the base bind runs; MediumDetailEpisodeViewHolder creates one
 * of these for each season it binds.
 */
package tv.gatsby.app.ui.main.home.medium

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Episode
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class MediumDetailEpisodeSeasonAdapter(val listener: OnItemClickListener<Any>) : DiffCallbackAdapter<Episode>() {
  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    // Data binding variable id of the listener
    holder.viewDataBinding.setVariable(BR.listener, listener)
    super.onBindViewHolder(holder, position)
  }

  override fun getObjForPosition(position: Int): Any {
    return list[position]
  }

  override fun getLayoutIdForPosition(position: Int): Int {
    return R.layout.li_medium_detail_episode_season_item
  }
}
