/*
 * Makes the card view holder available under this package as well.
 */
package app.ui.holders

typealias CardViewHolder = app.ui.cards.CardViewHolder
