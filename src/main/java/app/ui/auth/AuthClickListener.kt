/*
 * Routes a click on an auth option by its id: 1 and 0 open the QR code dialog with its apple flag
 * set to true or false, and any other id shows the go-to-companion message.
 */
package app.ui.auth

import android.os.Bundle
import app.extensions.showMessage
import com.studio.lucplaytv.R
import fr.nextv.atv.scenes.auth.AuthScreenFragment
import fr.nextv.atv.scenes.auth.QrCodeDialog

const val APPLE_ID = 1

class AuthClickListener(val authFrag: AuthScreenFragment, val id: Int) :
    android.view.View.OnClickListener {
    override fun onClick(v: android.view.View) {
        when (id) {
            APPLE_ID -> {
                // The dialog goes on the auth fragment's child fragment manager under the tag "Qr
                // code", so it is tied to that fragment's lifecycle.
                QrCodeDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean("apple", true)
                    }
                }
                    .show(authFrag.childFragmentManager, "Qr code")

            }

            0 -> {
                QrCodeDialog().apply {
                    arguments = Bundle().apply {
                        putBoolean("apple", false)
                    }
                }
                    .show(authFrag.childFragmentManager, "Qr code")
            }

            else -> {
                showMessage(
                    authFrag,
                    message = authFrag.getString(R.string.go_to_companion)
                )
            }
        }
    }
}
