/*
 * Holds a user profile as a mutable model that Firestore maps to and from a document; each
 * constructor parameter is a nullable or defaulted property. Fields marked Exclude stay out of
 * that mapping and are filled in locally with resolved providers, users and media after loading.
 * getInterestCountryProviders joins the loaded interestProviders with the stored favoriteProviders
 * map by uid. equals, hashCode and clone each list the fields by hand, so a new field is only
 * compared, hashed or copied once it is added to each of them.
 */
package tv.gatsby.app.model

import com.google.firebase.firestore.Exclude
import tv.gatsby.app.utils.extensions.calculatePeriodYears
import java.util.Date

open class User(
	uid: String? = null,
	var email: String? = null,
	var username: String? = null,
	var displayName: String? = null,
	var gender: String? = null,
	var birthday: Long? = null,
	var imageUrl: String? = null,
	var phone: String? = null,
	var locale: String? = null,
	var photo: MessageMedium? = null,
	var featuredUser: Boolean? = null,
	var provider: String? = null,
	var linkedProviders: List<String>? = null,
	var interestGenres: List<String>? = null,
	@Deprecated("Use favoriteProviders instead")
	var interestServiceIds: List<String>? = null,
	@Deprecated("Use favoriteProviders instead")
	var favoriteServices: List<FavoriteProvider>? = null,
	var favoriteProviders: Map<String, List<FavoriteProvider>>? = null,
	var interestUserIds: List<String>? = null,
	var notificationCount: NotificationCount? = null,
	@get:JvmName("getPublic")
	var isPublic: Boolean = true,
	var profileStep: Int? = null,
	var status: String? = null,
	var fcmToken: String? = null,
	var platform: String? = null,
	var stats: UserStats? = null,
	var createdAt: Long = Date().time,
	var updatedAt: Long = Date().time
) : BaseModel(uid) {
	/**
	 * These fields are not constructor parameters and are excluded from mapping, so Firestore
	 * never fills them; clone copies them over after construction.
	 */
	@Deprecated("Use interestProviders instead")
	@Exclude
	var interestServices: List<Provider>? = null
	@Exclude
	var interestProviders: List<Provider> = listOf()
	@Exclude
	var interestUsers: List<User> = listOf()
	@Exclude
	var watchList: List<Medium> = listOf()

	/**
	 * Gives whole years since the birthday timestamp, or null when there is no birthday; the
	 * getter is excluded, so age is never written to the document.
	 */
	@get:Exclude
	val age get() = birthday?.let { birthday -> birthday.calculatePeriodYears() }

	// Interest providers that are among the user's favourite providers for the given region
	fun getInterestCountryProviders(region: String): List<Provider> {
		// Holds the uids of this region's favourites, dropping entries without a uid; it is null
		// when there is no map or no entry for the region.
		val favoriteProviders = favoriteProviders?.get(region)?.mapNotNull { it.uid }
		// Null favourites give an empty list without evaluating uid!!; otherwise each interest
		// provider must have a uid. Example: favourites for "US" = [a, b] and interests [a, c]
		// give [a].
		return interestProviders.filter { favoriteProviders?.contains(it.uid!!) ?: false }
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is User) return false
		// The BaseModel part must also match before any User field is compared.
		if (!super.equals(other)) return false

		if (email != other.email) return false
		if (username != other.username) return false
		if (displayName != other.displayName) return false
		if (gender != other.gender) return false
		if (birthday != other.birthday) return false
		if (imageUrl != other.imageUrl) return false
		if (phone != other.phone) return false
		if (locale != other.locale) return false
		if (photo != other.photo) return false
		if (featuredUser != other.featuredUser) return false
		if (provider != other.provider) return false
		if (linkedProviders != other.linkedProviders) return false
		if (interestGenres != other.interestGenres) return false
		if (interestServiceIds != other.interestServiceIds) return false
		if (favoriteServices != other.favoriteServices) return false
		if (favoriteProviders != other.favoriteProviders) return false
		if (interestUserIds != other.interestUserIds) return false
		if (notificationCount != other.notificationCount) return false
		if (isPublic != other.isPublic) return false
		if (profileStep != other.profileStep) return false
		if (status != other.status) return false
		if (fcmToken != other.fcmToken) return false
		if (platform != other.platform) return false
		if (stats != other.stats) return false
		if (createdAt != other.createdAt) return false
		if (updatedAt != other.updatedAt) return false
		if (interestServices != other.interestServices) return false
		if (interestProviders != other.interestProviders) return false
		// watchList takes no part in equality, and it is left out of the hash as well.
		if (interestUsers != other.interestUsers) return false

		return true
	}

	override fun hashCode(): Int {
		// Hashes the same fields as equals, so equal users get equal hashes; a null field adds 0
		// at its step.
		var result = super.hashCode()
		result = 31 * result + (email?.hashCode() ?: 0)
		result = 31 * result + (username?.hashCode() ?: 0)
		result = 31 * result + (displayName?.hashCode() ?: 0)
		result = 31 * result + (gender?.hashCode() ?: 0)
		result = 31 * result + (birthday?.hashCode() ?: 0)
		result = 31 * result + (imageUrl?.hashCode() ?: 0)
		result = 31 * result + (phone?.hashCode() ?: 0)
		result = 31 * result + (locale?.hashCode() ?: 0)
		result = 31 * result + (photo?.hashCode() ?: 0)
		result = 31 * result + (featuredUser?.hashCode() ?: 0)
		result = 31 * result + (provider?.hashCode() ?: 0)
		result = 31 * result + (linkedProviders?.hashCode() ?: 0)
		result = 31 * result + (interestGenres?.hashCode() ?: 0)
		result = 31 * result + (interestServiceIds?.hashCode() ?: 0)
		result = 31 * result + (favoriteServices?.hashCode() ?: 0)
		result = 31 * result + (favoriteProviders?.hashCode() ?: 0)
		result = 31 * result + (interestUserIds?.hashCode() ?: 0)
		result = 31 * result + (notificationCount?.hashCode() ?: 0)
		result = 31 * result + (isPublic.hashCode())
		// profileStep is already an Int, so its value is added directly instead of its hashCode.
		result = 31 * result + (profileStep ?: 0)
		result = 31 * result + (status?.hashCode() ?: 0)
		result = 31 * result + (fcmToken?.hashCode() ?: 0)
		result = 31 * result + (platform?.hashCode() ?: 0)
		result = 31 * result + (stats?.hashCode() ?: 0)
		result = 31 * result + (createdAt.hashCode())
		result = 31 * result + (updatedAt.hashCode())
		result = 31 * result + (interestServices?.hashCode() ?: 0)
		result = 31 * result + (interestProviders.hashCode())
		result = 31 * result + (interestUsers.hashCode())
		return result
	}

	// Copy of this user; the platform is always set to Android
	fun clone(): User {
		// This is a shallow copy: lists, maps and nested objects are passed by reference, so
		// changes made through them show on both users.
		return User(
			uid = uid,
			email = email,
			username = username,
			displayName = displayName,
			gender = gender,
			birthday = birthday,
			imageUrl = imageUrl,
			phone = phone,
			locale = locale,
			photo = photo,
			featuredUser = featuredUser,
			provider = provider,
			linkedProviders = linkedProviders,
			interestGenres = interestGenres,
			interestServiceIds = interestServiceIds,
			favoriteServices = favoriteServices,
			favoriteProviders = favoriteProviders,
			interestUserIds = interestUserIds,
			notificationCount = notificationCount,
			isPublic = isPublic,
			profileStep = profileStep,
			status = status,
			fcmToken = fcmToken,
			platform = Platform.ANDROID.value,
			stats = stats,
			createdAt = createdAt,
			updatedAt = updatedAt
		).also {
			// The same list objects are shared with the original here, not copied.
			it.interestServices = interestServices
			it.interestProviders = interestProviders
			it.interestUsers = interestUsers
			it.watchList = watchList
		}
	}
}
