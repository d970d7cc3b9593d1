/*
 * Reads a lyrics file into a UTF-8 string unless it passes a byte cap, and reports oversize files
 * to analytics. readLyricsFile streams the file in 8192-byte chunks and stops at the first chunk
 * that takes the running total past 204800 bytes. Otherwise it decodes everything into
 * ReadSuccess. The reporting helpers record a non-fatal IllegalStateException with the size,
 * limit, source, extension and whether a song id exists.
 */
package app.qualedor;

import app.analytics.AnalyticsLogger;
import app.coroutines.IndexedSupplier;
import collections.MapBuilder;
import kotlin.Pair;
import kotlin.io.CloseableKt;
import kotlin.text.Charsets;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Objects;

public final class LyricsFileReader {
    public static final ReadOutcome readLyricsFile(File file) throws IOException {
        FileInputStream fileInputStream = new FileInputStream(file);
        BufferedInputStream bufferedInputStream = new BufferedInputStream(fileInputStream, 8192);
        ReadOutcome outcome;
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int total = 0;
            while (true) {
                int read = bufferedInputStream.read(buffer);
                if (read == -1) {
                    // Decoding waits until the whole file is buffered, so a multi-byte UTF-8
                    // character split across two chunk reads is still decoded intact.
                    outcome = new ReadSuccess(Objects.requireNonNull(byteArrayOutputStream.toString(Charsets.UTF_8.name())));
                    break;
                }
                total += read;
                // Stop reading as soon as the file is over the size limit.
                if (total > 204800) {
                    // byteSize is the count read so far, not the file size: for a 300000-byte file
                    // read in full 8192-byte chunks, the 26th chunk makes the total 212992 and
                    // reading stops there.
                    outcome = new ReadTooLarge(total);
                    break;
                }
                byteArrayOutputStream.write(buffer, 0, read);
            }
        } catch (Throwable th) {
            // closeFinally closes the stream and keeps the original throwable as the one rethrown,
            // attaching any close failure to it.
            CloseableKt.closeFinally(bufferedInputStream, th);
            throw th;
        }
        // Closing the buffered stream also closes the FileInputStream beneath it.
        bufferedInputStream.close();
        return outcome;
    }

    /**
     * Only whether songId is present is sent, as hasSongId, never the id value itself.
     */
    public static void reportOversizedLyrics(int byteSize, int limitBytes, Long songId, String source, String extension) {
        AnalyticsLogger.recordException(new IllegalStateException("Lyrics raw text exceeds size limit."), "AM-Lyrics", MapBuilder.of(new Pair[]{new Pair("source", source), new Pair("byteSize", Integer.valueOf(byteSize)), new Pair("limitBytes", Integer.valueOf(limitBytes)), new Pair("hasSongId", Boolean.valueOf(songId != null)), new Pair("extension", extension)}), new IndexedSupplier(29));
    }

    // Bits 8 and 16 of the mask drop the song id and the extension.
    public static void reportOversizedLyricsDefaults(int byteSize, int mask, Long songId, String source, String extension) {
        // For example, mask 24 sets both bits, so the report has hasSongId false and a null
        // extension.
        reportOversizedLyrics(byteSize, 262144, (mask & 8) != 0 ? null : songId, source, (mask & 16) != 0 ? null : extension);
    }
}
