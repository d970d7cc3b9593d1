package app.background

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.pelnotra.arcmusic.ui.background.AppBackgroundView

/**
 * Receives the background image loaded for key. The bitmap is handed to the view only while the
 * view still waits for that key; a late result for an older size or file is dropped.
 */
class AppBackgroundImageTarget(private val view: AppBackgroundView, private val key: ImageKey) :
    CustomTarget<Bitmap>(key.width, key.height) {

    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        if (view.target !== this || view.loadKey != key) return
        // The view recycles the bitmap it replaces, so it gets its own copy; Glide keeps its one.
        view.setBitmap(resource.copy(resource.config ?: Bitmap.Config.ARGB_8888, false), key)
    }

    override fun onLoadCleared(placeholder: Drawable?) {
    }
}
