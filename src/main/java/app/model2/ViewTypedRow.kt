/*
 * Pairs a value with the view type that the list adapter reads through itemType.
 */
package app.model2

import com.chad.library.adapter.base.entity.MultiItemEntity

/** A settings row: its view type and what it shows. */
class ViewTypedRow<T>(type: Int, data: T) : MultiItemEntity {
    @JvmField
    var viewType = type

    @JvmField
    var item: Any? = data

    override val itemType: Int
        get() = viewType
}
