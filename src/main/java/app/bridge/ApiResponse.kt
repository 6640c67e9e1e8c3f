/*
 * Holds one server answer and derives its success code from whether content arrived without an
 * error.
 */
package app.bridge

/**
 * A server answer: the content map or the error. [code] is 0 on success and non-zero on error.
 */
open class ApiResponse(val data: Any? = null, val error: Exception? = null) {
    @JvmField
    val code: Int = if (error == null && data != null) 0 else -1

    var items = ArrayList<HashMap<String, Any>>()

    /** Whether the server holds a further page after this one. */
    var hasNextPart = false
}
