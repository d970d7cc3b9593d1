package app.tags;

import android.content.Context;

import androidx.annotation.NonNull;

import app.artwork.FailingDecoder;

import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

/**
 * Glide factory registered by ArcMusicGlideModule for a model class no request loads; like
 * AppSheetHelper's, the loader it builds (FailingDecoder, kind 1) refuses every model.
 */
public final class FragmentTag implements ModelLoaderFactory {

    public FragmentTag(@NonNull Context context) {
    }

    @NonNull
    @Override
    public ModelLoader build(@NonNull MultiModelLoaderFactory multiFactory) {
        return new FailingDecoder(1);
    }

    @Override
    public void teardown() {
    }
}
