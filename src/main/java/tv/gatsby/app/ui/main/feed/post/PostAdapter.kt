/*
 * Shows posts in a sorted, paginated list and drives video playback from the row lifecycle. Rows
 * whose object has a uid get a full post layout; any other row gets a skeleton layout. When a row
 * attaches, it takes one of two playing slots in playingItemIndices and starts its first medium if
 * that is a video. When it detaches, it frees the slot and pauses all of the post's videos; when
 * it is recycled, the post's players are released. PostViewHolder reads playingItemIndices and the
 * shared mute preference, so this adapter and the holder share both.
 */
package tv.gatsby.app.ui.main.feed.post

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SortedList
import androidx.recyclerview.widget.SortedListAdapterCallback
import kotlin.collections.firstOrNull
import kotlin.comparisons.compareValues
import javax.inject.Inject
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.databinding.LiPostListItemBinding
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.model.Post
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.base.adapter.FirestoreRealTimePaginationAdapter
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.binding.player.PlayerViewBindingAdapter

class PostAdapter(
    private val listener: OnPostItemClickListener
) : FirestoreRealTimePaginationAdapter<Post>() {

    /**
     * Injected in init, so isMuted can be read only after construction has finished.
     */
    @Inject
    lateinit var simplePreferences: SimplePreferences

    private val recycledViewPool = RecyclerView.RecycledViewPool()
    /**
     * Read from preferences on every access and defaults to false, so a mute change made in
     * PostViewHolder applies the next time a row attaches.
     */
    private val isMuted get() = simplePreferences.getValue(IS_MUTED_PREF_KEY, false)

    // Adapter positions whose videos may play; at most two at a time
    val playingItemIndices = mutableListOf<Int>()

    // Position each playing holder was tracked under, so it can be dropped even after positions shift
    private val trackedIndexByHolder = mutableMapOf<BaseViewHolder, Int>()

    init {
        App.instance.appComponent.inject(this)

        isShowingLoadMoreHolder = false
        extraItemCount = 1
    }

    /**
     * Sorts and deduplicates posts as they arrive and notifies this adapter through the callback.
     */
    override val data = SortedList(Post::class.java,
        object : SortedListAdapterCallback<Post>(this) {
            // Newest posts first
            override fun compare(o1: Post?, o2: Post?): Int = when {
                // Null posts sort before non-null ones.
                o1 == null && o2 == null -> 0
                o1 == null -> -1
                o2 == null -> 1
                else -> compareValues(o2.createdAt, o1.createdAt)
            }

            override fun areContentsTheSame(oldItem: Post?, newItem: Post?): Boolean {
                // Relies on Post.equals to decide whether a row must be rebound.
                return oldItem == newItem
            }

            override fun areItemsTheSame(item1: Post?, item2: Post?): Boolean {
                // Posts are the same item when their uids match, and two posts with a null uid
                // also count as the same.
                return item1?.uid == item2?.uid
            }
        }
    )

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The view type is the layout id returned by getLayoutIdForPosition.
        return when (viewType) {
            R.layout.li_post_list_item -> {
                val binding: LiPostListItemBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    )
                // All post rows share one pool, so their nested media lists reuse each other's
                // views.
                PostViewHolder(binding, listener, recycledViewPool)
            }
            else -> {
                val binding: ViewDataBinding =
                    DataBindingUtil.inflate(
                        LayoutInflater.from(parent.context),
                        viewType,
                        parent,
                        false
                    )
                // Skeleton and other layouts need no click handling, so they get a plain holder.
                BaseViewHolder(binding)
            }
        }
    }

    override fun getLayoutIdForPosition(position: Int): Int {
        // A null object or a null uid gives a skeleton placeholder row.
        return when (getObjForPosition(position)?.uid) {
            null -> R.layout.view_post_item_skeleton
            else -> R.layout.li_post_list_item
        }
    }

    override fun onViewRecycled(holder: BaseViewHolder) {
        super.onViewRecycled(holder)

        val index = holder.bindingAdapterPosition

        // The position is -1 once a holder is no longer bound, and it can exceed the list after
        // removals.
        if (index < 0 || index >= data.size()) return

        // Only video media have a videoId, which is assigned in PostViewHolder.bind, so only their
        // players are released.
        data[index].media?.forEach { medium ->
            medium.videoId?.let { videoId ->
                PlayerViewBindingAdapter.releaseRecycledPlayers(videoId)
            }
        } ?: return
    }

    override fun onViewAttachedToWindow(holder: BaseViewHolder) {
        super.onViewAttachedToWindow(holder)

        val index = holder.bindingAdapterPosition

        if (index < 0 || index >= data.size()) return

        // Example: with slots [3, 4], attaching row 5 returns without playing anything; a position
        // that is already tracked is never added twice.
        if (playingItemIndices.size < 2 && !playingItemIndices.contains(index)) {
            playingItemIndices.add(index)
            trackedIndexByHolder[holder] = index
        } else {
            return
        }

        data[index].media?.let { media ->
            media.firstOrNull()?.takeIf { medium ->
                medium.videoId != null && medium.type == MessageMediumType.VIDEO.value
            }?.run {
                // Only the post's first medium is considered here; videoId is non-null because of
                // the takeIf check above.
                PlayerViewBindingAdapter.playIndexThenPausePreviousPlayer(videoId!!, isMuted)
            }
        } ?: return
    }

    override fun onViewDetachedFromWindow(holder: BaseViewHolder) {
        super.onViewDetachedFromWindow(holder)

        val postViewHolder = holder as? PostViewHolder
        // Forces the row back to its first medium so that it starts from the beginning when it
        // reattaches.
        postViewHolder?.updateCurrentMediaIndex(0, true)

        val index = holder.bindingAdapterPosition
        // Removes the position recorded at attach, by value, not by position. It runs before the
        // bounds check so a stale index is always dropped.
        trackedIndexByHolder.remove(holder)?.let { tracked -> playingItemIndices.remove(tracked) }

        // The slot is already freed at this point, so an out-of-range index skips only the pausing
        // step.
        if (index < 0 || index >= data.size()) return

        // Pauses every video in the post, not just the one that is showing.
        data[index].media?.let { media ->
            PlayerViewBindingAdapter.pausePlayers(
                media.mapNotNull { medium -> medium.videoId }
            )
        } ?: return

    }

    companion object {
        /**
         * Shared with PostViewHolder so both read and write the same mute flag.
         */
        const val IS_MUTED_PREF_KEY = "post_is_muted"
    }
}
