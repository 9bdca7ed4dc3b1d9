package tv.gatsby.app.model

import com.google.firebase.firestore.Exclude
import tv.gatsby.app.utils.extensions.dateWithFormat
import java.util.Calendar

/**
 * A cast member of a medium, read from media/{id}/casts (uid is the document id) and from the
 * media/{id}/metadata updates, which are matched to loaded casts by id. birthday is stored as
 * "yyyy-MM-dd". The getters marked Exclude are derived for the layouts and not stored.
 */
class Cast(
    uid: String? = null,
    var id: Long? = null,
    var name: String? = null,
    var avatar: String? = null,
    var biography: String? = null,
    var birthday: String? = null,
    var placeOfBirth: String? = null,
    var externalIDs: ExternalIDs? = null
) : BaseModel(uid) {

    /**
     * The cast member's accounts elsewhere; names as stored.
     */
    class ExternalIDs(
        var twitter_id: String? = null,
        var instagram_id: String? = null,
        var facebook_id: String? = null,
        var imdb_id: String? = null
    ) : java.io.Serializable {
        override fun equals(other: Any?): Boolean =
            other is ExternalIDs && twitter_id == other.twitter_id &&
                    instagram_id == other.instagram_id && facebook_id == other.facebook_id &&
                    imdb_id == other.imdb_id

        override fun hashCode(): Int =
            listOf(twitter_id, instagram_id, facebook_id, imdb_id).hashCode()
    }

    @get:Exclude
    val titleName: String
        get() = name ?: ""

    /** Age in whole years from birthday, e.g. "54 years old"; null without a readable birthday. */
    @get:Exclude
    val ageString: String?
        get() {
            val born = birthday.dateWithFormat() ?: return null
            val from = Calendar.getInstance().apply { time = born }
            val now = Calendar.getInstance()
            var years = now.get(Calendar.YEAR) - from.get(Calendar.YEAR)
            if (now.get(Calendar.MONTH) * 32 + now.get(Calendar.DAY_OF_MONTH) <
                from.get(Calendar.MONTH) * 32 + from.get(Calendar.DAY_OF_MONTH)) years--
            return "$years years old"
        }

    @get:Exclude
    val birthPlaceString: String?
        get() = placeOfBirth?.let { "Born in $it" }

    @get:Exclude
    val enableTwitter: Boolean
        get() = !externalIDs?.twitter_id.isNullOrEmpty()

    @get:Exclude
    val enableInstagram: Boolean
        get() = !externalIDs?.instagram_id.isNullOrEmpty()

    @get:Exclude
    val enableFacebook: Boolean
        get() = !externalIDs?.facebook_id.isNullOrEmpty()

    @get:Exclude
    val enableImdb: Boolean
        get() = !externalIDs?.imdb_id.isNullOrEmpty()

    /** The mark between the twitter and instagram icons shows when both show. */
    @get:Exclude
    val enableSocialIconSeparator: Boolean
        get() = enableTwitter && enableInstagram

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Cast) return false
        if (!super.equals(other)) return false
        return id == other.id && name == other.name && avatar == other.avatar &&
                biography == other.biography && birthday == other.birthday &&
                placeOfBirth == other.placeOfBirth && externalIDs == other.externalIDs
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (id?.hashCode() ?: 0)
        result = 31 * result + (name?.hashCode() ?: 0)
        result = 31 * result + (avatar?.hashCode() ?: 0)
        result = 31 * result + (biography?.hashCode() ?: 0)
        result = 31 * result + (birthday?.hashCode() ?: 0)
        result = 31 * result + (placeOfBirth?.hashCode() ?: 0)
        result = 31 * result + (externalIDs?.hashCode() ?: 0)
        return result
    }
}
