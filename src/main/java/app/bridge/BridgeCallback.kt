/*
 * Gives the bridge one method to report either the content map or the failure.
 */
package app.bridge

/** Receives the bridge script's FINISHED answer. */
interface BridgeCallback : WebBridge.Listener {
    fun onFinished(exception: Exception?, content: Map<String, Any>?)
}
