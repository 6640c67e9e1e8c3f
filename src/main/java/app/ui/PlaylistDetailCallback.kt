/*
 * Handles a page of playlist detail results for PlaylistFragment and always stops the refresh
 * spinner first. On code 0, isLoading decides whether the tracks are appended as a next page or
 * replace the list. The load-more footer is then ended, completed or failed.
 */
package app.ui

import app.bridge.ApiResponse
import app.bridge.ResponseListener
import app.request.PlaylistDetailsRequest

class PlaylistDetailCallback(private val fragment: PlaylistFragment) : ResponseListener {

    override fun onResponse(response: ApiResponse) {
        response as PlaylistDetailsRequest.PlaylistDetailsResponse

        fragment.binding.refreshLayout.isRefreshing = false
        if (response.code == 0) {
            if (!fragment.isLoading) fragment.songs.clear()

            if (fragment.isLoading) {
                fragment.adapter.addData(response.tracks)
            } else {
                fragment.adapter.setList(response.tracks)
            }

            // When no further part exists, loadMoreEnd stops further load-more requests and the
            // method returns before the reset below.
            if (!response.hasNextPart) {
                fragment.adapter.loadMoreModule.loadMoreEnd()
                return
            }
        }

        fragment.isLoading = false
        // Any non-zero code marks the load-more attempt as failed so it can be retried.
        if (response.code == 0) fragment.adapter.loadMoreModule.loadMoreComplete() else fragment.adapter.loadMoreModule.loadMoreFail()
    }
}
