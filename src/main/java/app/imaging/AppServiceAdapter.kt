/*
 * Converts a decoded Bitmap into a BitmapPalette for Glide by downscaling it, quantizing its
 * colours and picking one swatch per target; it also implements several pool, version, logging and
 * shutdown callbacks, most of which are no-ops or direct delegations. Version resolution asks a
 * VersionSource for a local and a module version and turns the pair into a comparison flag.
 * createSession builds a TuningSession inside a ResourceScope that is closed only if construction
 * fails. The companion builds a square crop fragment and deletes emoji spans around a collapsed
 * cursor, and getDatabase lazily builds one shared Room database under a lock.
 */
package app.imaging

import android.content.Context
import android.content.pm.PackageManager
import android.content.pm.Signature
import android.graphics.Bitmap
import android.os.Bundle
import android.text.Editable
import android.text.Selection
import android.util.Log
import app.artwork.BitmapPalette
import app.artwork.BitmapPaletteResource
import app.coroutines.AppGlobals
import app.datastore.RoomBuilder
import app.db.DefaultIgnorePaths
import app.db.PlaylistMigration
import app.dispatch2.PlaybackQueue as MediaItem
import kotlinx.coroutines.flow.first
import app.coroutines3.MusicSettings
import app.imagecrop.ImageCropFragment
import app.parcel.VersionResolver
import app.parcel.VersionResult
import app.parcel.VersionSource
import app.parcel.VersionUtils
import app.playback3.QueueTransitionSettings
import app.playback3.ResourceScope
import app.playback3.SettingsRefresher
import app.playback3.TuningSession
import app.async.ContextAdapter
import kotlinx.coroutines.withTimeout
import app.engine.EngineConfig
import app.engine.EngineController
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.data.MusicRoomDatabase
import androidx.emoji2.text.EmojiSpan as SpanMarker
import app.keys.CoroutineKey
import android.view.inputmethod.InputConnection as EditorSession
import app.callback.ImageCallback
import com.bumptech.glide.load.Options as DecodeOptions
import app.session.SessionLogger
import com.bumptech.glide.load.engine.Resource as ImageResource
import app.resource.ObjectFactory
import org.json.JSONObject
import com.bumptech.glide.load.resource.transcode.ResourceTranscoder as ResourceTransformer
import app.shutdown.ShutdownHook
import ui.palette.ColorCutQuantizer
import ui.palette.ColorPixel
import ui.palette.ColorSample
import ui.palette.ColorSwatch
import ui.palette.Palette
import app.text.StringUtils
import app.cache.PoolCallbacks
import app.bitmap.BitmapAllocator
import app.events.PoolEventListener
import app.lifecycle.PoolLifecycle
import app.lifecycle.PoolMetricsListener

/**
 * variant only affects toString: 7 yields a fixed label and anything else falls back to the
 * default; the JSON constructor always passes 18.
 */
