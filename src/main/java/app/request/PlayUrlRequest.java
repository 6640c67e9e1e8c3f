/*
 * Fetches a play URL under the tag REQUEST_PLAY. wrapResponse turns each raw ApiResponse into a
 * UrlResponse, so callers read url directly.
 */
package app.request;

import app.bridge.ApiResponse;
import app.bridge.BaseRequest;
import common.util.JsonUtils;

import java.util.Map;

public final class PlayUrlRequest extends BaseRequest {
    public PlayUrlRequest() {
        setTag("REQUEST_PLAY");
    }
    
	@Override
	public ApiResponse wrapResponse(ApiResponse response) {
		return new UrlResponse(response);
    }

    public final class UrlResponse extends ApiResponse {
        public String url = new String();

        public UrlResponse(ApiResponse response) {
            super(response.getData(), response.getError());
            // only a successful response carries the url
            if (code == 0) {
                // A missing key yields "". data must be a Map, or this cast throws
                // ClassCastException.
                this.url = (String) JsonUtils.value((Map) response.getData(), "url", "");
            }
        }
    }
}
