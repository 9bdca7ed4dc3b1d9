/*
 * Drives the medium detail screen's list of sections. Each SectionData row's type picks a layout,
 * and that layout id also serves as the view type that onCreateViewHolder inflates. Overview rows
 * and plain section rows get their own holders, while alert, summary, review and rate rows use the
 * base holder. On every bind, the same listeners are pushed into whatever binding the row has,
 * together with either the section's inner data or the section itself.
 */
package tv.gatsby.app.ui.main.home.medium

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiMediumDetailOverviewBinding
import tv.gatsby.app.databinding.LiSectionItemBinding
import tv.gatsby.app.model.Country
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.SectionData
import tv.gatsby.app.model.SectionType
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.DiffCallbackAdapter
import tv.gatsby.app.ui.base.adapter.OnItemClickListener
import tv.gatsby.app.ui.base.adapter.ScrollStateHolder
import tv.gatsby.app.ui.main.home.OnSectionItemListener
import tv.gatsby.app.ui.main.home.SectionViewHolder
import tv.gatsby.app.utils.customViews.GatsbyRatingBar

class MediumDetailAdapter(
  val listener: OnSectionItemListener<Any>,
  val mediumDetailListener: OnMediumDetailListener,
  val alertListener: OnItemClickListener<Boolean>,
  var country: Country?,
  private val scrollStateHolder: ScrollStateHolder
) : DiffCallbackAdapter<SectionData>() {
  /**
   * Shared by every SectionViewHolder this adapter creates, so nested lists can reuse each other's
   * item views instead of each holding a separate pool.
   */
  private val recycledViewPool = RecyclerView.RecycledViewPool()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
    // viewType is a layout resource id that comes from getLayoutIdForPosition, which is why it can
    // be inflated directly; the casts below rely on that layout matching the binding class.
    val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), viewType, parent, false)
    return when (viewType) {
      R.layout.li_medium_detail_overview -> MediumDetailOverviewViewHolder(binding as LiMediumDetailOverviewBinding)
      R.layout.li_section_item -> SectionViewHolder(binding as LiSectionItemBinding, listener, recycledViewPool, scrollStateHolder)
      else -> BaseViewHolder(binding)
    }
  }

  override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
    // Data binding variable ids
    holder.viewDataBinding.setVariable(BR.mediumDetailListener, mediumDetailListener)
    holder.viewDataBinding.setVariable(BR.medium, getObjForPosition(position))
    holder.viewDataBinding.setVariable(BR.alertListener, alertListener)
    holder.viewDataBinding.setVariable(BR.listener, listener)
    holder.viewDataBinding.setVariable(BR.mediumRateChangeListener, mediumRateChangeListener)

    // Only WHERE_TO_WATCH rows get the country. Other rows get null, so a recycled li_section_item
    // holder that last showed WHERE_TO_WATCH does not keep the old country.
    if (list[position].type == SectionType.WHERE_TO_WATCH) {
      holder.viewDataBinding.setVariable(BR.country, country)
    } else {
      holder.viewDataBinding.setVariable(BR.country, null)
    }
    super.onBindViewHolder(holder, position)
  }

  /**
   * Forwards a rating bar change to the section listener. As a property initialiser it is created
   * at construction, before any bind reads it.
   */
  private val mediumRateChangeListener = object : GatsbyRatingBar.OnRatingChangeListener {
    override fun onRatingChange(rating: Int) {
      listener.onMediumRate(rating)
    }
  }

  /**
   * Example: an OVERVIEW row binds its inner data as the medium variable, while a REVIEWS row
   * binds the whole SectionData.
   */
  override fun getObjForPosition(position: Int): Any? {
    val sectionData = list[position]
    return when (sectionData.type) {
      SectionType.OVERVIEW,
      SectionType.ALERTS,
      SectionType.SUMMARY -> sectionData.data
      else -> sectionData
    }
  }

  override fun getLayoutIdForPosition(position: Int): Int {
    return when (list[position].type) {
      SectionType.OVERVIEW -> R.layout.li_medium_detail_overview
      SectionType.ALERTS -> R.layout.li_medium_detail_alert
      SectionType.SUMMARY -> R.layout.li_medium_detail_summary
      SectionType.REVIEWS -> R.layout.li_medium_detail_review
      SectionType.RATE -> R.layout.li_medium_detail_rate
      else -> R.layout.li_section_item
    }
  }

  /**
   * Every callback has an empty default body, so an implementer overrides only the actions it
   * handles.
   */
  interface OnMediumDetailListener {
    fun onClickWatchlist(medium: Medium?, hasWatchlist: Boolean) {}
    fun onClickWatched(medium: Medium?, hasWatched: Boolean) {}
    fun onClickTrailer(medium: Medium?) {}
    fun onClickRecommend(medium: Medium?) {}
  }
}
