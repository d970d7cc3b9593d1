package app.text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The charset text is read in when none is given: UTF-8. */
public final class TextCharsets {
    public static final Charset DEFAULT = Charsets.UTF_8;

    private TextCharsets() {
    }
}
