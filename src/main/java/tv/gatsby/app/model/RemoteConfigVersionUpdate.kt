/*
 * Update settings read from remote config JSON: version, force flag and minimum version.
 */
package tv.gatsby.app.model

class RemoteConfigVersionUpdate(
    var version: String? = null,
    var force: Boolean? = null,
    var minVersion: String? = null
)
