/*
 * Wraps the raw category-list reply into CatAllResponse. On code 0 it reads data["array"] as a
 * list of maps, turns it back into JSON text and lets Gson bind it to Category objects.
 */
package app.request

import app.bridge.ApiResponse
import app.bridge.BaseRequest
import app.model.Category
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import common.util.JsonUtils
import org.json.JSONArray

class CatAllRequest : BaseRequest() {

    init {
        tag = "REQUEST_CAT_ALL"
    }

    override fun wrapResponse(resp: ApiResponse): ApiResponse {
        return CatAllResponse(resp)
    }

    inner class CatAllResponse(resp: ApiResponse) : ApiResponse(data = resp.data, error = resp.error) {

        var categories = ArrayList<Category>()

        init {
            if (this.code == 0) {
                this.items = JsonUtils.value(this.data as Map<String?, Any?>, "array", ArrayList<HashMap<String, Any>>())
                // Writing the maps back to JSON text lets Gson map them onto typed Category
                // fields.
                val json = JSONArray(items).toString()
                categories = Gson().fromJson(json, object : TypeToken<ArrayList<Category>>() {}.type)
            } else {
                // On a non-zero code, categories stays empty and paging is marked finished.
                this.hasNextPart = false
            }
        }
    }
}
