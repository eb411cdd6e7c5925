package app.databinding

/** fragment_live_top_panel's binding, [TabsBinding], under the base's name. */
typealias FragmentLiveTopPanelBinding = LiveTopPanelBinding
