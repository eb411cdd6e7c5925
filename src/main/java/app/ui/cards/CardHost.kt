package app.ui.cards

/** A screen whose cards open what they show. */
interface CardHost {
    fun onCardClicked(item: Any)
}
