/*
 * Immutable outcome of a task: a success flag plus an optional message and cause. SUCCESS is one
 * shared instance.
 */
package app.common;

import javax.annotation.Nullable;

public class TaskResult {
    public static final TaskResult SUCCESS = new TaskResult(true, null, null);

    public final boolean success;
    @Nullable
    public final String message;
    @Nullable
    public final Throwable throwable;

    public TaskResult(boolean success, @Nullable String message, @Nullable Throwable throwable) {
        this.success = success;
        this.message = message;
        this.throwable = throwable;
    }

    /**
     * Builds failures only; success should use the shared SUCCESS constant, which has no message.
     */
    public static TaskResult failure(String message) {
        return new TaskResult(false, message, null);
    }

    public static TaskResult failureWithCause(String message, Throwable cause) {
        return new TaskResult(false, message, cause);
    }

    @Nullable
    public String getMessage() {
        return this.message;
    }
}
