/*
 * Shows a medium's reviews in a list kept by a SortedList that orders them newest first, whatever
 * order they arrive in. Each position gets either a review row or a skeleton row, depending on
 * whether its object has a uid. Every bind gives the optional listener to the row's data binding
 * before the base adapter binds the item.
 */
package tv.gatsby.app.ui.main.home.medium.review

import android.view.View
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import java.io.Serializable
import tv.gatsby.app.BR
import tv.gatsby.app.R
import tv.gatsby.app.model.MediumReview
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.FirestoreRealTimePaginationAdapter
import kotlin.comparisons.compareValues

class MediumReviewsAdapter(
    val listener: OnMediumReviewAdapterListener?,
) : FirestoreRealTimePaginationAdapter<MediumReview>() {

    init {
        this.extraItemCount = 5
    }

    override val data: SortedList<MediumReview> =
        SortedList(MediumReview::class.java, object : SortedListAdapterCallback<MediumReview>(this) {
            // Newest reviews first; null items go last
            override fun compare(o1: MediumReview?, o2: MediumReview?): Int {
                if (o1 == null && o2 == null) {
                    return 0
                }
                if (o1 == null) {
                    return 1
                }
                if (o2 == null) {
                    return -1
                }
                // The arguments are swapped to sort in descending order. For o1 created at 200 and
                // o2 at 100, compareValues(100, 200) < 0, so o1 comes first. Because compareValues
                // ranks null below any value, a review with no createdAt sorts after the dated
                // ones.
                return compareValues(o2.createdAt, o1.createdAt)
            }

            override fun areItemsTheSame(item1: MediumReview?, item2: MediumReview?): Boolean {
                // Identity depends on the uid alone, so two items whose uids are both null count
                // as the same item.
                return item1?.uid == item2?.uid
            }

            override fun areContentsTheSame(oldItem: MediumReview?, newItem: MediumReview?): Boolean {
                // Contents are compared with equals, so any changed field marks the row as
                // changed.
                return oldItem == newItem
            }
        })

    override fun getLayoutIdForPosition(position: Int): Int {
        val obj = getObjForPosition(position)
        // A null object, or one without a uid, gets the skeleton layout.
        return if (obj?.uid != null) {
            R.layout.li_medium_review
        } else R.layout.view_medium_review_skeleton
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        // Data-binding variable id of the listener
        holder.viewDataBinding.setVariable(BR.listener, listener)
        // The listener is set before super, so it is in place when the base class binds the row.
        super.onBindViewHolder(holder, position)
    }

    interface OnMediumReviewAdapterListener: Serializable {
        fun onClickLikeReview(review: MediumReview)
        fun onClickDislikeReview(review: MediumReview)
        fun onClickMoreReview(view: View, review: MediumReview)
    }

}
