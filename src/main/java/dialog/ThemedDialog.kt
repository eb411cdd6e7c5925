package dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.view.KeyEventDispatcher
import com.studio.lucplaytv.R

/**
 * Content, title, menu and lifecycle calls are forwarded to an AppCompatDelegate. Theme 0 means use
 * the context's dialogTheme attribute.
 */
public abstract class ThemedDialog public constructor(
    context: Context,
    themeResId: Int
) :
    ComponentDialog(context, if (themeResId == 0) resolveDialogTheme(context) else themeResId),
    DelegateCallback, DispatchingDialog {
    @JvmField
    public var delegate: AppCompatDelegate? = null

    @JvmField
    public val keyDispatcher: KeyEventDispatcher.Component = this

    init {
        var themeIdVar = themeResId
        // Repeats the constructor's theme choice so the delegate gets the theme that was applied.
        if (themeIdVar == 0) {
            themeIdVar = resolveDialogTheme(context)
        }
        this.getDelegate().setTheme(themeIdVar)
        // onCreate runs here with no state and again in onCreate with the saved state.
        this.getDelegate().onCreate(null)
    }

    public final override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        this.getDelegate().addContentView(view, params)
    }

    public final override fun dismiss() {
        super.dismiss()
        this.getDelegate().onDestroy()
    }

    public final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Requires an attached window. superDispatchKeyEvent gives access to the default dispatch.
        return KeyEventDispatcher.dispatchKeyEvent(this.keyDispatcher, this.getWindow()!!.getDecorView(), this, event)
    }

    /**
     * Created on first call, including from init, then reused.
     */
    public fun getDelegate(): AppCompatDelegate {
        if (this.delegate == null) {
            this.delegate = AppCompatDelegate.create(this, null)
        }

        return this.delegate!!
    }

    public final override fun <T : View?> findViewById(id: Int): T? {
        // The delegate searches its own content, not the window.
        return this.getDelegate().findViewById(id)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // The view factory must be installed before the framework onCreate, and onCreate runs after it.
        this.getDelegate().installViewFactory()
        super.onCreate(savedInstanceState)
        this.getDelegate().onCreate(savedInstanceState)
    }

    public final override fun onStop() {
        super.onStop()
        // Stopping the delegate also ends the action bar's running show or hide animation.
        this.getDelegate().onStop()
    }

    /**
     * These callbacks have no effect in this dialog.
     */
    public final override fun onSupportActionModeFinished() {
    }

    public final override fun onSupportActionModeStarted() {
    }

    public final override fun onSupportNavigateUp() {
    }

    public final override fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    public final override fun setContentView(layoutResID: Int) {
        this.getDelegate().setContentView(layoutResID)
    }

    public final override fun setContentView(view: View) {
        this.getDelegate().setContentView(view)
    }

    public final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        this.getDelegate().setContentView(view, params)
    }

    public override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        this.getDelegate().setTitle(title)
    }

    public final override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        // The id is resolved here so the delegate gets text.
        this.getDelegate().setTitle(this.getContext().getString(titleId))
    }

    public final override fun invalidateOptionsMenu() {
        this.getDelegate().invalidateOptionsMenu()
    }

    private companion object {
        // Falls back to the theme's dialogTheme attribute when no explicit theme is given
        private fun resolveDialogTheme(context: Context): Int {
            val value = TypedValue()
            context.getTheme().resolveAttribute(R.attr.dialogTheme, value, true)
            // A fresh TypedValue has resourceId 0, so an unresolved attribute yields theme 0.
            return value.resourceId
        }
    }
}
