/*
 * Shows one row per season, where each item is itself a list of Episode entries that
 * MediumDetailEpisodeViewHolder renders in its own nested list.
 */
package tv.gatsby.app.ui.main.home.medium

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiMediumDetailEpisodeSeasonBinding
import tv.gatsby.app.model.Episode
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackListAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

class MediumDetailEpisodeListAdapter(val listener: OnItemClickListener<Any>) : DiffCallbackListAdapter<List<Episode>>() {

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    // The cast to LiMediumDetailEpisodeSeasonBinding holds because getLayoutIdForPosition returns
    // the season layout for every position, and that id arrives here as viewType.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
    return MediumDetailEpisodeViewHolder(binding as LiMediumDetailEpisodeSeasonBinding, listener)
  }

  override fun getObjForPosition(position: Int): Any {
    return list[position]
  }

  override fun getLayoutIdForPosition(position: Int): Int {
    return R.layout.li_medium_detail_episode_season
  }
}
