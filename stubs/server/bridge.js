// Bridge script of the stand-in server (stubs/test/stubs/StubServer.java). The app asks it for a
// request with request(tag, params); it does the HTTP through Android.REQUEST and answers through
// Android.FINISHED, as the app's WebBridge.JsInterface defines them. SERVER is prepended when served.
var calls = 0;

function request(tag, params) {
    var name = "onEvent" + (++calls);
    window[name] = function (answer) {
        var reply = JSON.parse(answer);
        if (reply.error) {
            Android.FINISHED(JSON.stringify({error: reply.error, code: reply.code}));
            return;
        }
        var content = JSON.parse(reply.content);
        if (content.error) {
            Android.FINISHED(JSON.stringify({error: content.error, code: 1}));
        } else {
            Android.FINISHED(JSON.stringify({content: content, code: 0}));
        }
    };
    Android.REQUEST("POST", SERVER + "api/" + tag, JSON.stringify(params),
        JSON.stringify({"Content-Type": "application/json"}), 30000, name);
}
