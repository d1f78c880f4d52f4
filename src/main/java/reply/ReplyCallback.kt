/*
 * A fun interface, so a Kotlin lambda can receive a call's success or failure Result.
 */
package reply

/** Receives the result of one channel call. */
fun interface ReplyCallback {
    fun onReply(result: Result<Any?>)
}
