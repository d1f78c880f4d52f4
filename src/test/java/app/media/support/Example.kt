/*
 * Runs three library jobs once and prints what they produce. A channel handler decodes a success
 * reply, an error list and a non-list message. The ID3 reader pulls frames from a tag followed by
 * four extra bytes. A renderer's MultiDelegate forwards a sink error to a listener through the
 * main looper.
 */
package app.media.support

import android.os.Handler
import android.os.Looper
import audio.AudioRenderer
import channel.messaging.ChannelHandler
import events.AudioEventListener
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import shared.EventHolder

/** The README's example: a few of the library's jobs on its own input, under Robolectric. */
@RunWith(RobolectricTestRunner::class)
class Example {
    @Test
    fun run() {
        val replies = ChannelHandler({ println("reply: $it") }, "example.channel", 21)
        // The three messages give a success, an error list and a reply that is not a list; the
        // callback prints each resulting reply.
        replies.handleMessage(listOf(true))
        replies.handleMessage(listOf("E1", "bad request", "details"))
        replies.handleMessage("not a list")

        val tag = ByteArrayInput.id3Tag(4, "TIT2", ByteArrayInput.text("Example song"), "TPE1", ByteArrayInput.text("Example band"))
        // The four bytes after the tag show where the reader leaves the input, and the printed
        // position should equal the tag's length.
        val input = ByteArrayInput(tag + byteArrayOf(0x66, 0x4C, 0x61, 0x43))
        // The !! requires a tag to be found, because readId3Metadata gives null for input that
        // does not start with one.
        val metadata = MultiDelegate(17).readId3Metadata(input, null)!!
        metadata.entries.forEach { println("ID3 frame ${it.id}: ${it.value}") }
        println("input continues at byte ${input.peekPosition}")

        val listener = object : AudioEventListener {
            override fun onAudioSinkError(audioSinkError: Exception) = println("renderer listener got: $audioSinkError")
            override fun onPositionAdvancing(positionUs: Long) {}
            override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {}
            override fun onAudioUnderrun(bufferSize: Int, bufferSizeMs: Long, elapsedSinceLastFeedMs: Long) {}
        }
        val sink = MultiDelegate(AudioRenderer(EventHolder(Handler(Looper.getMainLooper()), listener), null))
        sink.onAudioSinkError(IllegalStateException("audio track write failed"))
        // The sink error is posted to the main looper, so nothing prints until this idle runs it.
        shadowOf(Looper.getMainLooper()).idle()
    }
}
