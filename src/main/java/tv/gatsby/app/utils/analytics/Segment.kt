/*
 * Sends screen views, events and user identities to the Segment Analytics client, using the enum
 * values below as the names and trait keys. Each send path ends in a check of enableTracking, so
 * calls made before it is set to true are dropped. identify builds its traits on an IO coroutine
 * that fetches the user's recently watched and watchlist media. It skips the send when it falls
 * within a time window of the previous one, and also when the traits equal the last ones sent. Its
 * throttle and dedupe state, the tracking flag and currentWatchListPlace are process-wide vars on
 * this object.
 */
package tv.gatsby.app.utils.analytics

import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import tv.gatsby.app.App
import tv.gatsby.app.model.Medium
import tv.gatsby.app.model.User
import java.util.Locale

object Segment {

    /**
     * Each value is the name string passed to Analytics.screen by trackScreen.
     */
    enum class ScreenName(val value: String) {
        SPLASH("Splash Screen"),
        CHANNEL_SELECTION("Channel Selection"),
        LOGIN_CHOICES("Log In Choices"),
        CREDENTIALS("Credentials"),
        SEARCH("Search"),
        TRACK("Track"),
        SHARE("Share"),
        ADD_GENRES("Add Genres"),
        FEEDBACK("Feedback"),
        EDIT_PROFILE("Edit Profile"),
        FRIEND_RECOMMENDATION("Friend Recommendation"),
        FRIEND_PROFILE("Friend Profile"),
        FRIEND_RECENTLY_WATCHED("Friend Recently Watched"),
        MESSAGES("Messages"),
        SIGN_IN("Sign In"),
        PROFILE_NAME("Profile Name"),
        PROFILE_PICTURE("Profile Picture"),
        CHOOSE_PROFILE_PICTURE("Choose Profile Picture"),
        PROFILE_GENRES("Profile Genres"),
        WATCHED_RECENTLY("Watched Recently"),
        CHOOSE_3_RECENT_SHOWS("Choose 3 Recent Shows"),
        WATCH_FOR_FUTURE("Watch for Future"),
        LINK_LOGINS("Link Logins"),
        PROFILE_COMPLETE("Profile Complete"),
        HOMEPAGE("Homepage"),
        PROFILE_RECENTLY_WATCHED("Profile Recently Watched"),
        SEARCH_FRIENDS("Search Friends"),
        PROFILE_FRIEND_PAGE("Profile Friend Page"),
        EDIT_RECENTLY_WATCHED("Edit Recently Watched"),
        SEARCH_PAGE("Search Page"),
        SEARCH_SUBMISSION("Search Submission"),
        SOCIAL_FEED("Social Feed"),
        SOCIAL_FEED_CONTROLS("Social Feed Controls"),
        VIEW_A_TITLE("View a Title"),
        SEND_TITLE_TO_A_FRIEND("Send Title to a Friend"),
        USERS_CONTACTS("Users Contacts"),
        EDIT_GENRES("Edit Genres"),
        WATCHLIST("Watchlist"),
        RECOMMEND_BY_FRIENDS("Recommended by Friends"),
        SIGN_OUT("Sign Out"),
        EDIT_SERVICES("Edit Services"),
        TITLE_SELECTION("Title Selection"),
        USER_PROFILE("User Profile"),
    }

    /**
     * Each value is the event name string passed to Analytics.track by trackEvent.
     */
    enum class EventName(val value: String) {
        APPLICATION_BACKGROUNDED("Application Backgrounded"),
        APPLICATION_CLOSED("Application Closed"),
        APPLICATION_CRASHED("Application Crashed"),
        PUSH_NOTIFICATION_RECEIVED("Push Notification Received"),
        PUSH_NOTIFICATION_TAPPED("Push Notification Tapped"),
        PUSH_NOTIFICATION_BOUNCED("Push Notification Bounced"),
        INSTALL_ATTRIBUTED("Install Attributed"),
        DEEP_LINK_CLICKED("Deep Link Clicked"),
        DEEP_LINK_OPENED("Deep Link Opened"),
        SCREEN_TIME("Screen Time"),
        SIGNED_IN("Signed In"),
        FEEDBACK_SUBMITTED("Feedback Submitted"),
        SIGN_IN_TYPE("Sign In Type"),
        TITLE_SEARCHED("Title Searched"),
        ADDED_TO_WATCHLIST("Added to Watchlist"),
        ADDED_FRIEND("Added Friend"),
        VIEW_RECOMMENDED_DETAILS("View Recommendation Details"),
        MESSAGE_SENT("Message Sent"),
        LOCATION_ACCESS_ALLOWED("Location Access Allowed"),
        ERROR("Error"),
        SEARCHED_FOR_USERS("Searched for Users"),
        EDITED_WATCHLIST("Edited Watchlist"),
        SEARCH_RECOMMENDED("Search Recommended"),
        SOCIAL_CONTROLS("Social Controls"),
        SEND_MESSAGE("Send Message"),
        SEND_MESSAGE_TOP_TO("Send Message Top 10"),
        SEND_MESSAGE_FRIEND("Send Message Friend"),
        SERVICES_EDITED("Services Edited"),
        SIGN_OUT("Sign Out"),
        SERVICES_CLICKED("Service Clicked"),
        ADDED_TO_RECENTLY_WATCHED("Added to Recently watched"),
        RECOMMENDATION_VIEWED("Recommendation Viewed"),
        TITLE_RECOMMENDED("Title Recommended"),
        ALERT_SET("Alert Set"),
        PROFILE_PICTURE_ADDED("Profile Picture Added"),
        PROFILE_PICTURE_SKIPPED("Profile Picture Skipped"),
        TRAILER_WATCHED("Trailer Watched"),
        CONTENT_POSTED("Content Posted"),
        DELETE_ACCOUNT("Delete Account"),
        TITLE_RATED("Title Rated"),
        TITLE_REVIEWED("Title Reviewed"),
        TITLE_VIEWED("Title Viewed"),
        APP_RATING_SELECTED("App Rating Selected"),
        SIGNED_UP("Signed Up"),
    }

