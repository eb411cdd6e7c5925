/*
 * Turns inflated views into binding objects. The single-view overload picks a binding class from
 * the layout resource id. The array overload wraps several root views in one binding. Some layouts
 * go through a static bind(view), while others use a binding constructor that takes the root view
 * directly.
 */
package androidx.databinding

import android.view.View
import app.databinding.*
import com.studio.lucplaytv.R

/** The project's layout-to-binding map, as the data binding compiler would generate it. */
class DataBinderMapperImpl {
    /**
     * Matches the exact layout id and builds a new binding around the given view on each call.
     * elevated_button and list_item both map to ListItemBinding. An id not listed here throws
     * IllegalArgumentException with the layout's resource name in the message.
     */
    fun getDataBinder(component: Any?, view: View, layoutId: Int): ViewDataBinding = when (layoutId) {
        R.layout.actor_card -> ActorCardBinding.bind(view)
        R.layout.actor_header -> PersonBioBinding(view)
        R.layout.adaptive_channel_card -> CardLogoBinding(view)
        R.layout.caption_card -> CaptionCardBindingImpl(view)
        R.layout.channel_groups -> ChannelGroupsBinding(view)
        R.layout.dialog_qr_code -> DialogQrCodeBinding.bind(view)
        R.layout.dialog_text -> DialogTextBinding.bind(view)
        R.layout.elevated_button, R.layout.list_item -> ListItemBinding(view)
        R.layout.fragment_auth -> FragmentAuthBinding.bind(view)
        R.layout.fragment_live_top_panel -> TabsBinding(view)
        R.layout.grid -> GridBinding(view)
        R.layout.header_text -> HeaderTextBinding(view)
        R.layout.icon_list_item -> IconListItemBinding(view)
        R.layout.pending_vod_card -> PendingVodCardBinding.bind(view)
        R.layout.placeholder_vod_card -> PlaceholderVodCardBinding.bind(view)
        R.layout.player_controls -> PlayerControlsBinding(view)
        R.layout.ranked_vod_card -> RankedVodCardBinding.bind(view)
        R.layout.regular_vod_card -> RegularVodCardBinding.bind(view)
        R.layout.section -> SectionBinding(view)
        R.layout.simple_row_view -> SimpleRowViewBinding.bind(view)
        R.layout.top_pane_epg -> TopPaneEpgBinding.bind(view)
        R.layout.top_pane_epg_card -> TopPaneEpgCardBinding.bind(view)
        R.layout.top_pane_info -> TopPaneInfoBinding.bind(view)
        R.layout.top_pane_other_sources -> TopPaneOtherSourcesBinding.bind(view)
        R.layout.vertical_grid -> VerticalGridBinding(view)
        else -> throw IllegalArgumentException("No binding for ${view.resources.getResourceName(layoutId)}")
    }

    /**
     * Every layout id gets the same result: a MultiViewBinding over the whole views array.
     */
    fun getDataBinder(component: Any?, views: Array<View>, layoutId: Int): ViewDataBinding = MultiViewBinding(views)
}
