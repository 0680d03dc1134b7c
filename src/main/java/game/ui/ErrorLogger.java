/*
 * Appends the error's message to the caller's builder, which is changed in place, and logs the
 * result with details as the exception.
 */
package game.ui;

import com.yk.e.util.AdLog;

public final class ErrorLogger {
    public static void logError(Exception error, StringBuilder prefix, Exception details) {
        AdLog.e(prefix.append(error.getMessage()).toString(), details);
    }
}
