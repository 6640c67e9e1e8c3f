/*
 * Parses the new-playlists reply into PlaylistModel objects. On code 0, NewPlaylistsResponse takes
 * data["array"] and hasNextPart, then converts the array to JSON text for Gson. On other codes
 * playlists stays empty and hasNextPart is false.
 */
package app.request

import app.bridge.ApiResponse
import app.bridge.BaseRequest
import app.model.PlaylistModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.util.JsonUtils
import org.json.JSONArray

class NewPlaylistsRequest : BaseRequest() {

    init {
        tag = "REQUEST_NEW_PLAYLISTS"
    }

    override fun wrapResponse(resp: ApiResponse): ApiResponse {
        return NewPlaylistsResponse(resp)
    }

    inner class NewPlaylistsResponse(resp: ApiResponse) : ApiResponse(data = resp.data, error = resp.error) {

        var playlists = ArrayList<PlaylistModel>()

        init {
            if (this.code == 0) {
                this.items = JsonUtils.value(this.data as Map<String?, Any?>, "array", ArrayList<HashMap<String, Any>>())
                // False is the fallback value, so a payload without this flag ends paging.
                this.hasNextPart = JsonUtils.value(this.data as Map<String?, Any?>, "hasNextPart", false)
                // The JSONArray round trip turns plain maps into JSON text that Gson can bind to
                // PlaylistModel.
                val json = JSONArray(items).toString()
                playlists = Gson().fromJson(json, object : TypeToken<ArrayList<PlaylistModel>>() {}.type)
            } else {
                this.hasNextPart = false
            }
        }
    }
}
