/*
 * Holds one post's stored fields next to client-only state (the author User, a like flag, the
 * Medium, the current media index and a fetch flag), and derives a display URL and a count from
 * the media list. The constructor fills only the stored fields, so the client-only state is set
 * afterwards, and clone copies it separately. Equality and hashing cover both groups, so two posts
 * that differ only in client-only state are not equal.
 */
package tv.gatsby.app.model

import com.google.firebase.firestore.Exclude

class Post : BaseModel {

    var userId: String? = null
    var media: List<MessageMedium>? = null
    var title: String? = null
    var description: String? = null
    var mediumId: String? = null
    var mentions: List<String>? = null
    var tags: List<String>? = null
    var likes: Int? = null
    var createdAt: Long? = null
    var updatedAt: Long? = null

    /**
     * The properties from here down are not constructor parameters; any new one must also be added
     * to equals, hashCode and clone.
     */
    @Exclude
    var user: User? = null
    @Exclude
    var like: Boolean? = null
    @Exclude
    var medium: Medium? = null
    @Exclude
    var currentMediaIndex: Int = 0
    @Exclude
    var isFetchingLikeUsers: Boolean = false

    // Photos use the full URL, everything else the thumbnail.
    @Exclude
    fun getMediaUrl() = media?.firstOrNull()?.run {
        // A null type or a type that matches no constant falls into the else branch and yields
        // thumbUrl; a null or empty media list makes the whole call return null.
        when (MessageMediumType.values().firstOrNull { it.value == this.type }) {
            MessageMediumType.PHOTO -> this.url
            else -> this.thumbUrl
        }
    }

    /**
     * As with getMediaUrl, Exclude keeps Firestore's mapper from reading this getter-style method
     * as a property; a null media list yields "0".
     */
    @Exclude
    fun getMediaCount() = (media?.size ?: 0).toString()

    constructor(
            uid: String? = null,
            userId: String? = null,
            media: List<MessageMedium>? = null,
            title: String? = null,
            description: String? = null,
            mediumId: String? = null,
            mentions: List<String>? = null,
            tags: List<String>? = null,
            likes: Int? = null,
            createdAt: Long? = null,
            updatedAt: Long? = null)
        : super(uid) {
        // uid goes to BaseModel; the rest are assigned as given, so the lists are stored by
        // reference, not copied.
        this.userId = userId
        this.media = media
        this.title = title
        this.description = description
        this.mediumId = mediumId
        this.mentions = mentions
        this.tags = tags
        this.likes = likes
        this.createdAt = createdAt
        this.updatedAt = updatedAt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Post) return false
        // Checks BaseModel's fields first, then every field here, including the client-only ones;
        // all are mutable, so changing one while a post sits in a hash-based collection breaks
        // lookups there.
        if (!super.equals(other)) return false

        if (userId != other.userId) return false
        if (user != other.user) return false
        if (media != other.media) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (mediumId != other.mediumId) return false
        if (mentions != other.mentions) return false
        if (tags != other.tags) return false
        if (likes != other.likes) return false
        if (createdAt != other.createdAt) return false
        if (updatedAt != other.updatedAt) return false
        if (like != other.like) return false
        if (medium != other.medium) return false
        // Because the media index and the fetch flag are compared, showing another media item
        // makes the post unequal to an earlier clone.
        if (currentMediaIndex != other.currentMediaIndex) return false
        if (isFetchingLikeUsers != other.isFetchingLikeUsers) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from BaseModel's hash and folds in each field as result = 31 * result + h, using
        // 0 for null; e.g. a base of 1 and a userId hash of 5 give 36 after the first step.
        var result = super.hashCode()
        result = 31 * result + (userId?.hashCode() ?: 0)
        result = 31 * result + (user?.hashCode() ?: 0)
        result = 31 * result + (media?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (mediumId?.hashCode() ?: 0)
        result = 31 * result + (mentions?.hashCode() ?: 0)
        result = 31 * result + (tags?.hashCode() ?: 0)
        result = 31 * result + (likes?.hashCode() ?: 0)
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + (updatedAt?.hashCode() ?: 0)
        result = 31 * result + (like?.hashCode() ?: 0)
        result = 31 * result + (medium?.hashCode() ?: 0)
        result = 31 * result + currentMediaIndex
        result = 31 * result + isFetchingLikeUsers.hashCode()
        return result
    }

    /**
     * Makes a shallow copy: the lists and the user and medium objects are shared with the
     * original, so a change to a shared list shows in both.
     */
    fun clone(): Post {
        val post = Post(
                uid = this.uid,
                userId = this.userId,
                media = this.media,
                title = this.title,
                description = this.description,
                mediumId = this.mediumId,
                mentions = this.mentions,
                tags = this.tags,
                likes = this.likes,
                createdAt = this.createdAt,
                updatedAt = this.updatedAt)
        // Client-only state is set here because the constructor does not take it; leaving a line
        // out makes the clone unequal to its source.
        post.user = this.user
        post.like = this.like
        post.medium = this.medium
        post.currentMediaIndex = this.currentMediaIndex
        post.isFetchingLikeUsers = this.isFetchingLikeUsers
        return post
    }
}
