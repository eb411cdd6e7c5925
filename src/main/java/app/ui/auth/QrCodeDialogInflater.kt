/*
 * Inflates the dialog_qr_code layout through DataBindingUtil, passing the inflater, optional
 * parent and attach flag straight through, and returns the dialog's typed binding.
 */
package app.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.DialogQrCodeBinding
import com.studio.lucplaytv.R

object QrCodeDialogInflater : (LayoutInflater, ViewGroup?, Boolean) -> DialogQrCodeBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): DialogQrCodeBinding {
        return DataBindingUtil.inflate(p1, R.layout.dialog_qr_code, p2, p3)
    }

}
