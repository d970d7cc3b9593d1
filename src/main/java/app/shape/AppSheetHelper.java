package app.shape;

import android.content.Context;
import android.os.BaseBundle;
import android.util.Log;

import app.artwork.FailingDecoder;

import app.db.model.PlaylistType;
import app.db.model.SongState;

import app.fragments.AlbumFragmentHost;
import app.fragments.WindowInsetsState;

import app.listsheet.ListBottomSheet;
import app.listsheet.ListSheetContent;

import app.musicqueue.PlayQueueBottomSheet;

import app.parcel.VersionResult;

import app.util.Logger;

import java.util.List;

/**
 * Most callbacks here do nothing; only toString reads kind.
 */
public class AppSheetHelper implements z0.c_2, p1.b_2, b4.g_2, b4.m_2, g2.c_2, s3.r_2, j4.c_2, m5.e_2, m.x_2, q0.t_2 {
    public static AppSheetHelper instance = null;
    public final int kind;

    // Throws the given throwable without wrapping it or declaring it.
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }

    @Override
    public void a(m.m_2 menu, boolean closing) {
    }

    @Override
    public void b(b4.i_2 requestDetails) {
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
            // Rethrows cause unchanged, so this method never returns normally.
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

    /**
     * Maps an install result code to its name for logging.
     */
    @Override
    public void l(int diagnosticCode, Object diagnosticData) {
        String str;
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
            // Code 9 and unknown codes log an empty message.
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
        // Only not-found, IO and parse results carry a throwable; all other results log at debug
        // level.
        if (diagnosticCode != 6 && diagnosticCode != 7 && diagnosticCode != 8) {
            Log.d("ProfileInstaller", str);
            return;
        }
        // For codes 6 to 8, diagnosticData must be a Throwable or null, or the cast throws
        // ClassCastException.
        Log.e("ProfileInstaller", str, (Throwable) diagnosticData);
    }

    @Override
    public s3.q_2 m(s3.w_2 request) {
        // Every request gets a new FailingDecoder(0); the request is not read.
        return new FailingDecoder(0);
    }

    @Override
    public void onScrollLimit(int deviceId, int source, int axis, boolean isStart) {
    }

    @Override
    public void onScrollProgress(int deviceId, int source, int axis, int delta) {
    }

    /**
     * A non-zero local version ends the lookup with c = -1, and the remote lookup is not made.
     */
    @Override
    public VersionResult o(Context context, String str, m5.c_2 versions) {
        VersionResult versionResult = new VersionResult();
        int localVersion = versions.d(context, str);
        versionResult.localVersion = localVersion;
        if (localVersion != 0) {
            versionResult.comparison = -1;
            return versionResult;
        }
        int remoteVersion = versions.b(context, str, true);
        versionResult.moduleVersion = remoteVersion;
        // If both versions are zero, c is never assigned here.
        if (remoteVersion != 0) {
            versionResult.comparison = 1;
        }
        return versionResult;
    }

    public static PlaylistType parsePlaylistType(String str) {
        // Throws NullPointerException on null input.
        str.getClass();
        if (str.equals("USER_CREATED")) {
            return PlaylistType.USER_CREATED;
        }
        if (str.equals("FAVORITES")) {
            return PlaylistType.FAVORITES;
        }
        // Unknown names are logged and return null, so callers must handle null.
        Logger.g("Unknown PlaylistType value: ".concat(str));
        return null;
    }

    public static SongState parseEnumValue(String str) {
        // Null fails here; a name that is not a SongState constant makes valueOf throw
        // IllegalArgumentException.
        str.getClass();
        return SongState.valueOf(str);
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 7: {
                cd.d_2[] values = cd.d_2.values();
                // Only kind 7 has its own text; other kinds use the default Object text.
                return "PROP";
            }
            default:
                return super.toString();
        }
    }

    /**
     * Reuses the sheet under sheetTag when both theme ids match; otherwise shows a new sheet under
     * the same tag.
     */
    public static ListBottomSheet showThemedSheet(androidx.fragment.app.d_2 fragmentManager, Object binding, List list, String str, String sheetTag, int themeResId, int contextThemeResId) {
        AlbumFragmentHost existing = fragmentManager.G(sheetTag);
        bb.i_2[] pairs = new bb.i_2[2];
        int contextTheme = 0;
        // A fragment of another type under the tag is left alone, and a new sheet is added anyway.
        if (existing instanceof ListBottomSheet) {
            ListBottomSheet sheet = (ListBottomSheet) existing;
            AppSheetHelper factory = ListBottomSheet.defaultFactory;
            BaseBundle bundle = sheet.u;
            // A missing arguments bundle counts as theme 0.
            int theme = bundle != null ? bundle.getInt("themeResId") : 0;
            BaseBundle bundle2 = sheet.u;
            if (bundle2 != null) {
                contextTheme = bundle2.getInt("contextThemeResId");
            }
            if (theme == themeResId && contextTheme == contextThemeResId) {
                sheet.content = new ListSheetContent(str, binding, list);
                // j0 runs only when W is already set.
                if (sheet.W != null) {
                    sheet.j0();
                }
                return sheet;
            }
            // On a theme mismatch the old sheet gets c0 before its replacement is added.
            sheet.c0();
        }
        ListBottomSheet newSheet = new ListBottomSheet();
        Integer num = themeResId;
        Integer num2 = contextThemeResId;
        pairs[0] = new bb.i_2("themeResId", num);
        pairs[1] = new bb.i_2("contextThemeResId", num2);
        // Arguments are set before showing, so the next call can compare theme ids.
        newSheet.Y(com.bumptech.glide.d_2.d(pairs));
        newSheet.content = new ListSheetContent(str, binding, list);
        if (newSheet.W != null) {
            newSheet.j0();
        }
        // Registering under sheetTag lets the lookup at the top find this sheet next time.
        newSheet.i0(fragmentManager, sheetTag);
        return newSheet;
    }

    /**
     * Shows the play queue at most once under its fixed tag, replacing it only when the theme ids
     * differ.
     */
    public static void showMusicPlayQueue(WindowInsetsState fragmentManager, int themeResId, int contextThemeResId) {
        AlbumFragmentHost existing = fragmentManager.G("AM-MusicPlayQueueBottomSheet");
        // Any other fragment under this tag blocks showing the queue.
        if (!(existing instanceof PlayQueueBottomSheet)) {
            if (existing != null) {
                return;
            }
        } else {
            PlayQueueBottomSheet playQueueBottomSheet = (PlayQueueBottomSheet) existing;
            AppSheetHelper factory = PlayQueueBottomSheet.defaultFactory;
            BaseBundle bundle = playQueueBottomSheet.u;
            int contextTheme = 0;
            int theme = bundle != null ? bundle.getInt("arg_theme_res_id") : 0;
            BaseBundle bundle2 = playQueueBottomSheet.u;
            if (bundle2 != null) {
                contextTheme = bundle2.getInt("arg_context_theme_res_id");
            }
            // With matching themes the existing sheet stays and nothing is updated.
            if (theme == themeResId && contextTheme == contextThemeResId) {
                return;
            }
            playQueueBottomSheet.c0();
        }
        PlayQueueBottomSheet playQueueBottomSheet2 = new PlayQueueBottomSheet();
        Integer num = themeResId;
        Integer num2 = contextThemeResId;
        // These keys differ from those in showThemedSheet; both sides of the comparison above must
        // use the same keys.
        playQueueBottomSheet2.Y(com.bumptech.glide.d_2.d(new bb.i_2[]{new bb.i_2("arg_theme_res_id", num), new bb.i_2("arg_context_theme_res_id", num2)}));
        playQueueBottomSheet2.i0(fragmentManager, "AM-MusicPlayQueueBottomSheet");
    }

    public AppSheetHelper(int kind) {
        this.kind = kind;
    }

    /**
     * The context is not stored; this form always uses kind 16.
     */
    public AppSheetHelper(Context context) {
        this.kind = 16;
    }
}
