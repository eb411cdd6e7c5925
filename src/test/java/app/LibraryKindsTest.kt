/*
 * Calls DispatchLambda directly with several numeric first arguments and checks the effect each
 * call has on a navigator state, a Tracker's listeners, a fragment manager and a leanback grid.
 */
package app

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentOnAttachListener
import androidx.leanback.widget.OnChildViewHolderSelectedListener
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import androidx.navigation.NavigatorState
import app.format.TimeLeftFormatter
import app.ui.dispatch.DispatchLambda
import fr.nextv.atv.ui.views.VerticalGrid
import n2.Tracker
import n2.TrackerListener
import n2.TrackerSubscription
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LibraryKindsTest {
    @Test
    fun transitionsInProgressAreMarkedComplete() {
        val state = object : NavigatorState() {
            // No entry is ever created through this state, so the override just throws.
            override fun createBackStackEntry(destination: NavDestination, arguments: android.os.Bundle?) = throw UnsupportedOperationException()
        }
        val entry = NavBackStackEntry.create(null, NavDestination("test"))
        // Pushing with a transition leaves the entry in transitionsInProgress until something
        // marks it complete.
        state.pushWithTransition(entry)
        DispatchLambda(1, null, state)()
        assertEquals(emptySet<NavBackStackEntry>(), state.transitionsInProgress.value)
    }

    @Test
    fun trackingStopsWithTheLastListenerOnly() {
        val tracker = Tracker()
        val (first, second) = List(2) { object : TrackerListener {} }
        tracker.listeners += listOf(first, second)
        // Removing the same listener twice must not stop tracking while the second listener
        // remains; only removing the last listener sets tracking to false.
        DispatchLambda(2, TrackerSubscription(tracker), first)()
        DispatchLambda(2, TrackerSubscription(tracker), first)()
        assertEquals(true, tracker.tracking)
        DispatchLambda(2, TrackerSubscription(tracker), second)()
        assertEquals(false, tracker.tracking)
    }

    @Test
    fun listenersOfFragmentsAndGridsAreRemoved() {
        val activity = launchApp()
        val attached = mutableListOf<Fragment>()
        val listener = FragmentOnAttachListener { _, fragment -> attached += fragment }
        activity.supportFragmentManager.addFragmentOnAttachListener(listener)
        // After the call, a newly attached fragment must not reach the listener, so attached stays
        // empty.
        DispatchLambda(28, activity.supportFragmentManager, listener)()
        activity.supportFragmentManager.beginTransaction().add(Fragment(), "other").commitNow()
        assertEquals(emptyList<Fragment>(), attached)

        val grid = VerticalGrid(activity)
        val selected = object : OnChildViewHolderSelectedListener() {}
        grid.addOnChildViewHolderSelectedListener(selected)
        DispatchLambda(99, grid, selected)()
        // The selection listeners live in the grid's private layout manager, so reflection finds
        // the single LayoutManager field and reads its mChildViewHolderSelectedListeners list.
        val listeners = androidx.leanback.widget.BaseGridView::class.java.declaredFields.map { it.apply { isAccessible = true }.get(grid) }
            .filterIsInstance<androidx.recyclerview.widget.RecyclerView.LayoutManager>().single()
            .let { manager -> manager.javaClass.declaredFields.first { it.name == "mChildViewHolderSelectedListeners" }.apply { isAccessible = true }.get(manager) as List<*>? }
        // The list may be null after removal, so null counts the same as empty.
        assertEquals(true, listeners.isNullOrEmpty())
        // A TimeLeftFormatter built with "a" is expected to return true for a triple whose first
        // value is "a".
        assertEquals(true, TimeLeftFormatter("a", 0)(Triple("a", 1, 2)))
    }
}
