/*
 * A sign-in screen with three buttons, each wired to an AuthClickListener with its own value;
 * signedIn leaves the screen on success or shows an error.
 */
package fr.nextv.atv.scenes.auth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.ui.auth.APPLE_ID
import app.ui.auth.AuthClickListener
import app.ui.auth.AuthFragmentInflater
import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import app.utils.showError

class AuthScreenFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        AuthFragmentInflater(inflater, container, false).apply {
            qrSignIn.setOnClickListener(AuthClickListener(this@AuthScreenFragment, 0))
            appleSignIn.setOnClickListener(AuthClickListener(this@AuthScreenFragment, APPLE_ID))
            companion.setOnClickListener(AuthClickListener(this@AuthScreenFragment, 2))
        }.root

    /**
     * Called by QrCodeDialog when pairing ends; on success this screen is popped off the back
     * stack.
     */
    fun signedIn(result: Result<*>) {
        if (result.isSuccess) findNavController().popBackStack()
        else showError { DispatchLambda(5, this, result)() as AlertContent }
    }
}
