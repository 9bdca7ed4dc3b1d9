/*
 * Callbacks that section views use to report clicks, cast social links, ratings, paging and edits;
 * only onClickSectionItem must be implemented, because every other method defaults to doing
 * nothing.
 */
package tv.gatsby.app.ui.main.home

import java.io.Serializable
import tv.gatsby.app.model.Cast
import tv.gatsby.app.model.SectionType

interface OnSectionItemListener<T> : Serializable {

    /**
     * data may be null, for example when a banner's section data is not a list.
     */
    fun onClickSectionItem(type: SectionType, data: T?)

    fun onClickSectionAddItem(type: SectionType) {}

    fun onClickSectionMoreItem(type: SectionType) {}

    fun onClickCastFacebook(data: Cast?) {}

    fun onClickCastTwitter(data: Cast?) {}

    fun onClickCastImdb(data: Cast?) {}

    fun onClickCastInstagram(data: Cast?) {}

    fun onMediumRate(rating: Int) {}

    fun onLoadMore(type: SectionType) {}

    fun onClickEdit(type: SectionType) {}
}
