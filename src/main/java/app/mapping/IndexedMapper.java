package app.mapping;

import app.coroutines.AppGlobals;

import com.pelnotra.arcmusic.R;

import kotlin.jvm.functions.Function0;

/**
 * The fallback names the artist screen shows, read when asked (so a locale change is followed):
 * kind 1 the name of an artist without one, any other kind that of an album without one.
 */
public final class IndexedMapper implements Function0 {
    public final int kind;

    public IndexedMapper(int kind) {
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return AppGlobals.getAppContext().getString(kind == 1 ? R.string.unknown_artist : R.string.unknown_album);
    }
}
