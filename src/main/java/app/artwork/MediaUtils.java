package app.artwork;

import android.content.ContentUris;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.view.View;

import app.analytics.ScreenType;
import app.billing.PremiumBillingHelper;
import app.db.model.PlaybackItemEntity;
import app.db.model.SongEntity;
import app.library3.SearchSession;
import app.media.MediaKind;
import app.util2.MediaStoreUris;

import app.dispatch.w2_2;
import app.dispatch.y2_2;

import java.io.File;
import java.io.Serializable;
import java.lang.reflect.Field;
import java.util.UUID;

/**
 * alphaSupported is static, so one failure turns off the z2.a0_2 path for every instance.
 */
public abstract class MediaUtils {
   public static boolean alphaSupported = true;
   public static Field viewAlphaField;
   public static boolean reflectionChecked;

   /**
    * int[] input is widened into a new array. long[] input is returned as the same array, so
    * callers share it. Any other type, or null, gives null.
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
      // startByte 0 and endByte 8 visit byte indexes 7 down to 0 and write 16 bytes. startByte 2
      // and endByte 4 visit 5 and 4 and write 4 bytes. out needs room for 2 * (endByte -
      // startByte) bytes from offset.
      for(int byteIndex = 7 - startByte; byteIndex >= 8 - endByte; offset = nextOffset) {
         int byteValue = (int)(value >> (byteIndex << 3) & 255L);
         int encoded = zb.d_2.a[byteValue];
         nextOffset = offset + 1;
         out[offset] = (byte)(encoded >> 8);
         nextOffset = nextOffset + 1;
         out[offset + 1] = (byte)encoded;
         --byteIndex;
      }

   }

   /**
    * Returns null for a null or blank path, or one without a parent folder.
    */
   public static Uri getDocumentUri(String path) {
      if(path != null) {
         String trimmed = zb.m_2.Y(path).toString();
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
                  // Any failure while resolving the parent ends with a null result.
                  parentPath = new bb.j(e);
               }

               String folder = (String)(parentPath instanceof bb.j ? null : parentPath);
               if(folder != null) {
                  String folderPath = zb.m_2.Z(folder, '/');
                  String storagePath = Environment.getExternalStorageDirectory().getAbsolutePath();
                  String storageRoot = zb.m_2.Z(storagePath, '/');
                  boolean isRoot = qb.k_2.a(folderPath, storageRoot);
                  // Stays empty when the folder is the storage root, /sdcard, or under neither
                  // prefix, which gives a bare "primary:" document.
                  String relativePath = "";
                  if(!isRoot && !qb.k_2.a(folderPath, "/sdcard")) {
                     if(zb.u_2.z(folderPath, storageRoot + "/", false)) {
                        relativePath = zb.m_2.M(folderPath, storageRoot + "/");
                     } else if(zb.u_2.z(folderPath, "/sdcard/", false)) {
                        relativePath = zb.m_2.M(folderPath, "/sdcard/");
                     }
                  }

                  return DocumentsContract.buildDocumentUri("com.android.externalstorage.documents", "primary:".concat(relativePath));
               }
            }
         }
      }

      return null;
   }

   /**
    * Depends on the declaration order of SearchSession, so reordering the enum changes the
    * mapping.
    */
   public static final ScreenType toCategory(SearchSession session) {
      ScreenType category;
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
         PremiumBillingHelper.throwInternalError();
         category = null;
      }

      return category;
   }

   public static void updateCardPadding(q3.j delegate, float padding) {
      r.b_2 drawable = (r.b_2)delegate.q;
      r.a_2 cardView = (r.a_2)delegate.r_3;
      boolean useCompatPadding = cardView.getUseCompatPadding();
      boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
      // Rebuilds and invalidates the drawable only when the padding or one of the two flags
      // changed.
      if(padding != drawable.e || drawable.f != useCompatPadding || drawable.g != preventCornerOverlap) {
         drawable.e = padding;
         drawable.f = useCompatPadding;
         drawable.g = preventCornerOverlap;
         drawable.b(null);
         drawable.invalidateSelf();
      }

      if(!cardView.getUseCompatPadding()) {
         delegate.K(0, 0, 0, 0);
      } else {
         drawable = (r.b_2)delegate.q;
         padding = drawable.e;
         float radius = drawable.a;
         // Rounds fractional insets up, so 3.2 becomes 4.
         int horizontal = (int)Math.ceil((double)r.c_2.a(padding, radius, cardView.getPreventCornerOverlap()));
         int vertical = (int)Math.ceil((double)r.c_2.b(padding, radius, cardView.getPreventCornerOverlap()));
         delegate.K(horizontal, vertical, horizontal, vertical);
      }

   }

   public static void setTooltipText(View view, CharSequence text) {
      if(Build.VERSION.SDK_INT >= 26) {
         w2_2.a(view, text);
      } else {
         y2_2 handler = y2_2.z;
         if(handler != null && handler.p == view) {
            y2_2.b((y2_2)null);
         }

         // Empty or null text removes the long-click and hover listeners.
         if(TextUtils.isEmpty(text)) {
            handler = y2_2.A;
            if(handler != null && handler.p == view) {
               handler.a();
            }

            view.setOnLongClickListener(null);
            view.setLongClickable(false);
            view.setOnHoverListener(null);
         } else {
            new y2_2(view, text);
         }
      }

   }

   /**
    * Uses the MediaStore URI when mediaStoreId is set, otherwise a file URI built from path.
    * Artwork is set only when albumId > 0; 0 or a negative value gives null.
    */
   public static final PlaybackItemEntity createMediaItemWithId(SongEntity song, String itemId) {
      Number mediaStoreId = song.mediaStoreId;
      Uri uri;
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
      // Each call makes a fresh random id, so two items built from the same song never share one.
      String itemId = UUID.randomUUID().toString();
      return createMediaItemWithId(song, itemId);
   }

   public static final void throwUnexpected(int index, String text, String expected) {
      // An index outside text throws StringIndexOutOfBoundsException from charAt instead.
      throw new IllegalArgumentException("Expected " + expected + " at index " + index + ", but was \'" + text.charAt(index) + '\'');
   }

   /**
    * Maps 0..4 to 1..5. Any other value, including a negative one, maps to 0.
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

   public static void checkNotNullElements(int count, Object[] items) {
      // Checks only the first count items. A count above items.length throws
      // ArrayIndexOutOfBoundsException. The message reads like "at index 3".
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

   public abstract boolean canMerge(u.g_2 future, u.c_2 expected, u.c_2 update);

   public abstract boolean canMergeNodes(u.g_2 future, u.f_2 expected, u.f_2 update);

   public abstract boolean canMergeValues(u.g_2 future, Object expected, Object update);

   public float getViewAlpha(View view) {
      if(alphaSupported) {
         try {
            float alpha = z2.a0_2.a(view);
            return alpha;
         } catch (NoSuchMethodError e) {
            // From here on this call and setViewAlpha go straight to the View methods.
            alphaSupported = false;
         }
      }

      return view.getAlpha();
   }

   public abstract void moveNode(u.f_2 node, u.f_2 next);

   public abstract void releaseLock(u.f_2 node, Thread thread);

   public void setViewAlpha(View view, float alpha) {
      if(alphaSupported) {
         try {
            z2.a0_2.b(view, alpha);
            return;
         } catch (NoSuchMethodError e) {
            // Clears the same shared flag that getViewAlpha uses.
            alphaSupported = false;
         }
      }

      view.setAlpha(alpha);
   }
}
