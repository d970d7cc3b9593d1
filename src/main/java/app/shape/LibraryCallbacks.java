/*
 * Answers several callback interfaces with one object whose methods stand alone: most do nothing
 * or return a fixed answer, two write ProfileInstaller diagnostics to the log, one rethrows, and
 * one picks between a local and a remote version. The only state is kind, fixed at construction
 * and read only by toString, so no call order is needed.
 */
package app.shape;

import android.content.Context;
import android.util.Log;

import app.artwork.FailingDecoder;
import app.parcel.VersionResult;

/**
 * Library code that R8 merged into AppSheetHelper: no-op and logging callbacks of libraries
 * (datastore corruption handler, ProfileInstaller diagnostics, Glide pool resetter, Dynamite version
 * policy, appcompat menu presenter callback, scroll feedback). No app code hands these to a library,
 * so this file stays out of the build (see README); AppSheetHelper keeps the app's part.
 */
public class LibraryCallbacks implements z0.c_2, p1.b_2, b4.g_2, b4.m_2, g2.c_2, s3.r_2, j4.c_2, m5.e_2, m.x_2, q0.t_2 {
    /**
     * Read only by toString: 7 gives "PROP", any other value the default Object string.
     */
    public final int kind;

    public LibraryCallbacks(int kind) {
        this.kind = kind;
    }
    // Throws the given throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        // Generics are erased, so this cast does nothing at run time and lets a checked throwable
        // escape undeclared; the RuntimeException return type lets callers write throw
        // rethrowUnchecked(th) so the compiler sees the branch end.
        throw (T) th;
    }

    @Override
    public void a(m.m_2 menu, boolean closing) {
    }

    @Override
    public void b(b4.i_2 requestDetails) {
        // Of the two request callbacks only this one acts, forwarding to the request; d ignores
        // it.
        requestDetails.k();
    }

    @Override
    public void c(Object result) {
    }

    @Override
    public void d(b4.i_2 requestDetails) {
    }

    @Override
    public Object f(z0.b_2 cause) {
        try {
            // Throws cause itself, then rethrows it unchanged, so f never returns normally.
            throw cause;
        } catch (Throwable th) {
            throw rethrowUnchecked(th);
        }
    }

    @Override
    public boolean j(m.m_2 menu) {
        return false;
    }

    @Override
    public void k() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public void l(int diagnosticCode, Object diagnosticData) {
        String str;
        // Code 9 and any code outside 1 to 11 log an empty message.
        switch (diagnosticCode) {
            case 1:
                str = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                str = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                str = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                str = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                str = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                str = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                str = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                str = "RESULT_PARSE_EXCEPTION";
                break;
            case 9:
            default:
                str = "";
                break;
            case 10:
                str = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                str = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
        }
        // Codes 6, 7 and 8 log at error level with diagnosticData cast to Throwable, so for them
        // it must be a Throwable or null; other codes log at debug level and ignore the data.
        if (diagnosticCode != 6 && diagnosticCode != 7 && diagnosticCode != 8) {
            Log.d("ProfileInstaller", str);
            return;
        }
        Log.e("ProfileInstaller", str, (Throwable) diagnosticData);
    }

    @Override
    public s3.q_2 m(s3.w_2 request) {
        // Every request, whatever it holds, gets a new FailingDecoder(0).
        return new FailingDecoder(0);
    }

    @Override
    public void onScrollLimit(int deviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public void onScrollProgress(int deviceId, int source, int axis, int delta) {
    }

    @Override
    public VersionResult o(Context context, String str, m5.c_2 versions) {
        VersionResult versionResult = new VersionResult();
        int localVersion = versions.d(context, str);
        versionResult.a = localVersion;
        // A nonzero local version wins: local 3 gives a = 3 and c = -1, and the remote version is
        // never asked for.
        if (localVersion != 0) {
            versionResult.c = -1;
            return versionResult;
        }
        int remoteVersion = versions.b(context, str, true);
        versionResult.b = remoteVersion;
        // A zero remote version leaves c as the new result had it.
        if (remoteVersion != 0) {
            versionResult.c = 1;
        }
        return versionResult;
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7: {
                cd.d_2[] values = cd.d_2.values();
                return "PROP";
            }
            default:
                return super.toString();
        }
    }
}
