// Stand-in for Firebase Crashlytics' file store (com.google.firebase:firebase-crashlytics, which no
// registry here serves): the folders its reports and session events live in, under the app's files
// folder.
package com.google.firebase.crashlytics.internal.persistence;

import android.content.Context;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class FileStore {
    public final File sessionsDir;
    public final File reportsDir;
    public final File priorityReportsDir;
    public final File nativeReportsDir;

    public FileStore(Context context) {
        File root = new File(context.getFilesDir(), ".crashlytics.v3");
        sessionsDir = new File(root, "sessions");
        reportsDir = new File(root, "reports");
        priorityReportsDir = new File(root, "priority-reports");
        nativeReportsDir = new File(root, "native-reports");
    }

    /** The file of a session (its folder is made if missing). */
    public File getSessionFile(String sessionId, String fileName) {
        File dir = new File(sessionsDir, sessionId);
        dir.mkdirs();
        return new File(dir, fileName);
    }

    /** The array as a list; null gives an empty list. */
    public static <T> List<T> safeArrayToList(T[] array) {
        return array == null ? new ArrayList<>() : new ArrayList<>(Arrays.asList(array));
    }

    /** Deletes the file, or the folder with all it holds. */
    public static boolean recursiveDelete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                recursiveDelete(child);
            }
        }
        return file.delete();
    }
}
