/*
 * Base fragment that owns a view binding for the lifetime of its view. It gives subclasses a hook
 * once the view exists and a coroutine hook tied to the view's lifecycle. Small helpers post work
 * to a view and run a block on the main dispatcher.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewbinding.ViewBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class BindingFragment<T : ViewBinding>(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> T) : Fragment() {
    /**
     * Non-null only from onCreateView until onDestroyView, and cleared there so the destroyed view
     * is not kept.
     */
    var binding: T? = null

    open fun onBindingReady(binding: T) {}

    open suspend fun launchTabCoroutines(scope: CoroutineScope) {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Runs after the binding is set, so subclasses can use it directly.
        onBindingReady(binding!!)
        // Launched in the view's lifecycle scope, so collectors started here are cancelled when
        // the view is destroyed.
        viewLifecycleOwner.lifecycleScope.launch { launchTabCoroutines(this) }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

/**
 * Queues the callback on the view's UI thread and returns false when it could not be queued.
 */
fun attachViewCallback(view: View, callback: Runnable) = view.post(callback)

/**
 * Runs the block on the main dispatcher and returns its result to the caller.
 */
suspend fun <T> withMainContext(block: suspend CoroutineScope.() -> T) = withContext(Dispatchers.Main, block)
