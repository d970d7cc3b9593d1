/*
 * Suspending reference bound to MusicSettings that trims the given text and, when anything is
 * left, runs a datastore edit built with RememberedImagesSaver and the trimmed string under the
 * caller's continuation. An empty result skips the edit.
 */
package app.search;

import app.coroutines3.MusicSettings;

import app.background.RememberedImagesSaver;

import androidx.datastore.preferences.core.PreferencesKt;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.IntrinsicsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.text.StringsKt;

public final class SearchQueryCheck extends FunctionReferenceImpl implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        String str = (String) obj;
        Continuation continuation = (Continuation) obj2;
        MusicSettings musicSettings = (MusicSettings) this.receiver;
        MusicSettings musicSettings2 = MusicSettings.INSTANCE;
        musicSettings.getClass();
        String trimmed = StringsKt.trim((CharSequence) str).toString();
        // E.g. "  rock " is passed on as "rock", while "   " writes nothing and returns Unit at
        // once.
        if (trimmed.length() != 0) {
            Object editResult = PreferencesKt.edit(MusicSettings.getMusicDataStore(), new RememberedImagesSaver(1, null, trimmed), continuation);
            // A suspended edit returns the marker so the caller resumes later; a finished edit
            // falls through to Unit.
            if (editResult == IntrinsicsKt.getCOROUTINE_SUSPENDED()) {
                return editResult;
            }
        }
        return Unit.INSTANCE;
    }

    public SearchQueryCheck(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
