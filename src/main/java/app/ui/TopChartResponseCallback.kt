/*
 * Stops the refresh spinner on every response. On code 0 it replaces the fragment's tracks with
 * the response and rebinds the adapter to that list; on any other code the shown list is left
 * unchanged.
 */
package app.ui

import app.bridge.ApiResponse
import app.bridge.ResponseListener
import app.request.TopTracksRequest

class TopChartResponseCallback(private val fragment: TopChartFragment) : ResponseListener {

    override fun onResponse(response: ApiResponse) {
        response as TopTracksRequest.TopTracksResponse

        fragment.binding.refreshLayout.isRefreshing = false
        if (response.code == 0) {
            fragment.tracks.clear()
            fragment.tracks.addAll(response.tracks)
            fragment.adapter.setNewData(fragment.tracks)
        }
    }
}
