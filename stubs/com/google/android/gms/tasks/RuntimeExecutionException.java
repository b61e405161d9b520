// Stand-in for Google Play services Tasks (play-services-tasks): the stand-ins' results, already complete.
package com.google.android.gms.tasks;

/** Thrown by getResult of a task that failed; its cause is the task's exception. */
public class RuntimeExecutionException extends RuntimeException {
    public RuntimeExecutionException(Throwable cause) {
        super(cause);
    }
}
