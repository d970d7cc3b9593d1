package app.artwork;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import ui.palette.Palette;

/**
 * Bitmap ve ondan çıkarılan palette'i tek kayıt olarak taşıyan wrapper.
 * Eşitlik ve hash iki alanın birlikte karşılaştırılmasıyla hesaplanır.
 */
public final class BitmapPalette {

  public final Bitmap bitmap;
  public final Palette palette;

  /**
   * @param bitmap palette ekstrayı yapılan kaynak bitmap.
   * @param palette bitmap'ten çıkan palette.
   */
  public BitmapPalette(@NonNull Bitmap bitmap, @NonNull Palette palette) {
    // Both arguments must be non-null, because equals and hashCode call methods on both fields
    // without checks.
    this.bitmap = bitmap;
    this.palette = palette;
  }

  public boolean equals(@Nullable Object other) {
    if (this == other) return true;
    if (other instanceof BitmapPalette) {
      final BitmapPalette bitmapPalette = (BitmapPalette) other;
      return bitmap.equals(bitmapPalette.bitmap) && palette.equals(bitmapPalette.palette);
    } else {
      return false;
    }
  }

  @NonNull
  public String toString() {
    return "BitmapPaletteWrapper(bitmap=" + (Object) bitmap + ", palette=" + (Object) palette + ")";
  }

  /**
   * Combines the same two fields as equals, keeping the hash consistent with equality.
   */
  public int hashCode() {
    int result = bitmap.hashCode();
    result = 31 * result + palette.hashCode();
    return result;
  }

  @NonNull
  public Bitmap getBitmap() {
    return bitmap;
  }

  @NonNull
  public Palette getPalette() {
    return palette;
  }
}
