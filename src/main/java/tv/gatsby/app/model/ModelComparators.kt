package tv.gatsby.app.model

import androidx.recyclerview.widget.DiffUtil

/**
 * Item callbacks of the paged adapters: rows are the same item when their uids match, and their
 * contents are the same when the models are equal.
 */
object ModelComparators {

    private class ByUid<T : BaseModel> : DiffUtil.ItemCallback<T>() {
        override fun areItemsTheSame(oldItem: T, newItem: T): Boolean = oldItem.uid == newItem.uid

        override fun areContentsTheSame(oldItem: T, newItem: T): Boolean = oldItem == newItem
    }

    val SECTION_DATA_COMPARATOR: DiffUtil.ItemCallback<SectionData> = ByUid()
    val USER_COMPARATOR: DiffUtil.ItemCallback<User> = ByUid()
    val MEDIUM_COMPARATOR: DiffUtil.ItemCallback<Medium> = ByUid()
}
