/*
 * Plain view models for VOD detail screens and their rows, compared by value as data classes.
 */
package app.tv.model

data class VodDetailsHeaderItem(val providerName: String, val title: String, val logo: String?, val synopsis: String, val headerItems: List<Any>, val actions: List<Any>)

data class SimpleRow(val title: String, val items: List<Any>)

/**
 * number is the season key from the provider's episodes object, kept as a string. The episodes
 * keep the response order.
 */
data class Season(val number: String, val episodes: List<Episode>)

data class Episode(val id: String, val title: String)

data class ActorCard(val id: String, val name: String, val metadata: String)
