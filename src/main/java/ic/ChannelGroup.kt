/*
 * Lets code in this package refer to UserGroup as ChannelGroup.
 */
package ic

typealias ChannelGroup = app.livetv.model.UserGroup
