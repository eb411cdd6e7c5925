/*
 * Lets presenters refer to any view binding as the binding of a card holder.
 */
package app.ui.binding

typealias CardViewHolderBinding = androidx.viewbinding.ViewBinding
