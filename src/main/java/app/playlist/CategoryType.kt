package app.playlist

/** The kinds of a provider's categories. */
enum class CategoryType { Movies, Series, Live }
