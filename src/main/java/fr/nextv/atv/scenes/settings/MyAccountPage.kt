/*
 * A settings page for the signed-in account. Its rows come from the stored account and its user,
 * or from null when no account is stored. It offers sign-out, which leaves the page, and a toggle
 * of the Cloud feature, which redraws the page.
 */
package fr.nextv.atv.scenes.settings

import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.features.AccountFeature
import app.repository.AccountRepository
import app.settings.SettingsPage
import app.settings.loadAccountItems
import di.inject
import kotlinx.coroutines.launch

class MyAccountPage : SettingsPage() {
    private val accounts: AccountRepository by inject()

    override suspend fun loadItems(): List<Any?> {
        val account = accounts.getAccount().getOrNull()
        return loadAccountItems(account, account?.let { accounts.user(it) })
    }

    fun signOut() {
        lifecycleScope.launch {
            accounts.signOut()
            findNavController().popBackStack()
        }
    }

    fun toggleSource() {
        lifecycleScope.launch {
            // With no account nothing is saved, but the page still reloads its items.
            accounts.getAccount().getOrNull()?.let { accounts.save(it.toggle(AccountFeature.Cloud)) }
            invalidate()
        }
    }
}
