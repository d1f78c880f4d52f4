package channel.messaging

/** An error reported over a channel: its code, message and optional details. */
class ErrorInfo(
    @JvmField val details: String?,
    @JvmField val code: String,
    override val message: String?
) : Throwable(message)

/** The failure for a reply that is not a list: the channel could not be reached. */
fun errorChannel(channelName: String): ErrorInfo =
    ErrorInfo("", "channel-error", "Unable to establish connection on channel: '$channelName'.")
