/*
 * Row holder that knows its category section and opens that section's category filter.
 */
package app.ui

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.playlist.CategoryType
import app.ui.cards.CardViewHolder
import com.studio.lucplaytv.R

class RowViewHolder(binding: ViewBinding) : CardViewHolder(binding) {
    /**
     * Must be set before openSettings, or reading it throws UninitializedPropertyAccessException.
     */
    lateinit var section: CategoryType

    /**
     * The enum goes into the bundle as a Serializable under "section".
     */
    fun openSettings() = binding.root.findNavController().navigate(R.id.filterCategories, bundleOf("section" to section))
}
