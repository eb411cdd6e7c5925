/*
 * Plain holders for a synced user, whose device list may be null, and for each device's name and
 * platform.
 */
package fr.nextv.common.entities.nextv_cloud

object SyncEntities {
    class User(val devices: List<Device>?)

    class Device(val name: String, val platform: Platform)

    enum class Platform { Android, AndroidTv, Ios, MacOs, Windows, Unknown }
}
