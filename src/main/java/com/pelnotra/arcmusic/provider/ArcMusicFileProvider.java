/*
 * Subclasses the AndroidX FileProvider without adding any behavior of its own.
 */
package com.pelnotra.arcmusic.provider;

import androidx.core.content.FileProvider;

public final class ArcMusicFileProvider extends FileProvider {
    public ArcMusicFileProvider() {
        super(0);
    }
}
