/*
 * Lists the upcoming guide entries for the channel whose id arrives in the "channel_id" argument.
 * Each row is labelled with its start time in the local zone followed by the title, and tapping a
 * row does nothing.
 */
package fr.nextv.atv.scenes.live.fragments.channel_details

import app.repository.EpgSourcesRepository
import app.time.DateTimeConverter
import app.time.ZoneProvider
import app.ui.cards.ListDialog
import di.inject
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import repository.LiveTvRepository

class ChannelEpgDialog : ListDialog() {
    private val channels: LiveTvRepository by inject()
    private val guides: EpgSourcesRepository by inject()

    override suspend fun items(): List<Pair<String, () -> Unit>> {
        // first throws when no channel has that id, so items() fails.
        val channel = channels.channels().first { it.id == requireArguments().getString("channel_id") }
        // Only programmes that have already ended are dropped, so one still running stays.
        // Example: at 20:30, a 20:00–21:00 programme appears as "20:00 News".
        return guides.programmes(channel.epgId).filter { it.stop > ZonedDateTime.now() }
            .map { DateTimeConverter.convert(it.start, ZoneProvider.zone()).value.format(DateTimeFormatter.ofPattern("HH:mm ")) + it.title to {} }
    }
}
