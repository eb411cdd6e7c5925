/*
 * A settings page that adds a guide source, or edits the one named in the "name" argument.
 * loadItems prefills the inputs from the stored source. save checks the address, loads the guide
 * as a test, then stores or replaces the source before going back.
 */
package fr.nextv.atv.scenes.settings

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.repository.EpgSource
import app.repository.EpgSourcesRepository
import app.settings.ActionItem
import app.settings.HeaderItem
import app.settings.InputItem
import app.settings.SettingsPage
import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import app.utils.showError
import com.studio.lucplaytv.R
import di.inject
import java.net.URL
import kotlinx.coroutines.launch

class EpgSourcePage : SettingsPage() {
    private val sources: EpgSourcesRepository by inject()
    /**
     * Null when adding. Otherwise it holds the stored name, which also keys update and delete.
     */
    private val editing get() = arguments?.getString("name")
    private val name = InputItem("Name")
    private val address = InputItem("Guide address", "http://")

    override suspend fun loadItems(): List<Any?> {
        // A failed source load throws out of loadItems. With no match, the inputs keep their
        // defaults.
        sources.loadSources().getOrThrow().firstOrNull { it.name == editing }?.let {
            name.value = it.name
            address.value = it.url
        }
        return listOfNotNull(
            HeaderItem(getString(R.string.epg)), name, address, ActionItem("Save", { save() }),
            editing?.let { old -> ActionItem(getString(R.string.delete), { lifecycleScope.launch { sources.delete(old); findNavController().popBackStack() } }) },
        )
    }

    private fun save() {
        val source = EpgSource(name.value, address.value)
        // A malformed address shows an error and returns from save itself, since onFailure is
        // inline, so no guide load starts.
        runCatching { URL(source.url).toURI() }.onFailure { return showError { DispatchLambda(18, this, it)() as AlertContent } }
        lifecycleScope.launch {
            val guide = sources.loadGuide(source)
            if (guide.isFailure) return@launch showError { DispatchLambda(17, this@EpgSourcePage, guide)() as AlertContent }
            // update replaces the entry under its old name, so a rename keeps a single entry.
            // Without an edit target, the source is added.
            editing?.let { sources.update(it, source) } ?: sources.add(source)
            findNavController().popBackStack()
        }
    }
}
