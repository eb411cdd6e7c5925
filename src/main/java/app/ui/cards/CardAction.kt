/*
 * One action offered for a card: an icon resource or icon URL, a title, an optional subtitle and
 * the code it runs.
 */
package app.ui.cards

class CardAction(val icon: Int, val iconUrl: String?, val title: String, val subtitle: String?, val action: () -> Unit)
