/*
 * Maps an integer `kind` to one of many small callbacks, so that one function object can serve
 * many screens. `invoke` routes each call three ways: kind 0 builds a file location, the listed
 * error kinds build an `AlertContent` through `buildErrorState`, and every other kind runs a side
 * effect in `performAction` and returns `Unit`. `target` and `data` are cast differently in each
 * branch. A caller must therefore pair each kind with the exact types that branch expects, or a
 * `ClassCastException` is thrown when the lambda runs.
 */
package app.ui.dispatch

import ac.GroupPickerFragment
import android.content.Context
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.leanback.widget.BaseGridView
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.lifecycle.lifecycleScope
import androidx.navigation.NavigatorState
import androidx.navigation.fragment.findNavController
import com.studio.lucplaytv.R
import fb.PlaybackRequest
import fb.SourceItem
import fb.TopPaneState
import fr.nextv.atv.scenes.actor.ActorFragment
import fr.nextv.atv.scenes.auth.AuthScreenFragment
import fr.nextv.atv.scenes.auth.QrCodeDialog
import fr.nextv.atv.scenes.catchup_player.CatchupPlayerFragment
import fr.nextv.atv.scenes.live.LiveTvFragment
import fr.nextv.atv.scenes.live.LiveTvViewModel
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelDetailsDialog
import fr.nextv.atv.scenes.live.fragments.channel_details.ChannelEpgDialog
import fr.nextv.atv.scenes.settings.EpgSourcePage
import fr.nextv.atv.scenes.vod.VodDialog
import fr.nextv.atv.scenes.vod_details.VodDetailsViewModel
import fr.nextv.atv.scenes.vod_details.VodPlayerFragment
import h2.ItemMappers
import ib.ChannelDetailsTask
import ic.Channel
import ic.ChannelGroup
import ic.VodItem
import java.io.File
import jc.AspectRatio
import app.livetv.groups.LiveListFragment
import app.livetv.groups.LoadTask
import kotlin.jvm.internal.Lambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import l1.CallbackLambda
import n2.TrackerListener
import n2.TrackerSubscription
import app.settings.ActionItem
import app.settings.AddPlaylistFragment
import app.settings.InputDialogs
import app.settings.LoadPageTask
import app.settings.LoadingPage
import app.util.deferred.AlertContent
import app.util.deferred.OpenVodDetails
import app.util.deferred.VodDialogItem
import wa.PlayerController
import wb.VodDialogTask
import wb.VodSourcesFragment
import yh.AppDispatchers

