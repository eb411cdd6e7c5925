/*
 * Builds the account section of the settings root page and publishes it to page.items in a single
 * call. A failed account lookup is treated like being signed out, so the sign-in row appears.
 */
package app.settings

import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.settings.RootPage
import icons.RootPageIcons

class RootPageAccountItems(private val page: RootPage) {
    suspend fun load() {
        val items = mutableListOf<SettingsItem>()

        val account = page.accountRepository.getAccount().getOrNull()

        // The account section: its header, then the sign-in row or the account row.
        items.add(HeaderItem(page.getString(R.string.my_nextv_account)))
        items.add(if (account == null) {
            ListItem(
                headline = page.getString(R.string.sign_in),
                primaryAction = { page.openSignIn() },
                trailingIcon = R.drawable.ic_chevron_right
            )
        } else {
            AccountInfoItem(page.getString(R.string.my_nextv_account), RootPageIcons.account)
        })
        // This row is added whether or not an account exists.
        items.add(AccountInfoItem("Streambox", RootPageIcons.app))
        page.items.publish(items)
    }
}
