/*
 * Turns an account session and an optional synced user into the flat row list of the account
 * screen. It adds identity rows with sign-out, then a cloud toggle, then one row per synced
 * device, all appended in display order.
 */
package app.settings

import app.account.AccountSession
import app.features.AccountFeature
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.settings.MyAccountPage
import fr.nextv.common.entities.nextv_cloud.SyncEntities

/**
 * Loads the account-related ActionItems for [MyAccountPage].
 *
 * Returns an empty list when there is no logged-in account (a null [account]).
 */
suspend fun MyAccountPage.loadAccountItems(
	account: AccountSession?,
	user: SyncEntities.User?,
): List<Any?> {
	if (account == null) return emptyList()
	val list = mutableListOf<Any?>()
	list.add(SectionHeader(getString(R.string.my_nextv_account)))
	// A null email still produces a row, so a logged-in account always gets three identity
	// actions.
	list.add(ActionItem(account.email ?: "Email hidden"))
	list.add(ActionItem("ID: ${account.id}"))
	list.add(ActionItem(getString(R.string.sign_out), { signOut() }))

	list.add(SectionHeader("Options"))
	// The toggle starts checked only when the account's feature set contains Cloud.
	val cloudEnabled = account.features().contains(AccountFeature.Cloud)
	list.add(ToggleItem("Example Cloud", { toggleSource() }, cloudEnabled))

	// This header is added even when user is null or has no devices, which leaves the section
	// empty.
	list.add(SectionHeader("Devices"))
	user?.devices?.forEach {
		val icon: Int? = when (it.platform) {
			SyncEntities.Platform.Android -> R.drawable.ic_android
			SyncEntities.Platform.AndroidTv -> R.drawable.ic_tv
			SyncEntities.Platform.Ios -> R.drawable.apple_logo_black
			SyncEntities.Platform.MacOs -> R.drawable.apple_logo_black
			SyncEntities.Platform.Windows -> R.drawable.ic_windows
			// An Unknown platform maps to a null icon, so its row is created without one.
			SyncEntities.Platform.Unknown -> null
		}
		list.add(ActionItem(it.name, icon = icon))
	}
	return list
}
