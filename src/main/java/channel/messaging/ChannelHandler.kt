/*
 * Turns one raw reply from a message channel into a Result for callback, reading it by the
 * methodIndex fixed at construction. A non-list reply fails with errorChannel(channelName); a list
 * of more than one element is an error triple wrapped in ErrorInfo. A list of at most one element
 * is a success: Unit for most indices, a nullable String for index 14, and for indices 16 and 21 a
 * required non-null first element, else a "null-error" failure. Only the three constructor values
 * are kept, so one instance can take many replies.
 */
package channel.messaging

import messenger.MessageHandler

/**
 * Handles a reply arriving on a message channel. [methodIndex] selects which kind of
 * reply is expected; every reply is passed on to [callback] as a [Result].
 */
class ChannelHandler(
    val callback: (Result<Any?>) -> Unit,
    val channelName: String,
    val methodIndex: Int
) : MessageHandler {

    // An error reply is a list of [code, message, details]; ErrorInfo takes (details, code, message).
    override fun handleMessage(message: Any?) {
        // Every path reports exactly once. The `when` value goes to this outer call, and branches
        // that finish early use `return callback(...)`, which leaves `handleMessage` before this call
        // is reached. A new branch that must not report twice needs to follow the same pattern.
        callback(
            when (methodIndex) {
                // Index 0 uses the shape most indices share: no list means channel error, zero or
                // one element means success with Unit, and more elements mean an error triple. For
                // example, listOf(null) reports Result.success(Unit), while listOf("E1", "bad",
                // null) reports a failure whose ErrorInfo receives details null, code "E1" and
                // message "bad".
                0 -> {
                    // This check smart-casts message to List<*> in the else part, which is what
                    // lets the size and index reads below compile; a null reply also fails it and
                    // so ends in the errorChannel failure.
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        // One slot or none can hold at most a return value, which this index
                        // discards, while two or more slots mean the other side sent an error.
                        // Returning here skips the outer callback call, so the success is reported
                        // only once.
                        if (message.size <= 1) return callback(Result.success(Unit))
                        // Slot order is fixed: the first element is the error code and the second
                        // its message, both cast to non-null String.
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        // The nullable cast lets a null third slot through, so an error reply may
                        // carry no details while code and message may not be null.
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 1 is read just like index 0, so a change to the reply format has to be
                // repeated in every matching branch, including else. An empty reply, listOf(), has
                // size 0, passes the size test and succeeds with Unit without reading any slot.
                1 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        // For listOf("done") the single value is dropped: callback sees
                        // Result.success(Unit), never the string.
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 2 follows the index 0 shape. A reply listOf("C", "M", "D") takes the error
                // path and yields an ErrorInfo built from details "D", code "C" and message "M".
                2 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 3 follows the index 0 shape. A reply that is a plain String rather than a
                // list, say "oops", skips all slot reads and reports
                // Result.failure(errorChannel(channelName)), using the name given to the
                // constructor.
                3 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 4 follows the index 0 shape; listOf(42) succeeds with Unit, because on the
                // success path the element's type is never looked at.
                4 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 5 follows the index 0 shape. Only slots 0 to 2 are read, so a four-element
                // reply such as listOf("C", "M", "D", "x") gives the same failure as its first
                // three elements and the fourth is ignored.
                5 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 6 follows the index 0 shape. With listOf("C", "M", null) the details are
                // null, so the failure's ErrorInfo carries only a code and a message.
                6 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        // Slot 2 is read only after the size test has found more than one element.
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 7 follows the index 0 shape. A null reply is not a List, so it reports the
                // errorChannel failure rather than a success, even though no error triple was
                // sent.
                7 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 8 follows the index 0 shape; its failure value is not returned early but
                // becomes the value of the when, which the outer callback call then delivers.
                8 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 9 follows the index 0 shape. The channel-error failure depends only on
                // channelName, so every non-list reply on a given handler produces an error built
                // from the same name.
                9 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 10 follows the index 0 shape; listOf(true) and listOf("x") both end as
                // Result.success(Unit).
                10 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        // Size 1 is the largest size counted as success; any longer list goes to
                        // the error path.
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 11 follows the index 0 shape. For listOf("E", "m", "d") callback receives
                // a failure whose exception is the ErrorInfo, which a caller can get back with
                // exceptionOrNull().
                11 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 12 follows the index 0 shape. Result.failure takes a Throwable, so both
                // errorChannel(channelName) and ErrorInfo have to produce Throwables for these
                // branches to compile.
                12 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 13 follows the index 0 shape; the three locals are read in slot order, and
                // their position in the ErrorInfo call, details first, is what maps them to the
                // right parameters.
                13 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 14 differs from the common shape only on success: the first element is
                // delivered as a nullable String instead of being dropped.
                14 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        // listOf("abc") reports Result.success("abc") and listOf(null) reports
                        // Result.success(null); the nullable cast is what lets a missing value
                        // count as success here, unlike indices 16 and 21.
                        if (message.size <= 1) return callback(
                            Result.success(
                                message[0] as String?
                            )
                        )
                        // A reply of two or more elements is still the usual error triple, so a
                        // String result and an error reply are told apart only by list size.
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 15 returns to the common shape: listOf(null) succeeds with Unit and
                // listOf("E", "m", null) fails with an ErrorInfo.
                15 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 16 expects a string list back and, unlike the common shape, treats a
                // missing value as an error.
                16 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        // The error test comes first here, the reverse of the other branches; a
                        // list of more than one element is an error triple no matter what its
                        // first element is.
                        if (message.size > 1) {
                            val code = message[0] as String
                            val errorMessage = message[1] as String
                            val details = message[2] as String?
                            Result.failure(
                                ErrorInfo(
                                    details,
                                    code,
                                    errorMessage
                                )
                            )
                        } else if (message[0] != null) {
                            // A present value ends the call here: listOf(listOf("a", "b")) reports
                            // Result.success(listOf("a", "b")).
                            return callback(
                                Result.success(
                                    message[0] as List<String>
                                )
                            )
                        } else {
                            // A first element of null, as in listOf(null), is not returned early;
                            // this failure with code "null-error", empty details and a fixed
                            // message becomes the when value and reaches callback through the
                            // outer call.
                            Result.failure(
                                ErrorInfo(
                                    "",
                                    "null-error",
                                    "Flutter api returned null value for non-null return value."
                                )
                            )
                        }
                    }
                }

                // Index 17 follows the index 0 shape; the only value it can report on success is
                // Unit.
                17 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 18 follows the index 0 shape; success and failure are decided by list
                // length alone, never by what slot 0 holds.
                18 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 19 follows the index 0 shape; for a non-list reply no element is read at
                // all, so replies of any other type, maps or numbers included, fail the same way.
                19 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 20 follows the index 0 shape. Because this branch returns early on
                // success, the outer call only ever receives a failure from it.
                20 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 21 mirrors index 16 but expects a Boolean result, so a present value is
                // delivered as true or false and an absent one is an error.
                21 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        // As at index 16, a longer list is an error triple first; listOf("E", "m",
                        // null) fails with an ErrorInfo before the first element is looked at as a
                        // Boolean.
                        if (message.size > 1) {
                            val code = message[0] as String
                            val errorMessage = message[1] as String
                            val details = message[2] as String?
                            Result.failure(
                                ErrorInfo(
                                    details,
                                    code,
                                    errorMessage
                                )
                            )
                        } else if (message[0] != null) {
                            // A non-null value that is not a Boolean makes this cast throw from
                            // `handleMessage` before `callback` runs.
                            return callback(
                                Result.success(
                                    message[0] as Boolean
                                )
                            )
                        } else {
                            // listOf(null) ends here with the same "null-error" failure as index
                            // 16, whereas listOf(false) counts as a real value and succeeds, since
                            // only null is rejected.
                            Result.failure(
                                ErrorInfo(
                                    "",
                                    "null-error",
                                    "Flutter api returned null value for non-null return value."
                                )
                            )
                        }
                    }
                }

                // Index 22 follows the index 0 shape; a one-element reply holding anything, even a
                // list, succeeds with Unit.
                22 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 23 follows the index 0 shape. Each branch casts on its own, so making an
                // index return a value means editing its own success line, as indices 14, 16 and
                // 21 do.
                23 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 24 follows the index 0 shape; callback receives Result<Any?>, so Unit here
                // is just the success value and a caller can tell the two outcomes apart with
                // isSuccess.
                24 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 25 follows the index 0 shape; the outer callback call is reached only when
                // this branch fails, either from a non-list reply or from an error triple.
                25 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 26 follows the index 0 shape. No field is changed while handling, so
                // replies for this index can be handled in any order and each gets the same
                // outcome.
                26 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 27 follows the index 0 shape; the channel name never goes into the
                // ErrorInfo of an error triple, only into the non-list failure.
                27 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                // Index 28 is the highest index given its own branch, and it too follows the index
                // 0 shape.
                28 -> {
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }

                else -> {
                    // Any index without its own branch, such as -1 or 29, lands here and is read
                    // like index 0, so an unknown index never fails by itself; only the reply
                    // decides the result.
                    if (message !is List<*>) Result.failure(
                        errorChannel(
                            channelName
                        )
                    )
                    else {
                        // With the fallback sharing the common shape, listOf("v") sent under an
                        // unknown index reports Result.success(Unit) just as index 0 would.
                        if (message.size <= 1) return callback(Result.success(Unit))
                        val code = message[0] as String
                        val errorMessage = message[1] as String
                        val details = message[2] as String?
                        Result.failure(
                            ErrorInfo(
                                details,
                                code,
                                errorMessage
                            )
                        )
                    }
                }
            }
        )
    }
}
