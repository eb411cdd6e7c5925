package app.util.deferred

import ic.VodItem

/** The VOD of a [fr.nextv.atv.scenes.vod.VodDialog], to play. */
class VodDialogItem(val item: VodItem)
