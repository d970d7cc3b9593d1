package app.text;

import java.nio.charset.Charset;

import kotlin.text.Charsets;

/** The charset text is written in: UTF-8. */
public final class TextEncodings {
    public static final Charset UTF_8 = Charsets.UTF_8;

    private TextEncodings() {
    }
}
