/*
 * Base fragment for settings screens that show a vertical list of row models. Subclasses supply
 * the rows through loadItems, and invalidate reloads them into one leanback adapter whose
 * presenters are chosen by row class. openOptions sends the user to a separate option list and
 * applies the chosen value when that screen attaches. isLoading is a flag that LoadPageTask sets
 * while work runs.
 */
package app.settings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentOnAttachListener
import androidx.leanback.widget.ArrayObjectAdapter
import androidx.leanback.widget.ClassPresenterSelector
import androidx.leanback.widget.ItemBridgeAdapter
import androidx.leanback.widget.VerticalGridView
import androidx.viewbinding.ViewBinding
import app.home.HomeSectionPresenter
import app.home.HomeSectionSetting
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.databinding.ElevatedButtonBinding
import app.databinding.SettingsHeaderBinding
import app.settings.binding.SettingsActionButtonInflater
import app.settings.binding.SettingsCaptionInflater
import app.settings.binding.SettingsInputButtonInflater
import app.settings.binding.SettingsPickerButtonInflater
import app.settings.binding.SettingsToggleButtonInflater
import app.ui.dispatch.DispatchLambda
import com.studio.lucplaytv.R
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

abstract class SettingsPage(private val inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding = GridBindingInflater) : Fragment() {
    val isLoading = MutableLiveData(false)
    /**
     * Presenters are picked by the row's runtime class, with leanback falling back to
     * superclasses. A class with no entry here, nor any superclass with one, has no presenter.
     */
    private val rows = ArrayObjectAdapter(
        ClassPresenterSelector()
            .addClassPresenter(HeaderItem::class.java, SettingsRowPresenter(SettingsHeaderBinding::inflate))
            .addClassPresenter(ListItem::class.java, SettingsRowPresenter(ElevatedButtonBinding::inflate))
            .addClassPresenter(AccountInfoItem::class.java, SettingsRowPresenter(ElevatedButtonBinding::inflate))
            .addClassPresenter(ToggleItem::class.java, SettingsRowPresenter(SettingsToggleButtonInflater))
            .addClassPresenter(OptionValueItem::class.java, SettingsRowPresenter(SettingsPickerButtonInflater))
            .addClassPresenter(ActionItem::class.java, SettingsRowPresenter(SettingsActionButtonInflater))
            .addClassPresenter(InputItem::class.java, SettingsRowPresenter(SettingsInputButtonInflater))
            .addClassPresenter(DescriptionItem::class.java, SettingsRowPresenter(SettingsCaptionInflater))
            .addClassPresenter(HomeSectionSetting::class.java, HomeSectionPresenter())
    )

    abstract suspend fun loadItems(): List<Any?>

    /**
     * The layout must contain a VerticalGridView with id grid, or requireViewById throws. A new
     * bridge adapter is attached to the same rows adapter on every view creation.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflate(inflater, container, false).root.also { it.requireViewById<VerticalGridView>(R.id.grid).adapter = ItemBridgeAdapter(rows) }

    /**
     * Rows are loaded each time the view is created, so returning to the page reloads them.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = invalidate()

    open fun onRowClicked(item: Any) {}

    /**
     * The listener is added before navigating, so it sees the option list fragment as it attaches.
     * The first fragment attached to the parent manager is cast to OptionListItems.
     */
    fun openOptions(item: OptionValueItem<Any?>) {
        val fragments = parentFragmentManager
        fragments.addFragmentOnAttachListener(object : FragmentOnAttachListener {
            override fun onAttachFragment(fragmentManager: FragmentManager, fragment: Fragment) {
                (fragment as OptionListItems).value = item
                // A selection applies the item's action and then closes the option list.
                fragment.onOptionSelected = {
                    item.action(it)
                    fragment.findNavController().popBackStack()
                }
                DispatchLambda(28, fragments, this)()
            }
        })
        findNavController().navigate(R.id.optionList)
    }

    fun invalidate() {
        // Does nothing when there is no view. The load runs in the view's lifecycle scope, so it
        // is cancelled when the view is destroyed, and a null diff callback replaces every row.
        if (view != null) viewLifecycleOwner.lifecycleScope.launch { rows.setItems(loadItems(), null) }
    }
}

typealias SettingsItemsBase = SettingsPage

typealias LoadingPage = SettingsPage

/**
 * Sets the value. A value equal to the current one emits nothing to collectors, as with any
 * MutableStateFlow.
 */
fun <T> MutableStateFlow<T>.publish(value: T) {
    this.value = value
}
