/*
 * Lists the viewing history for one content category, with a header row followed by one deletable
 * row per entry. The category comes from the fragment arguments. loadItems picks the repository by
 * that type. Each row's action removes its entry in the lifecycle scope and then calls invalidate,
 * so the list loads again without it.
 */
package app.settings

import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.studio.lucplaytv.R
import di.inject
import fr.nextv.common.entities.Category
import java.io.Serializable
import kotlinx.coroutines.launch
import repository.LiveTvRepository
import repository.MovieRepository
import repository.SeriesRepository

class HistoryItems : SettingsItemsBase() {
    companion object

    /**
     * Read again from the "type" argument on every access. The API 33 branch uses the typed
     * getSerializable overload. A missing key gives null, and the !! then throws, so the fragment
     * must be created with this argument.
     */
    val type: Category.Type
        get() {
            val bundle = requireArguments()
            val serializable: Serializable? = if (!bundle.containsKey("type")) {
                null
            } else if (Build.VERSION.SDK_INT >= 33) {
                bundle.getSerializable("type", Category.Type::class.java)
            } else {
                bundle.getSerializable("type")
            }
            return serializable!! as Category.Type
        }

    override suspend fun loadItems(): List<SettingsItem> {
        val headerString = when (type) {
            Category.Type.SERIES -> getString(R.string.series)
            Category.Type.MOVIES -> getString(R.string.movies)
            Category.Type.LIVE_TV -> getString(R.string.live_tv)
        }
        val header = listOf(HeaderItem(headerString))

        // A failed or empty history load leaves only the header row, because getOrNull and orEmpty
        // turn a failure into an empty list.
        return header + when (type) {
            Category.Type.SERIES -> {
                val resolver: SeriesRepository by inject()
                resolver.getHistory().getOrNull().orEmpty().map { entry ->
                    ListItem(
                        headline = entry.series.name,
                        primaryAction = { lifecycleScope.launch { resolver.removeFromHistory(entry); invalidate() } },
                        trailingIcon = R.drawable.ic_delete_outlined
                    )
                }
            }

            Category.Type.MOVIES -> {
                val resolver: MovieRepository by inject()
                resolver.getHistory().getOrNull().orEmpty().map { entry ->
                    ListItem(
                        headline = entry.movie.name,
                        primaryAction = { lifecycleScope.launch { resolver.removeFromHistory(entry); invalidate() } },
                        trailingIcon = R.drawable.ic_delete_outlined
                    )
                }
            }

            Category.Type.LIVE_TV -> {
                val resolver: LiveTvRepository by inject()
                // Live TV history is read through watchHistory.load() rather than getHistory, and
                // each row is titled with the entry's own name.
                resolver.watchHistory.load().getOrNull().orEmpty().map { entry ->
                    ListItem(
                        headline = entry.name,
                        primaryAction = { lifecycleScope.launch { resolver.removeFromHistory(entry); invalidate() } },
                        trailingIcon = R.drawable.ic_delete_outlined
                    )
                }
            }
        }
    }
}
