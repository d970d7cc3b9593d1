/*
 * Static helpers used across the artwork and playback code. They turn int or long arrays into long
 * arrays, write bytes of a long as lowercase hex digits, map a file path to an external-storage
 * document URI, map a search session to a screen type, set tooltips, and build playback items from
 * songs. Two instance methods read and write a view's alpha. They share the static alphaSupported
 * flag and try transition alpha first, falling back to plain alpha.
 */
package app.artwork;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;

import app.analytics.ScreenType;
import app.core.AppContext;
import app.db.model.PlaybackItemEntity;
import app.db.model.SongEntity;
import app.library3.SearchSession;
import app.media.MediaKind;
import app.util2.MediaStoreUris;

import androidx.appcompat.widget.TooltipCompat;

import kotlin.Result;
import kotlin.text.StringsKt;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.UUID;

/**
 * alphaSupported is static, so one failure turns off the transition-alpha path for every instance.
 */
public abstract class MediaUtils {
   public static boolean alphaSupported = true;
   public static Field viewAlphaField;
   public static boolean reflectionChecked;

   /**
    * An int[] is widened into a new array, for example {3, -1} becomes {3L, -1L}. A long[] is
    * returned as the same array, not a copy, and anything else, including null, gives null.
    */
   public static long[] toLongArray(Serializable value) {
      boolean isIntArray = value instanceof int[];
      long[] result;
      if(isIntArray) {
         int[] ints = (int[])value;
         long[] longs = new long[ints.length];

         for(int index = 0; index < ints.length; index++) {
            longs[index] = (long)ints[index];
         }

         result = longs;
      } else if(value instanceof long[]) {
         result = (long[])value;
      } else {
         result = null;
      }

      return result;
   }

   // Writes the selected bytes of value, high byte first, as two table entries each.
   public static final void encodeBytes(long value, byte[] out, int offset, int startByte, int endByte) {
      int nextOffset;
      // byteIndex 7 is the most significant byte, so startByte and endByte count from the top,
      // with endByte exclusive. For value 0x1234, startByte 6 and endByte 8 write '1','2','3','4'.
      // out needs two slots per byte from offset on.
      for(int byteIndex = 7 - startByte; byteIndex >= 8 - endByte; offset = nextOffset) {
         int byteValue = (int)(value >> (byteIndex << 3) & 255L);
         // The high-nibble digit sits in the upper 8 bits and the low-nibble digit in the lower 8,
         // and the two stores below split them apart.
         int encoded = "0123456789abcdef".charAt(byteValue >> 4) << 8 | "0123456789abcdef".charAt(byteValue & 15);
         nextOffset = offset + 1;
         out[offset] = (byte)(encoded >> 8);
         nextOffset = nextOffset + 1;
         out[offset + 1] = (byte)encoded;
         --byteIndex;
      }

   }

   /**
    * Returns null for a null or blank path, or one with no parent folder. Otherwise it maps the
    * parent folder to a primary external-storage document. For example, with storage root
    * /storage/emulated/0, the path /storage/emulated/0/Music/a.mp3 gives document id
    * "primary:Music".
    */
   public static Uri getDocumentUri(String path) {
      if(path != null) {
         String trimmed = StringsKt.trim(path).toString();
         if(trimmed != null) {
            if(trimmed.length() <= 0) {
               trimmed = null;
            }

            if(trimmed != null) {
               Object parentPath;
               try {
                  File parentFile = new File(trimmed).getParentFile();
                  if(parentFile != null) {
                     parentPath = parentFile.getAbsolutePath();
                  } else {
                     parentPath = null;
                  }
               } catch (Throwable e) {
                  // Any exception from File is held as a Result.Failure, which the next step turns
                  // into a null folder, and so a null return.
                  parentPath = new Result.Failure(e);
               }

               String folder = (String)(parentPath instanceof Result.Failure ? null : parentPath);
               if(folder != null) {
                  // Trailing slashes are trimmed from both sides so that "/x/" and "/x" compare
                  // equal.
                  String folderPath = StringsKt.trimEnd(folder, new char[]{'/'});
                  String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                  String storageRoot = StringsKt.trimEnd(storagePath, new char[]{'/'});
                  boolean isRoot = Intrinsics.areEqual(folderPath, storageRoot);
                  String relativePath = "";
                  // The storage root, /sdcard, and any folder outside both keep an empty relative
                  // path, so they map to "primary:" itself.
                  if(!isRoot && !Intrinsics.areEqual(folderPath, "/sdcard")) {
                     if(StringsKt.startsWith(folderPath, storageRoot + "/", false)) {
                        relativePath = StringsKt.removePrefix(folderPath, storageRoot + "/");
                     } else if(StringsKt.startsWith(folderPath, "/sdcard/", false)) {
                        relativePath = StringsKt.removePrefix(folderPath, "/sdcard/");
                     }
                  }

                  return DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:".concat(relativePath));
               }
            }
         }
      }

      return null;
   }

