/*
 * Binds episode rows for a diffing list adapter. Every row uses one layout and receives its
 * position and a listener that handles both ordinary item clicks and the separate watched click.
 */
package tv.gatsby.app.ui.main.home.episode

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.Episode
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class EpisodeAdapter(val listener: OnEpisodeItemClickListener) : DiffCallbackAdapter<Episode>() {
    interface OnEpisodeItemClickListener : OnItemClickListener<Episode> {
        /**
         * Has an empty default body, so implementers override it only when they react to the
         * watched action.
         */
        fun onWatchedItemClick(item: Episode, position: Int){

        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data binding variable ids for the item position and the click listener
        holder.viewDataBinding.apply {
            setVariable(BR.position, position)
            setVariable(BR.listener, listener)
        }
        super.onBindViewHolder(holder, position)
    }

    override fun getLayoutIdForPosition(position: Int): Int = R.layout.li_episode_item
}
