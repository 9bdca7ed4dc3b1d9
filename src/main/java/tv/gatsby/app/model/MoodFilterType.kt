/*
 * Lists the categories a mood filter can belong to, which decide how its value is read.
 */
package tv.gatsby.app.model

enum class MoodFilterType {
    MEDIUM_TYPE,
    MONETIZATION_TYPE,
    RELEASED_ON,
    OVERALL_RATING,
    PROVIDER,
    GENRE,
    EXTRA_PROVIDER
}
