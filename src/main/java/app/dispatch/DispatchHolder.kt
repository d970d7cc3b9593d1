package app.dispatch

import android.content.ClipData
import android.content.ClipDescription
import android.content.Context
import android.content.res.AssetManager
import android.media.browse.MediaBrowser
import android.net.Uri
import android.os.BadParcelableException
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.os.Messenger
import android.os.NetworkOnMainThreadException
import android.os.Parcel
import android.os.Parcelable
import android.os.RemoteException
import android.service.media.MediaBrowserService
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import android.view.ContentInfo
import android.view.MenuItem
import androidx.appcompat.widget.Toolbar
import app.access.NodeInfo
import app.access.NodeProvider
import app.access.NodeProviderApi26
import app.analytics.AnalyticsBridgeImpl
import app.callbacks.CallableAdapter
import app.collections.ValueBundle
import app.compat.CompatHelper
import app.config.AppSettings
import app.content.ContentBuilder
import app.content.ContentPayload
import app.coroutines.IndexedSupplier
import app.crash.CrashController
import app.crash.CrashRecordTask
import app.crash.ObjectHolder
import app.crash.TaskWaiter
import app.data.DataSource
import app.db.dao.QueueDao
import app.db.model.NowPlayingQueueEntity
import app.db.model.NowPlayingQueueItemWithPlayback
import app.db.model.OriginalQueueItemEntity
import app.db.model.QueueRestoreData
import app.dispatch2.Dispatcher
import app.dispatch2.PlayMode
import app.dispatch2.QueueOpKind as QueueErrorKind
import app.dispatch2.QueueFailure
import app.dispatch2.PlaybackQueue as QueueSnapshot
import app.dispatch2.QueueSuccess
import app.encode.EncodeOptions
import app.encode.FileEncoder
import app.engine.EngineFactory
import app.engine.EngineHook
import app.eventfilter.EventFilters
import app.eventfilter.OnEventCallback
import app.events.EventReceiver
import app.exec.TaskExecutor
import app.flow.HintSlot
import app.hints.HintTracker
import app.host.MenuHostEntry
import app.inject.InstanceFactory
import app.input.InputContentApi25
import app.loader.AssetFetcherSource
import app.loader.AssetLoader
import app.loader.DelegatingLoader
import app.loader.LoaderFactory
import app.loader.LoaderRegistry
import app.loader.LoaderSource
import app.loader.UriLoader
import app.measure.Dimension
import app.measure.DimensionSource
import app.measure.FixedDimension
import app.measure.OffsetDimension
import app.measurement.ipc.ConsentSource
import app.measurement.ipc.ConsentType
import app.measurement.ipc.LogHost
import app.measurement.ipc.MeasurementClient
import app.measurement.ipc.MeasurementRuntime
import app.measurement.ipc.RowHolder
import app.menu.DeferredCall
import androidx.appcompat.view.menu.MenuBuilder.Callback as MenuCallback
import androidx.appcompat.view.menu.MenuBuilder as MenuTree
import app.paging.AccessViewHint
import app.paging.HintRules
import app.paging.LoadEdge
import app.paging.PageFetcherLink
import app.paging.ViewHint
import app.platform.ContentInfoCalls
import app.pool.BufferPool
import app.provide.LazyValue
import app.provide.ValueProvider
import app.reader.SourceWrapper
import app.reports.ReportScheduler
import app.settings.SettingsSource
import app.store.ContextStore
import app.tasks.PendingTask
import app.tasks.SuccessCallback
import app.tasks.TaskContinuation
import app.tasks.TaskSource
import app.util.CollectionUtils
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.util.Collections
import java.util.EnumMap
import java.util.Objects
import java.util.concurrent.CancellationException
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeoutException
import kotlin.coroutines.coroutineContext
import kotlinx.coroutines.ensureActive

