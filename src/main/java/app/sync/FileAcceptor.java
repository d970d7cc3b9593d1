/*
 * Task that answers Boolean TRUE or FALSE for a File using an ExcludingFileFilter. Mode 0 asks the
 * filter alone; any other mode first requires a regular file.
 */
package app.sync;

import java.io.File;

import app.function.Task;

public final class FileAcceptor implements Task {
    public final int mode;
    public final ExcludingFileFilter filter;

    public FileAcceptor(ExcludingFileFilter filter, int mode) {
        this.mode = mode;
        this.filter = filter;
    }

    @Override
    public final Object apply(Object file) {
        switch (mode) {
            case 0:
                return Boolean.valueOf(filter.accept((File) file));
            default:
                File file2 = (File) file;
                // isFile is checked first, so directories and missing paths never reach the
                // filter.
                return Boolean.valueOf(file2.isFile() && filter.accept(file2));
        }
    }
}
