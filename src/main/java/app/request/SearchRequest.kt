/*
 * Pages through track search results. The same request object is reused, carrying the position of
 * the next page from one call to the next.
 */
package app.request

import app.bridge.ApiResponse
import app.bridge.BaseRequest
import app.bridge.ResponseListener
import app.request.search.SearchResponse

/**
 * Searches tracks by [query], a page at a time: [cursor] is where the next page starts, null for
 * the first page, and each answer moves it on.
 */
class SearchRequest : BaseRequest() {
    var query = ""
    var cursor: String? = null

    init {
        tag = "REQUEST_SEARCH"
    }

    override fun request(listener: ResponseListener) {
        parameter["cursor"] = cursor ?: ""
        super.request(listener)
    }

    /**
     * cursor moves only on code 0, so after a failed page the next request asks for that same page
     * again.
     */
    override fun wrapResponse(resp: ApiResponse): ApiResponse =
        SearchResponse(resp).also { if (it.code == 0) cursor = it.cursor }
}
