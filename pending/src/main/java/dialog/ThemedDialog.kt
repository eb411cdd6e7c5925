package dialog

import android.content.Context
import android.os.Bundle
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import androidx.activity.ComponentDialog
import com.studio.lucplaytv.R
import dialog.h0_2
import dialog.i0_2
import dialog.r_2
import dialog.w0_2
import h.m_2

/**
 * Content, title, menu and lifecycle calls are forwarded to an h0_2 delegate. Theme 0 means use
 * the context's dialogTheme attribute.
 */
public abstract class ThemedDialog public constructor(
    context: Context,
    themeResId: Int
) :
    ComponentDialog(context, if (themeResId == 0) resolveDialogTheme(context) else themeResId),
    DelegateCallback {
    @JvmField
    public var delegate: h0_2? = null

    @JvmField
    public val keyDispatcher: i0_2 = i0_2(this as DispatchingDialog)

    init {
        var themeIdVar = themeResId
        // Repeats the constructor's theme choice so the delegate gets the theme that was applied.
        if (themeIdVar == 0) {
            themeIdVar = resolveDialogTheme(context)
        }
        (this.getDelegate() as h0_2).p0 = themeIdVar
        // g runs here with no state and again in onCreate with the saved state.
        this.getDelegate().g(null)
    }

    public final override fun addContentView(view: View, params: ViewGroup.LayoutParams?) {
        this.getDelegate().a(view, params)
    }

    public final override fun dismiss() {
        super.dismiss()
        this.getDelegate().h()
    }

    public final override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        // Requires an attached window. superDispatchKeyEvent gives access to the default dispatch.
        return kotlin.jvm.internal.j_2.x(this.keyDispatcher, this.getWindow()!!.getDecorView(), this, event)
    }

    /**
     * Created on first call, including from init, then reused.
     */
    public fun getDelegate(): r_2 {
        if (this.delegate == null) {
            this.delegate = h0_2(this.getContext(), this.getWindow(), this, this)
        }

        return this.delegate!!
    }

    public final override fun <T : View?> findViewById(id: Int): T? {
        val delegateImpl: h0_2 = this.getDelegate() as h0_2
        // x() runs before each lookup, and the search is done in H, not the window.
        delegateImpl.x()
        return delegateImpl.H.findViewById(id)
    }

    public override fun onCreate(savedInstanceState: Bundle?) {
        // b() must run before the framework onCreate, and g() after it.
        this.getDelegate().b()
        super.onCreate(savedInstanceState)
        this.getDelegate().g(savedInstanceState)
    }

    public final override fun onStop() {
        super.onStop()
        val delegateImpl: h0_2 = this.getDelegate() as h0_2
        delegateImpl.D()
        val barState: w0_2? = delegateImpl.K
        if (barState != null) {
            barState.B = false
            val runningAnimation: m_2? = barState.A
            if (runningAnimation != null) {
                runningAnimation.a()
            }
        }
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

    public final fun superDispatchKeyEvent(event: KeyEvent): Boolean {
        return super.dispatchKeyEvent(event)
    }

    public final override fun setContentView(layoutResID: Int) {
        this.getDelegate().k(layoutResID)
    }

    public final override fun setContentView(view: View) {
        this.getDelegate().l(view)
    }

    public final override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
        this.getDelegate().m(view, params)
    }

    public override fun setTitle(title: CharSequence?) {
        super.setTitle(title)
        this.getDelegate().n(title)
    }

    public final override fun setTitle(titleId: Int) {
        super.setTitle(titleId)
        val delegate: r_2 = this.getDelegate()
        val context: Context = this.getContext()
        // The id is resolved here because n() takes text.
        delegate.n(context.getString(titleId))
    }

    public final override fun invalidateOptionsMenu() {
        this.getDelegate().d()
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
