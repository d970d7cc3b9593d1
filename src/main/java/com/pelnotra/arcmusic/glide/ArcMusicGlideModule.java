/*
 * Configures Glide for the app by registering one transcoder and four model loaders. The
 * transcoder turns decoded Bitmaps into BitmapPalette resources. The loader factories let
 * ArtworkRequest, MediaUtils, CoreUtils and PlaylistCoverModel values be opened as InputStreams,
 * so Glide requests can load any of these model types.
 */
package com.pelnotra.arcmusic.glide;

import android.content.Context;
import android.graphics.Bitmap;

import java.io.InputStream;

import app.albumedit.AlbumEditFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Registry;
import com.bumptech.glide.module.AppGlideModule;

import app.imaging.AppServiceAdapter;

import app.artwork.ArtworkRequest;
import app.artwork.BitmapPalette;
import app.artwork.CoreUtils;
import app.artwork.PlaylistCoverModel;
import app.artwork.ArtworkLoaderFactory2;
import app.artwork.MediaUtils;

import app.shape.AppSheetHelper;

import app.tags.FragmentTag;

public final class ArcMusicGlideModule extends AppGlideModule {

    @Override
    public final void registerComponents(Context context, Glide glide, Registry registry) {
        registry.register(Bitmap.class, BitmapPalette.class, new AppServiceAdapter(16));
        // append puts each factory after any loader already registered for the same model and data
        // types, so those earlier loaders are tried first.
        registry.append(ArtworkRequest.class, InputStream.class, new AlbumEditFragment(
                context, 3, false));
        registry.append(MediaUtils.class, InputStream.class, new AppSheetHelper(context));
        registry.append(CoreUtils.class, InputStream.class, new FragmentTag(context));
        registry.append(PlaylistCoverModel.class, InputStream.class, new ArtworkLoaderFactory2(context, 0));
    }
}
