/*
 * Reacts to clipboard changes on the lyrics search screen by turning newly copied text into a
 * draft and opening the edit-lyrics dialog for the current song. The listener reads and writes
 * state on the fragment it holds. hasPendingLoad blocks further pastes once one is under way, and
 * lastClipboardKey suppresses text already seen. The text reaches the dialog through DraftStore,
 * under a fresh draft id that is passed in the dialog's arguments.
 */
package app.lyrics;

import android.content.ClipboardManager;
import android.os.Bundle;

import app.shape.AppSheetHelper;

import com.pelnotra.arcmusic.R;

import java.nio.charset.Charset;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import messages.HashBuilder;

public final class ClipboardPasteListener implements ClipboardManager.OnPrimaryClipChangedListener {
    public final LyricsSearchFragment fragment;

    public ClipboardPasteListener(LyricsSearchFragment lyricsSearchFragment) {
        this.fragment = lyricsSearchFragment;
    }

    @Override
    public final void onPrimaryClipChanged() {
        LyricsSearchFragment lyricsSearchFragment = this.fragment;
        // Ignores the change while a load is pending or the edit dialog is already showing, so one
        // copy cannot open two dialogs.
        if (lyricsSearchFragment.hasPendingLoad || lyricsSearchFragment.getChildFragmentManager().findFragmentByTag("EditLyricsDialog") != null) {
            return;
        }
        String rawClipText = lyricsSearchFragment.readClipboardText();
        // Surrounding whitespace is trimmed first, so text made only of spaces or newlines counts
        // as empty below.
        String clipText = rawClipText != null ? StringsKt.trim((CharSequence) rawClipText).toString() : null;
        if (clipText == null) {
            HashBuilder.showToast(R.string.could_not_read_copied_text);
            return;
        }
        if (clipText.length() == 0) {
            HashBuilder.showToast(R.string.copied_text_is_empty);
            return;
        }
        // Text whose content key matches the last key recorded on the fragment is dropped
        // silently, with no toast.
        if (LyricsSearchFragment.buildContentKey(clipText).equals(lyricsSearchFragment.lastClipboardKey)) {
            return;
        }
        Charset charset = Charsets.UTF_8;
        // The limit applies to encoded UTF-8 bytes, not characters; for example, 100,000
        // three-byte characters make 300,000 bytes and are rejected.
        byte[] bytes = clipText.getBytes(charset);
        bytes.getClass();
        // 剪贴板文本上限 256 KiB
        if (bytes.length > 262144) {
            HashBuilder.showToast(R.string.lyrics_file_is_too_large);
            return;
        }
        // Set before the dialog is shown, so the check at the top returns early for any later
        // clipboard change.
        lyricsSearchFragment.hasPendingLoad = true;
        // Only the id goes into the bundle, so the dialog must look the text up in
        // DraftStore.drafts under this key.
        String draftId = String.valueOf(DraftStore.nextDraftId.getAndIncrement());
        DraftStore.drafts.put(draftId, clipText);
        AppSheetHelper companion = EditLyricsFragment.Companion;
        long songId = ((Number) lyricsSearchFragment.songIdArg.getValue()).longValue();
        companion.getClass();
        EditLyricsFragment editLyricsFragment = new EditLyricsFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("songId", songId);
        bundle.putString("draftId", draftId);
        editLyricsFragment.setArguments(bundle);
        editLyricsFragment.show(lyricsSearchFragment.getChildFragmentManager(), "EditLyricsDialog");
    }
}
