package app.bitmap

import android.graphics.Bitmap

/** Hands out and takes back bitmaps, like a bitmap pool that keeps none. */
interface BitmapAllocator {
    fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap

    fun releaseBitmap(bitmap: Bitmap)

    fun trimMemory(level: Int)
}
