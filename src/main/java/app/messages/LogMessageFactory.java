package app.messages;

import kotlin.jvm.functions.Function0;

/**
 * The message logged with a non-fatal error: kind 1 is a failed MediaStore lookup of a music
 * file's id by its path.
 */
public final class LogMessageFactory implements Function0<String> {
    public final int kind;
    public final String path;

    public LogMessageFactory(int kind, String path) {
        this.kind = kind;
        this.path = path;
    }

    @Override
    public String invoke() {
        return "MediaStore id lookup failed for music path: " + this.path;
    }
}
