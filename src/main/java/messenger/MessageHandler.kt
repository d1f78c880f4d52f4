/*
 * A single-method handler called with each message that arrives. The message may be null.
 */
package messenger

/** Handles one message arriving on a channel. */
interface MessageHandler {
    fun handleMessage(message: Any?)
}
