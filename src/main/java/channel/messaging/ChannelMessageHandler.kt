/*
 * Turns one reply message into exactly one outcome on a fixed ReplyCallback: either a Unit value
 * or a failure. A list of at most one element counts as success and goes to ReplySender.sendValue.
 * A longer list is unpacked into an ErrorInfo. Any non-list reply, including null, becomes a
 * failure built from ChannelResults.channelError. Failures are wrapped by ChannelResults.failure
 * and passed to ReplySender.sendResult with the same callback. The code reads no mutable state, so
 * each call depends only on the constructor values and the message passed in.
 */
package channel.messaging

import messenger.MessageHandler
import reply.ReplyCallback
import unnamed.ReplySender

class ChannelMessageHandler(
    @JvmField val callback:ReplyCallback,
    @JvmField val channelName:String,
    @JvmField val kind:Int
):MessageHandler {

    // A list reply of more than one element carries an error; a shorter list means success.
    override fun handleMessage(message: Any?) {
        // The thirteen numbered arms (0 to 12) and the else arm run the same steps, so the value
        // of kind does not change the outcome. A change to the decoding must be copied into all
        // fourteen arms, or kinds will start to behave differently.
        when (kind) {

            // The if-expression below is evaluated before sendResult runs, so sendResult only ever
            // receives a failure value built in one of the two failure paths.
            0 -> ReplySender.sendResult(
                if (message is List<*>) {
                    // For example, [] and ["x"] both take this path and report success. ["E1",
                    // "bad", null] has three elements, so it skips this check and is decoded as an
                    // error.
                    if (message.size <= 1) {
                        // Success always carries Unit. Even when the list holds one element, that
                        // element is never read or forwarded.
                        ReplySender.sendValue(Unit, callback)
                        // This return leaves handleMessage from inside the argument of sendResult,
                        // so sendResult is never called on the success path. The callback gets
                        // only the sendValue reply.
                        return
                    }
                    // The reply list holds the code name at index 0, the message at 1 and details
                    // at 2. ErrorInfo takes them as (details, code name, message), so reordering
                    // either side swaps fields silently. For example, ["E1", "bad", null] becomes
                    // ErrorInfo(null, "E1", "bad").
                    val codeName:String=message[0] as String
                    // Both the code name and the message must be non-null Strings. A null or
                    // another type at index 0 or 1 makes the cast throw before any reply is sent,
                    // so the callback then receives nothing from this call.
                    val errorMessage:String=message[1] as String
                    // The cast to String? lets index 2 be null, so only the details are
                    // optional. A non-null, non-String value still throws here.
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    // The else branch covers any non-list reply, null included. For example, a
                    // reply of 42 or null on a channel named "c" yields
                    // failure(channelError("c")).
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            // Kind 1 follows the same list-size test and the same index order as kind 0.
            1 -> ReplySender.sendResult(
                if (message is List<*>) {
                    // Past this check, the list must hold at least three elements, because index 2
                    // is read without a size test.
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    // Index 2 may hold null, which gives an ErrorInfo with null details. The code
                    // name and the message still have no fallback.
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    // This path also uses channelName only, so the failure for a non-list reply
                    // does not depend on kind.
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            // Kind 2 applies the same rule: a list of size at most one is success, and a longer
            // list is read as (code name, message, details).
            2 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            3 -> ReplySender.sendResult(
                if (message is List<*>) {
                    // A list of size 1 is still success here, because the threshold is the same in
                    // every arm.
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            // Kind 4 builds the ErrorInfo in the same argument order: details first, then code
            // name, then message.
            4 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            5 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            // Kind 6 decodes replies exactly as kind 0 does. Any arm-specific handling would have
            // to be added inside this arm.
            6 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            7 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            8 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        // In this arm too, sendValue is the only call made for a short list, and
                        // the return skips the sendResult below.
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            // Kind 9 turns non-list replies into the same channel failure as every other kind.
            9 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            10 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    // Elements after index 2 are ignored. For example, ["E1", "bad", "d", 7]
                    // produces the same ErrorInfo as ["E1", "bad", "d"].
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            11 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            // Kind 12 is the last numbered arm. Any other value, including negative ones, falls to
            // the else arm, which behaves the same way.
            12 -> ReplySender.sendResult(
                if (message is List<*>) {
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    val codeName:String=message[0] as String
                    val errorMessage:String=message[1] as String
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)

            else -> ReplySender.sendResult(
                if (message is List<*>) {
                    // The else arm uses the same size threshold, so an empty list reports success
                    // whatever the value of kind.
                    if (message.size <= 1) {
                        ReplySender.sendValue(Unit, callback)
                        return
                    }
                    // The same element order applies here. Code name comes first, then the
                    // message, then the optional details, and they are passed to ErrorInfo as
                    // (details, code name, message).
                    val codeName:String=message[0] as String
                    // The message at index 1 becomes the third ErrorInfo argument. The code name
                    // goes in the middle position.
                    val errorMessage:String=message[1] as String
                    // As in the other arms, index 2 is read without a size test, so a list that
                    // reached this line must hold at least three elements.
                    val details:String?=message[2] as String?
                    ChannelResults.failure(
                        ErrorInfo(
                        details,
                        codeName,
                        errorMessage
                    )
                    )
                } else {
                    // Non-list replies that reach the else arm get the same
                    // channelError(channelName) failure, which completes the single reply for this
                    // call.
                    ChannelResults.failure(ChannelResults.channelError(channelName))
                },
                callback=callback)
        }

    }

}
