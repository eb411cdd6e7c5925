package app.ui.cards

/** An action offered for a card: its icon, title and what it does. */
class CardAction(val icon: Int, val iconUrl: String?, val title: String, val subtitle: String?, val action: () -> Unit)
