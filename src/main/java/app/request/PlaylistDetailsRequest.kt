/*
 * Parses a playlist's track page into TrackModel objects. On code 0, PlaylistDetailsResponse reads
 * data["array"] and hasNextPart, then lets Gson bind the array. Any other code leaves tracks empty
 * and stops paging.
 */
package app.request

import app.bridge.ApiResponse
import app.bridge.BaseRequest
import app.model.TrackModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.util.JsonUtils
import org.json.JSONArray

class PlaylistDetailsRequest : BaseRequest() {

    init {
        tag = "REQUEST_PLAYLIST_DETAILS"
    }

    override fun wrapResponse(resp: ApiResponse): ApiResponse {
        return PlaylistDetailsResponse(resp)
    }

    inner class PlaylistDetailsResponse(resp: ApiResponse) : ApiResponse(data = resp.data, error = resp.error) {

        var tracks = ArrayList<TrackModel>()

        init {
            if (this.code == 0) {
                this.items = JsonUtils.value(this.data as Map<String?, Any?>, "array", ArrayList<HashMap<String, Any>>())
                // False is the fallback, so another page is requested only when the server reports
                // one.
                this.hasNextPart = JsonUtils.value(this.data as Map<String?, Any?>, "hasNextPart", false)
                // Items go back to JSON text so Gson can build typed TrackModel entries.
                val json = JSONArray(items).toString()
                tracks = Gson().fromJson(json, object : TypeToken<ArrayList<TrackModel>>() {}.type)
            } else {
                this.hasNextPart = false
            }
        }
    }
}
