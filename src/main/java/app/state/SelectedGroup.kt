/*
 * A mutable flow that holds the selected GroupItem, or null.
 */
package app.state

import app.livetv.model.GroupItem
import kotlinx.coroutines.flow.MutableStateFlow

typealias SelectedGroup = MutableStateFlow<GroupItem?>
