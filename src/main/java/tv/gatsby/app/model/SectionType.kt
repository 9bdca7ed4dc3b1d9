/*
 * Defines every kind of section that the app's screens are built from. Each section carries an
 * optional string resource id for its header title. Companion factory functions group the sections
 * into ordered lists, one list per screen. A null title means the section has no text header to
 * resolve. Every factory call builds a new list, so callers never share a list instance.
 */
package tv.gatsby.app.model

import java.io.Serializable
import tv.gatsby.app.R

/**
 * Each constant overrides title in its own body instead of passing it as a constructor argument. A
 * new constant must therefore supply its own title getter, or compilation fails on the abstract
 * member.
 */
enum class SectionType: Serializable {
    BANNER {
        override val title: Int?
            get() = null
    },
    WATCH_LIST {
        override val title: Int?
            get() = R.string.my_watch_list
    },
    RECENT_WATCH {
        override val title: Int?
            get() = R.string.my_recently_watched
    },
    FRIEND_RECENT_WATCH {
        override val title: Int?
            get() = R.string.friend_recently_watched
    },
    /**
     * This section uses the same string resource id as RECOMMENDS, so both show identical header
     * text on their different screens.
     */
    FRIEND_RECOMMENDATIONS {
        override val title: Int?
            get() = R.string.recommended_by_friends
    },
    FRIEND_WATCHES {
        override val title: Int?
            get() = R.string.recently_watched_by_friends
    },
    GATSBY_RECOMMENDATIONS {
        override val title: Int?
            get() = R.string.our_recommendations
    },
    OVERVIEW {
        override val title: Int?
            get() = null
    },
    WHERE_TO_WATCH{
        override val title: Int?
            get() = R.string.click_to_watch
    },
    WATCHED_FRIENDS{
        override val title: Int?
            get() = R.string.friends_who_ve_watched
    },
    ALERTS {
        override val title: Int?
            get() = R.string.alerts
    },
    SUMMARY {
        override val title: Int?
            get() = R.string.summary
    },
    EPISODES {
        override val title: Int?
            get() = R.string.episodes
    },
    CAST{
        override val title: Int?
            get() = R.string.cast
    },
    PEOPLE {
        override val title: Int?
            get() = R.string.people_you_may_know
    },
    ACCESS{
        override val title: Int?
            get() = null
    },
    CREEPING{
        override val title: Int?
            get() = null
    },
    /**
     * POSTS_TITLE carries the Posts header while POSTS has a null title. This keeps the heading
     * and the post content as separate entries in the profile list.
     */
    POSTS_TITLE {
        override val title: Int?
            get() = R.string.posts
    },
    POSTS{
        override val title: Int?
            get() = null
    },
    PRIVACY{
        override val title: Int?
            get() = R.string.privacy
    },
    LOGIN_METHODS {
        override val title: Int?
            get() = R.string.log_in_methods
    },
    RECOMMENDS {
        override val title: Int?
            get() = R.string.recommended_by_friends
    },
    EDIT_PROFILE_RECENT_WATCH {
        override val title: Int?
            get() = R.string.recently_watched
    },
    WATCH_LISTS {
        override val title: Int?
            get() = R.string.watch_list
    },
    BLOCKED_USERS {
        override val title: Int?
            get() = R.string.blocked_users
    },
    GENRES {
        override val title: Int?
            get() = R.string.genres
    },
    SERVICES {
        override val title: Int?
            get() = R.string.services
    },
    FEEDBACK {
        override val title: Int?
            get() = R.string.support
    },
    LOGOUT {
        override val title: Int?
            get() = R.string.sign_out
    },
    APPEARS_IN {
        override val title: Int?
            get() = R.string.appears_in
    },
    BIOGRAPHY {
        override val title: Int?
            get() = R.string.biography
    },
    REVIEWS {
        override val title: Int?
            get() = R.string.reviews
    },
    RATE {
        override val title: Int?
            get() = R.string.rate
    };

    /**
     * String resource id for the section header. It is null for BANNER, OVERVIEW, ACCESS, CREEPING
     * and POSTS, and non-null for every other constant.
     */
    abstract val title: Int?

    companion object {
        // Each factory returns its sections in a fixed order. OVERVIEW comes first in every list
        // except this home list, which starts with BANNER.
        fun getHomeSections() = listOf(
            BANNER,
            WATCH_LIST,
            RECENT_WATCH,
            FRIEND_RECOMMENDATIONS,
            FRIEND_WATCHES,
            GATSBY_RECOMMENDATIONS
        )

        fun getMediumDetailSections() = listOf(
            OVERVIEW,
            WHERE_TO_WATCH,
            WATCHED_FRIENDS,
            ALERTS,
            SUMMARY,
            REVIEWS,
            RATE,
            CAST,
            EPISODES
        )

        fun getEpisodeDetailSections() = listOf(
            OVERVIEW,
            WHERE_TO_WATCH,
            SUMMARY
        )

        // Unlike the listOf factories, this one returns a mutable ArrayList, so a caller may add
        // or remove sections. Because each call builds a new list, such changes never carry over
        // into later calls.
        fun getProfileSections() = arrayListOf(
            OVERVIEW,
            PEOPLE,
            ACCESS,
            CREEPING,
            RECENT_WATCH,
            FRIEND_RECENT_WATCH,
            POSTS_TITLE,
            POSTS
        )

        // This also returns a new mutable ArrayList, with LOGOUT placed last, after FEEDBACK.
        fun getEditProfileSections() = arrayListOf(
            OVERVIEW,
            PRIVACY,
            LOGIN_METHODS,
            SERVICES,
            RECOMMENDS,
            EDIT_PROFILE_RECENT_WATCH,
            WATCH_LISTS,
            BLOCKED_USERS,
            GENRES,
            FEEDBACK,
            LOGOUT
        )

        fun getCastDetailSections() = listOf(
            OVERVIEW,
            APPEARS_IN,
            BIOGRAPHY
        )
    }
}
