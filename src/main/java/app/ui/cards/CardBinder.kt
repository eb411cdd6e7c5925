/*
 * A card presenter for items of any type that compares them by equality and inflates each card
 * with the given layout binding.
 */
package app.ui.cards

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.ui.presenters.CardPresenter
import app.ui.util.defaultDiffCallback

abstract class CardBinder(inflate: (LayoutInflater, ViewGroup?, Boolean) -> ViewBinding) : CardPresenter<Any>(defaultDiffCallback, inflate)
