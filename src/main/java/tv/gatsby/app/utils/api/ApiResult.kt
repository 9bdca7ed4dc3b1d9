/*
 * Carries either data or an error message and code, and reports any non-null message through
 * Segment.trackError when constructed.
 */
package tv.gatsby.app.utils.api

import tv.gatsby.app.utils.analytics.Segment

data class ApiResult<T>(
    val data: T? = null,
    val errorMessage: String? = null,
    val errorCode: Int = -1
) {
    init {
        if (errorMessage != null) {
            Segment.trackError(errorMessage)
        }
    }
}
