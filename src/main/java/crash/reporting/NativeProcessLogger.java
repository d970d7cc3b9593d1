/*
 * Gathers process information for crash reporting and wraps Android logging under the
 * FirebaseCrashlytics tag. getAppProcesses keeps the running processes that share this app's uid
 * and turns each into a record that notes whether it is the default process. getCurrentProcessInfo
 * picks this pid's record from that list, or builds one from the platform process name. Each log
 * helper checks isLoggable first.
 */
package crash.reporting;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import app.lang.NullSafeEquals;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import errors.BindingErrors;

import java.util.ArrayList;

import session.ProcessDetails;
import session.SessionData;
import session.State;

public final class NativeProcessLogger {
    /**
     * The class has no instance fields, so both shared instances behave identically.
     */
    public static final NativeProcessLogger NO_OP = new NativeProcessLogger();
    public static final NativeProcessLogger SILENT = new NativeProcessLogger();

    public static ArrayList getAppProcesses(Context context) {
        int uid = context.getApplicationInfo().uid;
        String processName = context.getApplicationInfo().processName;
        // The service is accepted only if it is an ActivityManager, so a missing service yields an
        // empty list rather than an exception.
        Object systemService = context.getSystemService("activity");
        ActivityManager activityManager;
        if (systemService instanceof ActivityManager) {
            activityManager = (ActivityManager) systemService;
        } else {
            activityManager = null;
        }
        Iterable runningProcesses;
        // A null result from getRunningAppProcesses is also treated as no processes.
        if (activityManager == null || (runningProcesses = activityManager.getRunningAppProcesses()) == null) {
            runningProcesses = EmptyList.INSTANCE;
        }
        ArrayList nonNullProcesses = new ArrayList<>();
        for (Object process : runningProcesses) {
            if (process != null) {
                nonNullProcesses.add(process);
            }
        }
        ArrayList ownProcesses = new ArrayList<>();
        for (Object process : nonNullProcesses) {
            // Only processes that run under this app's uid are kept, so other apps' entries are
            // dropped.
            if (((ActivityManager.RunningAppProcessInfo) process).uid == uid) {
                ownProcesses.add(process);
            }
        }
        // The list is presized to the number of this app's processes.
        ArrayList processDetails = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(ownProcesses, 10));
        for (Object process : ownProcesses) {
            ActivityManager.RunningAppProcessInfo runningAppProcessInfo = (ActivityManager.RunningAppProcessInfo) process;
            SessionData sessionData = new SessionData();
            String ownProcessName = runningAppProcessInfo.processName;
            // A process without a name reports the null and makes the whole call return null, not
            // a partial list.
            if (ownProcessName == null) {
                BindingErrors.reportNull("Null processName");
                return null;
            }
            // setFlags records which of pid, importance and defaultProcess have been set
            sessionData.processName = ownProcessName;
            sessionData.pid = runningAppProcessInfo.pid;
            byte flags = (byte) (sessionData.setFlags | 1);
            sessionData.importance = runningAppProcessInfo.importance;
            sessionData.setFlags = (byte) (flags | 2);
            // The entry whose name equals the app's configured process name is flagged as the
            // default process.
            sessionData.defaultProcess = NullSafeEquals.areEqual(ownProcessName, processName);
            sessionData.setFlags |= 4;
            processDetails.add(sessionData.build());
        }
        return processDetails;
    }

    public boolean isLoggable(int priority) {
        // Priorities of INFO (4) and above always pass, while lower ones depend on the tag's
        // system log level.
        return 4 <= priority || Log.isLoggable("FirebaseCrashlytics", priority);
    }

    public void logDebug(String tag) {
        if (isLoggable(3)) {
            Log.d("FirebaseCrashlytics", tag, null);
        }
    }

    public ProcessDetails getCurrentProcessInfo(Context context) {
        int myPid = android.os.Process.myPid();
        ArrayList appProcesses = getAppProcesses(context);
        ProcessDetails currentProcess = null;
        for (Object process : appProcesses) {
            // The first record whose pid matches this process is used.
            if (((State) (ProcessDetails) process).pid == myPid) {
                currentProcess = (ProcessDetails) process;
                break;
            }
        }
        if (currentProcess != null) {
            return currentProcess;
        }
        String myProcessName;
        int sdkInt = Build.VERSION.SDK_INT;
        // The fallback name comes from Process.myProcessName above API 33 and from
        // Application.getProcessName from 28 to 33. It is empty below 28 or when getProcessName
        // returns null.
        if (sdkInt > 33) {
            myProcessName = android.os.Process.myProcessName();
        } else if (sdkInt >= 28) {
            myProcessName = Application.getProcessName();
            if (myProcessName == null) {
                myProcessName = "";
            }
        } else {
            myProcessName = "";
        }
        // The fallback record has importance 0 and is not flagged as the default process.
        SessionData sessionData = new SessionData();
        sessionData.processName = myProcessName;
        sessionData.pid = myPid;
        byte flags = (byte) (sessionData.setFlags | 1);
        sessionData.importance = 0;
        sessionData.defaultProcess = false;
        sessionData.setFlags = (byte) ((byte) (flags | 2) | 4);
        return sessionData.build();
    }

    public void logVerbose(String tag) {
        if (isLoggable(2)) {
            Log.v("FirebaseCrashlytics", tag, null);
        }
    }

    public void logWarning(String tag, Exception exception) {
        if (isLoggable(5)) {
            Log.w("FirebaseCrashlytics", tag, exception);
        }
    }
}
