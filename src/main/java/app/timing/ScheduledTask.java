/*
 * One method without arguments, so a lambda can stand for a task.
 */
package app.timing;

/** A command the synthesizer runs at the start of the block due at its time. */
public interface ScheduledTask {
    void run();
}
