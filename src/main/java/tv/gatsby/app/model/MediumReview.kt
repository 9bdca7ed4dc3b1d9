/*
 * Models a review of a medium that maps to and from Firestore, with the like state, counts,
 * snapshot and user excluded from the stored fields. The like flag has three states: true for
 * liked, false for disliked and null for neither. The two click actions move between these states
 * and keep the like and dislike counts in step. Display getters give a relative time and count
 * strings that default to zero, and clone copies both the stored and the excluded fields.
 */
package tv.gatsby.app.model

import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.Exclude
import tv.gatsby.app.utils.extensions.timeAgoForChat

class MediumReview(uid: String? = null,
                   userId: String? = null,
                   rating: Float? = null,
                   review: String? = null,
                   likes: Int? = null,
                   dislikes: Int? = null,
                   createdAt: Long? = null) : BaseModel(uid) {

    var userId: String? = userId
    var rating: Float? = rating
    var review: String? = review
    /**
     * Excluded from Firestore mapping, so it is neither written with the review nor read back from
     * it.
     */
    @Exclude
    var likes: Int? = likes
    @Exclude
    var dislikes: Int? = dislikes
    var createdAt: Long? = createdAt
    @Exclude
    var document: DocumentSnapshot? = null
    @Exclude
    var like: Boolean? = null
    @Exclude
    var user: User? = null

    /**
     * Getter-only properties need the get: target so Firestore skips them instead of writing
     * derived values.
     */
    @get:Exclude
    val dateString: String?
        get() {
            return createdAt?.timeAgoForChat()
        }

    @get:Exclude
    val isLikeStatus: Boolean
        get() = like == true

    @get:Exclude
    val isDislikeStatus: Boolean
        get() = like == false

    @get:Exclude
    val likeCountString: String
        get() = likes?.toString() ?: "0"

    @get:Exclude
    val dislikeCountString: String
        get() = dislikes?.toString() ?: "0"

    /**
     * Toggles a like. Liked to none drops likes by one, disliked to liked also moves one from
     * dislikes to likes, and none to liked adds one, treating null likes as zero, e.g. null
     * becomes 1.
     */
    fun doClickLikeAction() {
        when (like) {
            true -> {
                like = null
                // Decrementing leaves a null count null.
                likes = likes?.minus(1)
            }
            false -> {
                like = true
                likes = likes?.plus(1) ?: 1
                dislikes = dislikes?.minus(1)
            }
            null -> {
                like = true
                likes = likes?.plus(1) ?: 1
            }
        }
    }

    fun doClickDislikeAction() {
        when (like) {
            true -> {
                like = false
                likes = likes?.minus(1)
                dislikes = dislikes?.plus(1) ?: 1
            }
            false -> {
                like = null
                dislikes = dislikes?.minus(1)
            }
            null -> {
                like = false
                dislikes = dislikes?.plus(1) ?: 1
            }
        }
    }

    /**
     * The snapshot and user are shared by reference with the copy, not duplicated.
     */
    fun clone(): MediumReview {
        val data = MediumReview(uid, userId, rating, review, likes, dislikes, createdAt)
        data.document = document
        data.like = like
        data.user = user
        return data
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MediumReview) return false
        if (!super.equals(other)) return false

        if (userId != other.userId) return false
        if (rating != other.rating) return false
        if (review != other.review) return false
        if (likes != other.likes) return false
        if (dislikes != other.dislikes) return false
        if (createdAt != other.createdAt) return false
        if (document != other.document) return false
        if (like != other.like) return false
        if (user != other.user) return false

        return true
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (rating?.hashCode() ?: 0)
        result = 31 * result + (review?.hashCode() ?: 0)
        result = 31 * result + (likes ?: 0)
        result = 31 * result + (dislikes ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (document?.hashCode() ?: 0)
        result = 31 * result + (like?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        return result
    }
}
