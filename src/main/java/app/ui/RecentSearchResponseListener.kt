/*
 * Handles a search response for SearchFragment in two steps. First it records the query in a
 * recent-search history kept in preferences, newest first and capped at five, and mirrors the
 * change into the search adapter as type 1 rows at the top; this happens whatever the response
 * code. Then, on code 0, it stores the results and shows them as type 2 rows, appending during
 * load-more and replacing otherwise.
 */
package app.ui

import androidx.core.utils.PrefsUtils
import app.bridge.ApiResponse
import app.bridge.ResponseListener
import app.model2.ViewTypedEntry
import app.request.search.SearchResponse
import org.json.JSONArray

class RecentSearchResponseListener(
    private val owner: SearchFragment,
    private val query: String,
) : ResponseListener {

    override fun onResponse(response: ApiResponse) {
        val searchResponse = response as SearchResponse
        owner.binding.refreshLayout.isRefreshing = false

        val mutableList =
            PrefsUtils.getJSONArrayString("PREFS_RECENTLY_SEARCH").toMutableList()
        // A query already in the history is left where it is and is not moved to the front.
        if (mutableList.size < 5) {
            if (!mutableList.contains(query)) {
                mutableList.add(0, query)
                owner.searchAdapter?.apply {
                    data.add(0, ViewTypedEntry(1, query))
                    notifyItemInserted(0)
                    notifyItemChanged(1)
                }
            }
        } else if (!mutableList.contains(query)) {
            // With a full history, the oldest entry at index 4 is dropped and the query is
            // prepended, so [a,b,c,d,e] with query f becomes [f,a,b,c,d].
            mutableList.removeAt(4)
            owner.searchAdapter?.apply {
                // This guard skips the adapter removal when the adapter holds fewer than five
                // rows.
                if (4 < data.size) {
                    data.removeAt(4)
                    notifyItemRemoved(4)
                    notifyItemChanged(0)
                    notifyItemRangeChanged(4, data.size - 4)
                }
            }
            mutableList.add(0, query)
            owner.searchAdapter?.apply {
                data.add(0, ViewTypedEntry(1, query))
                notifyItemInserted(0)
                notifyItemChanged(1)
            }
        }
        val jsonArray = JSONArray(mutableList)
        PrefsUtils.putJSONArray("PREFS_RECENTLY_SEARCH", jsonArray)

        if (searchResponse.code == 0) {
            if (!owner.isLoadMore) owner.results.clear()
            owner.results.addAll(searchResponse.results)

            ArrayList<ViewTypedEntry>().run {
                for (model in searchResponse.results) {
                    this.add(ViewTypedEntry(2, model))
                }
                if (owner.isLoadMore) owner.searchAdapter!!.addData(this)
                else owner.searchAdapter!!.setNewInstance(this)
            }
            // The footer offers the next page while the server holds one.
            owner.searchAdapter!!.loadMoreModule.run { if (searchResponse.hasNextPart) loadMoreComplete() else loadMoreEnd() }
        }
    }
}
