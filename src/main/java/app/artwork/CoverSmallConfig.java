/*
 * Builds, once at class load, the shared Glide options for small covers. They turn off GIF
 * animation, decode at 256 by 256, use the normal music drawable as placeholder and error, and add
 * a fixed signature.
 */
package app.artwork;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.gif.GifOptions;
import com.bumptech.glide.request.BaseRequestOptions;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.pelnotra.arcmusic.R;

// Shared request options for small song covers.
public abstract class CoverSmallConfig {
   public static final RequestOptions options;

   static {
      // The 256 here matches override(256, 256) below, so change both together.
      ObjectKey signature = new ObjectKey("SongCoverSmall@v1@256");
      // RESOURCE caches the decoded, resized result rather than the source bytes, unlike the
      // large-cover options, which cache DATA.
      BaseRequestOptions base = (RequestOptions)((RequestOptions)(new RequestOptions()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)).autoClone();
      // Each step returns options built on the autoCloned base, so the shared static instance is
      // never mutated afterward.
      BaseRequestOptions sized = ((RequestOptions)((RequestOptions)((RequestOptions)((RequestOptions)base.set(GifOptions.DISABLE_ANIMATION, Boolean.TRUE)).override(256, 256)).placeholder(R.drawable.dr_music_normal)).error(R.drawable.dr_music_normal)).signature(signature);
      options = (RequestOptions)sized;
   }
}