   public static final ScreenType toCategory(SearchSession session) {
      ScreenType category;
      // This depends on the declaration order of SearchSession. Reordering its constants changes
      // the mapping, and an ordinal above 4 reaches throwInternalError.
      switch(session.ordinal()) {
      case 0:
         category = ScreenType.Songs;
         break;
      case 1:
         category = ScreenType.Playlists;
         break;
      case 2:
         category = ScreenType.Folders;
         break;
      case 3:
         category = ScreenType.Albums;
         break;
      case 4:
         category = ScreenType.Artists;
         break;
      default:
         AppContext.throwInternalError();
         category = null;
      }

      return category;
   }

   public static void setTooltipText(View view, CharSequence text) {
      // View.setTooltipText exists only from API 26, so older devices go through TooltipCompat.
      if(Build.VERSION.SDK_INT >= 26) {
         view.setTooltipText(text);
      } else {
         TooltipCompat.setTooltipText(view, text);
      }

   }

   public static final PlaybackItemEntity createMediaItemWithId(SongEntity song, String itemId) {
      Number mediaStoreId = song.mediaStoreId;
      Uri uri;
      // The MediaStore audio URI for the song's id is preferred. A file URI built from song.path
      // is used when there is no MediaStore id.
      resolved: {
         if(mediaStoreId != null) {
            long mediaId = mediaStoreId.longValue();
            uri = ContentUris.withAppendedId(MediaStoreUris.audioUri, mediaId);
            if(uri != null) {
               break resolved;
            }
         }

         String filePath = song.path;
         uri = Uri.fromFile(new File(filePath));
      }

      Long id = song.id;
      String path = song.path;
      String title = song.title;
      String artist = song.artist;
      String album = song.album;
      long duration = song.duration;
      long albumId = song.albumId;
      Long positiveAlbumId;
      if(albumId > 0L) {
         positiveAlbumId = Long.valueOf(albumId);
      } else {
         positiveAlbumId = null;
      }

      Uri artworkUri;
      if(positiveAlbumId != null) {
         Uri albumArtUri = Uri.parse("content://media/external/audio/albumart");
         artworkUri = ContentUris.withAppendedId(albumArtUri, albumId);
      } else {
         artworkUri = null;
      }

      return new PlaybackItemEntity(duration, uri, artworkUri, id, itemId, path, title, artist, album, MediaKind.LIBRARY);
   }

   public static PlaybackItemEntity createMediaItem(SongEntity song) {
      // A fresh random UUID gives each call a distinct item id, even for the same song.
      String itemId = UUID.randomUUID().toString();
      return createMediaItemWithId(song, itemId);
   }

   /**
    * Always throws, for example "Expected digit at index 3, but was 'x'". If index lies outside
    * text, charAt throws StringIndexOutOfBoundsException instead.
    */
   public static final void throwUnexpected(int index, String text, String expected) {
      throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was \'" + text.charAt(index) + '\'');
   }

   /**
    * Shifts 0 through 4 up by one, so 4 gives 5. Every other value, including 5 and negatives,
    * gives 0.
    */
   public static int remapIndex(int index) {
      switch(index) {
      case 0:
         return 1;
      case 1:
         return 2;
      case 2:
         return 3;
      case 3:
         return 4;
      case 4:
         return 5;
      default:
         return 0;
      }
   }

   /**
    * Only the first count entries are checked, so count must not exceed items.length. The capacity
    * adds 9 for the "at index " prefix to the digit count.
    */
   public static void checkNotNullElements(int count, Object[] items) {
      for(int index = 0; index < count; ++index) {
         if(items[index] == null) {
            StringBuilder message = new StringBuilder(String.valueOf(index).length() + 9);
            message.append("at index ");
            message.append(index);
            NullPointerException exception = new NullPointerException(message.toString());
            throw exception;
         }
      }

   }

   /**
    * A NoSuchMethodError clears the shared flag, so this call and every later one, on any
    * instance, reads plain alpha.
    */
   public float getViewAlpha(View view) {
      if(alphaSupported) {
         try {
            float alpha = view.getTransitionAlpha();
            return alpha;
         } catch (NoSuchMethodError e) {
            alphaSupported = false;
         }
      }

      return view.getAlpha();
   }

   /**
    * It shares the flag with getViewAlpha, so a failure in either method sends both to the plain
    * alpha property.
    */
   public void setViewAlpha(View view, float alpha) {
      if(alphaSupported) {
         try {
            view.setTransitionAlpha(alpha);
            return;
         } catch (NoSuchMethodError e) {
            alphaSupported = false;
         }
      }

      view.setAlpha(alpha);
   }
}
