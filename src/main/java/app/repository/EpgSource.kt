package app.repository

import kotlinx.serialization.Serializable

/** A guide source: its name and the address of its XMLTV guide. */
@Serializable
data class EpgSource(val name: String, val url: String)
