/*
 * Shows an actor's details card followed by the VODs whose cast lists the actor, taken from every
 * playlist of kind PlaylistKindA, and opens a VOD dialog when a card is clicked. Both kinds of
 * card share one adapter, and the presenter is chosen by the item's class.
 */
package fr.nextv.atv.scenes.actor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import app.model.ActorDetails
import app.playlist.PlaylistKindA
import app.playlist.ProviderApi
import app.repository.PlaylistsRepository
import app.tv.ui.RowCardPresenter
import app.ui.actor.ActorDetailsBinder
import app.ui.actor.ActorInflater
import app.ui.cards.CardHost
import app.ui.cards.RegularVodCardInflater
import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import app.utils.showError
import di.inject
import fr.nextv.atv.scenes.vod.VodDialog
import ic.VodItem
import kotlinx.coroutines.launch

/** An actor (arguments "id" and "metadata", the service that knows them): their details and their VODs in the user's playlists. */
class ActorFragment : Fragment(), CardHost {
    private val api: ProviderApi by inject()
    private val playlists: PlaylistsRepository by inject()
    private val cards = ArrayObjectAdapter(
        ClassPresenterSelector().addClassPresenter(ActorDetails::class.java, ActorDetailsBinder()).addClassPresenter(VodItem::class.java, RowCardPresenter(RegularVodCardInflater))
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ActorInflater(inflater, container, false).also { it.grid.adapter = ItemBridgeAdapter(cards) }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both the "id" and "metadata" arguments are required, and a missing one throws.
        val id = requireArguments().getString("id")!!
        viewLifecycleOwner.lifecycleScope.launch {
            // The details and every playlist's VODs load in a single block, so any failure shows
            // an error and leaves the grid as it was rather than half filled.
            runCatching {
                // The details card comes first, then the matching VODs in playlist order.
                listOf(api.actor(requireArguments().getString("metadata")!!, id)) +
                    playlists.load().filter { it.kind is PlaylistKindA }.flatMap { api.vods(it) }.filter { id in it.cast }
            }.onSuccess { cards.setItems(it, null) }.onFailure { showError { DispatchLambda(4, this@ActorFragment, it)() as AlertContent } }
        }
    }

    /**
     * Shown in the child fragment manager under the tag "Vod".
     */
    override fun onCardClicked(item: Any) = VodDialog().also { it.item = item as VodItem }.show(childFragmentManager, "Vod")
}
