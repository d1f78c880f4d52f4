/*
 * Checks how ChannelHandler and ChannelMessageHandler turn a raw channel reply into a Result for
 * their callback. A list with at most one value is a success whose form depends on the method
 * index. A three-element list is an error carrying code, message and details, and anything that is
 * not a list fails with a channel-error naming the channel.
 */
package channel.messaging

import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import reply.ReplyCallback

@RunWith(RobolectricTestRunner::class)
class ChannelHandlersTest {
    private val results = mutableListOf<Result<Any?>>()

    /**
     * Uses single() to require that the handler replied exactly once, so results must be cleared
     * before the next call.
     */
    private fun reply(methodIndex: Int, message: Any?): Result<Any?> {
        ChannelHandler({ results.add(it) }, "demo.channel", methodIndex).handleMessage(message)
        return results.single()
    }

    private fun errorOf(result: Result<Any?>) = result.exceptionOrNull() as ErrorInfo

    @Test
    fun channelHandlerDecodesEachReplyKind() {
        // Index 3 expects no value and yields Unit, indexes 14 and 21 pass the first element
        // through, and 16 passes its nested list.
        assertEquals(Unit, reply(3, listOf<Any?>()).getOrThrow())
        results.clear()
        assertEquals("name", reply(14, listOf("name")).getOrThrow())
        results.clear()
        assertEquals(listOf("a", "b"), reply(16, listOf(listOf("a", "b"))).getOrThrow())
        results.clear()
        assertEquals(true, reply(21, listOf(true)).getOrThrow())
    }

    @Test
    fun channelHandlerFailsWithTheErrorListInItsSlots() {
        val error = errorOf(reply(16, listOf("E1", "bad", "x")))
        // The reply list is ordered code, message, details, while this check reads ErrorInfo in
        // details, code, message order.
        assertEquals(listOf("x", "E1", "bad"), listOf(error.details, error.code, error.message))
    }

    @Test
    fun channelHandlerFailsForNonListReplyAndNullValue() {
        val channelError = errorOf(reply(0, "not a list"))
        assertEquals("channel-error", channelError.code)
        assertTrue(channelError.message!!.contains("demo.channel"))
        results.clear()
        val nullError = errorOf(reply(21, listOf(null)))
        // A null where index 21 needs a value becomes a null-error with empty details.
        assertEquals(listOf("", "null-error"), listOf(nullError.details, nullError.code))
    }

    @Test
    fun channelMessageHandlerForwardsEachReplyOnce() {
        val callback = ReplyCallback { results.add(it) }
        ChannelMessageHandler(callback, "demo.channel", 2).handleMessage(listOf("ok"))
        ChannelMessageHandler(callback, "demo.channel", 2).handleMessage(listOf("E2", "bad", null))
        // Each handler is new but all share one callback, so results collects three replies in
        // order; a null message counts as not a list.
        ChannelMessageHandler(callback, "demo.channel", 40).handleMessage(null)
        assertEquals(3, results.size)
        assertEquals(Unit, results[0].getOrThrow())
        val error = errorOf(results[1])
        assertEquals(listOf(null, "E2", "bad"), listOf(error.details, error.code, error.message))
        assertEquals("channel-error", errorOf(results[2]).code)
    }
}
