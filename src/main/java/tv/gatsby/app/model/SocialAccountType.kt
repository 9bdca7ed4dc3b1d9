/*
 * Enumerates four external account kinds, Instagram, Twitter, Facebook and Imdb, with no extra
 * data.
 */
package tv.gatsby.app.model

enum class SocialAccountType {
    Instagram,
    Twitter,
    Facebook,
    Imdb
}