    /**
     * Keys for the custom traits that traitsWithUser adds next to the standard name, email, phone
     * and creation traits.
     */
    enum class IdentityName(val value: String) {
        DISPLAY_NAME("display_name"),
        LINK_LOGINS("link_logins"),
        USER_GENRES("user_genres"),
        USER_CHANNELS("user_channels"),
        USER_WATCHED_RECENTLY("user_watched_recently"),
        USER_WATCH_FUTURE("user_watch_future"),
        SESSION_COUNT("session_count")
    }

    enum class WatchListTrackPlace(val value: String) {
        HOMEPAGE("homepage"),
        USER_PROFILE("user profile"),
        PROFILE_SETUP("profile setup"),
        CHAT("chat"),
        SOCIAL("social"),
        SEARCH("search")
    }

    /**
     * Minimum gap between identify sends, in milliseconds (15 seconds).
     */
    private const val MINIMUM_IDENTIFY_DURATION_TIME = 15_000L

    /**
     * Starting at 0 lets the first identify pass the throttle, since the current epoch time is far
     * above 15,000.
     */
    private var lastIdentifyTime = 0L
    /**
     * Starts null, so the first built traits never match it and are always sent.
     */
    private var lastTrackedTraits: Traits? = null

    /**
     * Defaults to false, so every send is suppressed until this is turned on.
     */
    var enableTracking = false

    fun trackScreen(screenName: ScreenName, properties: Map<String, Any>? = null) {
        trackScreen(screenName.value, properties)
    }

    /**
     * A null properties map is sent as null rather than as an empty Properties.
     */
    fun trackScreen(screenName: String, properties: Map<String, Any>? = null) {
        if (!enableTracking) return
        Analytics.with(App.instance).screen(screenName, properties?.toProperties())
    }

    fun identify(user: User) {
        if (!enableTracking) return

        // A user without a uid is never identified and leaves the throttle time untouched.
        user.uid?.let { userId ->
            // Identify calls are throttled to at most one per interval
            val now = System.currentTimeMillis()
            // Example: with the last identify at 100,000 ms, a call at 110,000 gives 10,000 <
            // 15,000 and returns, while a call at 116,000 proceeds.
            if (now - lastIdentifyTime < MINIMUM_IDENTIFY_DURATION_TIME) return
            // Set before the coroutine runs, so a call later skipped for unchanged traits still
            // starts a new 15-second window.
            lastIdentifyTime = System.currentTimeMillis()
            // A new scope is created for each call because traitsWithUser suspends on repository
            // fetches; the work is not tied to any lifecycle.
            CoroutineScope(Dispatchers.IO).launch {
                val traits = traitsWithUser(user)
                // Skips the send when the rebuilt traits equal the previously sent ones, so an
                // unchanged user is not re-identified.
                if (traits == lastTrackedTraits) return@launch
                lastTrackedTraits = traits
                Analytics.with(App.instance)
                    .identify(userId, traits, null)
            }
        }
    }

    /**
     * Defaults to HOMEPAGE and can be reassigned by any caller.
     */
    var currentWatchListPlace = WatchListTrackPlace.HOMEPAGE

    fun trackSignInType(user: User) {
        // Sends nothing when the user has no linked providers; trackEvent still applies the
        // tracking flag.
        user.linkedProviders?.let {
            trackEvent(EventName.SIGN_IN_TYPE, mapOf("sign_in_type" to it))
        }
    }

