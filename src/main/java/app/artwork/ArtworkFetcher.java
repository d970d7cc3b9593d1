/*
 * Glide DataFetcher that turns one artwork model into an InputStream, in one of two modes fixed by
 * the constructor. In mode 0, loadData walks an ArtworkRequest's sources through openStream, hands
 * the first non-null stream to the callback and keeps it in current. In mode 1, it tries a
 * playlist's custom cover file and otherwise delegates to a nested mode-0 fetcher. The untyped
 * fields source and current are shared between loadData and cleanup, and their meaning depends on
 * the mode, so cleanup must read them the way the same mode's loadData wrote them.
 */
package app.artwork;

import kotlin.text.StringsKt;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Size;

import androidx.annotation.NonNull;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import kotlin.NoWhenBranchMatchedException;

/// Kapak görseli için Glide veri çekicisi.
///
/// Mod 0: [ArtworkRequest] içindeki kaynaklar verilen sırayla denenir,
/// açılabilen ilk akış döner.
/// Mod 1: [PlaylistCoverModel] için önce özel kapak dosyası açılır;
/// açılamazsa yedek şarkı isteği ayrı bir çekiciyle yüklenir.
public final class ArtworkFetcher implements DataFetcher<InputStream> {

    /**
     * 0 for ArtworkRequest, 1 for PlaylistCoverModel; every switch treats any non-zero value as
     * the playlist mode.
     */
    private final int mode;
    private final Context context;
    private final Object model;
    /**
     * Mode 0: the ContentResolver used by openStream and openRawUri. Mode 1: the open custom cover
     * FileInputStream, or null.
     */
    private Object source;
    /**
     * Mode 0: the stream handed to the callback. Mode 1: the nested fallback fetcher. cleanup
     * releases whichever one is set.
     */
    private Object current;

    public ArtworkFetcher(
        @NonNull Context context,
        @NonNull ArtworkRequest artworkRequest
    ) {
      this.mode = 0;
      this.model = Objects.requireNonNull(artworkRequest);
      // Holds the application context, so the fetcher keeps no Activity reachable while Glide runs
      // it.
      this.context = context.getApplicationContext();

      source =
          this.context.getContentResolver();
    }

    public ArtworkFetcher(
        @NonNull Context context,
        @NonNull PlaylistCoverModel playlistCoverModel
    ) {
      this.mode = 1;
      this.model = Objects.requireNonNull(playlistCoverModel);
      // Keeps the context as passed; a fallback fetcher built from it in loadData converts it to
      // the application context itself.
      this.context = context;
    }

    @NonNull
    @Override
    public Class<InputStream> getDataClass() {
        return InputStream.class;
    }

    @NonNull
    @Override
    public DataSource getDataSource() {
        return DataSource.LOCAL;
    }

    @Override
    public void cancel() {
    }

