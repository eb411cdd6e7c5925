/*
 * Builds the presenter selector for detail rows. Actors, episodes and related VODs each get a row
 * card presenter with its own layout, and seasons get a presenter tied to a focused-card holder.
 */
package app.ui.rows

import androidx.leanback.widget.ClassPresenterSelector
import app.tv.model.ActorCard
import app.tv.model.Episode
import app.tv.model.Season
import app.tv.ui.ActorCardInflater
import app.tv.ui.EpisodeCardInflater
import app.tv.ui.RelatedVodCardInflater
import app.tv.ui.RowCardPresenter
import app.tv.ui.SeasonPresenter
import app.ui.focus.FocusedCard
import ic.VodItem

class RowPresenterProvider(private val focusedCard: FocusedCard) : () -> ClassPresenterSelector {
    /**
     * Every call returns a new selector with new presenter instances.
     */
    override fun invoke() = ClassPresenterSelector()
        .addClassPresenter(ActorCard::class.java, RowCardPresenter(ActorCardInflater))
        .addClassPresenter(Episode::class.java, RowCardPresenter(EpisodeCardInflater))
        .addClassPresenter(VodItem::class.java, RowCardPresenter(RelatedVodCardInflater))
        .addClassPresenter(Season::class.java, SeasonPresenter(focusedCard))

    companion object {
        // A single focused-card holder shared by every selector that DEFAULT builds, so all of
        // their season presenters see the same focus.
        val season = FocusedCard()
        val DEFAULT = RowPresenterProvider(season)
    }
}