    /**
     * Nullable user fields are omitted, while creation time, channels (possibly an empty list) and
     * session count are always written. The media traits are added only when the user has a uid
     * and the fetch returns non-null data.
     */
    private suspend fun traitsWithUser(user: User): Traits {
        val traits = Traits()
        user.username?.let { traits.putName(it) }
        user.email?.let { traits.putEmail(it) }
        traits.putCreatedAt(user.createdAt.toString())
        user.phone?.let { traits.putPhone(it) }
        user.displayName?.let { traits.put(IdentityName.DISPLAY_NAME.value, it) }
        user.linkedProviders?.let { traits.put(IdentityName.LINK_LOGINS.value, it) }
        user.interestGenres?.let { traits.put(IdentityName.USER_GENRES.value, it) }
        traits.put(IdentityName.USER_CHANNELS.value, user.interestProviders.mapNotNull { it.clearName })

        val userId = user.uid
        if (userId != null) {

            val userRepository = App.instance.appComponent.provideUserRepository()

            // Media without a title are dropped from the list of titles.
            val recentlyWatchMedia = userRepository.fetchUserRecentlyWatchMedia(userId).data
            recentlyWatchMedia?.let {
                val media = it.mapNotNull { medium -> medium.title }
                traits.put(IdentityName.USER_WATCHED_RECENTLY.value, media)
            }

            val watchListMedia = userRepository.fetchUserWatchlistMedia(userId).data
            watchListMedia?.let {
                val media = it.mapNotNull { medium -> medium.title }
                traits.put(IdentityName.USER_WATCH_FUTURE.value, media)
            }
        }
        traits.put(IdentityName.SESSION_COUNT.value, sessionCount())
        return traits
    }

    fun logout(isDeleteAccount: Boolean) {
        // On account deletion, neither the sign-out event nor the reset happens. Otherwise the
        // event is tracked before reset so it is still attributed to the current identity.
        if (enableTracking && isDeleteAccount.not()) {
            trackEvent(EventName.SIGN_OUT)
            Analytics.with(App.instance).reset()
        }
    }

    fun trackEvent(event: EventName, propertiesMap: Map<String, Any?>? = null) {
        if (!enableTracking) return
        // Null values are filtered out. For example, mapOf("a" to 1, "b" to null) sends only "a",
        // and a null map sends null properties.
        val properties = propertiesMap?.let {
            val properties = Properties()
            it.forEach { (key, value) ->
                if (value != null) {
                    properties[key] = value
                }
            }
            properties
        }
        Analytics.with(App.instance).track(event.value, properties)
    }

    fun signIn() {
        // Reuses the same open count that traitsWithUser stores as session_count.
        trackEvent(EventName.SIGNED_IN, mapOf("session_count" to sessionCount()))
    }

    /**
     * Reads the "app_open_count" preference, returning 0 when it has never been stored.
     */
    private fun sessionCount() : Int =
        App.instance.appComponent.provideSimplePreferences()
            .getValue("app_open_count", 0)

    fun signUp(user: User) {
        // Runs on an IO coroutine. Keys starting with a dollar sign are escaped as literal "$"
        // strings, and nullable user fields are added only when present.
        CoroutineScope(Dispatchers.IO).launch {
            val properties = HashMap<String, Any?>()
            user.uid?.let {
                properties["\$user_id"] = it
            }
            user.displayName?.let {
                properties["\$display_name"] = it
            }
            user.phone?.let {
                properties["\$phone"] = it
            }
            user.email?.let {
                properties["\$email"] = it
            }
            properties["\$created"] = user.createdAt
            properties["device_language"] = Locale.getDefault().displayLanguage
            user.linkedProviders?.let {
                properties["link_logins"] = it
            }
            user.interestGenres?.let {
                properties["selected_genre"] = it
            }

            properties["services"] = user.interestProviders.mapNotNull { it.clearName }
            // Counts every interest provider, including those without a clearName. With three
            // providers and one null name, services holds two names and total_services is 3.
            properties["total_services"] = user.interestProviders.size
            properties["recently_watched"] = user.watchList.mapNotNull { it.title }
            properties["session_count"] = sessionCount()

            trackEvent(EventName.SIGNED_UP, properties)
        }
    }

    fun trackAddedWatchlist(medium: Medium, isRecently: Boolean) {
        val event: EventName
        val properties: Map<String, Any?>

        // Both branches share title, genre and rating; only the last key differs ("medium" versus
        // "location"). Any null values among them are dropped by trackEvent.
        if (isRecently) {
            event = EventName.ADDED_TO_RECENTLY_WATCHED
            properties = mapOf(
                "title" to medium.title,
                "genre" to medium.genres,
                "overall_rating" to medium.overallRating,
                "medium" to "Medium Detail",
            )
        } else {
            event = EventName.ADDED_TO_WATCHLIST
            properties = mapOf(
                "title" to medium.title,
                "genre" to medium.genres,
                "overall_rating" to medium.overallRating,
                "location" to "standard"
            )
        }
        trackEvent(event, properties)
    }

    fun trackError(e: Exception) {
        // localizedMessage may be null, which the String overload accepts.
        trackError(e.localizedMessage)
    }

    fun trackError(error: String? = null) {
        // Cancelled coroutine jobs are not reported as errors
        if (error?.lowercase() == "Job was cancelled".lowercase()) return
        trackEvent(EventName.ERROR, mapOf("error_type" to error))
    }
}

/**
 * Used by trackScreen; unlike trackEvent, it passes null values on to putValue instead of
 * filtering them.
 */
private fun Map<String, Any?>.toProperties(): Properties {
    val properties = Properties()
    forEach { (key, value) ->
        properties.putValue(key, value)
    }
    return properties
}
