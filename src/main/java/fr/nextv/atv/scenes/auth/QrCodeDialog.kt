/*
 * Opens a sign-in pairing, shows its code both as text and as a QR image, and then waits for an
 * account to be linked to that code. On success the account is saved. Either way the parent
 * AuthScreenFragment receives the result and the dialog closes.
 */
package fr.nextv.atv.scenes.auth

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.account.AccountSession
import app.databinding.DialogQrCodeBinding
import app.repository.AccountRepository
import app.ui.auth.QrCodeDialogInflater
import app.ui.dispatch.DispatchLambda
import app.util.deferred.AlertContent
import app.utils.showError
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import di.inject
import kotlinx.coroutines.launch
import signin.SignInService

class QrCodeDialog : DialogFragment() {
    private val accounts: AccountRepository by inject()
    private lateinit var binding: DialogQrCodeBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        QrCodeDialogInflater(inflater, container, false).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The "apple" argument chooses the kind of pairing; if opening fails, the error is shown
        // and the view stays empty.
        val pairing = runCatching { SignInService.openPairing(requireArguments().getBoolean("apple")) }.getOrElse {
            return showError { DispatchLambda(6, this, it)() as AlertContent }
        }
        binding.code.text = pairing.code
        // The QR payload carries the code and the apple flag as "pair:<code>?apple=<flag>", drawn
        // into a 256×256 matrix.
        val matrix = QRCodeWriter().encode("pair:${pairing.code}?apple=${pairing.apple}", BarcodeFormat.QR_CODE, 256, 256)
        binding.qrCode.setImageBitmap(Bitmap.createBitmap(256, 256, Bitmap.Config.RGB_565).apply {
            // Each set cell of the matrix becomes a black pixel and every other cell a white one.
            for (x in 0 until 256) for (y in 0 until 256) setPixel(x, y, if (matrix[x, y]) Color.BLACK else Color.WHITE)
        })
        // Runs in the dialog's own lifecycle scope, so the wait stops if the dialog is destroyed
        // first.
        lifecycleScope.launch {
            val result = SignInService.awaitAccount(pairing.code)
            result.onSuccess { accounts.save(AccountSession(it.email, it.id)) }
            (parentFragment as AuthScreenFragment).signedIn(result)
            dismiss()
        }
    }
}
