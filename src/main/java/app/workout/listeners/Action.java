/*
 * Callback with no arguments and no result, run through invoke().
 */
package app.workout.listeners;

public interface Action {
    void invoke();
}
