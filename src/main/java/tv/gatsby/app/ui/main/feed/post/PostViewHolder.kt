/*
 * Binds one post row: a horizontally paging media list and an operation view. Binding gives each
 * video medium a file uri from the download repository and a videoId of the form uid-index, which
 * PostAdapter and PlayerViewBindingAdapter use to find its player. Swiping the media list updates
 * the post's currentMediaIndex and plays the new video only if this row is the last entry in the
 * adapter's playingItemIndices. When a video finishes, the list moves to the next medium, or after
 * the last one it asks the listener for the next post.
 */
package tv.gatsby.app.ui.main.feed.post

import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.Player
import javax.inject.Inject
import tv.gatsby.app.App
import tv.gatsby.app.databinding.LiPostListItemBinding
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.model.Post
import tv.gatsby.app.repository.PostDownloadRepository
import tv.gatsby.app.ui.base.adapter.BaseViewHolder
import tv.gatsby.app.ui.main.feed.media.MediaBrowserAdapter
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.binding.player.PlayerRecyclerViewScrollListener
import tv.gatsby.app.utils.binding.player.PlayerStateCallback
import tv.gatsby.app.utils.binding.player.PlayerViewBindingAdapter
import tv.gatsby.app.utils.customViews.PostItemOperationView
import tv.gatsby.app.utils.extensions.invisible
import tv.gatsby.app.utils.extensions.visible

class PostViewHolder(
    viewDataBinding: LiPostListItemBinding,
    private val listener: OnPostItemClickListener,
    recycledViewPool: RecyclerView.RecycledViewPool
) : BaseViewHolder(viewDataBinding) {

    @Inject
    lateinit var postDownloadRepository: PostDownloadRepository

    @Inject
    lateinit var simplePreferences: SimplePreferences

    /**
     * The media position is stored on the Post object itself, so rebinding the same post restores
     * it.
     */
    private var post: Post? = null
    /**
     * The getter ignores the backing field and reads the preference each time, so its value always
     * matches the one PostAdapter reads.
     */
    private var isMuted = false
        private set(value) {
            field = value
            simplePreferences.putValue(PostAdapter.IS_MUTED_PREF_KEY, value)
        }
        get() = simplePreferences.getValue(PostAdapter.IS_MUTED_PREF_KEY, false)

    private val placeholderImageView: AppCompatImageView = viewDataBinding.placeholderImageView
    private val mediaRecyclerView: RecyclerView = viewDataBinding.mediaRecyclerView
    private val operationView: PostItemOperationView = viewDataBinding.operationView
    private val mediaAdapter: MediaBrowserAdapter =
        MediaBrowserAdapter(
            object : PlayerStateCallback {
                // Advance to the next medium, or to the next post after the last one
                override fun onFinishedPlaying(player: Player) {
                    // Does nothing when there is no post or the post has no media.
                    if (post == null || post?.media == null) return

                    val currentMediaIndex = post!!.currentMediaIndex
                    val itemCount = post!!.media!!.size
                    // Example: with 3 media and current index 2, (2 + 1) % 3 = 0, so the listener
                    // moves on to the next post; with current index 0 the result is 1, so the list
                    // scrolls to medium 1. A single medium always gives 0.
                    val index = (currentMediaIndex + 1) % itemCount

                    if (index == 0) {
                        listener.onGoToNext(post!!)
                    } else {
                        mediaRecyclerView.layoutManager?.scrollToPosition(index)
                    }
                }
            }
        )

    init {
        App.instance.appComponent.inject(this)

        // The pool comes from PostAdapter and is shared by all post rows.
        mediaRecyclerView.setRecycledViewPool(recycledViewPool)

        mediaRecyclerView.addOnScrollListener(
            object : PlayerRecyclerViewScrollListener() {
                override fun onItemIsFirstVisibleItem(index: Int) {
                    // Called with the index of the first visible medium after a swipe.
                    updateCurrentMediaIndex(index)
                    val medium = post?.media?.getOrNull(index)

                    (bindingAdapter as? PostAdapter)?.let {
                        medium?.videoId?.let { videoId ->
                            if (index >= 0
                                && medium.type == MessageMediumType.VIDEO.value
                                && it.playingItemIndices.last() == bindingAdapterPosition
                            ) {
                                PlayerViewBindingAdapter.playIndexThenPausePreviousPlayer(videoId, isMuted)
                            }
                        }
                    }
                }
            }
        )
        // Snaps to one medium per page, so the first visible item is the medium being shown.
        PagerSnapHelper().attachToRecyclerView(mediaRecyclerView)
    }

    override fun bind(obj: Any?) {
        if (obj is Post) {
            this.post = obj

            // The adapter is cleared first so the old post's media never show; the placeholder
            // stays visible when the post has no media.
            mediaRecyclerView.adapter = null
            placeholderImageView.visible()

            obj.media?.let { media ->
                for (index in media.indices) {
                    if (media[index].type == MessageMediumType.VIDEO.value) {
                        media[index].apply {
                            uri = postDownloadRepository.getFileUri(obj.uid, this)
                            // The id depends on the uid and the list position, so it is the same
                            // on every bind and can be matched on release and pause.
                            videoId = "${obj.uid}-$index"
                        }
                    }
                }

                placeholderImageView.invisible()
                mediaAdapter.updateList(media)

                mediaRecyclerView.adapter = mediaAdapter
            }

            // Restores the medium the user was last viewing in this post.
            mediaRecyclerView.layoutManager?.scrollToPosition(obj.currentMediaIndex)
            operationView.setPost(obj)
            operationView.onPostItemClickListener = listener
        }

        super.bind(obj)
    }

    fun updateCurrentMediaIndex(index: Int, force: Boolean = false) {
        // The forced path always scrolls and always notifies the operation view; PostAdapter uses
        // it on detach to reset the row to index 0.
        if (force) {
            mediaRecyclerView.layoutManager?.scrollToPosition(index)
            post?.currentMediaIndex = index
            operationView.updateCurrentMediaIndex()
            return
        }

        // Scroll events repeat the same index, so the update is skipped when nothing has changed;
        // this path does not scroll, because the scroll has already happened.
        if (post?.currentMediaIndex == index) return

        post?.currentMediaIndex = index
        operationView.updateCurrentMediaIndex()
    }
}
