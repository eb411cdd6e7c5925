/*
 * Fills the actor header card from an ActorDetails value: name, poster image, subtitle, and a date
 * line built from the birth date and an optional death date, each converted to the zone from
 * ZoneProvider.
 */
package app.ui.actor

import app.databinding.ActorHeaderBinding
import app.extensions.loadImage
import app.model.ActorDetails
import app.time.DateTimeConverter
import app.time.ZoneProvider
import app.ui.cards.CardBinder
import app.ui.cards.CardViewHolder
import com.studio.lucplaytv.R
import java.time.format.DateTimeFormatter

class ActorDetailsBinder : CardBinder(ActorHeaderInflater) {
    override fun CardViewHolder.bind(value: Any) {
        // Both casts throw ClassCastException if the card is given another value type or another
        // binding type.
        val actor = value as ActorDetails
        val binding = this.binding as ActorHeaderBinding
        binding.name.text = actor.name
        binding.poster.loadImage(actor.posterUrl)
        binding.subtitle.text = actor.subtitle
        binding.root.apply {
            val deathStr = actor.deathDate?.let { zonedDateTime ->
                context.getString(
                    R.string.death_date,
                    DateTimeConverter.convert(zonedDateTime, ZoneProvider.zone()).value.format(DateTimeFormatter.ISO_DATE)
                )
            }
            val birthStr = actor.birthDate.let { zonedDateTime ->
                context.getString(
                    R.string.birth_date,
                    DateTimeConverter.convert(zonedDateTime, ZoneProvider.zone()).value.format(DateTimeFormatter.ISO_DATE)
                )
            }
            // listOfNotNull drops a missing death part, so birth only gives the birth text alone,
            // while both dates give "birth - death".
            binding.dates.text = listOfNotNull(birthStr, deathStr).joinToString(" - ")
        }
    }
}
