package com.pelnotra.arcmusic.glide;

import android.content.Context;
import android.graphics.Bitmap;

import app.albumedit.AlbumEditFragment;

import com.bumptech.glide.b_2;
import com.bumptech.glide.l_2;

import app.imaging.AppServiceAdapter;

import app.artwork.ArtworkRequest;
import app.artwork.BitmapPalette;
import app.artwork.CoreUtils;
import app.artwork.PlaylistCoverModel;
import app.artwork.ArtworkLoaderFactory2;
import app.artwork.MediaUtils;

import app.library2.MediaItemUtils;

import app.shape.AppSheetHelper;

import app.tags.FragmentTag;

public final class ArcMusicGlideModule extends MediaItemUtils {

    /**
     * Each call below pairs a model class with an object built here; the context-built entries
     * keep that context for their whole life.
     */
    @Override
    public final void onGlideComponents(Context context, b_2 glide, l_2 registry) {
        // Bitmap goes in as the source class and BitmapPalette as the result class; the 16 is
        // passed to the adapter unchanged.
        registry.j(Bitmap.class, BitmapPalette.class, new AppServiceAdapter(16));
        registry.h(ArtworkRequest.class, new AlbumEditFragment(
                context, 3, false));
        registry.h(MediaUtils.class, new AppSheetHelper(context));
        registry.h(CoreUtils.class, new FragmentTag(context));
        registry.h(PlaylistCoverModel.class, new ArtworkLoaderFactory2(context, 0));
    }
}
