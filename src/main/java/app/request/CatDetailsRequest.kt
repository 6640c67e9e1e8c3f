/*
 * Turns the category-details reply into PlaylistModel objects. On code 0, CatDetailsResponse reads
 * data["array"] and the hasNextPart flag, then has Gson bind the array to playlists. Any other
 * code leaves playlists empty.
 */
package app.request

import app.bridge.ApiResponse
import app.bridge.BaseRequest
import app.model.PlaylistModel
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.util.JsonUtils
import org.json.JSONArray

class CatDetailsRequest : BaseRequest() {

    init {
        tag = "REQUEST_CAT_DETAILS"
    }

    override fun wrapResponse(resp: ApiResponse): ApiResponse {
        return CatDetailsResponse(resp)
    }

    inner class CatDetailsResponse(resp: ApiResponse) : ApiResponse(data = resp.data, error = resp.error) {

        var playlists = ArrayList<PlaylistModel>()

        init {
            if (this.code == 0) {
                this.items = JsonUtils.value(this.data as Map<String?, Any?>, "array", ArrayList<HashMap<String, Any>>())
                // False is passed as the fallback, so paging continues only when the payload says
                // so.
                this.hasNextPart = JsonUtils.value(this.data as Map<String?, Any?>, "hasNextPart", false)
                // Re-serializing the maps to JSON text lets Gson build the typed list.
                val json = JSONArray(items).toString()
                playlists = Gson().fromJson(json, object : TypeToken<ArrayList<PlaylistModel>>() {}.type)
            } else {
                this.hasNextPart = false
            }
        }
    }
}
