/*
 * Handles the new-playlists response for NewPlaylistsFragment. It stops the refresh spinner, then
 * replaces the rows on a fresh load or appends them while paging. Finally it tells the adapter's
 * load-more module whether another part exists.
 */
package app.ui

import app.bridge.ApiResponse
import app.bridge.ResponseListener
import app.request.NewPlaylistsRequest

class PlaylistLoadCallback(
        private val owner: NewPlaylistsFragment) : ResponseListener {

    override fun onResponse(response: ApiResponse) {
        // The cast throws ClassCastException for any other response type, so this listener only
        // fits NewPlaylistsRequest.
        response as NewPlaylistsRequest.NewPlaylistsResponse

        // Refresh layout:
        owner.binding.refreshLayout.isRefreshing = false

        // Response code:
        if (response.code == 0) {

            // Set:
            if (!owner.isLoadingMore) {
                owner.playlists.clear()
            }

            if (owner.isLoadingMore) {
                owner.adapter.addData(response.playlists)
            } else {
                owner.adapter.setList(response.playlists)
            }

            // Check:
            if (response.hasNextPart) {
                // isLoadingMore is left as it is here, so consecutive pages keep appending.
                owner.adapter.loadMoreModule.loadMoreComplete()
            } else {
                // With no further part, isLoadingMore is reset so the next response is treated as
                // a fresh load, and loadMoreEnd(true) hides the end footer.
                owner.isLoadingMore = false
                owner.adapter.loadMoreModule.loadMoreEnd(true)
            }

        } else {
            // A nonzero code ends paging the same way as a last part, keeping the rows already
            // shown.
            owner.isLoadingMore = false
            owner.adapter.loadMoreModule.loadMoreEnd(true)
        }

    }

}
