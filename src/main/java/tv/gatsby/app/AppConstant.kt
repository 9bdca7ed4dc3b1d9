/*
 * Holds compile-time constants for input length limits, display and skeleton counts, app-open
 * thresholds, page and query sizes, date patterns and contact details. Being const, each value is
 * inlined into callers when they compile.
 */
package tv.gatsby.app

class AppConstant {

    companion object {
        const val PRIVACY_POLICY = "https://streaming.example/privacy"
        // user name or display name
        const val USER_NAME_MAX_LENGTH = 22
        /**
         * Paired with USER_NAME_MAX_LENGTH, so this minimum must stay below 22 for the allowed
         * range to be non-empty.
         */
        const val USER_NAME_MIN_LENGTH = 3
        const val NAME_MIN_LENGTH = 2
        const val NAME_MAX_LENGTH = 50
        // password
        const val PASSWORD_MIN_LENGTH = 6

        const val DEFAULT_MEDIUM_RECOMMENDED_USERS = 5

        const val APP_OPEN_COUNT_MEDIUM_RECOMMEND_TOOL_TIP = 3
        const val TOP10_USERS_DISPLAY_NAME_COUNT = 2
        const val APP_OPEN_COUNT_REVIEW = 5

        const val USER_SKELETON_COUNT = 5
        const val MEDIUM_SKELETON_COUNT = 5
        /**
         * The L suffix makes this and the other L constants Long, while the unsuffixed limits are
         * Int, so callers needing the other type must convert.
         */
        const val HOME_BANNER_CHANGE_PERIOD = 10L

        const val DEFAULT_REGION = "us"
        // pagination
        const val QUERY_LIMIT = 10
        const val USER_POST_LIMIT = 30
        const val WATCH_LIMIT_MIN_RECENT = 3
        const val WATCH_LIMIT_RECENT = 16L
        const val WATCH_LIMIT_MIN_WATCH_LIST = 1
        const val WATCH_LIMIT_WATCH_LIST = 26L
        const val HOME_LIMIT_BANNER = 4L
        const val HOME_LIMIT_RECOMMENDATION = 5L
        const val HOME_LIMIT_POST = 10
        const val GENRE_LIMIT_INTEREST = 3
        const val GENRE_LIMIT_PAGE = 30
        const val SERVICE_LIMIT_INTEREST = 10
        const val SERVICE_LIMIT_PAGE = 30

        /**
         * The pattern is a four-digit year, a two-digit month and a two-digit day, separated by
         * slashes; YEAR_FORMAT keeps only the year part.
         */
        const val DATE_FORMAT = "yyyy/MM/dd"
        const val YEAR_FORMAT = "yyyy"

        const val NOTIFICATION_SETTINGS_COUNT_FIRST = 3
        const val NOTIFICATION_SETTINGS_COUNT_SECOND = 10

        const val SEARCH_MEDIA_COUNT_PER_PAGE = 20
        const val SEARCH_USER_COUNT_PER_PAGE = 30
        const val KEY_DYNAMIC_LINK_USER_ID = "userId"

        // Admin contact
        const val SUPPORT_EMAIL = "info@streaming.example"
    }

}
