/*
 * Deletes a group through the live TV repository. Only a UserGroup passes the cast; other
 * GroupItem kinds throw.
 */
package app.livetv.groups

import app.livetv.model.GroupItem
import app.livetv.model.UserGroup
import di.inject
import repository.LiveTvRepository

suspend fun deleteGroup(group: GroupItem) {
    val repository: LiveTvRepository by inject()
    repository.deleteGroup(group as UserGroup)
}