@Suppress("UNCHECKED_CAST")
open class DispatchHolder : ScrollListener, MenuCallback, EventReceiver, InstanceFactory, SuccessCallback,
    ValueProvider, ContentBuilder, LoaderFactory, AssetFetcherSource, FileEncoder, RowHolder, TaskContinuation {
    /**
     * kind decides which type payload holds. Each method casts payload to its own type, so calling
     * a method meant for another kind throws ClassCastException.
     */
    val kind: Int
    val payload: Any?

    constructor(i1: Int) {
        kind = i1
        // Kinds without a case here get a node provider, and the API 26 variant is used where
        // available.
        payload = when (i1) {
            15 -> LoaderSource(7)
            18 -> IndexedSupplier(21)
            20 -> EnumMap<ConsentType, ConsentSource>(ConsentType::class.java)
            24 -> ConcurrentHashMap<Any, Any>(16)
            27 -> PendingTask()
            else -> if (Build.VERSION.SDK_INT >= 26) NodeProviderApi26(this) else NodeProvider(this)
        }
    }

    constructor(owner: DispatchHolder?, holder: ObjectHolder) {
        kind = 26
        payload = holder
        // owner is only checked for null and is not kept.
        Objects.requireNonNull(owner)
    }

    constructor(kind: Int, value: Any?) {
        this.kind = kind
        payload = value
    }

    constructor(map: EnumMap<ConsentType, ConsentSource>) {
        kind = 20
        // The map is copied, so later changes to the argument do not reach this holder.
        payload = EnumMap<ConsentType, ConsentSource>(ConsentType::class.java).also { it.putAll(map) }
    }

    constructor(context: Context?) {
        kind = 8
        payload = ContextStore(context, 4, false)
    }

    constructor(
        uri: Uri,
        description: ClipDescription,
        uri1: Uri?
    ) {
        kind = 11
        payload = if (Build.VERSION.SDK_INT >= 25) InputContentApi25(uri, description, uri1) else Dispatcher(
            uri,
            description,
            uri1,
            1
        )
    }

    constructor(
        data: ClipData,
        i1: Int
    ) {
        kind = 7
        payload = ContentInfoCalls.newBuilder(data, i1)
    }

    override fun onMenuItemSelected(
        menu: MenuTree,
        item: MenuItem
    ): Boolean = false

    override fun onMenuModeChange(menu: MenuTree) {
        val toolbar = payload as Toolbar
        val presenter = toolbar.p.presenter
        // While the presenter's menu is open, providers are not asked to invalidate their menus.
        if (presenter != null && presenter.isMenuOpen()) {
            return
        }
        // The copy-on-write list iterates over a snapshot, so invalidateMenu may change the
        // providers safely.
        for (entry in toolbar.V.providers as CopyOnWriteArrayList<MenuHostEntry>) {
            entry.owner.invalidateMenu()
        }
    }

    override fun interceptEvent(origin: String?, name: String?, params: Bundle?) {
        val empty = TextUtils.isEmpty(origin)
        val client = payload as MeasurementClient
        // TextUtils.isEmpty treats both null and "" as empty, so such events are logged and
        // dropped.
        if (empty) {
            val runtime = client.runtime
            if (runtime != null) {
                val log = runtime.log
                MeasurementRuntime.ensureInitialized(log)
                log.levelTwoSecondary.logWithArg(name, "AppId not known when logging event")
            }
            return
        }
        client.scheduler().post(DeferredCall(this, origin, name, params, 11))
    }

    override fun build(): ContentPayload {
        return ContentPayload(ObjectHolder((payload as ContentInfo.Builder).build()))
    }

    override fun onScrollStateChanged(state: Int) {}

    override fun onPageSelected(position: Int) {}

    override fun onScrolled(position: Int, offset: Float) {}

    override fun setContentUri(uri: Uri?) {
        ContentInfoCalls.applyLinkUri(payload as ContentInfo.Builder, uri)
    }

    override fun setFlags(flags: Int) {
        ContentInfoCalls.applyFlags(payload as ContentInfo.Builder, flags)
    }

    override fun setExtras(bundle: Bundle?) {
        ContentInfoCalls.applyExtras(payload as ContentInfo.Builder, bundle)
    }

    override fun get(): Any {
        val source = (payload as LazyValue).instance as DataSource?
        return SourceWrapper(source)
    }

    override fun onSuccess(result: Any?) {
        ((payload as ObjectHolder).value as TaskSource).task.finish()
    }

    override fun buildFetcher(manager: AssetManager, path: String): com.bumptech.glide.load.data.d_2 {
        return com.bumptech.glide.load.data.j(manager, path, 0)
    }

    override fun create(): Any {
        val bundle = payload as ValueBundle
        return EngineFactory(
            bundle.first as TaskExecutor?,
            bundle.second as TaskExecutor?,
            bundle.third as TaskExecutor?,
            bundle.fourth as TaskExecutor?,
            bundle.fifth as EngineHook?,
            bundle.sixth as EngineHook?,
            bundle.seventh as android.support.v4.media.session.t_2?
        )
    }

    override fun encode(data: Any, file: File, options: EncodeOptions): Boolean {
        val inputStream = data as InputStream
        val pool = payload as BufferPool
        // A 64 KiB buffer is borrowed from the pool. The finally block returns it on every path.
        val buffer = pool.acquire(65536, ByteArray::class.java) as ByteArray
        var success = false
        var outputStream: OutputStream? = null
        try {
            val fileStream = FileOutputStream(file)
            outputStream = fileStream
            while (true) {
                val read = inputStream.read(buffer)
                if (read == -1) {
                    break
                }
                fileStream.write(buffer, 0, read)
            }
            // Closing inside the try means a failed flush on close counts as a failure and leaves
            // success false.
            fileStream.close()
            success = true
        } catch (e: IOException) {
            // Level 3 is Log.DEBUG, so the failure is logged only when debug logging is enabled
            // for this tag.
            if (Log.isLoggable("StreamEncoder", 3)) {
                Log.d("StreamEncoder", "Failed to encode data onto the OutputStream", e)
            }
        } finally {
            // After a successful close this second close does nothing. It matters only when the
            // copy loop threw.
            if (outputStream != null) {
                try {
                    outputStream.close()
                } catch (unused: IOException) {
                }
            }
            pool.release(buffer)
        }
        return success
    }

    fun onHint(hint: ViewHint) {
        val holder = (payload as PageFetcherLink).holder
        val tracker = holder.value as HintTracker
        val accessHint = hint as? AccessViewHint
        // The last access hint and both edge slots are updated under one lock, so readers never
        // see them half-updated. One hint may replace the current hint on both edges.
        synchronized(tracker.lock) {
            if (accessHint != null) {
                tracker.lastAccessHint = accessHint
            }
            val prepend = tracker.prependSlot as HintSlot
            val append = tracker.appendSlot as HintSlot
            if (HintRules.shouldReplace(hint, prepend.current as ViewHint?, LoadEdge.PREPEND)) {
                prepend.offer(hint)
            }
            if (HintRules.shouldReplace(hint, append.current as ViewHint?, LoadEdge.APPEND)) {
                append.offer(hint)
            }
        }
    }

    override fun createLoader(registry: LoaderRegistry): UriLoader = when (kind) {
        14 -> AssetLoader(payload as AssetManager?, 0, this)
        else -> DelegatingLoader(1, payload as LoaderSource?)
    }

    override fun onEvent(bundle: Bundle) {
        val bridge = payload as AnalyticsBridgeImpl
        // Forwarding happens only when neither the "clx" origin nor the "_ae" event is excluded.
        if (!EventFilters.excludedOrigins.contains("clx") && !EventFilters.excludedEvents.contains("_ae")) {
            val reserved = EventFilters.excludedParams
            val count = reserved.length
            // Events that already carry a reserved parameter are not forwarded
            for (i in 0 until count) {
                if (bundle.containsKey(reserved.get(i) as String)) {
                    return
                }
            }
            // The marker is added only after the reserved-parameter check passes.
            bundle.putLong("_r", 1L)
            val client = bridge.measurement.client as com.google.android.gms.internal.measurement.j1_2
            client.a(com.google.android.gms.internal.measurement.d1_2(client, "clx", "_ae", bundle, true))
        }
    }

    override fun then(value: Any?): PendingTask {
        val settings = value as AppSettings?
        val scheduler = payload as ReportScheduler
        // Both branches return the same result, so missing settings only skip sending the cached
        // reports.
        if (settings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings at app startup. Cannot send cached reports", null)
            return com.bumptech.glide.f_2.m(null)
        }
        val controller = scheduler.controller as CrashController
        CrashController.ensureReady(controller)
        controller.reportSender.sendReports(null, controller.workers.common)
        controller.unsentSignal.resolve(null)
        return com.bumptech.glide.f_2.m(null)
    }

    fun offsetDimension(dimension: Dimension): Dimension {
        // Fixed dimensions are returned unchanged. Any other dimension is shifted by the negated
        // base offset.
        if (dimension is FixedDimension) {
            return dimension
        }
        return OffsetDimension(-(payload as DimensionSource).baseOffset(), dimension)
    }

    open fun createNodeInfo(id: Int): NodeInfo? = null

    /**
     * The string is "1" followed by one code per ConsentType in declaration order. Types missing
     * from the map are written as UNSET, so the length is always one more than the number of
     * types.
     */
    override fun toString(): String = when (kind) {
        20 -> {
            val builder = StringBuilder("1")
            for (type in ConsentType.values()) {
                var source = (payload as EnumMap<ConsentType, ConsentSource>)[type]
                if (source == null) {
                    source = ConsentSource.UNSET
                }
                builder.append(source.code)
            }
            builder.toString()
        }
        else -> super.toString()
    }

    open fun findFocus(focus: Int): NodeInfo? = null

    @Throws(RemoteException::class)
    fun notifyChildrenChanged(
        bundle: Bundle?,
        parentId: String?,
        list: List<Parcelable>?
    ) {
        val bundle1 = Bundle()
        bundle1.putString("data_media_item_id", parentId)
        bundle1.putBundle("data_options", bundle)
        bundle1.putBundle("data_notify_children_changed_options", null)
        if (list != null) {
            // The list is copied only when it is not already an ArrayList, because the Bundle
            // setter takes an ArrayList.
            val arrayList: ArrayList<Parcelable> =
                if (list is ArrayList<Parcelable>) list else ArrayList(list)
            bundle1.putParcelableArrayList("data_media_item_list", arrayList)
        }
        sendMessage(3, bundle1)
    }

    fun uncaughtException(
        settings: SettingsSource,
        thread: Thread,
        e: Throwable
    ) {
        val controller = payload as CrashController
        // Concurrent uncaught exceptions are handled one at a time on this controller.
        synchronized(controller) {
            val message = "Handling uncaught exception \"" + e + "\" from thread " + thread.name
            if (Log.isLoggable("FirebaseCrashlytics", 3)) {
                Log.d("FirebaseCrashlytics", message, null)
            }
            CollectionUtils.checkThread()
            val currentTimeMillis = System.currentTimeMillis()
            val worker = controller.workers.common
            val task = CrashRecordTask(controller, currentTimeMillis, e, thread, settings)
            // The record task is chained after the worker's current tail, so it runs after work
            // already queued there.
            val pending = synchronized(worker.lock) {
                val next = worker.tail.chain(worker.executor, CallableAdapter(24, task))
                worker.tail = next
                next
            }
            try {
                // This blocks the crashing thread until the record task finishes or times out.
                // Either failure is only logged.
                TaskWaiter.awaitResult(pending)
            } catch (e2: TimeoutException) {
                Log.e("FirebaseCrashlytics", "Cannot send reports. Timed out while fetching settings.", null)
            } catch (e2: Exception) {
                Log.e("FirebaseCrashlytics", "Error handling uncaught exception", e2)
            }
        }
    }

    open fun performAction(
        id: Int,
        action: Int,
        args: Bundle?
    ): Boolean = false

    fun registerEventListener(listener: OnEventCallback) {
        val client = payload as com.google.android.gms.internal.measurement.j1_2
        val listeners = client.c
        // The duplicate check and the add share one lock, so a listener can be wrapped and stored
        // only once.
        val wrapper = synchronized(listeners) {
            for (i in 0 until listeners.size) {
                if (listener == (listeners[i] as Pair<*, *>).first) {
                    Log.w("FA", "OnEventListener already registered.")
                    return
                }
            }
            val created = com.google.android.gms.internal.measurement.g1_2(listener)
            listeners.add(Pair(listener, created))
            created
        }
        // If no service is bound yet, registration goes straight to the queued call below.
        val service = client.f
        if (service != null) {
            try {
                service.registerOnMeasurementEventListener(wrapper)
                return
            } catch (e: Exception) {
                // Only these exception types fall back to the queued registration. Anything else
                // is rethrown to the caller.
                if (e !is RemoteException && e !is BadParcelableException && e !is IllegalArgumentException &&
                    e !is IllegalStateException && e !is NetworkOnMainThreadException &&
                    e !is NullPointerException && e !is SecurityException && e !is UnsupportedOperationException
                ) {
                    throw e
                }
                Log.w("FA", "Failed to register event listener on calling thread. Trying again on the dynamite thread.")
            }
        }
        client.a(com.google.android.gms.internal.measurement.x0_2(client, wrapper, 3))
    }

    /**
     * Cancellation is checked around each step, so a cancelled caller gets CancellationException
     * instead of a QueueFailure.
     */
    suspend fun load(): Any {
        val context = coroutineContext
        context.ensureActive()
        val restoreData: QueueRestoreData
        try {
            restoreData = (payload as QueueDao).loadRestoreData()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // If the read failed because the job was cancelled, the cancellation wins over the
            // failure result.
            context.ensureActive()
            return QueueFailure(QueueErrorKind.READ, e)
        }
        context.ensureActive()
        val result: Any = try {
            buildPlaybackState(restoreData)
        } catch (e: IllegalArgumentException) {
            QueueFailure(QueueErrorKind.VALIDATION, e)
        }
        context.ensureActive()
        return result
    }

    @Throws(RemoteException::class)
    fun sendMessage(
        what: Int,
        bundle: Bundle
    ) {
        val message = Message.obtain()
        message.what = what
        message.arg1 = 2
        message.data = bundle
        (payload as Messenger).send(message)
    }

    fun sendResult(o: Any?) {
        val result = payload as MediaBrowserService.Result<Any?>
        if (o is List<*>) {
            val items = ArrayList<MediaBrowser.MediaItem>(o.size)
            // Each parcel is rewound before it is read and recycled afterwards, so callers must
            // not reuse these parcels.
            for (parcel in o as List<Parcel>) {
                parcel.setDataPosition(0)
                items.add(MediaBrowser.MediaItem.CREATOR.createFromParcel(parcel))
                parcel.recycle()
            }
            result.sendResult(items)
            return
        }
        if (o is Parcel) {
            o.setDataPosition(0)
            result.sendResult(MediaBrowser.MediaItem.CREATOR.createFromParcel(o))
            o.recycle()
            return
        }
        // Any value that is neither a list nor a single parcel is reported as a null result.
        result.sendResult(null)
    }

    fun logEvent(
        level: Int,
        message: String,
        args: List<*>,
        primary: Boolean,
        secondary: Boolean
    ) {
        val host = payload as LogHost
        val channel = when (level) {
            1 -> {
                val log = (host.owner as MeasurementRuntime).log
                MeasurementRuntime.ensureInitialized(log)
                log.levelOne
            }
            2 -> {
                // When primary and secondary are both true, primary wins.
                if (primary) {
                    val log = (host.owner as MeasurementRuntime).log
                    MeasurementRuntime.ensureInitialized(log)
                    log.levelTwoPrimary
                } else {
                    if (!secondary) {
                        val log = (host.owner as MeasurementRuntime).log
                        MeasurementRuntime.ensureInitialized(log)
                        log.levelTwo
                    } else {
                        val log = (host.owner as MeasurementRuntime).log
                        MeasurementRuntime.ensureInitialized(log)
                        log.levelTwoSecondary
                    }
                }
            }
            4 -> {
                val log = (host.owner as MeasurementRuntime).log
                MeasurementRuntime.ensureInitialized(log)
                log.levelFour
            }
            5 -> {
                if (primary) {
                    val log = (host.owner as MeasurementRuntime).log
                    MeasurementRuntime.ensureInitialized(log)
                    log.levelFivePrimary
                } else {
                    if (!secondary) {
                        val log = (host.owner as MeasurementRuntime).log
                        MeasurementRuntime.ensureInitialized(log)
                        log.levelFive
                    } else {
                        val log = (host.owner as MeasurementRuntime).log
                        MeasurementRuntime.ensureInitialized(log)
                        log.levelFiveSecondary
                    }
                }
            }
            else -> {
                val log = (host.owner as MeasurementRuntime).log
                MeasurementRuntime.ensureInitialized(log)
                log.otherLevel
            }
        }
        // With no arguments or more than three, the arguments are dropped and only the message is
        // logged.
        when (args.size) {
            1 -> channel.logWithArg(args[0], message)
            2 -> channel.logWithTwoArgs(args[0], args[1], message)
            3 -> channel.logWithThreeArgs(message, args[0], args[1], args[2])
            else -> channel.logMessage(message)
        }
    }

    fun setConsentFromCode(
        type: ConsentType,
        code: Int
    ) {
        // Both 0 and -20 map to API. Unknown codes store UNSET instead of failing.
        val source = when (code) {
            30 -> ConsentSource.INITIALIZATION
            0 -> ConsentSource.API
            -10 -> ConsentSource.MANIFEST
            -20 -> ConsentSource.API
            -30 -> ConsentSource.TCF
            else -> ConsentSource.UNSET
        }
        (payload as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    fun setConsent(
        type: ConsentType,
        source: ConsentSource
    ) {
        (payload as EnumMap<ConsentType, ConsentSource>).put(type, source)
    }

    companion object {
        @JvmStatic
        fun buildPlaybackState(data: QueueRestoreData): QueueSuccess {
            val nowPlaying: NowPlayingQueueEntity? = data.nowPlaying
            val original: List<OriginalQueueItemEntity> = data.original
            val queue: List<NowPlayingQueueItemWithPlayback> = data.queue

            // A missing queue header is allowed only when both the original and the playing lists
            // are empty. Otherwise this throws IllegalArgumentException, which load() reports as a
            // VALIDATION failure.
            require(nowPlaying != null || (queue.isEmpty() && original.isEmpty())) {
                "Queue metadata missing for non-empty orders"
            }
            val itemsMap = LinkedHashMap<String, Any?>(queue.size)
            val queueIds = ArrayList<String>(queue.size)

            for (n in queue) {
                val queueItem = n.queueItem
                val playback = n.playback
                // Every playing row must belong to the header's queue, and its playbackId must
                // equal the joined playback's songId. That makes the map keys and the queueIds
                // entries the same strings.
                require(
                    nowPlaying != null && queueItem.queueId == nowPlaying.id &&
                        queueItem.playbackId == playback.songId
                ) {
                    "Playing row does not match its queue or playback item"
                }
                // A repeated songId overwrites the map value but keeps its first insertion
                // position, while queueIds keeps every occurrence.
                itemsMap[playback.songId] = playback.toPlaybackItem()
                queueIds.add(n.queueItem.playbackId)
            }

            val originalIds = original.map { item ->
                require(nowPlaying != null && item.queueId == nowPlaying.id) {
                    "Original row belongs to another queue"
                }
                item.playbackId
            }

            // The stored index is clamped into the list. For example, 7 with 3 items becomes 2,
            // and -1 becomes 0. An empty queue has no current item at all.
            val current: Int = nowPlaying?.currentIndex ?: 0
            val currentIndex: Int? = if (queueIds.isEmpty()) {
                null
            } else {
                CollectionUtils.clamp(current, 0, queueIds.size - 1)
            }
            val currentId: String? = if (currentIndex != null) queueIds[currentIndex] else null
            // An empty queue always restores as SEQUENTIAL with shuffle off, whatever the header
            // stored.
            val playMode: PlayMode = if (queueIds.isEmpty()) {
                PlayMode.SEQUENTIAL
            } else {
                requireNotNull(nowPlaying).playMode
            }
            val shuffle = queueIds.isNotEmpty() && nowPlaying != null && nowPlaying.shuffleEnabled

            CompatHelper.checkQueue(itemsMap, originalIds, queueIds, currentId, shuffle)
            // The map is copied before it is wrapped, so the snapshot does not change if itemsMap
            // changes later.
            val snapshot = QueueSnapshot(
                Objects.requireNonNull(
                    Collections.unmodifiableMap(LinkedHashMap(itemsMap))
                ),
                CompatHelper.immutableCopy(originalIds),
                CompatHelper.immutableCopy(queueIds),
                currentId,
                playMode,
                shuffle,
                0L,
            )

            // The flag is true only when clamping moved the index, such as 7 becoming 2. An empty
            // queue reports false even if the stored index was non-zero.
            return QueueSuccess(
                snapshot,
                currentIndex != null && currentIndex != current
            )
        }
    }
}
