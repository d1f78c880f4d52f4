/*
 * Helpers that wrap a Throwable in a failed Result and build the channel-error ErrorInfo for a
 * named channel.
 */
package channel.messaging

/** Builds the results that channel handlers send. */
object ChannelResults {
    fun failure(error: Throwable): Result<Any?> = Result.failure(error)

    fun channelError(channelName: String): ErrorInfo = errorChannel(channelName)
}
