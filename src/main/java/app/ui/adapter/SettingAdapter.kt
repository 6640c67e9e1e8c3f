/*
 * Settings list adapter that picks a layout from each row's viewType and fills icon, title and
 * subtitle from the row's item.
 */
package app.ui.adapter

import app.model2.HeaderModel
import app.model2.ViewTypedRow
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kpopmusic.kpopmusicplayer.R

/**
 * LoadMoreModule marks the adapter for the library's load-more support.
 */
class SettingAdapter(data: List<ViewTypedRow<*>>) : BaseMultiItemQuickAdapter<ViewTypedRow<*>, BaseViewHolder>(data as MutableList<ViewTypedRow<*>>), LoadMoreModule {
    init {
        // These numbers are matched against each row's viewType both for the layout and in
        // convert, so the two must agree.
        addItemType(2, R.layout.layout_setting_item_item)
        addItemType(4, R.layout.layout_setting_item_item_detail)
        addItemType(5, R.layout.layout_setting_item_header)
    }

    override fun convert(holder: BaseViewHolder, item: ViewTypedRow<*>) {
        // Types 2 and 4 carry a HeaderModel whose icon is used as an image resource id.
        // Type 5 carries a plain String title. Any other viewType is left unbound.
        when (item.viewType) {
            2 -> {
                val headerModel = item.item as HeaderModel
                // The icon field is passed as a drawable resource id, so it must be a valid one
                // for this app.
                holder.setImageResource(R.id.ivIcon, headerModel.icon)
                    .setText(R.id.tvTitle, headerModel.title)
            }
            4 -> {
                val headerModel = item.item as HeaderModel
                holder.setImageResource(R.id.ivIcon, headerModel.icon)
                    .setText(R.id.tvTitle, headerModel.title)
                    .setText(R.id.tvSubtitle, headerModel.subtitle)
            }
            5 -> holder.setText(R.id.tvTitle, item.item as String)
        }
    }
}
