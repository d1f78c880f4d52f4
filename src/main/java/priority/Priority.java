/*
 * Declaration order, and so ordinal(), is DEFAULT 0, HIGHEST 1, VERY_LOW 2. Comparing ordinals
 * therefore does not rank urgency.
 */
package priority;

/** How urgently a job is scheduled. */
public enum Priority {
  DEFAULT,
  HIGHEST,
  VERY_LOW
}
