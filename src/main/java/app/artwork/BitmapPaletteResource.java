package app.artwork;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.Resource;

import java.util.Objects;

/**
 * Exposes a BitmapPalette, while getSize and recycle() forward to the wrapped delegate. The delegate
 * must not be null.
 */
public final class BitmapPaletteResource implements Resource<BitmapPalette> {

  private final Resource delegate;
  private final BitmapPalette palette;

  public BitmapPaletteResource(@NonNull Resource delegate, BitmapPalette palette) {
    this.delegate = Objects.requireNonNull(delegate);
    this.palette = palette;
  }

    @Override
    public Class getResourceClass() {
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
    public void recycle() {
      this.delegate.recycle();
    }
  }
