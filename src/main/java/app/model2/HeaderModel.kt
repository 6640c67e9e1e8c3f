/*
 * Holds one settings row's values. Only subtitle can change after construction.
 */
package app.model2

/** A settings row's id, icon, title and description. */
class HeaderModel(id: Int, icon: Int, label: String, description: String) {
    @JvmField
    val headerId = id

    /** The row's icon, a drawable resource. */
    @JvmField
    val icon = icon

    @JvmField
    val title = label

    @JvmField
    var subtitle = description
}
