package app.ui

import app.bridge.ApiResponse
import app.bridge.ResponseListener
import app.request.CatDetailsRequest

/**
 * Handles both a full reload and a page append for PlaylistListFragment.
 */
class CategoryResponseListener(private val owner: PlaylistListFragment) : ResponseListener {

    override fun onResponse(response: ApiResponse) {
        val cat = response as CatDetailsRequest.CatDetailsResponse
        owner.binding.refreshLayout.isRefreshing = false

        if (cat.code == PlaylistListFragment.SUCCESS_CODE) {
            // A full reload drops the previous items before the new page is shown.
            if (!owner.isLoadingMore) owner.categories.clear()

            if (owner.isLoadingMore) owner.categoryAdapter.addData(cat.playlists)
            else owner.categoryAdapter.setList(cat.playlists)

            // While more pages remain, this returns with isLoadingMore left set. A failed response
            // or the last page falls through and ends load-more.
            if (cat.hasNextPart) {
                owner.categoryAdapter.loadMoreModule.loadMoreComplete()
                return
            }
        }

        owner.isLoadingMore = false
        owner.categoryAdapter.apply {
            loadMoreModule.loadMoreEnd(true)
        }
    }
}
