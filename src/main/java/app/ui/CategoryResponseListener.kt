/*
 * Applies a CatDetailsRequest result to a PlaylistListFragment, stopping its refresh spinner
 * first. A success code either replaces the grid on a normal load or appends to it while
 * isLoadingMore is set. When more pages exist, the footer is reset for another load and the method
 * returns early.
 */
package app.ui

import app.bridge.ApiResponse
import app.bridge.ResponseListener
import app.request.CatDetailsRequest

class CategoryResponseListener(private val owner: PlaylistListFragment) : ResponseListener {

    override fun onResponse(response: ApiResponse) {
        val cat = response as CatDetailsRequest.CatDetailsResponse
        owner.binding.refreshLayout.isRefreshing = false

        if (cat.code == PlaylistListFragment.SUCCESS_CODE) {
            if (!owner.isLoadingMore) owner.playlists.clear()

            if (owner.isLoadingMore) owner.playlistAdapter.addData(cat.playlists)
            else owner.playlistAdapter.setList(cat.playlists)

            if (cat.hasNextPart) {
                owner.playlistAdapter.loadMoreModule.loadMoreComplete()
                return
            }
        }

        // Reached on a failure code or on the last page: loading-more is cleared and the footer
        // switches to its end state.
        owner.isLoadingMore = false
        owner.playlistAdapter.apply {
            loadMoreModule.loadMoreEnd(true)
        }
    }
}
