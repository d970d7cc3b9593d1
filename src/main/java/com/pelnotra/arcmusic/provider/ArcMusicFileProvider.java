package com.pelnotra.arcmusic.provider;

import app.content.BaseFileProvider;

public final class ArcMusicFileProvider extends BaseFileProvider {
    /**
     * The platform creates providers through a public no-argument constructor; the 0 goes to the
     * base class unchanged.
     */
    public ArcMusicFileProvider() {
        super(0);
    }
}
