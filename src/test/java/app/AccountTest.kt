/*
 * Drives the app under Robolectric through the sign-in, account and purchase-restore screens, with
 * SignInService and BillingService switches scripting each outcome. Every step clicks by visible
 * text and then checks the alert or screen texts. account() reads the stored account directly, so
 * those assertions check persisted state and not only what is on screen.
 */
package app

import app.features.AccountFeature
import app.repository.AccountRepository
import billing.BillingService
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.auth.QrCodeDialog
import fr.nextv.common.entities.nextv_cloud.SyncEntities
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import signin.SignInService

@RunWith(RobolectricTestRunner::class)
class AccountTest {
    /**
     * JUnit builds a new instance for each test, so each test starts from a freshly launched
     * activity.
     */
    private val activity = launchApp()

    private fun qrDialog(): QrCodeDialog {
        // The dialog is added asynchronously, so the lookup by the "Qr code" tag is retried until
        // it finds the fragment.
        waitUntil { activity.page().childFragmentManager.findFragmentByTag("Qr code") is QrCodeDialog }
        return activity.page().childFragmentManager.findFragmentByTag("Qr code") as QrCodeDialog
    }

    /**
     * A failed load is rethrown and fails the test; a null account means signed out.
     */
    private fun account() = runBlocking { service<AccountRepository>().getAccount().getOrThrow() }

    @Test
    fun signInShowMyAccountAndSignOut() {
        activity.click("Sign in")
        activity.click("Sign in with Apple")
        // The first option opens the QR dialog with its boolean argument set, and the plain QR
        // option below leaves it false.
        assertEquals(true, qrDialog().requireArguments().getBoolean("apple"))
        qrDialog().dismiss()
        activity.click("Companion app")
        assertEquals(listOf("Information", "Sign in with the companion app on your phone", "OK"), alertTexts())
        ShadowDialog.getLatestDialog().dismiss()
        // With the service unreachable, the QR option still opens the dialog and also shows an
        // alert, so both are dismissed.
        SignInService.available = false
        activity.click("Sign in with a QR code")
        assertEquals(listOf("Information", "The sign-in service can't be reached", "OK"), alertTexts())
        ShadowDialog.getLatestDialog().dismiss()
        qrDialog().dismiss()
        SignInService.available = true
        activity.click("Sign in with a QR code")
        waitUntil { texts(qrDialog().requireView()).isNotEmpty() }
        // Refusing the code the dialog shows ends pairing with a refusal alert.
        SignInService.refuse(SignInService.lastCode())
        assertEquals(listOf("Information", "Pairing refused", "OK"), alertTexts())
        ShadowDialog.getLatestDialog().dismiss()
        activity.click("Sign in with a QR code")
        assertEquals(false, qrDialog().requireArguments().getBoolean("apple"))
        waitUntil { texts(qrDialog().requireView()).isNotEmpty() }
        assertEquals(listOf(SignInService.lastCode()), texts(qrDialog().requireView()))

        val devices = listOf(SyncEntities.Device("Phone", SyncEntities.Platform.Android), SyncEntities.Device("Laptop", SyncEntities.Platform.Windows))
        // Confirming the pairing signs in and registers two devices, which the account page later
        // lists with platform icons.
        SignInService.confirm(SignInService.lastCode(), "me@example.com", devices)
        waitUntil { "Streambox" in texts(activity) && "Sign in" !in texts(activity) }
        assertEquals(listOf("My account", "My account", "Streambox"), texts(activity).take(3))

        activity.click("My account")
        waitUntil { "Laptop" in texts(activity) }
        assertEquals(
            listOf("My account", "me@example.com", "ID: " + account()!!.id, "Sign out", "Options", "Example Cloud", "Off", "Devices", "Phone", "Laptop"),
            texts(activity),
        )
        val icon = (activity.viewWithText("Phone")!!.parent as android.view.ViewGroup).getChildAt(0) as android.widget.ImageView
        // The row's first child is its icon, and an Android device uses R.drawable.ic_android.
        assertEquals(R.drawable.ic_android, shadowOf(icon.drawable).createdFromResId)
        activity.click("Example Cloud")
        // The cloud toggle is verified in the stored account's features.
        waitUntil { account()!!.features() == setOf(AccountFeature.Cloud) }
        activity.click("Sign out")
        waitUntil { "Sign in" in texts(activity) }
        assertEquals(null, account())
    }

    @Test
    fun restorePurchasesFindsOnlyARecordedPurchase() {
        activity.click("Streambox")
        assertEquals(listOf("An error occurred", "No purchase to restore", "OK"), alertTexts())
        ShadowDialog.getLatestDialog().dismiss()
        // With no purchase recorded, restoring reports an error; after one is recorded, the same
        // click reports success.
        BillingService.recordPurchase("premium")
        activity.click("Streambox")
        assertEquals(listOf("Information", "Purchases restored", "OK"), alertTexts())
    }
}
