package app.artwork;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;

import androidx.annotation.NonNull;

import java.util.Objects;

import v3.e0_2;

/**
 * Glide model yükleyicisi. Mod kurucudan gelir:
 * 0: [ArtworkRequest], 1: [PlaylistCoverModel], 2: MediaStore URI'si,
 * 3: MediaStore görsel küçük resmi, 4: MediaStore video küçük resmi.
 * Küçük resim modları yalnız 512x384'ü aşmayan boyutlar için yükleme verir.
 */
public final class ArtworkLoaderFactory implements s3.q_2 {

    private final int mode;
    private final Context context;

    public ArtworkLoaderFactory(@NonNull Context context, int mode) {
        this.mode = mode;
        // Stores the application context. The three-argument constructor keeps the given context
        // as is and never reads its boolean.
        this.context = context.getApplicationContext();
    }

    public ArtworkLoaderFactory(@NonNull Context context, int mode, boolean useGivenContext) {
        this.mode = mode;
        this.context = context;
    }

    @Override
    public boolean b(@NonNull final Object model) {
      switch (mode) {
        case 0:
          Objects.requireNonNull((ArtworkRequest) model);
          return true;
        case 1: {
          final PlaylistCoverModel playlistCoverModel = (PlaylistCoverModel) model;
          Objects.requireNonNull(playlistCoverModel);
          final String customCoverPath = playlistCoverModel.getCustomCoverPath();
          // A playlist is handled only with a cover path that passes the same check ArtworkFetcher
          // applies, or with a fallback request.
          return customCoverPath != null && !zb.m_2.G(customCoverPath)
              || playlistCoverModel.getFallbackSongArtworkRequest() != null;
        }
        case 2:
          return m5.h_2.o((Uri) model);
        case 3: {
          final Uri uri = (Uri) model;
          // Modes 3 and 4 split the same URIs on whether any path segment equals "video", so each
          // URI matches exactly one of them.
          return m5.h_2.o(uri) && !uri.getPathSegments().contains("video");
        }
        default: {
          final Uri uri = (Uri) model;
          return m5.h_2.o(uri) && uri.getPathSegments().contains("video");
        }
      }
    }

    @Override
    public s3.p_2 a(@NonNull final Object model, final int width, final int height, @NonNull final m3.h_2 options) {
      switch (mode) {
        case 0: {
          final ArtworkRequest artworkRequest = (ArtworkRequest) model;
          Objects.requireNonNull(artworkRequest);
          Objects.requireNonNull(options);
          // Keyed by the combined key, so requests with the same identity but different sources
          // are cached separately.
          final h4.d_2 key = new h4.d_2(artworkRequest.getCacheKey());
          final ArtworkFetcher artworkFetcher = new ArtworkFetcher(this.context, artworkRequest);
          return new s3.p_2(key, artworkFetcher);
        }
        case 1: {
          final PlaylistCoverModel playlistCoverModel = (PlaylistCoverModel) model;
          Objects.requireNonNull(playlistCoverModel);
          Objects.requireNonNull(options);
          final h4.d_2 key = new h4.d_2(playlistCoverModel.getCacheKey());
          final ArtworkFetcher artworkFetcher = new ArtworkFetcher(this.context, playlistCoverModel);
          return new s3.p_2(key, artworkFetcher);
        }
        case 2: {
          final Uri uri = (Uri) model;
          final h4.d_2 key = new h4.d_2(uri);
          return new s3.p_2(key, new s3.m_2(this.context, 0, uri));
        }
        case 3: {
          final Uri uri = (Uri) model;
          if (isThumbnailSize(width, height)) {
            final h4.d_2 key = new h4.d_2(uri);
            final ContentResolver contentResolver = this.context.getContentResolver();
            final n3.c_2 thumbFetcher = n3.c_2.c(this.context, uri, new n3.b_2(contentResolver, 0));
            return new s3.p_2(key, thumbFetcher);
          }
          return null;
        }
        default: {
          final Uri uri = (Uri) model;
          if (isThumbnailSize(width, height)) {
            final Long frame = (Long) options.c(e0_2.d);
            // The video thumbnail is used only when the frame option is present and equals -1;
            // otherwise null is returned.
            if (frame != null && frame.longValue() == -1L) {
              final h4.d_2 key = new h4.d_2(uri);
              final ContentResolver contentResolver = this.context.getContentResolver();
              final n3.c_2 thumbFetcher = n3.c_2.c(this.context, uri, new n3.b_2(contentResolver, 1));
              return new s3.p_2(key, thumbFetcher);
            }
          }
          return null;
        }
      }
    }

    // Orijinal boyut istenmediyse ve 512x384'ü aşmıyorsa küçük resim kullanılabilir.
    private static boolean isThumbnailSize(final int width, final int height) {
      // Bounds are inclusive: 512x384 qualifies, while 513x384 and 512x385 do not.
      return width != Integer.MIN_VALUE && height != Integer.MIN_VALUE && width <= 512 && height <= 384;
    }
}
