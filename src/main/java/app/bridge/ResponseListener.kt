/*
 * Takes a finished request's response, delivered on the main thread by BaseRequest.
 */
package app.bridge

interface ResponseListener {
    fun onResponse(response: ApiResponse)
}
