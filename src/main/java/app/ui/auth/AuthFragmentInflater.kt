/*
 * Inflates the fragment_auth layout through DataBindingUtil, passing the inflater, optional parent
 * and attach flag straight through, and returns its typed binding.
 */
package app.ui.auth

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.FragmentAuthBinding
import com.studio.lucplaytv.R

object AuthFragmentInflater : (LayoutInflater, ViewGroup?, Boolean) -> FragmentAuthBinding {
    override fun invoke(p1: LayoutInflater, p2: ViewGroup?, p3: Boolean): FragmentAuthBinding {
        return DataBindingUtil.inflate(p1, R.layout.fragment_auth, p2, p3)
    }
}
