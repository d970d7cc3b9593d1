package app.search;

import app.coroutines3.MusicSettings;

import app.background.RememberedImagesSaver;

/**
 * Writes the query through RememberedImagesSaver only when zb.m_2.Y gives a non-empty string.
 * Otherwise nothing is stored.
 */
public final class SearchQueryCheck extends qb.a_2 implements pb.p_2 {
    @Override
    public final Object g(Object obj, Object obj2) {
        String str = (String) obj;
        fb.c_2 continuation = (fb.c_2) obj2;
        MusicSettings musicSettings = (MusicSettings) this.p;
        MusicSettings musicSettings2 = MusicSettings.INSTANCE;
        musicSettings.getClass();
        String trimmed = zb.m_2.Y(str).toString();
        if (trimmed.length() != 0) {
            Object editResult = k5.a_2.f(MusicSettings.getMusicDataStore(), new RememberedImagesSaver(1, null, trimmed), continuation);
            // The suspension marker is returned unchanged, so the caller waits for the data store
            // edit.
            if (editResult == gb.a_2.COROUTINE_SUSPENDED) {
                return editResult;
            }
        }
        return bb.x_2.a;
    }

    public SearchQueryCheck(int i, Object obj, Class cls, String str, String str2, int i2) {
        super(i, obj, cls, str, str2, i2);
    }
}
