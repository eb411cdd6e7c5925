package app.ui

import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.viewbinding.ViewBinding
import app.playlist.CategoryType
import app.ui.cards.CardViewHolder
import com.studio.lucplaytv.R

/** The holder of a home-section row; [openSettings] opens the categories of its section. */
class RowViewHolder(binding: ViewBinding) : CardViewHolder(binding) {
    lateinit var section: CategoryType

    fun openSettings() = binding.root.findNavController().navigate(R.id.filterCategories, bundleOf("section" to section))
}
