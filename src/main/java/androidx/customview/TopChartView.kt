/*
 * Shows up to five tracks of a category plus a "see all" row, or an empty-state layout when there
 * are none. updateData rebuilds displayItems as typed cells, type 1 for tracks and type 2 for the
 * see-all text, and copies every track into trackList. It then passes displayItems to the adapter
 * that was created over that same list. The click listeners receive this view, and trackList is
 * public, so they can reach the full track list rather than only the five shown.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.model2.CategoryModel
import app.model2.ViewTypedCell
import app.model.TrackModel
import app.ui.adapter.TopChartAdapter
import app.ui.binding.RecyclerViewDividerBinding
import app.ui.listeners.TopChartItemClickListener
import app.ui.listeners.TopChartPlayClickListener
import com.kpopmusic.kpopmusicplayer.R

class TopChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE
) : CategoryView(context, attrs, defStyleAttr) {

    /**
     * Holds every track of the last category, including those beyond the five shown rows.
     */
    @JvmField
    var trackList = arrayListOf<TrackModel>()

    /**
     * Holds only the typed cells shown on screen.
     */
    private var displayItems = arrayListOf<ViewTypedCell>()
    private var adapter: TopChartAdapter = TopChartAdapter(displayItems)

    private lateinit var binding: RecyclerViewDividerBinding

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_top_chart_view, this, false)
        addView(view)

        val titleBox = view.findViewById<ConstraintLayout>(R.id.boxTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.boxTitle))
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvTopChart)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvTopChart))
        val titleView = view.findViewById<TextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        val lineView = view.findViewById<View>(R.id.vLine)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.vLine))
        binding = RecyclerViewDividerBinding(view as ConstraintLayout, titleBox, recyclerView, titleView, lineView)
        adapter.apply {
            // Only the ivMore and tvSeeAll children route to the child click listener; a tap
            // elsewhere on a row goes to the other listener.
            addChildClickViewIds(R.id.ivMore)
            addChildClickViewIds(R.id.tvSeeAll)

            setOnItemChildClickListener(TopChartItemClickListener(this@TopChartView, context))
            setOnItemClickListener(TopChartPlayClickListener(this@TopChartView))
        }
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@TopChartView.adapter
        }

        // Shown when displayItems is empty, which happens when the category has no tracks, because
        // no see-all cell is added then either.
        adapter.setEmptyView(R.layout.layout_top_chart_view_empty)
    }

    override fun updateData(categoryModel: CategoryModel) {
        // Both lists are cleared so repeated updates replace the previous category rather than
        // appending to it.
        displayItems.clear()
        trackList.clear()
        // Shows at most five tracks, followed by a "see all" cell
        for (track in categoryModel.trackList) {
            // The loop keeps running after the fifth track but adds nothing more. With 12 tracks,
            // 5 track cells are shown and all 12 go to trackList.
            if (displayItems.size < 5) {
                displayItems.add(ViewTypedCell(1, track))
            }
        }
        trackList.addAll(categoryModel.trackList)

        // The see-all cell is added only after at least one track cell. With 3 tracks the list
        // holds 4 cells; with none it stays empty.
        if (displayItems.size > 0) {
            if (context != null) {
                displayItems.add(ViewTypedCell(2, context.getString(R.string.see_all)))
            }
        }
        // Passes the same list object the adapter already holds, after it was changed in place.
        adapter.setList(displayItems)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
