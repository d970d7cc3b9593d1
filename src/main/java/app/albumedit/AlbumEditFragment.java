package app.albumedit;

import android.content.Context;

import androidx.annotation.NonNull;

import app.artwork.ArtworkLoaderFactory;
import app.artwork.ArtworkRequest;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

import java.io.InputStream;

/**
 * Glide factory of the loader for ArtworkRequest models (ArtworkLoaderFactory mode 0), registered
 * by ArcMusicGlideModule. The context is kept as given, like ArtworkLoaderFactory's three-argument
 * constructor, whose boolean is never read either.
 */
public final class AlbumEditFragment implements ModelLoaderFactory<ArtworkRequest, InputStream> {
    public final Context context;
    public final int kind;

    public AlbumEditFragment(@NonNull Context context, int kind, boolean useGivenContext) {
        this.context = context;
        this.kind = kind;
    }

    @NonNull
    @Override
    public ModelLoader<ArtworkRequest, InputStream> build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new ArtworkLoaderFactory(this.context, 0, false);
    }

    @Override
    public void teardown() {
    }
}
