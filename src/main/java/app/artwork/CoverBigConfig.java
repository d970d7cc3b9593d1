/*
 * Builds, once at class load, the shared Glide request options for large covers. They cache the
 * source data on disk, turn off GIF animation, decode at 1024 by 1024, use the large music
 * drawable for both placeholder and error, and add a fixed signature.
 */
package app.artwork;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pelnotra.arcmusic.R;

// Shared request options for large song covers.
public abstract class CoverBigConfig {
   public static final RequestOptions options;

   static {
      // The 1024 here matches override(1024, 1024) below, so change both together.
      ObjectKey signature = new ObjectKey("SongCoverBig@v1@1024");
      // autoClone makes any later change to the shared options act on a copy, so callers cannot
      // alter the options for everyone.
      BaseRequestOptions base = (RequestOptions)((RequestOptions)(new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.DATA)).autoClone();
      BaseRequestOptions flagged = (RequestOptions)base.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE);
      // The signature becomes part of the cache key, so changing its string makes Glide miss every
      // cover cached under the old one.
      BaseRequestOptions sized = ((RequestOptions)((RequestOptions)((RequestOptions)flagged.override(1024, 1024)).placeholder(R.drawable.dr_music_large)).error(R.drawable.dr_music_large)).signature(signature);
      options = (RequestOptions)sized;
   }
}
