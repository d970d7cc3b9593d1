package app.artwork;

import androidx.annotation.NonNull;

import java.util.Objects;

/**
 * Exposes a BitmapPalette, while getSize and c() forward to the wrapped delegate. The delegate
 * must not be null.
 */
public final class BitmapPaletteResource implements o3.w_2 {

  private final o3.w_2 delegate;
  private final BitmapPalette palette;

  public BitmapPaletteResource(@NonNull o3.w_2 delegate, BitmapPalette palette) {
    this.delegate = Objects.requireNonNull(delegate);
    this.palette = palette;
  }

    @Override
    public Class b() {
        return BitmapPalette.class;
    }

    @Override
    public BitmapPalette get() {
      return this.palette;
    }

    @Override
    public int getSize() {
      return this.delegate.getSize();
    }

    @Override
    public void c() {
      this.delegate.c();
    }
  }
