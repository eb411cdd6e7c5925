package app.rows

/** An item of a row of the live TV screen. */
interface RowItem
