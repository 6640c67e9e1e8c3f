/*
 * Turns one search answer's data map into typed fields. All of them keep their defaults unless
 * code is 0.
 */
package app.request.search

import app.bridge.ApiResponse
import app.model.TrackModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.util.JsonUtils
import org.json.JSONArray

/** A page of search results, with the cursor of the next page. */
class SearchResponse(resp: ApiResponse) : ApiResponse(data = resp.data, error = resp.error) {
    var results = ArrayList<TrackModel>()
    var cursor: String? = null

    init {
        if (code == 0) {
            val data = this.data as Map<String?, Any?>
            items = JsonUtils.value(data, "array", ArrayList())
            hasNextPart = JsonUtils.value(data, "hasNextPart", false)
            // A missing cursor is stored as "", which SearchRequest then sends just as it would
            // send null.
            cursor = JsonUtils.value(data, "cursor", "")
            // items is written back to JSON text and decoded by Gson into TrackModel objects. An
            // empty array gives an empty list.
            results = Gson().fromJson(JSONArray(items).toString(), object : TypeToken<ArrayList<TrackModel>>() {}.type)
        }
    }
}
