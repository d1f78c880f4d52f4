/*
 * A one-method callback that receives the SequenceLoader whose source information changed.
 */
package base;

import source.SequenceLoader;

/** Told when a loader's source information changes. */
public interface ProgressCallbacks {
  void onSourceInfoRefreshed(SequenceLoader loader);
}
