/*
 * The conditions a job may wait for; DEVICE_IDLE is the only one declared.
 */
package scheduling;

/** A condition that a scheduled job waits for. */
public enum ScheduleFlag {
  DEVICE_IDLE
}
