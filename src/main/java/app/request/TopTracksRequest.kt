/*
 * Parses the top-tracks reply. On code 0, TopTracksResponse takes data["array"], converts it back
 * to JSON text and has Gson build TrackModel objects. Otherwise tracks stays empty.
 */
package app.request

import app.bridge.ApiResponse
import app.bridge.BaseRequest
import app.model.TrackModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.util.JsonUtils
import org.json.JSONArray

class TopTracksRequest : BaseRequest() {

    init {
        tag = "REQUEST_TOP"
    }

    override fun wrapResponse(resp: ApiResponse): ApiResponse {
        return TopTracksResponse(resp)
    }

    inner class TopTracksResponse(resp: ApiResponse) : ApiResponse(data = resp.data, error = resp.error) {

        var tracks = ArrayList<TrackModel>()

        init {
            if (this.code == 0) {
                // Unlike the paged requests, this response never assigns hasNextPart in either
                // case.
                this.items = JsonUtils.value(this.data as Map<String?, Any?>, "array", ArrayList<HashMap<String, Any>>())
                val json = JSONArray(items).toString()
                tracks = Gson().fromJson(json, object : TypeToken<ArrayList<TrackModel>>() {}.type)
            }
        }
    }
}
