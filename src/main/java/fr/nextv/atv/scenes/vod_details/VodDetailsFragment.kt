/*
 * The detail screen for one VOD item. It shows a header with Play, Other sources and Trailer
 * actions, then optional rows of actors, seasons, one season's episodes and similar items. The
 * view model loads once from the "reference" JSON and "id" arguments. Rows are rebuilt whenever
 * the details or the shared selected season change, and load failures appear as an error. Card
 * clicks open an actor page, select a season, play an episode, or open the VOD dialog for a
 * related item.
 */
package fr.nextv.atv.scenes.vod_details

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.VerticalGridBinding
import app.tv.model.ActorCard
import app.tv.model.Episode
import app.tv.model.Season
import app.tv.model.SimpleRow
import app.tv.model.VodDetailsHeaderItem
import app.tv.ui.SimpleRowPresenter
import app.tv.ui.VodDetailsPresenter
import app.ui.cards.CardAction
import app.ui.cards.CardHost
import app.ui.dispatch.DispatchLambda
import app.ui.rows.RowPresenterProvider
import app.util.deferred.AlertContent
import app.utils.showError
import com.studio.lucplaytv.R
import config.Prefs
import di.inject
import fr.nextv.atv.scenes.vod.VodDialog
import ic.VodItem
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonPrimitive
import wb.VodSourcesFragment

class VodDetailsFragment : Fragment(), CardHost {
    private val viewModel by viewModels<VodDetailsViewModel>()
    private val prefs: Prefs by inject()
    /**
     * A single adapter holds all rows, and the selector picks a presenter by row class. Only
     * VodDetailsHeaderItem and SimpleRow can be rendered.
     */
    private val rows = ArrayObjectAdapter(
        ClassPresenterSelector().addClassPresenter(VodDetailsHeaderItem::class.java, VodDetailsPresenter()).addClassPresenter(SimpleRow::class.java, SimpleRowPresenter())
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        DataBindingUtil.inflate<VerticalGridBinding>(inflater, R.layout.vertical_grid, container, false).grid.also { it.adapter = ItemBridgeAdapter(rows) }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // Skips loading when the view model already holds details, such as when the view is
        // recreated.
        if (viewModel.details.value == null) viewModel.load(Json.decodeFromString(requireArguments().getString("reference")!!), requireArguments().getString("id")!!)
        viewLifecycleOwner.lifecycleScope.launch {
            // combine waits for a first value from both flows, then re-emits when either changes.
            // rows() ignores a season that belongs to another item.
            combine(viewModel.details.filterNotNull(), RowPresenterProvider.season.item) { details, season -> rows(details, season as Season?) }.collect { rows.setItems(it, null) }
        }
        // failure is a state flow, so while it holds an error, every new view shows that error
        // again.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.failure.filterNotNull().collect { showError { DispatchLambda(25, viewModel, it)() as AlertContent } } }
    }

    private fun rows(details: VodDetailsViewModel.Details, season: Season?) = listOfNotNull(
        VodDetailsHeaderItem(details.playlist.name, details.item.name.text, null, details.item.plot, listOf(details.item.year), listOf(
            CardAction(R.drawable.ic_chevron_right, null, "Play", null) { playVod(details.playlist, details.item, details.seasons.firstOrNull()?.episodes?.firstOrNull()) },
            CardAction(R.drawable.ic_add, null, getString(R.string.other_sources), null) { VodSourcesFragment().also { it.item = details.item }.show(childFragmentManager, "Sources") },
            CardAction(R.drawable.ic_visible, null, "Trailer", null) {
                // A missing trailer key throws on !!, and startActivity throws when no app handles
                // the URI. Both end in onFailure and show an error.
                runCatching { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("vnd.youtube:" + details.info["youtube_trailer"]!!.jsonPrimitive.content))) }
                    .onFailure { showError { DispatchLambda(26, this, it)() as AlertContent } }
            },
        )),
        SimpleRow(getString(R.string.actors), details.actors).takeIf { prefs.vod.vodActorsVisible && details.actors.isNotEmpty() },
        SimpleRow("Seasons", details.seasons).takeIf { details.seasons.isNotEmpty() },
        season?.takeIf { it in details.seasons }?.let { SimpleRow("Episodes", it.episodes) },
        SimpleRow(getString(R.string.similar_content), details.related).takeIf { prefs.vod.vodRecommendationsVisible && details.related.isNotEmpty() },
    )

    override fun onCardClicked(item: Any) {
        // Cards exist only after details were set, because rows are filled only from non-null
        // details.
        val details = viewModel.details.value!!
        when (item) {
            is ActorCard -> findNavController().navigate(R.id.actor, bundleOf("id" to item.id, "metadata" to item.metadata))
            is Season -> RowPresenterProvider.season.item.value = item
            is Episode -> playVod(details.playlist, details.item, item)
            else -> VodDialog().also { it.item = item as VodItem }.show(childFragmentManager, "Vod")
        }
    }
}
