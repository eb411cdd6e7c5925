package app.features

/** What an account can switch on. */
enum class AccountFeature { Cloud }
