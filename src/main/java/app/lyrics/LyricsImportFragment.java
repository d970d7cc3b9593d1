package app.lyrics;

import android.os.Bundle;

import app.artist.IndexedCallback;
import app.artwork.MediaUtils;

import g.a_2;

/**
 * 歌词导入器 — 调用系统文件选择器读取歌词文件。
 */
public final class LyricsImportFragment extends k1.y_2 {

    public final k1.q_2 openDocumentLauncher;

    public final bb.m_2 resultKey;

    public final bb.m_2 initialPath;

    public boolean importStarted;

    public boolean dialogShown;
    public boolean restored;

    /**
     * After text types, octet-stream and the wildcard are allowed, so lyrics files with an unusual
     * or unknown type can still be picked.
     */
    public static final String[] mimeTypes = {"text/*", "application/octet-stream", "*/*"};

    public LyricsImportFragment() {
        FragmentArgument resultKeyArgument = new FragmentArgument(this, 0);
        resultKey = new bb.m_2(resultKeyArgument);
        FragmentArgument initialPathArgument = new FragmentArgument(this, 1);
        initialPath = new bb.m_2(initialPathArgument);
        a_2 contract = new a_2(7);
        openDocumentLauncher = (k1.q_2) R(new IndexedCallback(16, this), contract);
    }

    @Override
    public final void D(Bundle bundle) {
        super.D(bundle);
        boolean isRestored = bundle != null;
        restored = isRestored;
        if (isRestored) {
            showImportDialog();
        }

    }

    @Override
    public final void M() {
        U = true;
        if (!restored && !importStarted) {
            importStarted = true;
            Object result;
            k1.q_2 launcher;
            try {
                launcher = this.openDocumentLauncher;
                launcher.a(new LyricsOpenDocumentRequest(MediaUtils.getDocumentUri((String) initialPath.getValue()), mimeTypes), null);
                result = bb.x_2.a;
            } catch (Throwable th) {
                result = new bb.j(th);
            }

            Throwable err = bb.k_2.a(result);
            if (err != null) {
                deliverResult(com.bumptech.glide.d_2.d(new bb.i_2("lyrics_import_status", "ReadFailed")));
            }

        }
    }

    /**
     * dialogShown makes this run at most once, and only while x() holds.
     */
    public final void showImportDialog() {
        if (!dialogShown && x()) {
            dialogShown = true;

            androidx.fragment.app.d_2 fragmentManager = q();
            k1.a_2 transaction = new k1.a_2(fragmentManager);
            transaction.i(this);
            transaction.f(true, true);
        }
    }

    /**
     * The bundle is posted only when the key passes the zb.m_2.G check; the key defaults to "".
     * showImportDialog runs either way.
     */
    public final void deliverResult(Bundle bundle) {
        bb.m_2 resultKeyLazy = resultKey;
        if (!zb.m_2.G((String) resultKeyLazy.getValue())) {
            q().f0((String) resultKeyLazy.getValue(), bundle);
        }

        showImportDialog();
    }


}