    @Override
    public void cleanup() {
        // An IOException from closing is rethrown unchecked through sneakyThrow, because the
        // DataFetcher cleanup signature declares none.
        try {
            switch (mode) {
                case 0:
                    clearCache();
                    return;
                default:
                    clearState();
                    return;
            }
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void loadData(@NonNull Priority priority, @NonNull DataCallback<? super InputStream> callback) {
        Objects.requireNonNull(priority);
        switch (mode) {
            case 0: {
                final var artworkRequest = (ArtworkRequest) model;
                // Sources are tried strictly in list order. Example: [missing LocalFileSource,
                // MediaStoreAlbumSource(0), EmbeddedAudioSource] yields null, then null for the
                // non-positive id, then the embedded picture if the audio file has one.
                try {
                    for (FunctionReferenceAdapter source : artworkRequest.getSources()) {
                        InputStream stream;
                        // Any failure inside openStream, including the exception for an unknown
                        // source type, counts as a miss and moves on to the next source instead of
                        // failing the whole load.
                        try {
                            stream = openStream(source);
                        } catch (Throwable throwable) {
                            stream = null;
                        }
                        if (stream == null) {
                            continue;
                        } else {
                            current = stream;
                            callback.onDataReady(stream);
                            return;
                        }
                    }
                    // Reached when every source yields null, and also for an empty source list;
                    // the message carries the request's combined cache key.
                    callback.onLoadFailed(new IllegalStateException(
                        "Artwork not found: " + artworkRequest.getCacheKey()));
                } catch (Exception e) {
                    // An exception raised outside the per-source open is reported as a failed load
                    // instead of propagating to Glide.
                    callback.onLoadFailed(e);
                }
                return;
            }
            default: {
                final var playlistCoverModel = (PlaylistCoverModel) model;
                final String customCoverPath = playlistCoverModel.getCustomCoverPath();
                FileInputStream coverStream = null;
                // A null or whitespace-only path skips the file and goes straight to the fallback;
                // ArtworkLoaderFactory.handles applies the same test.
                if (customCoverPath != null && !StringsKt.isBlank(customCoverPath)) {
                    try {
                        coverStream = new FileInputStream(new File(customCoverPath));
                    } catch (Throwable throwable) {
                        coverStream = null;
                    }
                }
                if (coverStream != null) {
                    // Stored in source so that cleanup can close it; current stays null on this
                    // branch.
                    source = coverStream;
                    callback.onDataReady(coverStream);
                } else {
                    final ArtworkRequest fallbackRequest = playlistCoverModel.getFallbackSongArtworkRequest();
                    if (fallbackRequest == null) {
                        // Reached only when the custom file cannot be opened and no fallback
                        // request exists.
                        callback.onLoadFailed(new IllegalArgumentException("Playlist cover is empty"));
                    } else {
                        // The nested mode-0 fetcher gets the same priority and callback, so its
                        // stream or failure goes straight to Glide; it is kept in current so that
                        // cleanup forwards to it.
                        final ArtworkFetcher fallbackFetcher = new ArtworkFetcher(context, fallbackRequest);
                        current = fallbackFetcher;
                        fallbackFetcher.loadData(priority, callback);
                    }
                }
                return;
            }
        }
    }

    /**
     * Returns null for a source that is absent or unusable and throws for an unrecognised source
     * type; loadData treats both as a miss.
     */
    private InputStream openStream(@NonNull FunctionReferenceAdapter source) throws FileNotFoundException {
        final var contentResolver =
            (ContentResolver) this.source;
        if (source instanceof LocalFileSource) {
            final var localSource = (LocalFileSource) source;
            final var inputFile = new File(localSource.getPath());
            // isFile rejects missing paths and directories, so those return null without an
            // exception.
            if (inputFile.isFile()) {
                return new FileInputStream(inputFile);
            } else {
                return null;
            }

        } else if (source instanceof MediaStoreAlbumSource) {
            final var mediaStoreAlbumSource = (MediaStoreAlbumSource) source;
            final var albumId = mediaStoreAlbumSource.getAlbumId();
            // Ids of zero or below are never queried.
            if (albumId > 0) {
                // Android 10 ve sonrasında sistemin küçük resmi PNG olarak verilir.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    final var albumArtUri =
                        ContentUris.withAppendedId(MediaStore.Audio.Albums.EXTERNAL_CONTENT_URI, albumId);
                    Bitmap bitMap;
                    // A 1024x1024 thumbnail is requested from the system; if that fails or returns
                    // null, control falls through to the albumart URI below.
                    try {
                        bitMap = contentResolver.loadThumbnail(albumArtUri, new Size(1024, 1024), null);
                    } catch (Throwable throwable) {
                        bitMap = null;
                    }
                    if (bitMap != null) {
                        final var byteArrayOutputStream = new ByteArrayOutputStream();
                        try {
                            // PNG is lossless, so the quality argument 100 does not change the
                            // bytes.
                            bitMap.compress(Bitmap.CompressFormat.PNG, 100, byteArrayOutputStream);
                        } catch (Throwable ignored) {
                        }
                        return new ByteArrayInputStream(byteArrayOutputStream.toByteArray());
                    }
                }
                // Eski albumart URI'si üzerinden okunur.
                final var inputStream = contentResolver.openInputStream(
                    ContentUris.withAppendedId(
                        Uri.parse("content://media/external/audio/albumart"), albumId));
                return inputStream;
            } else {
                return null;
            }
        } else if (source instanceof EmbeddedAudioSource) {
            final var embeddedAudioSource = (EmbeddedAudioSource) source;
            // Embedded pictures are read through MediaMetadataRetriever, not through the
            // ContentResolver.
            return loadEmbeddedArtworkStream(embeddedAudioSource.getUri());
        } else if (source instanceof UriSource) {
            return openRawUri(((UriSource) source).getUri());
        } else {
            // Thrown for a source type not handled above; loadData catches it and skips that
            // source.
            throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * URI'yi doğrudan ContentResolver ile açar.
     */
    private InputStream openRawUri(@NonNull Uri uri) throws FileNotFoundException {
        return ((ContentResolver) this.source).openInputStream(uri);
    }

    private InputStream loadEmbeddedArtworkStream(@NonNull Uri uri) {
        // Returns the raw embedded picture bytes, or null when the file has none or cannot be
        // read. The retriever is released in every case, and a failure in release is ignored.
        final var retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(context, uri);
            final var picture = retriever.getEmbeddedPicture();
            return picture != null ? new ByteArrayInputStream(picture) : null;
        } catch (Exception ignored) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Throwable ignored) {
            }
        }
    }

    private void clearCache() throws IOException {
        // Mode 0 cleanup closes the stream given to Glide and clears current, so a second call
        // does nothing.
        final InputStream stream = (InputStream) current;
        if (stream != null) {
            stream.close();
        }
        current = null;
    }

    private void clearState() throws IOException {
        // Mode 1 cleanup closes the custom cover stream, then lets the nested fetcher close its
        // own stream. Both fields are nulled, so a repeated call does nothing.
        final InputStream coverStream = (FileInputStream) source;
        if (coverStream != null) {
            coverStream.close();
        }
        source = null;
        final ArtworkFetcher fallbackFetcher = (ArtworkFetcher) current;
        if (fallbackFetcher != null) {
            fallbackFetcher.cleanup();
        }
        current = null;
    }

    // İşaretli istisnaları bildirmeden yeniden fırlatır.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // At the call site T is inferred as RuntimeException and the cast is erased, so the
        // checked throwable is thrown unchanged. The return type only lets callers write throw
        // sneakyThrow(...).
        throw (T) thrown;
    }
}
