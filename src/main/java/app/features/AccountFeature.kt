/*
 * Features an account can switch on; AccountSession toggles them one at a time.
 */
package app.features

enum class AccountFeature { Cloud }
