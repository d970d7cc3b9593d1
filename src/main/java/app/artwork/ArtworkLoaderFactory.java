/*
 * Glide ModelLoader whose constructor mode decides which models handles accepts and how
 * buildLoadData serves them. Modes 0 and 1 wrap the model in an ArtworkFetcher keyed by the
 * model's cache key string, and mode 2 delegates to Glide's MediaStoreFileLoader. Mode 3 uses
 * ThumbFetcher for MediaStore images, and any higher mode uses it for videos. Glide asks
 * buildLoadData only for models that handles accepted; a null LoadData means this loader offers
 * nothing for that request.
 */
package app.artwork;

import kotlin.text.StringsKt;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.data.mediastore.MediaStoreUtil;
import com.bumptech.glide.load.data.mediastore.ThumbFetcher;
import com.bumptech.glide.load.model.MediaStoreFileLoader;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.resource.bitmap.VideoDecoder;
import com.bumptech.glide.signature.ObjectKey;

/**
 * Glide model yükleyicisi. Mod kurucudan gelir:
 * 0: [ArtworkRequest], 1: [PlaylistCoverModel], 2: MediaStore URI'si,
 * 3: MediaStore görsel küçük resmi, 4: MediaStore video küçük resmi.
 * Küçük resim modları yalnız 512x384'ü aşmayan boyutlar için yükleme verir.
 */
public final class ArtworkLoaderFactory implements ModelLoader {

    private final int mode;
    private final Context context;

    public ArtworkLoaderFactory(@NonNull Context context, int mode) {
        this.mode = mode;
        this.context = context.getApplicationContext();
    }

    public ArtworkLoaderFactory(@NonNull Context context, int mode, boolean useGivenContext) {
        this.mode = mode;
        // Keeps the given context unchanged instead of taking its application context.
        this.context = context;
    }

    @Override
    public boolean handles(@NonNull final Object model) {
      switch (mode) {
        case 0:
          Objects.requireNonNull((ArtworkRequest) model);
          return true;
        case 1: {
          final PlaylistCoverModel playlistCoverModel = (PlaylistCoverModel) model;
          Objects.requireNonNull(playlistCoverModel);
          final String customCoverPath = playlistCoverModel.getCustomCoverPath();
          // Accepts a playlist only if it has a non-blank custom path or a fallback request, the
          // two things ArtworkFetcher can try.
          return customCoverPath != null && !StringsKt.isBlank(customCoverPath)
              || playlistCoverModel.getFallbackSongArtworkRequest() != null;
        }
        case 2:
          return MediaStoreUtil.isMediaStoreUri((Uri) model);
        case 3: {
          final Uri uri = (Uri) model;
          // Images and videos are told apart by whether any path segment is exactly "video".
          return MediaStoreUtil.isMediaStoreUri(uri) && !uri.getPathSegments().contains("video");
        }
        default: {
          final Uri uri = (Uri) model;
          return MediaStoreUtil.isMediaStoreUri(uri) && uri.getPathSegments().contains("video");
        }
      }
    }

    @Override
    public ModelLoader.LoadData buildLoadData(@NonNull final Object model, final int width, final int height, @NonNull final Options options) {
      switch (mode) {
        case 0: {
          final ArtworkRequest artworkRequest = (ArtworkRequest) model;
          Objects.requireNonNull(artworkRequest);
          Objects.requireNonNull(options);
          // The key is the combined request key, so the same identity with a different source list
          // is cached separately.
          final ObjectKey key = new ObjectKey(artworkRequest.getCacheKey());
          final ArtworkFetcher artworkFetcher = new ArtworkFetcher(this.context, artworkRequest);
          return new ModelLoader.LoadData(key, artworkFetcher);
        }
        case 1: {
          final PlaylistCoverModel playlistCoverModel = (PlaylistCoverModel) model;
          Objects.requireNonNull(playlistCoverModel);
          Objects.requireNonNull(options);
          // The key embeds the cover file's modification time and length as read when the model
          // was built, so a model built after the file changes gets a new cache entry.
          final ObjectKey key = new ObjectKey(playlistCoverModel.getCacheKey());
          final ArtworkFetcher artworkFetcher = new ArtworkFetcher(this.context, playlistCoverModel);
          return new ModelLoader.LoadData(key, artworkFetcher);
        }
        case 2: {
          final Uri uri = (Uri) model;
          return new MediaStoreFileLoader(this.context).buildLoadData(uri, width, height, options);
        }
        case 3: {
          final Uri uri = (Uri) model;
          if (isThumbnailSize(width, height)) {
            final ObjectKey key = new ObjectKey(uri);
            final ThumbFetcher thumbFetcher = ThumbFetcher.buildImageFetcher(this.context, uri);
            return new ModelLoader.LoadData(key, thumbFetcher);
          }
          return null;
        }
        default: {
          final Uri uri = (Uri) model;
          if (isThumbnailSize(width, height)) {
            final Long frame = (Long) options.get(VideoDecoder.TARGET_FRAME);
            // The system video thumbnail is used only when the target-frame option is -1; any
            // other frame, or a missing option, returns null.
            if (frame != null && frame.longValue() == -1L) {
              final ObjectKey key = new ObjectKey(uri);
              final ThumbFetcher thumbFetcher = ThumbFetcher.buildVideoFetcher(this.context, uri);
              return new ModelLoader.LoadData(key, thumbFetcher);
            }
          }
          return null;
        }
      }
    }

    // Orijinal boyut istenmediyse ve 512x384'ü aşmıyorsa küçük resim kullanılabilir.
    private static boolean isThumbnailSize(final int width, final int height) {
      // Integer.MIN_VALUE is Glide's marker for original size. Example: 300x200 and 512x384 pass,
      // while 640x384 fails on width.
      return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }
}
