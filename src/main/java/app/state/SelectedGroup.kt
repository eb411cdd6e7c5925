package app.state

import app.livetv.model.GroupItem
import kotlinx.coroutines.flow.MutableStateFlow

/** The group whose channels show. */
typealias SelectedGroup = MutableStateFlow<GroupItem?>
