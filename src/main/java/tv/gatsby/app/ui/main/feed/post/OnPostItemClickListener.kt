/*
 * Callbacks a post row reports to its host: taps on a user, a medium, the more button, the likes
 * or the like toggle, and a request to advance to the next post.
 */
package tv.gatsby.app.ui.main.feed.post

import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.Post
import tv.gatsby.app.model.User
import tv.gatsby.app.ui.base.adapter.OnItemClickListener

interface OnPostItemClickListener : OnItemClickListener<Post> {
    fun onClickUser(post: Post, user: User)
    fun onClickMedium(post: Post, medium: Medium)
    fun onClickMore(post: Post, isMyPost: Boolean)
    fun onClickLikes(post: Post)
    fun onClickLike(post: Post, likes: Int?, isLike: Boolean?)
    fun onGoToNext(post: Post)
}
