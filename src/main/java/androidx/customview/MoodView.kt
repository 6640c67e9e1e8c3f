/*
 * Shows a titled two-column vertical grid of categories. updateData refills the shared items list
 * and notifies the adapter, and item clicks go to a MoodItemClickListener holding this view.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.recyclerview.widget.GridLayoutManager

import app.ui.adapter.MoodViewAdapter
import app.model2.CategoryModel
import app.ui.decoration.GridSpacingDecoration
import app.ui.listeners.MoodItemClickListener

import com.kpopmusic.kpopmusicplayer.R

import app.model.Category
import app.ui.binding.ListItemBinding

class MoodView(context: Context, attrs: AttributeSet?) : CategoryView(context, attrs) {
    companion object {
        const val DEFAULT_INDEX = 0
    }
    private lateinit var binding: ListItemBinding
    @JvmField
    val items = ArrayList<Category>()
    private val adapter: MoodViewAdapter = MoodViewAdapter(items)

    init {
        val view: View = LayoutInflater.from(context).inflate(R.layout.layout_mood_view, this, false)
        addView(view)

        binding = ListItemBinding.bind(view)
        adapter.setOnItemClickListener(MoodItemClickListener(this))
        binding.recyclerView.run {
            layoutManager = GridLayoutManager(context, 2, GridLayoutManager.VERTICAL, false)
            // getDimensionPixelOffset turns space_16dp into whole pixels for the gap between grid
            // cells.
            addItemDecoration(GridSpacingDecoration(resources.getDimensionPixelOffset(R.dimen.space_16dp)))
            setHasFixedSize(true)
            // The qualified name is needed because inside run, a plain adapter means the
            // RecyclerView's own property.
            adapter = this@MoodView.adapter
        }
    }

    override fun updateData(categoryModel: CategoryModel) {
        binding.titleView.text = categoryModel.title

        items.clear()
        // Only categories with onHome and active both equal to 1 are shown. For example, a list of
        // five with two inactive shows three.
        items.addAll(categoryModel.catList.filter {
            it.onHome == 1 && it.active == 1
        })
        adapter.notifyDataSetChanged()
    }
}
