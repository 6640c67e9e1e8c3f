/*
 * Multi-type list adapter for home sections: each section type inflates its own layout, and every
 * row is bound the same way, by handing the section's CategoryModel to the CategoryView in that
 * layout.
 */
package app.ui.adapter

import androidx.customview.CategoryView

import app.model2.CategoryModel
import app.model2.HomeSectionType
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.kpopmusic.kpopmusicplayer.R

class CategoryAdapter(data: List<HomeSectionType>) : BaseMultiItemQuickAdapter<HomeSectionType, BaseViewHolder>(data as MutableList<HomeSectionType>) {
    init {
        addItemType(HomeSectionType.RECOMMEND_VIEW.viewType, R.layout.layout_category_recommend_item)
        addItemType(HomeSectionType.CHART_VIEW.viewType, R.layout.layout_category_top_chart_item)
        addItemType(HomeSectionType.TOP_PLAYLIST_VIEW.viewType, R.layout.layout_category_top_playlist_item)
        addItemType(HomeSectionType.BRAND_VIEW.viewType, R.layout.layout_category_brand_item)
        addItemType(HomeSectionType.MOOD_VIEW.viewType, R.layout.layout_category_mood_item)
    }

    /**
     * Every registered layout must hold a CategoryView with id catView, and every item's payload
     * must be a CategoryModel, or the lookup or cast fails at bind time.
     */
    override fun convert(holder: BaseViewHolder, item: HomeSectionType) {
        val categoryView = holder.getView<CategoryView>(R.id.catView)
        val catModel = item.payload as CategoryModel
        categoryView.updateData(catModel)
    }
}
