/*
 * Checks that a MultiDelegate wrapped around either audio renderer passes every audio sink
 * callback on: four events reach the listener through a main-looper handler, and wakeup and sleep
 * requests reach the player. Each test builds a delegate, drives it with reportAll, then compares
 * what the listener and the player's handler recorded. The lists are instance fields, so JUnit's
 * new instance per test starts each test with them empty.
 */
package app.media.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import audio.AudioRenderer;
import events.AudioEventListener;
import events.EventDispatcher;
import java.util.ArrayList;
import java.util.List;
import legacy.LegacyAudioRenderer;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import player.Player;
import player.WakeupListener;
import playback.WakeupHandle;
import shared.EventHolder;

@RunWith(RobolectricTestRunner.class)
public class AudioSinkEventsTest {
  /**
   * Listener calls are recorded as text in arrival order, so one equality check covers both the
   * order and the arguments.
   */
  private final List<String> events = new ArrayList<>();
  /**
   * Holds the what codes of messages the player sends to its handler; the wakeup request is
   * expected to arrive as code 2.
   */
  private final List<Integer> playerMessages = new ArrayList<>();
  private final Handler mainHandler = new Handler(Looper.getMainLooper());
  /**
   * The player's handler is also bound to the main looper, so its messages are recorded only once
   * reportAll idles that looper.
   */
  private final Player player =
      new Player(new Handler(Looper.getMainLooper(), message -> playerMessages.add(message.what)));
  /**
   * A single shared instance, so its message can be matched in the recorded text.
   */
  private final Exception sinkError = new Exception("sink failed");

  private final AudioEventListener listener =
      new AudioEventListener() {
        @Override
        public void onAudioSinkError(Exception audioSinkError) {
          events.add("error " + audioSinkError.getMessage());
        }

        @Override
        public void onPositionAdvancing(long positionUs) {
          events.add("position " + positionUs);
        }

        @Override
        public void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled) {
          events.add("skipSilence " + skipSilenceEnabled);
        }

        @Override
        public void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs) {
          events.add("underrun " + bufferSize + " " + bufferSizeMs + " " + elapsedSinceLastFeedMs);
        }
      };

  /**
   * Fires each sink callback once with fixed values, then idles the main looper so events posted
   * to handlers have run before the assertions read the lists.
   */
  private void reportAll(MultiDelegate sink) {
    sink.onAudioSinkError(sinkError);
    sink.postPosition(1500L);
    sink.onSkipSilenceEnabledChanged(true);
    sink.onAudioUnderrun(4096, 20L, 35L);
    sink.onWakeupRequested();
    sink.onSleepRequested();
    shadowOf(Looper.getMainLooper()).idle();
  }

  /**
   * Expects the four listener events in call order with their arguments, exactly one player
   * message for the wakeup, and the player's sleep flag set.
   */
  private void assertAllReceived() {
    assertEquals(
        List.of("error sink failed", "position 1500", "skipSilence true", "underrun 4096 20 35"), events);
    assertEquals(List.of(2), playerMessages);
    assertTrue(player.sleepRequested);
  }

  @Test
  public void audioRendererReceivesEverySinkEvent() {
    // Both tests must produce the same recordings from different collaborator pairs: EventHolder
    // with WakeupListener here, EventDispatcher with WakeupHandle for the legacy renderer.
    reportAll(new MultiDelegate(new AudioRenderer(new EventHolder(mainHandler, listener), new WakeupListener(player))));
    assertAllReceived();
  }

  @Test
  public void legacyAudioRendererReceivesEverySinkEvent() {
    reportAll(new MultiDelegate(new LegacyAudioRenderer(new EventDispatcher(mainHandler, listener), new WakeupHandle(player))));
    assertAllReceived();
  }

  @Test
  public void eventsWithoutHandlerOrWakeupListenerAreDropped() {
    // With a null handler and a null wakeup target, events must be dropped without being delivered
    // or thrown; both renderer kinds run in one test, so the empty lists cover both.
    reportAll(new MultiDelegate(new AudioRenderer(new EventHolder(null, listener), null)));
    reportAll(new MultiDelegate(new LegacyAudioRenderer(new EventDispatcher(null, listener), null)));
    assertEquals(List.of(), events);
    assertEquals(List.of(), playerMessages);
  }
}
