/*
 * Checks FileAcceptor on a real temporary directory and file. With mode 0 the directory is passed
 * to the filter and accepted. Mode 1 rejects the directory and accepts the regular file, but still
 * rejects that file when the filter excludes its path.
 */
package app.sync;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;
import org.junit.Test;

/** Library scan (job 3): the file walk's acceptor; any mode but 0 takes regular files only. */
public class FileAcceptorTest {
    @Test
    public void modeZeroAsksTheFilterOtherModesWantARegularFile() throws Exception {
        // A real directory is needed because the regular-file check reads the file system.
        File dir = Files.createTempDirectory("scan").toFile();
        File song = new File(dir, "a.mp3");
        song.createNewFile();
        ExcludingFileFilter all = new ExcludingFileFilter(file -> true, Collections.emptySet());
        assertEquals(Boolean.TRUE, new FileAcceptor(all, 0).apply(dir));
        assertEquals(Boolean.FALSE, new FileAcceptor(all, 1).apply(dir));
        assertEquals(Boolean.TRUE, new FileAcceptor(all, 1).apply(song));
        ExcludingFileFilter none = new ExcludingFileFilter(file -> true, Collections.singleton(song.getAbsolutePath().toLowerCase()));
        assertEquals(Boolean.FALSE, new FileAcceptor(none, 1).apply(song));
    }
}
