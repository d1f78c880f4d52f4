package time;

/** A source of time that the scheduler is configured with. */
public interface Clock {}
