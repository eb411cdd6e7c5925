/*
 * Wraps a single VOD item.
 */
package app.util.deferred

import ic.VodItem

class VodDialogItem(val item: VodItem)
