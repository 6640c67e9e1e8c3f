/*
 * Wraps the home-screen reply. On code 0 the data map is serialized to JSON and parsed into
 * HomeModel, with BooleanDeserializer registered for Boolean fields. On any other code, model
 * stays null.
 */
package app.request

import app.bridge.ApiResponse
import app.bridge.BaseRequest
import app.data.BooleanDeserializer
import app.model.HomeModel
import com.google.gson.GsonBuilder
import common.util.JsonUtils

class HomeRequest : BaseRequest() {

    init {
        tag = "REQUEST_HOME"
    }

    override fun wrapResponse(resp: ApiResponse): ApiResponse {
        return HomeResponse(resp)
    }

    inner class HomeResponse(resp: ApiResponse) : ApiResponse(data = resp.data, error = resp.error) {

        /**
         * Stays null whenever code is non-zero, so readers have to check it before use.
         */
        var model: HomeModel? = null

        init {
            if (this.code == 0) {
                val json = JsonUtils.toJson(resp.data as Map<String, Any>)
                // booleans are read through a custom type adapter
                model = GsonBuilder()
                    .registerTypeAdapter(Boolean::class.java, BooleanDeserializer())
                    .create()
                    .fromJson(json, HomeModel::class.java)
            }
        }
    }
}
