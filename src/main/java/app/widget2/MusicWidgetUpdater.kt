/*
 * Keeps every home-screen music widget in step with playback. init stores the application context,
 * reads the widget ids of each widget type from AppWidgetManager and starts a collector that
 * combines the current media item and the playing flag into a MusicPlaybackState. Each new state
 * goes into currentState and starts one update coroutine per widget type. For each widget, that
 * coroutine picks a layout spec from the widget's size, loads artwork on the IO dispatcher, builds
 * RemoteViews and pushes them. appContext must be set before most of these calls, and currentState
 * is re-read so that outdated passes are dropped.
 */
package app.widget2

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.widget.RemoteViews
import app.artwork.BitmapPalette
import app.flow2.ImageLoadCoroutine
import app.premium.PremiumBillingListener
import com.pelnotra.arcmusic.R
import com.pelnotra.arcmusic.widget.MusicWidgetActionReceiver
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import ui.palette.ColorSwatch

/**
 * Centralized manager for updating all music widget instances.
 */
object MusicWidgetUpdater {
    /**
     * Set only by init; reading it earlier throws, except in loadWidgetIds, which checks
     * isInitialized first.
     */
    lateinit var appContext: Context
    private val mutex = Mutex()
    /**
     * Insertion-ordered map from widget type to its widget ids; loadWidgetIds replaces a type's
     * whole set and never merges into it.
     */
    @JvmField
    val pendingWidgetIds = LinkedHashMap<WidgetType, MutableSet<Int>>()
    /**
     * Last state pushed to the widgets; a pass compares it after loading artwork to detect that it
     * is outdated, and stopUpdateJobIfIdle resets it to DEFAULT.
     */
    @JvmField
    var currentState: MusicPlaybackState = MusicPlaybackState.DEFAULT
    private var initialized = false
    /**
     * Non-null while the collector runs, which keeps startUpdateJob from launching a second one.
     */
    private var updateJob: Job? = null
    /**
     * The SupervisorJob lets one failed child coroutine end without cancelling the collector or
     * the other update coroutines.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Truncates toward zero: 10 dp at density 2.75 gives 27.5, returned as 27.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * appContext.resources.displayMetrics.density).toInt()
    }

    /**
     * Scales the source so its shorter side fills size, centres it, then clips it to a circle when
     * cornerRadius is null or to a rounded square otherwise. Example: a 200x100 source with size
     * 100 gives scale max(0.5, 1.0) = 1.0 and a shift of (-50, 0), so the middle 100 columns
     * remain.
     */
    fun createCoverBitmap(bitmap: Bitmap, size: Int, cornerRadius: Int?): Bitmap {
        val src = bitmap
        val srcWidth = src.width
        val srcHeight = src.height
        // A zero size would make createBitmap fail, and a zero source dimension would divide by
        // zero in the scale.
        require(srcWidth > 0 && srcHeight > 0 && size > 0) {
            "Widget cover bitmap dimensions must be positive."
        }

        val result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        // Center-crop the source into a square of the requested size
        val scale = maxOf(size / srcWidth.toFloat(), size / srcHeight.toFloat())
        val matrix = Matrix().apply {
            setScale(scale, scale)
            postTranslate(
                (size - srcWidth * scale) / 2f,
                (size - srcHeight * scale) / 2f
            )
        }

        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            shader = BitmapShader(src, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP).apply {
                setLocalMatrix(matrix)
            }
        }
        Canvas(result).apply {
            if (cornerRadius == null) {
                drawCircle(size / 2f, size / 2f, size / 2f, paint)
            } else {
                // A negative radius is clamped to 0, which draws square corners.
                val radius = cornerRadius.coerceAtLeast(0).toFloat()
                drawRoundRect(RectF(0f, 0f, size.toFloat(), size.toFloat()), radius, radius, paint)
            }
        }
        return result
    }

    /**
     * Returns the cover bitmap and a background colour. When metadata is null, no artwork is
     * loaded and the spec's background colour is used. When artwork does load, the colour comes
     * from the PREFERRED swatch, then the FALLBACK swatch, then defaultColors.generation.
     */
    suspend fun loadCover(
        spec: WidgetSpec,
        state: MusicPlaybackState,
    ): ArtworkRenderResult {
        val defaultBackgroundColor = appContext.getColor(spec.backgroundColorRes)
        val defaultColors = PremiumBillingListener(defaultBackgroundColor)
        val result: BitmapPalette? = when (val request = state.metadata) {
            null -> null
            else -> withContext(Dispatchers.IO) {
                ImageLoadCoroutine().loadArtwork(
                    this,
                    request,
                    spec.coverSize,
                    spec.cornerRadius
                )
            }
        }
        // Without loaded artwork the configured background color is used unchanged
        val backgroundColor = if (result != null) {
            result.palette.getSwatchForTarget(ColorSwatch.PREFERRED)?.rgb
                ?: result.palette.getSwatchForTarget(ColorSwatch.FALLBACK)?.rgb
                ?: defaultColors.generation
        } else {
            defaultBackgroundColor
        }
        // With artwork set to NONE, the loaded bitmap is dropped, but its palette colour is still
        // used.
        val cover = if (spec.artwork != WidgetSize.NONE && result != null) {
            result.bitmap
        } else {
            null
        }
        return ArtworkRenderResult(cover, backgroundColor)
    }

    /**
     * FLAG_UPDATE_CURRENT replaces the extras of a matching PendingIntent, so the request code
     * keeps each widget and action apart: the widget id is XORed with the action string's hash.
     */
    fun createActionIntent(action: String, widgetId: Int): PendingIntent {
        val intent = Intent(appContext, MusicWidgetActionReceiver::class.java).apply {
            this.action = action
            putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, widgetId)
        }
        val requestCode = widgetId xor action.hashCode()
        return PendingIntent.getBroadcast(
            appContext,
            requestCode,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Optional view ids that are null in the spec are left untouched. The toggle and open views
     * are always wired.
     */
    fun buildRemoteViews(
        spec: WidgetSpec,
        state: MusicPlaybackState,
        artworkResult: ArtworkRenderResult,
        widgetId: Int,
    ): RemoteViews {
        val packageName = appContext.packageName
        val layoutId = spec.layoutId
        val nextButtonId = spec.nextId
        val previousButtonId = spec.prevId
        val toggleButtonId = spec.playId
        val views = RemoteViews(packageName, layoutId)
        // Shown when nothing is playing or the metadata has no title or artist.
        val title = state.title ?: appContext.getString(R.string.not_playing)
        val artist = state.artist ?: "--"
        // The tint view takes the background colour chosen by loadCover.
        views.setInt(spec.tintId, "setColorFilter", artworkResult.backgroundColor)
        spec.titleId?.let { views.setTextViewText(it, title) }
        spec.artistId?.let { views.setTextViewText(it, artist) }
        spec.artworkId?.let { artworkId ->
            val cover = artworkResult.cover
            if (cover != null) {
                views.setImageViewBitmap(artworkId, cover)
            } else {
                views.setImageViewResource(artworkId, spec.placeholderRes)
            }
        }
        val controlTint = appContext.getColor(android.R.color.white)
        views.setInt(toggleButtonId, "setColorFilter", controlTint)
        previousButtonId?.let { views.setInt(it, "setColorFilter", controlTint) }
        nextButtonId?.let { views.setInt(it, "setColorFilter", controlTint) }
        // Shows pause while playing and play otherwise.
        val toggleIconRes = if (state.isPlaying) {
            R.drawable.ic_pause_flat
        } else {
            R.drawable.ic_play_flat
        }
        views.setImageViewResource(toggleButtonId, toggleIconRes)
        views.setOnClickPendingIntent(
            toggleButtonId,
            createActionIntent("com.pelnotra.arcmusic.widget.action.TOGGLE", widgetId)
        )
        previousButtonId?.let {
            views.setOnClickPendingIntent(
                it,
                createActionIntent("com.pelnotra.arcmusic.widget.action.PREVIOUS", widgetId)
            )
        }
        nextButtonId?.let {
            views.setOnClickPendingIntent(
                it,
                createActionIntent("com.pelnotra.arcmusic.widget.action.NEXT", widgetId)
            )
        }
        views.setOnClickPendingIntent(
            spec.openId,
            createActionIntent("com.pelnotra.arcmusic.widget.action.OPEN_PLAYER", widgetId)
        )
        return views
    }

    /**
     * Synchronized and idempotent. The order matters: the context must be set before
     * loadWidgetIds, which otherwise finds no ids, and the ids must be loaded before
     * startUpdateJob, which returns early when every set is empty.
     */
    @Synchronized
    fun init(context: Context) {
        if (initialized) {
            return
        }
        appContext = context.applicationContext
        loadWidgetIds()
        startUpdateJob()
        initialized = true
    }

    /**
     * Types that have no widgets are skipped, so any earlier entry for that type stays as it was.
     */
    fun loadWidgetIds() {
        for (type in WidgetLayouts.layoutConfigs.keys.toList()) {
            val widgetIds = if (!::appContext.isInitialized) {
                IntArray(0)
            } else {
                val appWidgetManager = AppWidgetManager.getInstance(appContext)
                val provider = WidgetLayouts.layoutConfigs.getValue(type).providerClass
                appWidgetManager.getAppWidgetIds(ComponentName(appContext, provider))
            }
            if (widgetIds.isEmpty()) {
                continue
            }
            pendingWidgetIds[type] = widgetIds.toMutableSet()
        }
    }

    /**
     * Returns the first fallback spec that matches both limits, or defaultSpec. Both thresholds
     * are exclusive upper bounds. An unknown width (<= 0) never matches a width-limited spec,
     * while an unknown height (0) always matches. Example: width 180 dp against minWidth 200, with
     * maxHeight null, matches.
     */
    fun selectLayout(
        config: MusicWidgetLayoutConfig,
        appWidgetManager: AppWidgetManager,
        widgetId: Int,
    ): WidgetSpec {
        val sizeSpecs = config.fallbackSpecs
        val fallbackSpec = config.defaultSpec
        // With no fallback specs, the widget options are never read.
        if (sizeSpecs.isEmpty()) {
            return fallbackSpec
        }

        val options = appWidgetManager.getAppWidgetOptions(widgetId)
        val minWidthDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH)
        val maxHeightDp = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT)

        return sizeSpecs.firstOrNull { spec ->
            val minWidthMatch = spec.minWidth?.let { threshold ->
                if (minWidthDp <= 0) {
                    false
                } else {
                    minWidthDp < threshold
                }
            } ?: true
            val maxHeightMatch = spec.maxHeight?.let { threshold ->
                if (maxHeightDp == 0) {
                    true
                } else {
                    maxHeightDp < threshold
                }
            } ?: true
            minWidthMatch && maxHeightMatch
        } ?: fallbackSpec
    }

    /**
     * Re-pushes currentState to every known widget without waiting for a state change.
     */
    fun updateAllWidgets() {
        for ((type, widgetIds) in pendingWidgetIds) {
            updateWidgetsFor(type, widgetIds)
        }
    }

    /**
     * Each call launches its own coroutine in scope; an empty collection launches nothing.
     */
    @JvmStatic
    fun updateWidgetsFor(type: WidgetType, widgetIds: Collection<Int>) {
        if (widgetIds.isEmpty()) {
            return
        }
        scope.launch {
            updateWidgets(type, widgetIds.toIntArray())
        }
    }

    /**
     * Works on a snapshot of currentState taken at the start, so every widget in one pass shows
     * the same state.
     */
    suspend fun updateWidgets(type: WidgetType, widgetIds: IntArray) {
        // Failures from the widget manager or artwork loading are swallowed per widget, so a bad
        // widget never crashes the collector or keeps the other widgets from updating.
        runCatching {
            val appWidgetManager = AppWidgetManager.getInstance(appContext)
            val layoutConfig = WidgetLayouts.layoutConfigs.getValue(type)
            val widgetState = currentState

            for (widgetId in widgetIds) {
                runCatching {
                    val spec = selectLayout(layoutConfig, appWidgetManager, widgetId)
                    val artworkResult = loadCover(spec, widgetState)
                    // A newer state has arrived while loading artwork; stop this outdated pass
                    if (widgetState != currentState) {
                        // This return leaves updateWidgets entirely, so the remaining widgets of
                        // this pass are skipped as well.
                        return
                    }
                    val views = buildRemoteViews(spec, widgetState, artworkResult, widgetId)
                    appWidgetManager.updateAppWidget(widgetId, views)
                }.onFailure { error ->
                    // Cancellation ends the whole pass instead of moving on to the next widget.
                    if (error is CancellationException) throw error
                }
            }
        }
    }

    /**
     * Does nothing when no widget ids are known or a collector already runs. combine emits once
     * both flows have a value and again whenever either changes.
     */
    @JvmStatic
    fun startUpdateJob() {
        if (pendingWidgetIds.values.all { it.isEmpty() }) {
            return
        }
        if (updateJob != null) {
            return
        }
        updateJob = scope.launch {
            combine(
                MediaPlayerController.currentMediaItem,
                PlayerState.isPlaying,
            ) { metadata, isPlaying ->
                MusicPlaybackState(
                    metadata = metadata,
                    title = metadata?.title,
                    artist = metadata?.artist,
                    isPlaying = isPlaying,
                )
            }.collectLatest { state ->
                if (state == currentState) {
                    return@collectLatest
                }
                currentState = state
                for ((type, widgetIds) in pendingWidgetIds) {
                    updateWidgetsFor(type, widgetIds)
                }
            }
        }
    }

    /**
     * Stops the collector only when no type has any widget ids left. Resetting currentState means
     * the next collector treats its first state as new, unless that state equals DEFAULT.
     */
    @JvmStatic
    fun stopUpdateJobIfIdle() {
        if (pendingWidgetIds.values.any { it.isNotEmpty() }) {
            return
        }
        updateJob?.cancel()
        updateJob = null
        currentState = MusicPlaybackState.DEFAULT
    }
}
