package app.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogTextBinding
import com.studio.lucplaytv.R

// Inflates the text dialog layout and returns its binding.
class DialogTextInflater private constructor(): (LayoutInflater, ViewGroup?, Boolean) -> DialogTextBinding {

    companion object {
        /**
         * The inflater keeps no state, so all callers share one instance.
         */
        val instance = DialogTextInflater()
    }

    /**
     * attachToParent true adds the inflated view to parent when parent is non-null.
     */
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): DialogTextBinding {
        // Passing null uses the default data binding component.
        return DataBindingUtil.inflate(
            inflater,
            R.layout.dialog_text,
            parent,
            attachToParent,
            null
        )
    }
}
