/*
 * The four audio callbacks that the task Runnables deliver, each called with the values its task
 * captured when built.
 */
package events;

/** Receives the audio sink events that a renderer's dispatcher posts. */
public interface AudioEventListener {
  void onAudioSinkError(Exception audioSinkError);

  void onPositionAdvancing(long positionUs);

  void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

  void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}
