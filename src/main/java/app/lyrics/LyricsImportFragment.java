/*
 * Fragment with no view of its own that opens the system document picker for a lyrics file and
 * reports to its parent through a fragment result, under the key given in its arguments. onStart
 * launches the picker once per instance, and the picker's answer goes to IndexedCallback.
 * deliverResult sends a bundle and then removes this fragment. When recreated from saved state,
 * the fragment removes itself at once in onCreate and does not launch the picker.
 */
package app.lyrics;

import android.os.Bundle;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import app.artist.IndexedCallback;
import app.artwork.MediaUtils;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Result;
import kotlin.Unit;
import kotlin.text.StringsKt;

/**
 * 歌词导入器 — 调用系统文件选择器读取歌词文件。
 */
public final class LyricsImportFragment extends Fragment {

    /**
     * Registered in the constructor because the Activity Result API requires registration before
     * the fragment is created.
     */
    public final ActivityResultLauncher openDocumentLauncher;

    public final Lazy resultKey;

    public final Lazy initialPath;

    public boolean importStarted;

    public boolean dialogShown;
    public boolean restored;

    /**
     * Accepted MIME types, from plain text through to any type.
     */
    public static final String[] mimeTypes = {"text/*", "application/octet-stream", "*/*"};

    public LyricsImportFragment() {
        FragmentArgument resultKeyArgument = new FragmentArgument(this, 0);
        resultKey = LazyKt.lazy(resultKeyArgument);
        FragmentArgument initialPathArgument = new FragmentArgument(this, 1);
        initialPath = LazyKt.lazy(initialPathArgument);
        LyricsOpenDocumentContract contract = new LyricsOpenDocumentContract();
        openDocumentLauncher = registerForActivityResult(contract, new IndexedCallback(16, this));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A non-null bundle means the fragment was recreated from saved state.
        boolean isRestored = bundle != null;
        restored = isRestored;
        if (isRestored) {
            showImportDialog();
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
        // importStarted makes the picker launch only once, even when onStart runs again.
        if (!restored && !importStarted) {
            importStarted = true;
            Object result;
            ActivityResultLauncher launcher;
            try {
                launcher = this.openDocumentLauncher;
                // A null initial path is passed as it is to getDocumentUri.
                launcher.launch(new LyricsOpenDocumentRequest(MediaUtils.getDocumentUri((String) initialPath.getValue()), mimeTypes));
                result = Unit.INSTANCE;
            } catch (Throwable th) {
                result = new Result.Failure(th);
            }

            // Any exception thrown while building the request or launching the picker is reported
            // to the parent as status ReadFailed.
            Throwable err = result instanceof Result.Failure ? ((Result.Failure) result).exception : null;
            if (err != null) {
                deliverResult(BundleKt.bundleOf(new Pair("lyrics_import_status", "ReadFailed")));
            }

        }
    }

    public final void showImportDialog() {
        // dialogShown makes sure the removal is committed at most once, and only while the
        // fragment is added.
        if (!dialogShown && isAdded()) {
            dialogShown = true;

            androidx.fragment.app.FragmentManager fragmentManager = getParentFragmentManager();
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(this);
            // commitAllowingStateLoss lets the removal go through even after the state has been
            // saved.
            transaction.commitAllowingStateLoss();
        }
    }

    public final void deliverResult(Bundle bundle) {
        Lazy resultKeyLazy = resultKey;
        // A blank key means no result is sent, but the fragment still removes itself.
        if (!StringsKt.isBlank((String) resultKeyLazy.getValue())) {
            getParentFragmentManager().setFragmentResult((String) resultKeyLazy.getValue(), bundle);
        }

        showImportDialog();
    }


}
