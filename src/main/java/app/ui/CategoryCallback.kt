/*
 * Handles the category-list reply. It stops the refresh spinner whatever the outcome, and only
 * when code is 0 does it replace the fragment's categories and hand them to the adapter.
 */
package app.ui

import app.bridge.ApiResponse
import app.bridge.ResponseListener
import app.request.CatAllRequest

class CategoryCallback(val fragment: CategoryListFragment): ResponseListener {
    override fun onResponse(response: ApiResponse) {
        // An unexpected response type throws ClassCastException here.
        val catResponse = response as CatAllRequest.CatAllResponse
    
        fragment.binding.refreshLayout.isRefreshing = false
    
        if (catResponse.code == 0) {
            fragment.categories.clear()
            fragment.categories.addAll(catResponse.categories)
            fragment.brandAdapter.setNewData(fragment.categories)
        }
    }
}
