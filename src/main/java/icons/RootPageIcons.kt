/*
 * RootPage compares a clicked row's icon with account, and any other icon is treated as the app
 * row.
 */
package icons

import com.studio.lucplaytv.R

/** The icons of the root page's account and app rows. */
object RootPageIcons {
    val account = R.drawable.ic_account
    val app = R.drawable.ic_app
}
