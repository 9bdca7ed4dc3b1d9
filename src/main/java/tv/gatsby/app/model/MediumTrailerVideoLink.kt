/*
 * Serializable holder for one trailer video link: its definition, MIME type and URL, all null by
 * default.
 */
package tv.gatsby.app.model

import java.io.Serializable

class MediumTrailerVideoLink(var definition: MediumTrailerLinkDefinition? = null,
                             var mimeType: String? = null,
                             var url: String? = null) : Serializable
