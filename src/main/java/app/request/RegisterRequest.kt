/*
 * Maps a registration reply onto RegisterModel. On code 0 the whole data map is serialized back to
 * JSON and parsed by Gson.
 */
package app.request

import app.bridge.ApiResponse
import app.bridge.BaseRequest
import app.model.RegisterModel
import com.google.gson.Gson
import common.util.JsonUtils

class RegisterRequest : BaseRequest() {

    init {
        tag = "REQUEST_REGISTER"
    }

    override fun wrapResponse(resp: ApiResponse): ApiResponse {
        return RegisterResponse(resp)
    }

    inner class RegisterResponse(resp: ApiResponse) : ApiResponse(data = resp.data, error = resp.error) {

        /**
         * Starts as a default RegisterModel, so readers see a non-null model even on error.
         */
        var model = RegisterModel()

        init {
            if (this.code == 0) {
                val json = JsonUtils.toJson(resp.data as Map<String, Any>)
                model = Gson().fromJson(json, RegisterModel::class.java)
            }
        }
    }
}
