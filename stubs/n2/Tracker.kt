// Stand-in for the tracker that DispatchLambda kind 2 unsubscribes from (no served library holds it): the
// smallest classes with the members that kind calls.
package n2

interface TrackerListener

class Tracker {
    val lock = Any()
    val listeners = mutableSetOf<TrackerListener>()
    var tracking = true

    fun stopTracking() {
        tracking = false
    }
}

class TrackerSubscription(val tracker: Tracker)
