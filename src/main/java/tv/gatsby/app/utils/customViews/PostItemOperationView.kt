/*
 * Drives the action row of one feed post: like and dislike toggles with a like count, a mute
 * toggle, a "more" button, the author avatar, an attached medium and a page indicator for the
 * post's media. setPost copies the post's like count and like state into local fields and
 * refreshes every child view from them. Each click handler changes those fields, writes them back
 * into the same Post object and reports to onPostItemClickListener. The mute flag is stored in
 * SimplePreferences under "post_is_muted", so every instance reads the same value.
 */
package tv.gatsby.app.utils.customViews

import android.content.Context
import android.content.res.Configuration
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import javax.inject.Inject
import tv.gatsby.app.App
import tv.gatsby.app.R
import tv.gatsby.app.databinding.ViewPostItemOperationBinding
import tv.gatsby.app.model.MessageMediumType
import tv.gatsby.app.model.Post
import tv.gatsby.app.repository.UserRepository
import tv.gatsby.app.ui.main.feed.post.OnPostItemClickListener
import tv.gatsby.app.utils.SimplePreferences
import tv.gatsby.app.utils.binding.player.PlayerViewBindingAdapter
import tv.gatsby.app.utils.extensions.gone
import tv.gatsby.app.utils.extensions.invisible
import tv.gatsby.app.utils.extensions.visible

class PostItemOperationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    @Inject
    lateinit var simplePreferences: SimplePreferences

    @Inject
    lateinit var userRepository: UserRepository


    val binding: ViewPostItemOperationBinding =
        ViewPostItemOperationBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The getter and setter both go through SimplePreferences, so the state survives view
     * recycling and matches across posts.
     */
    private var isMuted = false
        get() = simplePreferences.getValue("post_is_muted", false)
        set(value) {
            field = value
            simplePreferences.putValue("post_is_muted", value)
        }

    var onPostItemClickListener: OnPostItemClickListener? = null

    private var post: Post? = null

    private var postLikes: Int? = null
    /**
     * Three states: true means liked, false means disliked, null means neither.
     */
    private var postIsLiked: Boolean? = null

    init {
        // Must run before anything reads simplePreferences or userRepository, since both are
        // lateinit and would throw if still unset.
        App.instance.appComponent.inject(this)

        binding.likeButton.setOnClickListener {
            onClickLike()
        }
        binding.dislikeButton.setOnClickListener {
            onClickDislike()
        }
        binding.postLikesTextView.setOnClickListener {
            onClickLikes()
        }
        binding.muteButton.setOnClickListener {
            onClickMute()
        }
        binding.moreButton.setOnClickListener {
            onClickMore()
        }
        binding.avatarView.setOnClickListener {
            onClickAvatar()
        }
        binding.mediumImageView.setOnClickListener {
            onClickMedium()
        }
        binding.mediumTitleTextView.setOnClickListener {
            onClickMedium()
        }

    }

    /**
     * Liked goes to neutral with the count lowered and floored at 0; disliked or neutral goes to
     * liked with the count raised and at least 1. For example, disliked with 5 becomes liked with
     * 6.
     */
    private fun onClickLike() {
        post?.let { post ->
            if (postIsLiked == true) {
                postIsLiked = null
                postLikes =
                    ((postLikes ?: 1) - 1).let { if (it < 0) 0 else it }
            } else {
                postIsLiked = true
                postLikes =
                    ((postLikes ?: 0) + 1).let { if (it < 1) 1 else it }
            }
            setLikes()
            this.post?.likes = postLikes
            this.post?.like = postIsLiked
            // The non-null assertion holds because this runs inside post?.let.
            onPostItemClickListener?.onClickLike(this.post!!, postLikes, postIsLiked)
        }
    }

    /**
     * Liked goes to disliked, with the count taken from post.likes minus one and floored at 0.
     * Disliked goes to neutral and neutral goes to disliked, and both leave the count as it is.
     * For example, liked with 3 becomes disliked with 2.
     */
    private fun onClickDislike() {
        post?.let { post ->
            if (postIsLiked != null) {
                if (postIsLiked!!) {
                    postIsLiked = false
                    postLikes =
                        ((this.post?.likes ?: 1) - 1).let { if (it < 0) 0 else it }
                } else {
                    postIsLiked = null
                }
            } else {
                postIsLiked = false
            }
            setLikes()
            this.post?.likes = postLikes
            this.post?.like = postIsLiked
            onPostItemClickListener?.onClickLike(this.post!!, postLikes, postIsLiked)
        }
    }

    private fun onClickLikes() {
        post?.let { post ->
            onPostItemClickListener?.onClickLikes(post)
        }
    }

    private fun onClickMute() {
        isMuted = !isMuted
        binding.muteButton.isSelected = isMuted
        PlayerViewBindingAdapter.muteCurrentPlayer(isMuted)
    }

    private fun onClickMore() {
        post?.let { post ->
            onPostItemClickListener?.onClickMore(post, binding.moreButton.isSelected)
        }
    }

    private fun onClickAvatar() {
        // Checks both post and user first, so the non-null assertions below cannot fail.
        if (post == null || post?.user == null) return
        onPostItemClickListener?.onClickUser(post!!, post!!.user!!)
    }


    private fun onClickMedium() {
        post?.let { post ->
            post.medium?.let { medium ->
                onPostItemClickListener?.onClickMedium(post, medium)
            }
        }
    }

    fun setPost(post: Post) {
        this.post = post
        postLikes = post.likes
        postIsLiked = post.like

        binding.muteButton.isSelected = isMuted

        initIndicator()

        // Marks the post as the current user's own, and onClickMore passes this flag on.
        binding.moreButton.isSelected = post.userId == userRepository.userRawValue?.uid

        binding.postTitleTextView.text = post.title
        binding.postDescriptionTextView.text = post.description
        binding.avatarView.setUser(post.user)
        binding.usernameTextView.text = post.user?.displayName

        post.medium?.let { medium ->
            binding.mediumImageView.visible()
            // Uses the poster when there is one, otherwise the backdrop, trimmed of spaces.
            binding.mediumImageView.setImageURI(
                (medium.posterUrl ?: medium.backdropUrl)?.trim()
            )
            binding.mediumTitleTextView.visible()
            binding.mediumTitleTextView.text = medium.title
        } ?: run {
            binding.mediumImageView.gone()
            binding.mediumTitleTextView.gone()
        }

        setLikes()

        if (post.isFetchingLikeUsers)
            binding.likeProgressBar.visible()
        else
            binding.likeProgressBar.gone()

        updateCurrentMediaIndex()
    }

    /**
     * Selects the indicator tab for currentMediaIndex. The mute button shows only for a video
     * item; otherwise it is gone in landscape and invisible in portrait, which keeps its space in
     * the layout. getOrNull makes an out-of-range index count as not a video.
     */
    fun updateCurrentMediaIndex() {
        post?.let { post ->
            val currentMediaIndex = post.currentMediaIndex
            binding.mediaIndicator.getTabAt(currentMediaIndex)?.select()
            if (post.media?.getOrNull(currentMediaIndex)?.type == MessageMediumType.VIDEO.value) {
                binding.muteButton.visible()
            } else {
                if (context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    binding.muteButton.gone()
                } else
                    binding.muteButton.invisible()
            }
        }
    }

    private fun initIndicator() {
        // Clears the old tabs first, so calling setPost again on a recycled view does not stack
        // more dots.
        binding.mediaIndicator.removeAllTabs()
        post?.let { post ->
            post.media?.forEachIndexed { index, _ ->
                binding.mediaIndicator.addTab(
                    binding.mediaIndicator.newTab(),
                    post.currentMediaIndex == index
                )
            }
        }
        // Space the indicator dots apart by adjusting each tab view's margins
        repeat(binding.mediaIndicator.tabCount) { index ->
            val px = binding.root.context.resources.getDimensionPixelOffset(R.dimen.padding_2)
            ((binding.mediaIndicator.getChildAt(0) as? ViewGroup)?.getChildAt(index)?.layoutParams as? ViewGroup.MarginLayoutParams)
                ?.setMargins(px, 0, px, 0)
            ((binding.mediaIndicator.getChildAt(0) as? ViewGroup)?.getChildAt(index))?.requestLayout()
        }
        // With zero media or a single item there is nothing to page through, so the indicator is
        // hidden.
        if (binding.mediaIndicator.tabCount < 2) {
            binding.mediaIndicator.gone()
        } else {
            binding.mediaIndicator.visible()
        }

    }


    /**
     * The count text is invisible below one like. It uses the singular string for exactly 1 and
     * the plural for more, so 1 gives post_n_like and 2 gives post_n_likes. The button selection
     * follows the three-state like value.
     */
    private fun setLikes() {
        binding.apply {

            val likes = postLikes ?: 0

            if (likes < 1) {
                postLikesTextView.invisible()
            } else {
                postLikesTextView.visible()
            }

            postLikesTextView.text = run {
                if (likes > 1) {
                    root.resources.getString(R.string.post_n_likes, likes.toString())
                } else {
                    root.resources.getString(R.string.post_n_like, likes.toString())
                }
            }

            if (postIsLiked != null) {
                likeButton.isSelected = postIsLiked!!
                dislikeButton.isSelected = !postIsLiked!!
            } else {
                likeButton.isSelected = false
                dislikeButton.isSelected = false
            }
        }
    }

}
