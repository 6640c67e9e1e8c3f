/*
 * Shows a titled horizontal row of categories. updateData refills the items list, which the
 * adapter wraps, and item clicks go to a BrandItemClickListener holding this view. The see-all
 * view opens the list for type "BRANDS" through gotoPlaylist.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import app.ui.adapter.BrandViewAdapter
import app.model2.CategoryModel
import app.ui.listeners.BrandItemClickListener

import com.kpopmusic.kpopmusicplayer.R

import app.model.Category
import app.ui.binding.HeaderListBinding

class BrandView(context: Context, attrs: AttributeSet?) : CategoryView(context, attrs) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    private lateinit var binding: HeaderListBinding
    @JvmField
    val items = ArrayList<Category>()
    /**
     * The adapter holds this same items list, so updateData edits the list in place and notifies
     * the adapter, with no new adapter. It must be declared after items.
     */
    private val adapter = BrandViewAdapter(items)

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_brand_view, this, false)
        addView(view)

        binding = HeaderListBinding.bind(view)
        adapter.setOnItemClickListener(BrandItemClickListener(this))
        binding.seeAllView.setOnClickListener {
            gotoPlaylist("BRANDS")
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            setHasFixedSize(true)
            adapter = this@BrandView.adapter
        }
    }

    override fun updateData(categoryModel: CategoryModel) {
        binding.titleView.text = categoryModel.title

        items.clear()
        // Keeps only categories whose onHome and active are both 1. One with onHome 1 and active 0
        // is dropped.
        items.addAll(categoryModel.catList.filter {
            it.onHome == 1 && it.active == 1
        })
        adapter.notifyDataSetChanged()
    }
}
