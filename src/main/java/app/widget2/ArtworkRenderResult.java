/*
 * Holds a widget cover bitmap, which may be null, together with a background color int, and
 * compares, hashes and prints the two as a value.
 */
package app.widget2;

import android.graphics.Bitmap;

public final class ArtworkRenderResult {
	   public final Bitmap cover;
	   public final int backgroundColor;

	   public ArtworkRenderResult(Bitmap cover, int backgroundColor) {
	      this.cover = cover;
	      this.backgroundColor = backgroundColor;
	   }

	   @Override
	   public boolean equals(Object other) {
	      if (this == other) {
	         return true;
	      } else if (!(other instanceof ArtworkRenderResult)) {
	         return false;
	      } else {
	         ArtworkRenderResult result = (ArtworkRenderResult)other;
	         if (!qb.k_2.a(this.cover, result.cover)) {
	            return false;
	         } else {
	            return this.backgroundColor == result.backgroundColor;
	         }
	      }
	   }

	   @Override
	   public int hashCode() {
	      Bitmap bitmap = this.cover;
	      int coverHash;
	      // A null cover hashes as 0, so the hash comes from the color alone; for example, a null
	      // cover with color 0xFF000000 hashes to -16777216.
	      if (bitmap == null) {
	         coverHash = 0;
	      } else {
	         coverHash = bitmap.hashCode();
	      }

	      return coverHash * 31 + Integer.hashCode(this.backgroundColor);
	   }

	   public String toString() {
	      Bitmap bitmap = this.cover;
	      int color = this.backgroundColor;
	      StringBuilder builder = new StringBuilder("ArtworkRenderResult(cover=");
	      builder.append(bitmap);
	      builder.append(", backgroundColor=");
	      builder.append(color);
	      builder.append(")");
	      return builder.toString();
	   }
	}
