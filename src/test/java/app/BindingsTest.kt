/*
 * Inflates every view-binding factory and data-binding layout under the app theme. For each
 * binding, it checks that every view the binding exposes sits inside that binding's root, with and
 * without a parent.
 */
package app

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.appcompat.view.ContextThemeWrapper
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import app.databinding.*
import com.studio.lucplaytv.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BindingsTest {
    /**
     * Wrapping in R.style.AppTheme lets the layouts resolve theme attributes no matter which theme
     * the application context carries.
     */
    private val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
    /**
     * Serves as parent for layout params and for the attach cases, and keeps collecting children
     * across inflations within a test.
     */
    private val parent = FrameLayout(inflater.context)

    private fun assertViewsInPlace(binding: ViewBinding) {
        // Bindings expose views either as public fields or as no-argument getters, so both are
        // scanned; getRoot is among them and passes trivially.
        val views = binding.javaClass.fields.filter { View::class.java.isAssignableFrom(it.type) }.map { it.get(binding) } +
            binding.javaClass.methods.filter { it.name.startsWith("get") && it.parameterCount == 0 && View::class.java.isAssignableFrom(it.returnType) }.map { it.invoke(binding) }
        assertTrue(binding.javaClass.name, views.isNotEmpty())
        views.forEach { view ->
            var v: View? = view as View
            // Walks up the parents until it reaches the root or runs out. A view outside the tree
            // ends at null and fails assertSame, and the walk stops at the root without reading
            // the root's own parent.
            while (v != null && v !== binding.root) v = v.parent as? View
            assertSame("${binding.javaClass.simpleName}: $view", binding.root, v)
        }
    }

    @Test
    fun everyInflaterReturnsItsBindingWithItsViews() {
        val inflaters = listOf<Any>(
            app.dialog.DialogTextInflater.instance, app.ui.bottompane.BottomPaneInflater, app.ui.auth.QrCodeDialogInflater,
            app.ui.auth.AuthFragmentInflater, app.ui.actor.ActorHeaderInflater, app.ui.actor.ActorInflater,
            app.ui.cards.SimpleRowViewInflater, app.ui.cards.RegularVodCardInflater, app.ui.cards.PlaceholderVodCardInflater,
            app.ui.cards.PendingVodCardInflater, app.ui.cards.ActorCardInflater, app.ui.cards.RankedVodCardInflater,
            app.ui.bindings.AdaptiveChannelCardInflater, app.ui.bindings.ChannelGridInflater, app.settings.GridBindingInflater,
            app.settings.GridBinderInflater, app.settings.SettingsSplitButtonInflater,
            app.settings.binding.SettingsPickerButtonInflater, app.settings.binding.SettingsActionButtonInflaterC,
            app.settings.binding.SettingsSliderButtonInflater, app.settings.binding.SettingsActionButtonInflater,
            app.settings.binding.SettingsInputButtonInflater, app.settings.binding.SettingsCaptionInflater,
            app.settings.binding.SettingsToggleButtonInflater, app.settings.binding.SettingsSplitButtonInflater,
            app.settings.binding.SettingsActionButtonInflaterB, app.tv.ui.SimpleRowViewInflater, app.tv.ui.VodHeaderActionInflater,
            app.tv.ui.VodDetailsFooterInflater, app.tv.ui.VodDetailsHeaderInflater, app.tv.ui.SeasonCardInflater,
            app.tv.ui.ActorCardInflater, app.tv.ui.RelatedVodCardInflater, app.tv.ui.EpisodeCardInflater,
            app.livetv.cards.RegularChannelCardBindingFactory, app.livetv.cards.HorizontalExplorerBindingFactory,
            app.livetv.groups.GroupCardBindingFactory, app.livetv.toppane.TopPaneInfoInflater, app.livetv.toppane.TopPaneEpgAltInflater,
            app.livetv.toppane.TopPaneEpgCardInflater, app.livetv.toppane.TopPaneEpgInflater, app.livetv.toppane.TopPaneOtherSourcesInflater,
            app.livetv.toppane.LiveTopPanelInflater, playback.VodPlayerBinder, filter.FilterCategoriesBinder,
        )
        for (factory in inflaters) {
            // Every entry is called as a three-argument function, and an object that is not one
            // fails at this cast.
            @Suppress("UNCHECKED_CAST") val inflate = factory as (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding
            // Without a parent, the binding must still hold all its views.
            assertViewsInPlace(inflate(inflater, null, false))
            // With attach set to true, the root is added to parent, so its parent must be that
            // same FrameLayout.
            assertSame(parent, inflate(inflater, parent, true).root.parent)
        }
    }

    @Test
    fun dataBindingLayoutsBuildTheirBindingClasses() {
        // Pairs each layout with the binding class it must produce; elevated_button and list_item
        // both produce ListItemBinding.
        val layouts = mapOf(
            R.layout.caption_card to CaptionCardBinding::class, R.layout.elevated_button to ListItemBinding::class,
            R.layout.list_item to ListItemBinding::class, R.layout.adaptive_channel_card to CardLogoBinding::class,
            R.layout.channel_groups to ChannelGroupsBinding::class, R.layout.grid to GridBinding::class,
            R.layout.header_text to HeaderTextBinding::class, R.layout.icon_list_item to IconListItemBinding::class,
            R.layout.actor_header to PersonBioBinding::class, R.layout.player_controls to PlayerControlsBinding::class,
            R.layout.section to SectionBinding::class, R.layout.vertical_grid to VerticalGridBinding::class,
            R.layout.fragment_live_top_panel to TabsBinding::class,
        )
        for ((layout, type) in layouts) {
            // The layout is inflated with a parent for layout params but is not attached to it.
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, parent, false)
            assertTrue(type.isInstance(binding))
            assertViewsInPlace(binding)
        }
        // SettingsHeaderBinding is checked through its own static inflate rather than through
        // DataBindingUtil.
        assertViewsInPlace(SettingsHeaderBinding.inflate(inflater, parent, false))
        // Attaching this layout must add card and then title as the parent's last two children, so
        // its top level is two sibling views rather than a single root; the text view is nested
        // inside the card.
        val multi = DataBindingUtil.inflate<MultiViewBinding>(inflater, R.layout.multi_view, parent, true)
        assertEquals(listOf(multi.card, multi.title), listOf(parent.getChildAt(parent.childCount - 2), parent.getChildAt(parent.childCount - 1)))
        assertSame(multi.card, multi.text.parent)
    }
}
