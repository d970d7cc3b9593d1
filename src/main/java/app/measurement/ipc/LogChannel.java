/*
 * Formats a message with its arguments and sends it to android.util.Log under the tag "FA" at one
 * fixed priority. Every public overload passes its arguments to the private write method in the
 * order it receives them, with the message always written first.
 */
package app.measurement.ipc;

import android.util.Log;

/**
 * Stand-in for one level of the measurement SDK's log (Play services measurement, which no registry
 * here serves): each call goes to android.util.Log under the tag "FA" at this channel's priority.
 */
public final class LogChannel {
    public final int priority;

    public LogChannel(int priority) {
        this.priority = priority;
    }

    /**
     * Nothing is built when "FA" is not loggable at this priority. The first argument follows ": "
     * and later ones follow ", ", so write("Upload failed", 3, "x") logs "Upload failed: 3, x". A
     * null argument prints as "null", and with no arguments the message stands alone.
     */
    private void write(String message, Object... args) {
        if (!Log.isLoggable("FA", priority)) {
            return;
        }
        StringBuilder text = new StringBuilder(message);
        String separator = ": ";
        for (Object arg : args) {
            text.append(separator).append(arg);
            separator = ", ";
        }
        Log.println(priority, "FA", text.toString());
    }

    public void log(String message) {
        write(message);
    }

    public void log(Object first, Object second, String message) {
        write(message, first, second);
    }

    public void log(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }

    public void logArg(Object arg, String message) {
        write(message, arg);
    }

    public void logArgs(Object first, Object second, String message) {
        write(message, first, second);
    }

    public void logMessage(String message) {
        write(message);
    }

    public void logWithArg(Object arg, String message) {
        write(message, arg);
    }

    public void logWithTwoArgs(Object first, Object second, String message) {
        write(message, first, second);
    }

    public void logWithThreeArgs(String message, Object first, Object second, Object third) {
        write(message, first, second, third);
    }
}