// One lambda class shared by many call sites; `kind` selects which body runs.
class DispatchLambda(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?,
) : Lambda<Any?>(0), () -> Any? {

    /**
     * Builds an alert with an icon, a title read from the target's resources and a message from
     * the failure. Kinds that cast `data` to `Result` call `exceptionOrNull()!!`, so they must be
     * given a failed Result; a successful one throws a NullPointerException here.
     */
    fun buildErrorState(): AlertContent {
        return when (kind) {
            // Of the named kinds, only this one uses the info icon. The message embeds the raw
            // exception message, so a null message appears as the text "null".
            3 -> {
                val controller = target as PlayerController
                val title = controller.context().getString(R.string.information)
                val message = "Impossible to play media: ${(data as Throwable).message}"
                AlertContent(R.drawable.ic_info_outlined, title, message)
            }
            // When the exception has no message, the fallback text "Code 1" is used.
            4 -> AlertContent(
                R.drawable.ic_error_outlined,
                (target as ActorFragment).getString(R.string.an_error_occured, ""),
                (data as Throwable).message ?: "Code 1",
            )
            // The title comes from the fragment, while the error comes from the failed Result.
            5 -> {
                val title = (target as AuthScreenFragment).getString(R.string.information)
                val error = (data as Result<*>).exceptionOrNull()!!
                AlertContent(
                    R.drawable.ic_error_outlined,
                    title,
                    error.message ?: "Authentication failed",
                )
            }
            6 -> AlertContent(
                R.drawable.ic_error_outlined,
                (target as QrCodeDialog).getString(R.string.information),
                (data as Throwable).message ?: "Failed to authenticate",
            )
            // Uses `localizedMessage` rather than `message`, and falls back to "Error".
            8 -> {
                val title = (target as LiveTvFragment).getString(R.string.an_error_occured, "")
                val error = (data as Result<*>).exceptionOrNull()!!
                AlertContent(
                    R.drawable.ic_error_outlined,
                    title,
                    error.localizedMessage ?: "Error",
                )
            }
            // The message is built by interpolation, so a null exception message is shown as
            // "Playback failed: null".
            9 -> AlertContent(
                R.drawable.ic_error_outlined,
                (target as LiveTvFragment).getString(R.string.an_error_occured, ""),
                "Playback failed: ${(data as Throwable).message}",
            )
            10 -> AlertContent(
                R.drawable.ic_error_outlined,
                (target as ChannelDetailsDialog).getString(R.string.an_error_occured, ""),
                (data as Throwable).message ?: "Code 1",
            )
            // The title is the only part that depends on the target. The body is a fixed hint
            // about credentials, whatever the exception was.
            16 -> {
                val title = (target as AddPlaylistFragment).getString(R.string.information)
                // The detailed text is built but not shown to the user.
                @Suppress("UNUSED_VARIABLE")
                val details = "Failed to add playlist: ${(data as Throwable).message}"
                AlertContent(
                    R.drawable.ic_error_outlined,
                    title,
                    "Failed to add playlist. Please check your username and password and try again",
                )
            }
            // Same shape as kind 8, but it reads `message` and falls back to "Unknown error".
            17 -> {
                val title = (target as EpgSourcePage).getString(R.string.an_error_occured, "")
                val error = (data as Result<*>).exceptionOrNull()!!
                AlertContent(
                    R.drawable.ic_error_outlined,
                    title,
                    error.message ?: "Unknown error",
                )
            }
            18 -> AlertContent(
                R.drawable.ic_error_outlined,
                (target as EpgSourcePage).getString(R.string.information),
                "Invalid URL (${(data as Throwable).message})",
            )
            // Here `data` is the VOD item rather than a throwable, and its display name is put
            // into the message.
            21 -> AlertContent(
                R.drawable.ic_error_outlined,
                (target as VodSourcesFragment).getString(R.string.an_error_occured, ""),
                "Cannot find other sources for vod ${(data as VodItem).name.text}",
            )
            22 -> AlertContent(
                R.drawable.ic_error_outlined,
                (target as VodSourcesFragment).getString(R.string.an_error_occured, ""),
                (data as Throwable).message ?: "Unknown error",
            )
            // The view model supplies the context for the title, because it is not a fragment.
            25 -> {
                val model = target as VodDetailsViewModel
                val title = model.context().getString(R.string.an_error_occured, "")
                AlertContent(
                    R.drawable.ic_error_outlined,
                    title,
                    (data as Throwable).localizedMessage ?: "Code 1",
                )
            }
            else -> {
                // Handles kind 26, and any other kind passed in directly. The target only needs to
                // be some `Fragment`.
                val title = (target as Fragment).getString(R.string.information)
                val error = data as Throwable
                // A NullPointerException is turned into a fixed message about opening the Youtube
                // app. Any other error shows its message, or an empty string if it has none.
                val message = if (error is NullPointerException) {
                    "Cannot open Youtube app"
                } else {
                    error.message ?: ""
                }
                AlertContent(R.drawable.ic_info_outlined, title, message)
            }
        }
    }

    /**
     * The return type depends on the kind: a `File` for 0, an `AlertContent` for the error kinds,
     * and `Unit` for the rest.
     */
    override fun invoke(): Any? = when (kind) {
        // Builds the path of a preferences DataStore file from the delegate's name under the app
        // files directory. For example, a name of "settings" gives
        // filesDir/datastore/settings.preferences_pb.
        0 -> {
            val context = target as Context
            val fileName = "${(data as DataStoreDelegate).name}.preferences_pb"
            File(context.applicationContext.filesDir, "datastore/$fileName")
        }

        // Any kind missing from this list falls through to `performAction`, not `buildErrorState`.
        // A new error kind must be added here as well.
        3, 4, 5, 6, 8, 9, 10, 16, 17, 18, 21, 22, 25, 26 -> buildErrorState()

        else -> {
            performAction()
            Unit
        }
    }

    /**
     * The unchecked casts below turn the task objects into suspend blocks so they can be passed to
     * `launch`.
     */
    @Suppress("UNCHECKED_CAST")
    fun performAction() {
        when (kind) {
            // Reads the current set of in-progress transitions once and marks each entry complete,
            // which finishes every pending navigation transition.
            1 -> {
                val state = data as NavigatorState
                for (entry in state.transitionsInProgress.value) {
                    state.markTransitionComplete(entry)
                }
            }
            2 -> {
                val tracker = (target as TrackerSubscription).tracker
                val listener = data as TrackerListener
                // Removal and the emptiness check happen under the tracker's lock, so no listener
                // can be added between them. Tracking stops only when this call actually removed
                // the listener and none are left. Removing a listener that is not registered
                // therefore never stops tracking.
                synchronized(tracker.lock) {
                    if (tracker.listeners.remove(listener) && tracker.listeners.isEmpty()) {
                        tracker.stopTracking()
                    }
                }
            }
            // If the catchup player has not been created yet, the aspect-ratio change is dropped.
            7 -> {
                val player = (target as CatchupPlayerFragment).player
                if (player != null) {
                    player.state.aspectRatio.value = data as AspectRatio
                }
            }
            // Opens the EPG dialog for the channel, passing its id under "channel_id". The dialog
            // is shown on the details dialog's parent manager, so it does not live inside the
            // details dialog.
            11 -> {
                val channel = target as Channel
                val dialog = ChannelEpgDialog()
                dialog.arguments = bundleOf("channel_id" to channel.id)
                dialog.show((data as ChannelDetailsDialog).parentFragmentManager, "Epg")
            }
            // Shows an input dialog with an empty starting text for naming a new group. It is
            // hosted in the details dialog's child fragment manager.
            12 -> {
                val groups: Fragment = target as GroupPickerFragment
                val title = groups.getString(R.string.create_a_new_group)
                val dialog: Fragment = data as ChannelDetailsDialog
                InputDialogs.create(title, "", CallbackLambda(7, groups, dialog)).show(dialog.childFragmentManager, "Input")
            }
            // Runs the group task on the worker dispatcher inside the dialog's lifecycle scope, so
            // the task is cancelled when the dialog's lifecycle is destroyed.
            13 -> {
                val dialog = target as ChannelDetailsDialog
                dialog.lifecycleScope.launch(
                    AppDispatchers.worker,
                    block = ChannelDetailsTask(dialog, data as ChannelGroup, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            // The lazy value is handed over unresolved, so the load task decides when to resolve
            // it.
            14 -> {
                (target as LiveListFragment).lifecycleScope.launch(
                    AppDispatchers.worker,
                    block = LoadTask(data as Lazy<*>, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            // Resolving the lazy view model twice returns the same instance. Playback of the
            // source is requested from position 0, then the top pane is closed.
            15 -> {
                val viewModel = data as Lazy<*>
                (viewModel.value as LiveTvViewModel).playback.request.value =
                    PlaybackRequest(target as SourceItem, 0L)
                (viewModel.value as LiveTvViewModel).pane.value = TopPaneState.None
            }
            // A new load starts only when the page is not already loading.
            19 -> {
                val page = target as LoadingPage
                if (!(page.isLoading.value as Boolean)) {
                    page.lifecycleScope.launch(
                        AppDispatchers.worker,
                        block = LoadPageTask(page, data as Lazy<*>, null) as suspend CoroutineScope.() -> Unit,
                    )
                }
            }
            // Forwards `data` unchanged as the argument of the item's click handler.
            20 -> (target as ActionItem).onClick.invoke(data)
            // Converts the VOD item to a reference and navigates to its details with that
            // reference and the item's id.
            23 -> {
                val navController = (target as VodDialog).findNavController()
                val item = data as VodItem
                val id = item.id()
                val reference = ItemMappers.toReference(item)
                navController.navigate(OpenVodDetails(reference, id))
            }
            24 -> {
                val dialog = target as VodDialog
                dialog.lifecycleScope.launch(
                    AppDispatchers.worker,
                    block = VodDialogTask(dialog, data as VodDialogItem, null) as suspend CoroutineScope.() -> Unit,
                )
            }
            // Same as kind 7, for the VOD player.
            27 -> {
                val player = (target as VodPlayerFragment).player
                if (player != null) {
                    player.state.aspectRatio.value = data as AspectRatio
                }
            }
            // Kind 28 and the fallback branch below both detach a listener that was registered
            // earlier.
            28 -> (target as FragmentManager).removeFragmentOnAttachListener(data as FragmentOnAttachListener)
            else -> {
                // Every kind not named above is treated as detaching a selection listener from a
                // leanback grid view.
                val view = target as BaseGridView
                view.removeOnChildViewHolderSelectedListener(data as OnChildViewHolderSelectedListener)
            }
        }
    }
}
