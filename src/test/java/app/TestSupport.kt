/*
 * Holds the helpers that every UI test is built on: waiting by stepping the main looper, reading
 * the shown texts in tree order, clicking by label, and launching the leanback activity. It also
 * covers navigating to a page, reading the latest dialog and choosing from its list. Almost every
 * helper waits through waitUntil before acting, so callers can act straight after a click that
 * loads data in the background.
 */
package app

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import fr.nextv.atv.app.TvActivity
import org.robolectric.shadows.ShadowDialog
import org.kodein.di.direct
import org.kodein.di.instance
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf

/** Runs the main looper, its clock going on, until [done] holds, background work included; fails after ten seconds. */
fun waitUntil(done: () -> Boolean) {
    // Each round moves the looper's clock 100 ms and sleeps 20 ms of real time, so 500 rounds give
    // background threads about ten seconds, while delayed posts up to fifty seconds of looper time
    // get run.
    repeat(500) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(20)
    }
    throw AssertionError("timed out")
}

/**
 * A hidden view hides its whole subtree, and children are visited in order, so the list follows
 * the screen's tree order that the tests compare exactly; buttons and edit fields count as
 * TextViews.
 */
fun texts(view: View): List<String> = when {
    !view.isShown -> emptyList()
    view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
    view is TextView -> listOf(view.text.toString())
    else -> emptyList()
}

fun texts(activity: Activity) = texts(activity.window.decorView)

fun viewsWithText(text: String, view: View): List<View> = when {
    !view.isShown -> emptyList()
    // The match is on the whole text only.
    view is TextView && view.text.toString() == text -> listOf(view)
    view is ViewGroup -> (0 until view.childCount).flatMap { viewsWithText(text, view.getChildAt(it)) }
    else -> emptyList()
}

fun Activity.viewWithText(text: String) = viewsWithText(text, window.decorView).firstOrNull()

fun Activity.click(text: String) {
    waitUntil { viewWithText(text) != null }
    // Takes the last match, while longPress takes the first, then climbs to the nearest clickable
    // ancestor.
    var view: View = viewsWithText(text, window.decorView).last()
    while (!view.isClickable) view = view.parent as View
    view.performClick()
}

/** Long-presses the first view around the shown [text] that takes a long press. */
fun Activity.longPress(text: String) {
    waitUntil { viewWithText(text) != null }
    // The sequence ends at the first parent that is not a View, so with no long-clickable view
    // around the text, first() throws NoSuchElementException.
    generateSequence(viewWithText(text)) { it.parent as? View }.first { it.isLongClickable }.performLongClick()
}

/** Starts the app as a TV's launcher does: from the package's leanback launch intent. */
fun launchApp(): TvActivity {
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    // A package with no leanback launcher activity yields null here, so the !! throws.
    val intent = app.packageManager.getLeanbackLaunchIntentForPackage(app.packageName)!!
    @Suppress("UNCHECKED_CAST") val activity = Class.forName(intent.component!!.className) as Class<TvActivity>
    // setup() takes the activity through create, start, resume and visible, so its first page is
    // attached when this returns.
    return Robolectric.buildActivity(activity, intent).setup().get()
}

/**
 * The first lookup gives the activity's navigation host, and the second gives the fragment of the
 * current destination; both !! throw before any navigation host is set.
 */
fun TvActivity.page(): Fragment = supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.primaryNavigationFragment!!

fun alertTexts(): List<String> {
    // Only a showing dialog whose last text is "OK" counts, so the returned list ends with the
    // button, as in ["Information", message, "OK"].
    waitUntil { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let { texts(it.window!!.decorView).lastOrNull() } == "OK" }
    return texts(ShadowDialog.getLatestDialog().window!!.decorView)
}

fun TvActivity.open(id: Int, args: android.os.Bundle? = null) {
    (supportFragmentManager.primaryNavigationFragment as androidx.navigation.fragment.NavHostFragment).navController.navigate(id, args)
    // Waits until the current destination's fragment has built its view.
    waitUntil { page().view != null }
}

inline fun <reified T : Any> service(): T = app.di.injection.direct.instance<T>()

fun question(): androidx.appcompat.app.AlertDialog {
    // Takes the last dialog shown that is still showing and is an appcompat AlertDialog.
    val shown = { ShadowDialog.getShownDialogs().lastOrNull { it.isShowing && it is androidx.appcompat.app.AlertDialog } }
    waitUntil { shown() != null }
    return shown() as androidx.appcompat.app.AlertDialog
}

/** Replaces the text of the input dialog on screen with [text] and confirms it; returns the text it started from. */
fun enterText(text: String): String {
    val dialog = question()
    fun input(view: View): android.widget.EditText? = view as? android.widget.EditText
        ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { input(group.getChildAt(it)) } }
    val field = input(dialog.window!!.decorView)!!
    return field.text.toString().also {
        field.setText(text)
        dialog.getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick()
    }
}

/**
 * The default argument is evaluated on each call, so a call without arguments first waits for a
 * question dialog.
 */
fun listView(view: View = question().window!!.decorView): android.widget.ListView? = view as? android.widget.ListView
    ?: (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { listView(group.getChildAt(it)) } }

fun listItems(): List<String> {
    val list = listView()!!
    waitUntil { list.adapter.count > 0 }
    return (0 until list.adapter.count).map { list.adapter.getItem(it).toString() }
}

fun choose(text: String) {
    // A text that is not in the list gives position -1, which is passed on as is; the item click
    // is sent with no view.
    val position = listItems().indexOf(text)
    listView()!!.performItemClick(null, position, position.toLong())
}
