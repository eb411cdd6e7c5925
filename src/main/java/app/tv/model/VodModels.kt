package app.tv.model

/** The header row of the VOD details. */
data class VodDetailsHeaderItem(val providerName: String, val title: String, val logo: String?, val synopsis: String, val headerItems: List<Any>, val actions: List<Any>)

/** A titled row of cards. */
data class SimpleRow(val title: String, val items: List<Any>)

/** A season of a series and its episodes. */
data class Season(val number: String, val episodes: List<Episode>)

data class Episode(val id: String, val title: String)

/** An actor of a VOD, as the metadata service at [metadata] knows them. */
data class ActorCard(val id: String, val name: String, val metadata: String)
