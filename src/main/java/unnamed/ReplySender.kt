/*
 * Hands a callback its reply at once. sendValue wraps the value in a successful Result and goes
 * through sendResult, and JvmStatic lets Java call both as static methods.
 */
package unnamed

import reply.ReplyCallback

/** Hands results to reply callbacks. */
object ReplySender {
    @JvmStatic
    fun sendResult(result: Result<Any?>, callback: ReplyCallback) = callback.onReply(result)

    @JvmStatic
    fun sendValue(value: Any?, callback: ReplyCallback) = sendResult(Result.success(value), callback)
}
