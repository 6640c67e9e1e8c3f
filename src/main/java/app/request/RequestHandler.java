package app.request;

import app.bridge.ApiResponse;
import app.bridge.BaseRequest;
import app.util.JsonUtils;

import java.util.Map;

public final class RequestHandler extends BaseRequest {
    public RequestHandler() {
        action = "REQUEST_PLAY";
    }
    
	@Override
	public ApiResponse wrapResponse(ApiResponse response) {
		return new UrlResponse(response);
    }

    public final class UrlResponse extends ApiResponse {
        public String url = new String();

        public UrlResponse(ApiResponse response) {
            super(response.content, response.exception);
            Object content = response.content;
            // only a successful response carries the url
            if (code == 0) {
                this.url = (String) JsonUtils.value((Map)content, "url", "");
            }
        }
    }
}
