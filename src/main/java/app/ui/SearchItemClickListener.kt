/*
 * Routes taps on search rows by view type. Type 1 rows hold a search key: it fills the input,
 * closes the dropdown and starts a fresh search. Type 2 rows start playback.
 */
package app.ui

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import app.model2.ViewTypedEntry

class SearchItemClickListener(val fragment: SearchFragment) : OnItemClickListener {

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Assumes every row in this adapter is a ViewTypedEntry.
        val item = adapter.data[position] as ViewTypedEntry

        when (item.viewType) {
            1 -> {
                val key = item.item as String
                fragment.binding.searchInput.setText(key)
                fragment.binding.searchInput.dismissDropDown()
                // Cleared so searchText treats this as a new query rather than a next page.
                fragment.isLoadMore = false
                fragment.searchText(key)
            }

            2 -> {
                // Type 2 rows play the results from the tapped one; other types are ignored.
                fragment.playTrackList(fragment.results, fragment.results.indexOf(item.item), false)
            }
        }
    }
}
