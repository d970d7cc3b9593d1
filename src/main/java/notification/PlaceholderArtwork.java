package notification;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.Drawable;

import com.pelnotra.arcmusic.R;

/**
 * Draws the artwork the media session shows for an item without its own: the app's music note on
 * a plain square. Built once, on first use.
 */
public final class PlaceholderArtwork implements kotlin.jvm.functions.Function0<Bitmap> {
    public final MediaSessionController controller;

    public PlaceholderArtwork(MediaSessionController controller) {
        this.controller = controller;
    }

    @Override
    public Bitmap invoke() {
        int size = 256;
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.rgb(0x37, 0x47, 0x4F));
        Drawable note = controller.appContext.getDrawable(R.drawable.ic_notification);
        if (note != null) {
            int inset = size / 4;
            note.setBounds(inset, inset, size - inset, size - inset);
            note.draw(canvas);
        }
        return bitmap;
    }
}
