/*
 * Receives clicks on the cards that a screen shows.
 */
package app.ui.cards

interface CardHost {
    fun onCardClicked(item: Any)
}
