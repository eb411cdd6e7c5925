/*
 * Inflates the filter categories binding through a function object, so code that needs an
 * inflater, parent and attach-flag factory can take this singleton directly.
 */
package filter

import android.view.LayoutInflater
import android.view.ViewGroup
import app.databinding.FragmentFilterCategoriesBinding

object FilterCategoriesBinder :
    (LayoutInflater, ViewGroup?, Boolean) -> FragmentFilterCategoriesBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentFilterCategoriesBinding =
        FragmentFilterCategoriesBinding.inflate(inflater, parent, attachToParent)
}
