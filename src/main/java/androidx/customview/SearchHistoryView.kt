/*
 * Shows recent search strings as a vertical list inside a CatSearchView subclass. Construction
 * inflates the layout, wraps its list and title views in a binding, and attaches the adapter with
 * its remove and item click listeners. loadData later refills recentSearches from preferences and
 * hands that list to the adapter. The adapter is built over the same list object that loadData
 * clears and refills.
 */
package androidx.customview

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.utils.PrefsUtils
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.adapter.SearchHistoryAdapter
import app.ui.binding.RecyclerOnlyBinding
import app.ui.listeners.SearchHistoryItemClickListener
import app.ui.listeners.SearchHistoryRemoveListener
import com.kpopmusic.kpopmusicplayer.R

class SearchHistoryView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet?, defStyleAttr: Int = DEFAULT_STYLE
) : CatSearchView(context, attrs, defStyleAttr) {

    private lateinit var binding: RecyclerOnlyBinding

    /**
     * Public and exposed as a plain field, so code outside this class can read or change the list
     * the adapter was built over.
     */
    @JvmField
    var recentSearches = arrayListOf<String>()
    private var adapter: SearchHistoryAdapter = SearchHistoryAdapter(recentSearches)

    init {
        val view = LayoutInflater
            .from(context)
            .inflate(R.layout.layout_search_history_view, this, false)
        addView(view)

        // Fails construction with a NullPointerException naming the resource if the inflated
        // layout lacks this view.
        val recyclerView = view.findViewById<RecyclerView>(R.id.rvRecently)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.rvRecently))
        val titleView = view.findViewById<TextView>(R.id.tvTitle)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.tvTitle))
        binding = RecyclerOnlyBinding(view as ConstraintLayout, recyclerView, titleView)
        // Registers ivClear so taps on that child go to the child click listener; taps on the rest
        // of a row go to the item click listener.
        adapter.addChildClickViewIds(R.id.ivClear)
        adapter.setOnItemChildClickListener(SearchHistoryRemoveListener(this))
        adapter.setOnItemClickListener(SearchHistoryItemClickListener(context, this))
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            adapter = this@SearchHistoryView.adapter
        }
    }

    override fun loadData(data: Any?) {
        // Clearing first keeps entries from appearing twice when loadData runs again; the data
        // argument is not used.
        recentSearches.clear()
        recentSearches.addAll(PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH"))
        adapter.setList(recentSearches)
    }

    companion object {
        const val DEFAULT_STYLE = 0
    }
}
