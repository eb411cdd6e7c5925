/*
 * Marker type with no members for items shown in rows.
 */
package app.rows

interface RowItem
