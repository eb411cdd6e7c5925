/*
 * A named guide feed, whose name is the key EpgSourcesRepository matches on and whose url
 * loadGuide downloads.
 */
package app.repository

import kotlinx.serialization.Serializable

@Serializable
data class EpgSource(val name: String, val url: String)
