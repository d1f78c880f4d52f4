/*
 * The six reports an audio sink makes: errors, wakeup and sleep requests, position, skip-silence
 * changes and underruns, each as a plain call.
 */
package sink;

/** Receives what an audio sink reports. */
public interface SinkListener {
  void onAudioSinkError(Exception audioSinkError);

  void onWakeupRequested();

  void onSleepRequested();

  void postPosition(long positionUs);

  void onSkipSilenceEnabledChanged(boolean skipSilenceEnabled);

  void onAudioUnderrun(int bufferSize, long bufferSizeMs, long elapsedSinceLastFeedMs);
}
