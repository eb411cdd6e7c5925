package ic

/** A group that channels can be added to: a user group. */
typealias ChannelGroup = app.livetv.model.UserGroup
