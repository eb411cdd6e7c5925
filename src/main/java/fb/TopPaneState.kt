package fb

/** What the top panel of the live TV screen shows. */
enum class TopPaneState { None, Shown }
