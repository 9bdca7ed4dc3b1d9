/*
 * Binds one season row: the nested RecyclerView gets a fresh MediumDetailEpisodeSeasonAdapter
 * filled with the season's episodes, and the season title is taken from the first episode.
 */
package tv.gatsby.app.ui.main.home.medium

import androidx.recyclerview.widget.RecyclerView

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiMediumDetailEpisodeSeasonBinding
import tv.gatsby.app.model.Episode
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.utils.recyclerView.SpaceMarginItemDecoration

class MediumDetailEpisodeViewHolder(viewDataBinding: LiMediumDetailEpisodeSeasonBinding, private val listener: OnItemClickListener<Any>) : BaseViewHolder(viewDataBinding) {

  private var episodeRecyclerView: RecyclerView = viewDataBinding.episodeRecyclerView
  private var itemDecoration: RecyclerView.ItemDecoration? = null

  override fun bind(obj: Any?) {
    (obj as? List<*>)?.map { it as? Episode }?.mapNotNull { it }?.let {
      episodeRecyclerView.adapter = MediumDetailEpisodeSeasonAdapter(listener).also { episodeAdapter ->
        episodeAdapter.updateList(it)
      }
      // The spacing decoration is created and added once per holder and kept in itemDecoration, so
      // rebinding a recycled holder does not stack extra spacing.
      itemDecoration ?: SpaceMarginItemDecoration(episodeRecyclerView.resources.getDimensionPixelOffset(R.dimen.padding_4)).also { decoration ->
        itemDecoration = decoration
        episodeRecyclerView.addItemDecoration(decoration)
      }
      // Data binding variable id of the season title
      viewDataBinding.setVariable(BR.title, it.firstOrNull()?.seasonTitle)
    }
    super.bind(obj)
  }
}