class AppServiceAdapter(@JvmField val variant : Int) : ResourceTransformer<Bitmap, BitmapPalette>, PoolCallbacks, BitmapAllocator,
    PoolEventListener, PoolLifecycle, CoroutineKey,
    VersionSource, VersionResolver,
    SessionLogger,
    PoolMetricsListener, ShutdownHook {
    /**
     * Quantizes the bitmap, then for each target in order picks the highest scoring unused swatch,
     * so earlier targets get first choice of colours; the original bitmap is wrapped, unscaled, in
     * the returned resource.
     */
    override fun transcode(resource: ImageResource<Bitmap>, options: DecodeOptions): ImageResource<BitmapPalette>? {
        val bitmap = resource.get()

        val targets = ArrayList<ColorSwatch>()
        val filters = ArrayList<ColorPixel>()

        // A recycled bitmap has no readable pixels, so no palette resource is produced and null
        // goes back to Glide.
        if(bitmap.isRecycled) {
            android.util.Log.w("Palette", "Bitmap is not valid")
            return null
        }

        // One default filter and six targets; the target order here is the priority order used
        // when swatches compete.
        filters.add(Palette.DEFAULT_FILTER)
        targets.add(ColorSwatch.TARGET_1)
        targets.add(ColorSwatch.TARGET_2)
        targets.add(ColorSwatch.TARGET_3)
        targets.add(ColorSwatch.TARGET_4)
        targets.add(ColorSwatch.TARGET_5)
        targets.add(ColorSwatch.TARGET_6)

        val swatches: List<*>?
        val area = bitmap.width * bitmap.height
        // Scale shrinks both sides so the area drops to about DEFAULT_RESIZE_BITMAP_MAX_AREA; e.g.
        // 1000x1000 has area 1,000,000, scale = sqrt(12544 / 1000000) = 0.112, giving roughly
        // 112x112. Small bitmaps get -1 and are used as they are.
        val scale = if(area > DEFAULT_RESIZE_BITMAP_MAX_AREA) Math.sqrt(DEFAULT_RESIZE_BITMAP_MAX_AREA / area.toDouble()) else -1.0
        val resizedBitmap = if (scale <= 0.0) {
            bitmap
        } else {
            val width = Math.ceil(bitmap.width * scale).toInt()
            val height = Math.ceil(bitmap.height * scale).toInt()
            // Unfiltered scaling is enough here, since only colour counts are sampled, not image
            // quality.
            Bitmap.createScaledBitmap(bitmap, width, height, false /* filter */)
        }
        val w = resizedBitmap.width
        val h = resizedBitmap.height
        // Pixels are copied into this array before any recycling, so the quantizer never reads
        // from a recycled bitmap.
        val pixels = IntArray(w * h)
        resizedBitmap.getPixels(pixels, 0, w, 0, 0, w, h)

        val quantizer = ColorCutQuantizer(
            pixels,
            if (filters.isEmpty()) null else filters.toTypedArray()
        )

        // Only the scaled copy is recycled; the source bitmap still belongs to the Glide resource
        // and is handed to BitmapPalette.
        if (resizedBitmap !== bitmap) {
            resizedBitmap.recycle()
        }

        swatches = quantizer.quantizedColors

        val palette = Palette(targets, swatches)
        val count = targets.size
        // usedColors is shared across all targets, so a swatch chosen for one target is skipped by
        // later ones; it is cleared once every target is done.
        val usedColors = palette.usedIds

        for (i in 0..<count) {
            val target: ColorSwatch = targets[i]
            val weights = target.weights
            val minSaturation: Float = target.saturationBounds[0]
            val targetSaturation: Float = target.saturationBounds[1]
            val maxSaturation: Float = target.saturationBounds[2]

            val minLightness: Float = target.lightnessBounds[0]
            val targetLightness: Float = target.lightnessBounds[1]
            val maxLightness: Float = target.lightnessBounds[2]

            // Positive weights are divided by their sum and written back into target.weights, e.g.
            // 1, 2, 1 becomes 0.25, 0.5, 0.25; a sum of zero leaves them untouched, and negative
            // weights are ignored in both passes.
            var weightSum = 0f
            for (weightIndex in weights.indices) {
                val weight = weights[weightIndex]
                if (weight > 0) {
                    weightSum += weight
                }
            }
            if (weightSum != 0f) {
                for (weightIndex in weights.indices) {
                    if (weights[weightIndex] > 0) {
                        weights[weightIndex] /= weightSum
                    }
                }
            }

            val selectedColor = palette.swatches as List<ColorSample>

            var max: ColorSample? = null
            var maxValue = 0f

            for(tempI in selectedColor.indices) {
                val option = selectedColor[tempI]

                val hslValue = option.hsl()
                // A swatch is skipped if its saturation (index 1) or lightness (index 2) falls
                // outside the target's min and max bounds, or if an earlier target already took
                // it.
                if (hslValue[1] < minSaturation || hslValue[1] > maxSaturation ||
                    hslValue[2] < minLightness || hslValue[2] > maxLightness ||
                    usedColors.get(option.id)
                ) {
                    continue
                }

                // Without a dominant swatch the population is compared against 1
                val dominantSwatch = palette.dominantSwatch
                val popution = dominantSwatch?.population ?: 1

                val hslVal = option.hsl()
                var value = 0f

                // Score sums closeness to the target saturation and lightness plus relative
                // population; e.g. saturation 0.6 against a target of 0.5 with weight 0.25 adds (1
                // - 0.1) * 0.25 = 0.225.
                if (weights[0] > 0) {
                    value += (1f - Math.abs(hslVal[1] - targetSaturation)) * weights[0]
                }
                if (weights[1] > 0) {
                    value += (1f - Math.abs(hslVal[2] - targetLightness)) * weights[1]
                }
                if (weights[2] > 0) {
                    value += ((option.population / popution.toFloat()) * weights[2])
                }

                // The first eligible swatch is always taken even with a score of 0; after that a
                // swatch must score strictly higher, so on ties the earlier one wins.
                if (max == null || value > maxValue) {
                    max = option
                    maxValue = value
                }
            }

            if (max != null) {
                usedColors.append(max.id, true)
            }

            // A target with no eligible swatch is stored with null rather than left out.
            palette.swatchesByTarget.put(target, max)
        }
        usedColors.clear()

        val result = BitmapPalette(bitmap, palette)
        val resource = BitmapPaletteResource(resource,result)

        return resource
    }

    /**
     * Delegates to VersionUtils; canRetry is passed through unchanged.
     */
    override fun getModuleVersion(
        context: Context?, moduleName: String?,
        canRetry: Boolean
    ): Int {
        return VersionUtils.moduleVersion(context, moduleName, canRetry)
    }

    /**
     * A target that is not a list fails the cast and throws instead of clearing.
     */
    override fun clearList(target: Any?) {
        (target as MutableList<*>).clear()
    }

    override fun getLocalVersion(context: Context?, moduleName: String?): Int {
        return VersionUtils.localVersion(context, moduleName)
    }

    override fun toString(): String {
        return when(variant) {
            7 -> {
                "FRM8"
            }
            else -> {
                super.toString()
            }
        }
    }

    /**
     * Both allocation methods create a fresh bitmap on every call, so nothing is reused from a
     * pool.
     */
    override fun obtainBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width,height,config)
    }

    override fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width,height,config)
    }

    /**
     * Recycling frees the pixels at once, so the caller must not draw or read this bitmap
     * afterwards.
     */
    override fun releaseBitmap(bitmap: Bitmap) {
        bitmap.recycle()
    }

    /**
     * Always sets variant to 18; the JSON fields are read with opt getters, which give empty or
     * zero defaults for missing keys.
     */
    constructor(jsonObject: JSONObject) : this(18) {
        val billingPeriod = jsonObject.optString("billingPeriod")
        val priceCurrencyCode = jsonObject.optString("priceCurrencyCode")
        val formattedPrice = jsonObject.optString("formattedPrice")
        val priceAmountMicros = jsonObject.optLong("priceAmountMicros")
        val recurrenceMode = jsonObject.optInt("recurrenceMode")
        val billingCycleCount = jsonObject.optInt("billingCycleCount")
    }

    override fun trimMemory(level: Int) {

    }

    fun isEmptyText(text: CharSequence?): Boolean {
        return false
    }

    override fun onResultCallback(callback: ImageCallback?) {
        return
    }

    /**
     * Each call returns a new ObjectFactory, so callers never share one instance.
     */
    override fun newPool(): Any {
        return ObjectFactory();
    }

    override fun onReset() {

    }

    override fun putItem(key: Int, value: Any?) {
        return
    }

    override fun flush() {
        return
    }

    /**
     * Prints only when the tag allows level 3 (Log.DEBUG), so it stays silent in default builds.
     */
    override fun logSkippedEvent(params: Bundle?) {
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Skipping logging Crashlytics event to Firebase, no Firebase Analytics", null)
        }
    }

    /**
     * Asks for the module version with retry only when no local version exists, then sets
     * comparison to 1 when the module version is newer and -1 when the local one is at least as
     * new; e.g. local 5 and module 7 gives 1, local 7 and module 7 gives -1.
     */
    override fun resolveVersion(
        context: Context?,
        moduleName: String?,
        versionSource: VersionSource
    ): VersionResult? {
        val versionResult = VersionResult()
        val localVersion = versionSource.getLocalVersion(context, moduleName)
        versionResult.localVersion = localVersion
        val moduleVersion : Int

        if (localVersion != 0) {
            moduleVersion = versionSource.getModuleVersion(context, moduleName, false)
            versionResult.moduleVersion = moduleVersion
        }else {
            moduleVersion = versionSource.getModuleVersion(context, moduleName, true)
            versionResult.moduleVersion = moduleVersion
        }

        val resultLocalVersion = versionResult.localVersion
        if (resultLocalVersion != 0) {
            if (resultLocalVersion >= moduleVersion) {
                versionResult.comparison = -1
            } else{
                versionResult.comparison = 1
            }
        } else {
            // With no local version, a module version of 0 gives 0, a negative one gives -1 and a
            // positive one gives 1.
            if (moduleVersion == 0) {
                versionResult.comparison = 0
            } else if (0 >= moduleVersion) {
                versionResult.comparison = -1
            } else {
                versionResult.comparison = 1
            }
        }
        return versionResult
    }

    /**
     * On success the ResourceScope passes to the TuningSession, which is then responsible for it;
     * any failure closes the scope and rethrows.
     */
    suspend fun createSession(
        context: Context,
        queueEntry: MediaItem,
        seek: Long,
        router: suspend (MediaItem) -> Unit,
        channel: (Any) -> Unit): TuningSession {
        val resourceScope = ResourceScope()
        try {
            // withTimeout throws TimeoutCancellationException if the refresh takes longer than
            // 5000 ms, which lands in the catch below; the result must be QueueTransitionSettings
            // or the cast throws.
            val settings = withTimeout(5000L) { SettingsRefresher(resourceScope).refresh() } as QueueTransitionSettings
            // first() suspends until the flow emits its first value, and the value must be a
            // Number for the cast to succeed.
            val level = (MusicSettings.musicFlow9.first() as Number).toFloat()
            val engineConfig = EngineConfig()
            val contextAdapter = ContextAdapter(3, context)
            val engine = EngineController(contextAdapter, engineConfig)
            return TuningSession(
                queueEntry,
                seek,
                engine,
                settings,
                level,
                router,
                channel,
                resourceScope
            )
        } catch (e: Throwable) {
            // The scope is only released when building the session fails
            resourceScope.close()
            throw e
        }
    }



    companion object {
        /** Max number of pixels of the `Bitmap` sampled for the palette */
        private const val DEFAULT_RESIZE_BITMAP_MAX_AREA = 12544


        /**
         * The arguments ask for a 1:1 crop with a 2048 output size and the given image path.
         */
        @JvmStatic
        fun  newCropFragment(arg : String): ImageCropFragment {
            return ImageCropFragment().apply {
                arguments = Bundle().apply {
                    putString("arg_image_path", arg)
                    putInt("arg_aspect_ratio_x", 1)
                    putInt("arg_aspect_ratio_y", 1)
                    putInt("arg_output_size", 2048)
                    putInt("arg_title_res", R.string.crop_image)
                    putInt("arg_done_text_res", R.string.save)
                }
            }
        }

        /**
         * Widens a collapsed cursor by positionBefore and positionAfter, counted as code points or
         * as UTF-16 units, then deletes the range extended to cover every emoji span it touches;
         * returns true only when a deletion happened.
         */
        @JvmStatic
        fun deleteSpansAroundCursor(
            editorSession: EditorSession,
            editable: Editable?,
            positionBefore: Int,
            positionAfter: Int,
            countCodePoints: Boolean
        ): Boolean {
            var positionBefore = positionBefore
            var positionAfter = positionAfter
            if (editable == null || positionBefore < 0 || positionAfter < 0) {
                return false
            }
            var selectionStart = Selection.getSelectionStart(editable)
            var selectionEnd = Selection.getSelectionEnd(editable)
            // Only a plain cursor qualifies: no selection, or one that is not collapsed, returns
            // false.
            if (selectionStart == -1 || selectionEnd == -1 || selectionStart != selectionEnd) {
                return false
            }
            if (countCodePoints) {
                // Step back over the requested code points; a broken surrogate pair gives -1
                positionBefore = Math.max(positionBefore, 0)
                val lengthBefore = editable.length
                if (selectionStart < 0 || lengthBefore < selectionStart) {
                    selectionStart = -1
                } else {
                    var pendingLowSurrogate = false
                    // E.g. for "a😀" with the cursor at 3 and one code point to go back, index 2 is
                    // a low surrogate and sets the flag, index 1 is its high surrogate and counts,
                    // leaving selectionStart at 1.
                    while (positionBefore != 0) {
                        selectionStart--
                        if (selectionStart < 0) {
                            selectionStart = if (pendingLowSurrogate) -1 else 0
                            break
                        }
                        val ch = editable[selectionStart]
                        if (pendingLowSurrogate) {
                            if (!Character.isHighSurrogate(ch)) {
                                selectionStart = -1
                                break
                            }
                            positionBefore--
                            pendingLowSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            positionBefore--
                        } else if (Character.isHighSurrogate(ch)) {
                            selectionStart = -1
                            break
                        } else {
                            pendingLowSurrogate = true
                        }
                    }
                }
                // Step forward over the requested code points; a broken surrogate pair gives -1
                positionAfter = Math.max(positionAfter, 0)
                val lengthAfter = editable.length
                if (selectionEnd < 0 || lengthAfter < selectionEnd) {
                    selectionEnd = -1
                } else {
                    var pendingHighSurrogate = false
                    while (positionAfter != 0) {
                        // Hitting the end of the text stops the walk early, which is accepted
                        // unless a high surrogate is still waiting for its pair.
                        if (selectionEnd >= lengthAfter) {
                            if (pendingHighSurrogate) {
                                selectionEnd = -1
                            }
                            break
                        }
                        val ch = editable[selectionEnd]
                        if (pendingHighSurrogate) {
                            if (!Character.isLowSurrogate(ch)) {
                                selectionEnd = -1
                                break
                            }
                            positionAfter--
                            selectionEnd++
                            pendingHighSurrogate = false
                        } else if (!Character.isSurrogate(ch)) {
                            positionAfter--
                            selectionEnd++
                        } else if (Character.isLowSurrogate(ch)) {
                            selectionEnd = -1
                            break
                        } else {
                            selectionEnd++
                            pendingHighSurrogate = true
                        }
                    }
                }
                // A broken surrogate pair on either side cancels the whole deletion.
                if (selectionStart == -1 || selectionEnd == -1) {
                    return false
                }
            } else {
                // In code-unit mode the range is clamped to the text bounds instead of being
                // checked for surrogates.
                selectionStart = Math.max(selectionStart - positionBefore, 0)
                selectionEnd = Math.min(selectionEnd + positionAfter, editable.length)
            }
            // Spans that only partly overlap the range are found too, and the loop widens the
            // range to their full extent so no half of an emoji is left.
            val spans = editable.getSpans(
                selectionStart, selectionEnd,
                SpanMarker::class.java
            )
            if (spans != null && spans.size > 0) {
                for (span in spans) {
                    val start = editable.getSpanStart(span)
                    val end = editable.getSpanEnd(span)
                    selectionStart = Math.min(start, selectionStart)
                    selectionEnd = Math.max(end, selectionEnd)
                }
                val finalStart = Math.max(selectionStart, 0)
                val finalEnd = Math.min(selectionEnd, editable.length)
                // The batch edit makes the editor treat the deletion as one change.
                editorSession.beginBatchEdit()
                editable.delete(finalStart, finalEnd)
                editorSession.endBatchEdit()
                return true
            }
            return false
        }
    }

    /**
     * Throws NameNotFoundException when the package is not installed.
     */
    @Throws(PackageManager.NameNotFoundException::class)
    fun getSignatures(
        packageManager: PackageManager,
        packageName: String
    ): Array<Signature>? {
        return packageManager.getPackageInfo(
            packageName,
            PackageManager.GET_SIGNATURES
        ).signatures
    }

    /**
     * Double-checked lazy init: the unlocked read is the fast path, and the second read inside the
     * lock stops two threads from building two databases.
     */
    fun getDatabase(): MusicRoomDatabase {
        val db: MusicRoomDatabase? = MusicRoomDatabase.instance
        if (db == null) {
            val database = synchronized(MusicRoomDatabase.migrationFactory) {
                // This return leaves getDatabase directly with the instance another thread built
                // while this one waited.
                MusicRoomDatabase.instance?.let { return it }
                val appContext: Context = AppGlobals.getAppContext()
                val name = "music_database.db"
                if (StringUtils.isBlank(name)) {
                    throw IllegalArgumentException("Cannot build a database with null or empty name. If you are trying to create an in memory database, use Room.inMemoryDatabaseBuilder")
                }

                val builder = RoomBuilder<MusicRoomDatabase>(appContext)
                // The migration is added before build() so it is part of the built database.
                builder.setIgnorePaths(DefaultIgnorePaths.DEFAULTS)

                // 添加迁移
                val migration = PlaylistMigration()
                builder.migrations.add(migration)
                val built = builder.build() as MusicRoomDatabase
                // The instance is published while still inside the lock, so later callers take the
                // fast path.
                MusicRoomDatabase.instance = built
                built
            }
            return database
        }
        return db
    }
}
