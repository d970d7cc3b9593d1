/*
 * Holds the file extensions accepted for lyrics files, lrc and txt, written without a leading dot.
 */
package app.qualedor;

import collections.SetBuilder;

import java.util.Set;

public abstract class LyricsFormats {
    public static final Set supportedExtensions = SetBuilder.of(new String[]{"lrc", "txt"});
}
