package app.motion

import app.motion.h0_2
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.Shader
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.pelnotra.arcmusic.R
import core.Controller
import core.Coordinator
import dao.PathUpdateStatement
import dao.PlayStatsDaoImpl
import dao.PlayStatsWriteStatement
import dao.PlaylistDaoImpl
import dao.SongDaoImpl
import dao.SongIdStatement
import dao.SongLinkDaoImpl
import dao.SongPairStatement
import dao.SongRatingDaoImpl
import dao.SqlQueryStatement
import app.db.model.SongEntity
import entity.SongRatingEntity
import entity.SongUpdate
import java.lang.ref.WeakReference
import java.util.Collections
import mapping.SongMappers
import metadata.MetadataRepository
import app.dispatch.e2_2
import app.dispatch.l2_2
import prefs.PreferenceStore
import statements.EntityWriteStatement
import sync.SongPartition
import sync.SyncResult

/**
 * The six fields hold different things depending on the constructor used, and each method casts
 * them to what its own constructor stored, so calling a method on an instance built by another
 * constructor fails with ClassCastException.
 */
class ComponentRuntime : j7.b_2 {
    val declaredSingles: Any?
    val singleProviders: Any?
    var deferredDeps: Any? = null
    val setDeps: Any?
    var setProviderDeps: Any? = null
    var parentContainer: Any? = null

    override fun <T> a(c: Class<T>): T? {
        if ((declaredSingles as Set<*>).contains(j7.p_2.a(c))) {
            val o = (parentContainer as j7.b_2).a(c)
            // Every declared class except f8.a_2 gets the parent's instance; for f8.a_2 the parent
            // is still queried, but a new j7.q_2 is returned in its place.
            if (c != f8.a_2::class.java) {
                return o
            }
            o as f8.a_2
            @Suppress("UNCHECKED_CAST")
            return j7.q_2() as T
        }
        // An undeclared request is reported through i2.d_2.h and then yields null instead of
        // reaching the parent.
        i2.d_2.h(c, ".", "Attempting to request an undeclared dependency ")
        return null
    }

    override fun <T> b(p: j7.p_2<T>): T? {
        if ((declaredSingles as Set<*>).contains(p)) {
            return (parentContainer as j7.b_2).b(p)
        }
        i2.d_2.h(p, ".", "Attempting to request an undeclared dependency ")
        return null
    }

    override fun <T> c(p: j7.p_2<T>): Set<T>? {
        if ((setDeps as Set<*>).contains(p)) {
            return (parentContainer as j7.b_2).c(p)
        }
        i2.d_2.h(p, ">.", "Attempting to request an undeclared dependency Set<")
        return null
    }

    override fun <T> d(p: j7.p_2<T>): h8.b_2<Set<T>>? {
        if ((setProviderDeps as Set<*>).contains(p)) {
            return (parentContainer as j7.b_2).d(p)
        }
        i2.d_2.h(p, ">>.", "Attempting to request an undeclared dependency Provider<Set<")
        return null
    }

    override fun <T> e(c: Class<T>): h8.b_2<T>? = f(j7.p_2.a(c))

    override fun <T> f(p: j7.p_2<T>): h8.b_2<T>? {
        if ((singleProviders as Set<*>).contains(p)) {
            return (parentContainer as j7.b_2).f(p)
        }
        i2.d_2.h(p, ">.", "Attempting to request an undeclared dependency Provider<")
        return null
    }

    override fun <T> g(p: j7.p_2<T>): j7.n_2<T>? {
        if ((deferredDeps as Set<*>).contains(p)) {
            return (parentContainer as j7.b_2).g(p)
        }
        i2.d_2.h(p, ">.", "Attempting to request an undeclared dependency Deferred<")
        return null
    }

    fun <T> getDeferred(cls: Class<T>): j7.n_2<T>? = g(j7.p_2.a(cls))

    /** Sorts the component's dependencies by injection kind and element type. */
    constructor(singles: j7.a_2, parent: j7.b_2) {
        val s = HashSet<Any>()
        val p = HashSet<Any>()
        val d = HashSet<Any>()
        val sd = HashSet<Any>()
        val spd = HashSet<Any>()
        @Suppress("UNCHECKED_CAST")
        for (dependency in singles.c as Set<j7.h_2>) {
            val anInterface = dependency.a
            if (dependency.c == 0) {
                if (dependency.b == 2) {
                    sd.add(anInterface)
                } else {
                    s.add(anInterface)
                }
            } else if (dependency.c == 2) {
                d.add(anInterface)
            } else if (dependency.b == 2) {
                spd.add(anInterface)
            } else {
                p.add(anInterface)
            }
        }
        // A non-empty g declares f8.a_2 as a single, so a() serves it even when no dependency
        // lists it.
        if (!singles.g.isEmpty()) {
            s.add(j7.p_2.a(f8.a_2::class.java))
        }
        declaredSingles = Collections.unmodifiableSet(s)
        singleProviders = Collections.unmodifiableSet(p)
        deferredDeps = Collections.unmodifiableSet(d)
        setDeps = Collections.unmodifiableSet(sd)
        setProviderDeps = Collections.unmodifiableSet(spd)
        parentContainer = parent
    }

    companion object {
        @JvmStatic
        fun containsInt(array: IntArray, value: Int): Boolean {
            for (item in array) {
                if (item == value) return true
            }
            return false
        }

        @JvmStatic
        fun createColorStateList(context: Context, baseColor: Int): ColorStateList {
            val color = l2_2.c(context, R.attr.colorControlHighlight)
            // ColorStateList picks the first matching state set, so entry order decides the color;
            // the middle two states blend the highlight over baseColor.
            return ColorStateList(
                arrayOf(
                    l2_2.b,
                    l2_2.d,
                    l2_2.c,
                    l2_2.f
                ),
                intArrayOf(
                    l2_2.b(context, R.attr.colorButtonNormal),
                    i0.b_2.g(color, baseColor),
                    i0.b_2.g(color, baseColor),
                    baseColor
                )
            )
        }

        /** Builds the three-layer star drawable used by rating bars, rasterizing the stars at the given size. */
        @JvmStatic
        fun createRatingDrawable(loadService: e2_2, context: Context, dimenId: Int): LayerDrawable {
            val sizePx = context.resources.getDimensionPixelSize(dimenId)
            val baseOrig = loadService.d(context, R.drawable.abc_star_black_48dp)
            val baseScaled = loadService.d(context, R.drawable.abc_star_half_black_48dp)

            val baseOut: BitmapDrawable
            val secondaryOut: BitmapDrawable
            // A bitmap already at the target size is reused; anything else is drawn into a new
            // sizePx square bitmap, and a size of 0 makes createBitmap throw.
            if (baseOrig is BitmapDrawable && baseOrig.intrinsicWidth == sizePx && baseOrig.intrinsicHeight == sizePx) {
                baseOut = baseOrig
                secondaryOut = BitmapDrawable(baseOut.bitmap)
            } else {
                val bmp = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                baseOrig.setBounds(0, 0, sizePx, sizePx)
                baseOrig.draw(canvas)
                baseOut = BitmapDrawable(bmp)
                secondaryOut = BitmapDrawable(bmp)
            }
            // The progress layer shares the full-star bitmap with the background but repeats it
            // horizontally.
            secondaryOut.setTileModeX(Shader.TileMode.REPEAT)

            val primaryOut: BitmapDrawable
            if (baseScaled is BitmapDrawable && baseScaled.intrinsicWidth == sizePx && baseScaled.intrinsicHeight == sizePx) {
                primaryOut = baseScaled
            } else {
                val bmp = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                baseScaled.setBounds(0, 0, sizePx, sizePx)
                baseScaled.draw(canvas)
                primaryOut = BitmapDrawable(bmp)
            }

            // The ids let a rating bar find its background, secondary progress and progress
            // layers.
            val result = LayerDrawable(arrayOf(baseOut, primaryOut, secondaryOut))
            result.setId(0, android.R.id.background)
            result.setId(1, android.R.id.secondaryProgress)
            result.setId(2, android.R.id.progress)
            return result
        }

        /** Registers a weakly held listener for the transition's shared value id. */
        @JvmStatic
        fun registerSharedValueListener(transition: h0_2) {
            val sharedValues = ConstraintLayout.getSharedValues()
            val virtualID = transition.u
            val listener = g8.d_2(1)
            val listeners = sharedValues.a
            var set = listeners.get(virtualID)
            if (set == null) {
                set = HashSet()
                listeners.put(virtualID, set)
            }
            // References are weak, so the set does not keep the listener alive; each call adds a
            // new entry, because WeakReference compares by identity.
            set.add(WeakReference(listener))
        }

        @JvmStatic
        fun applyTint(drawable: Drawable, tintColor: Int, mode: PorterDuff.Mode?) {
            // mutate() keeps the filter from reaching other drawables that share this drawable's
            // state; a null mode falls back to n.t_2.b.
            drawable.mutate().setColorFilter(
                n.t_2.c(tintColor, mode ?: n.t_2.b)
            )
        }
    }

    /**
     * Only valid on an instance from the no-argument constructor; the checks run in order, the
     * first match wins, and unlisted ids get null.
     */
    fun getTintList(context: Context, resId: Int): ColorStateList? {
        if (resId == R.drawable.abc_edit_text_material) {
            return j3.a_2.f(context, R.color.abc_tint_edittext)
        }
        if (resId == R.drawable.abc_switch_track_mtrl_alpha) {
            return j3.a_2.f(context, R.color.abc_tint_switch_track)
        }

        if (resId == R.drawable.abc_switch_thumb_material) {
            val states = arrayOfNulls<IntArray>(3)
            val colors = IntArray(3)
            val thumbColor = l2_2.d(context, R.attr.colorSwitchThumbNormal)
            // A stateful thumb color supplies the first and last colors; otherwise they come from
            // the theme attribute.
            if (thumbColor != null && thumbColor.isStateful) {
                states[0] = l2_2.b
                colors[0] = thumbColor.getColorForState(states[0], 0)
                states[1] = l2_2.e
                colors[1] = l2_2.c(context, R.attr.colorControlActivated)
                states[2] = l2_2.f
                colors[2] = thumbColor.defaultColor
            } else {
                states[0] = l2_2.b
                colors[0] = l2_2.b(context, R.attr.colorSwitchThumbNormal)
                states[1] = l2_2.e
                colors[1] = l2_2.c(context, R.attr.colorControlActivated)
                states[2] = l2_2.f
                colors[2] = l2_2.c(context, R.attr.colorSwitchThumbNormal)
            }
            return ColorStateList(states, colors)
        }
        if (resId == R.drawable.abc_btn_default_mtrl_shape) {
            return createColorStateList(context, l2_2.c(context, R.attr.colorButtonNormal))
        }
        if (resId == R.drawable.abc_btn_borderless_material) {
            return createColorStateList(context, 0)
        }
        if (resId == R.drawable.abc_btn_colored_material) {
            return createColorStateList(context, l2_2.c(context, R.attr.colorAccent))
        }

        if (resId == R.drawable.abc_spinner_mtrl_am_alpha
            || resId == R.drawable.abc_spinner_textfield_background_material
        ) {
            return j3.a_2.f(context, R.color.abc_tint_spinner)
        }

        if (containsInt(singleProviders as IntArray, resId)) {
            return l2_2.d(context, R.attr.colorControlNormal)
        }
        if (containsInt(setProviderDeps as IntArray, resId)) {
            return j3.a_2.f(context, R.color.abc_tint_default)
        }
        if (containsInt(parentContainer as IntArray, resId)) {
            return j3.a_2.f(context, R.color.abc_tint_btn_checkable)
        }
        if (resId == R.drawable.abc_seekbar_thumb_material) {
            return j3.a_2.f(context, R.color.abc_tint_seek_thumb)
        }

        return null
    }

    /** Writes the media store paths of already stored songs, then applies the updates. */
    suspend fun updateExisting(list: List<SongUpdate>) {
        val songDao = declaredSingles as SongDaoImpl
        val pairs = list.mapNotNull { update ->
            update.mediaStoreId?.takeIf { it > 0L }?.let { Pair(it, update.path) }
        }
        // Only positive media store ids are written, and each id and path pair only once.
        for ((id, path) in pairs.distinct()) {
            h9.v_2.k(songDao.db, PathUpdateStatement(1, path, id), false, true)
        }
        // The path writes run before the updates are applied.
        songDao.applyUpdates(list)
    }

    /**
     * Stores the scanned songs: updates known ones, inserts and enriches new ones,
     * then returns the stored rows in input order together with the paths left by merged duplicates.
     */
    suspend fun loadSongs(songs: List<SongEntity>): SyncResult {
        val service = declaredSingles as SongDaoImpl
        val values = buildSongIndex(songs)
        if (values.updates.isNotEmpty()) {
            updateExisting(values.updates)
        }
        if (values.inserts.isNotEmpty()) {
            service.insertSongs(values.inserts)
            // Inserted rows are read back by path to get their generated ids before enrichment.
            val inserted = service.getByPaths(values.inserts.map { it.path })
            val enriched = (parentContainer as MetadataRepository).refresh(inserted)
            service.updateAll(enriched)
        }
        val stored = service.getByPaths(songs.map { it.path }.distinct())
        val byPath = stored.associateBy { it.path }
        // Rows follow the input order; a path given twice yields its row once, so [a, b, a] gives
        // [A, B].
        val items = songs.mapNotNull { byPath[it.path] }.distinctBy { it.id }
        return SyncResult(items, values.removedPaths)
    }

    /** Merges every song in [params] other than [offset] into [offset] and returns their leftover paths. */
    suspend fun fetchSongsInChunks(offset: Long, params: ArrayList<SongEntity>): List<String> {
        // offset is the id kept; a non-positive offset or an empty list merges nothing.
        if (offset <= 0 || params.isEmpty()) return emptyList()
        val batch = ArrayList<String>()
        for (p in params) {
            if (p.id == offset) continue
            // Playlists, play stats and ratings are moved onto the kept id before the link and
            // song statements for p run.
            loadRange(p.id, offset)
            refreshWindow(p.id, offset)
            refreshWindowDetails(p.id, offset)
            h9.v_2.k((setProviderDeps as SongLinkDaoImpl).db, SongPairStatement(0, offset, p.id), false, true)
            h9.v_2.k((declaredSingles as SongDaoImpl).db, SongIdStatement(13, p.id), false, true)
            // Blank or null cleanup paths are not returned.
            p.cleanupPath?.takeUnless { it.isBlank() }?.let { batch.add(it) }
        }
        return batch
    }

    /** Moves the play statistics of song [firstPos] onto song [lastPos]. */
    suspend fun refreshWindow(firstPos: Long, lastPos: Long) {
        val container = deferredDeps as PlayStatsDaoImpl
        if (firstPos <= 0 || lastPos <= 0 || firstPos == lastPos) return
        val source = container.getBySongId(firstPos) ?: return
        val target = container.getBySongId(lastPos)
        if (target != null) {
            // On equal updatedAt the source's score and label win.
            val sourceNewer = source.updatedAt >= target.updatedAt
            val lastPosition = if (source.lastPlayedAt >= target.lastPlayedAt) source.lastPosition else target.lastPosition
            // Counts add and timestamps span both rows; with 3 plays on the target and 5 on the
            // source the merged row has 8.
            val merged = target.copy(
                playCount = target.playCount + source.playCount,
                lastPlayedAt = Math.max(target.lastPlayedAt, source.lastPlayedAt),
                lastPosition = lastPosition,
                score = if (sourceNewer) source.score else target.score,
                scoreLabel = if (sourceNewer) source.scoreLabel else target.scoreLabel,
                firstPlayedAt = Math.min(target.firstPlayedAt, source.firstPlayedAt),
                updatedAt = Math.max(target.updatedAt, source.updatedAt)
            )
            h9.v_2.k(container.db, PlayStatsWriteStatement(container, merged, 0), false, true)
        } else {
            // Without a target row the source row is moved as is and stamped with the current
            // time.
            val moved = source.copy(songId = lastPos, updatedAt = System.currentTimeMillis())
            h9.v_2.k(container.db, PlayStatsWriteStatement(container, moved, 1), false, true)
        }
        // Reached from both branches, so the source row is always gone once stats existed.
        container.deleteBySongId(firstPos)
    }

    /** Moves the rating of song [firstPos] onto song [lastPos]; the newer rating wins. */
    suspend fun refreshWindowDetails(firstPos: Long, lastPos: Long) {
        val dw = setDeps as SongRatingDaoImpl
        if (firstPos > 0 && lastPos > 0 && firstPos != lastPos) {
            val source = h9.v_2.k(dw.db, SongIdStatement(20, firstPos), true, false) as SongRatingEntity? ?: return
            val target = h9.v_2.k(dw.db, SongIdStatement(20, lastPos), true, false) as SongRatingEntity?
            if (target != null) {
                // As with play stats, a tie in updatedAt keeps the source's rating and note.
                val sourceNewer = source.updatedAt >= target.updatedAt
                val merged = target.copy(
                    rating = if (sourceNewer) source.rating else target.rating,
                    note = if (sourceNewer) source.note else target.note,
                    updatedAt = Math.max(target.updatedAt, source.updatedAt)
                )
                h9.v_2.k(dw.db, EntityWriteStatement(dw, 14, merged), false, true)
            } else {
                val moved = source.copy(songId = lastPos, updatedAt = System.currentTimeMillis())
                h9.v_2.k(dw.db, EntityWriteStatement(dw, 14, moved), false, true)
            }
            h9.v_2.k(dw.db, SongIdStatement(21, firstPos), false, true)
        }
    }

    /** Replaces song [firstPos] with song [lastPos] in all playlists and refreshes the affected playlists. */
    suspend fun loadRange(firstPos: Long, lastPos: Long) {
        val as2 = singleProviders as PlaylistDaoImpl
        if (firstPos <= 0 || lastPos <= 0 || firstPos == lastPos) return
        @Suppress("UNCHECKED_CAST")
        val sVarints = h9.v_2.k(as2.db, SongIdStatement(11, firstPos), true, false) as Collection<Long>
        @Suppress("UNCHECKED_CAST")
        val undiscovered = h9.v_2.k(as2.db, SongIdStatement(11, lastPos), true, false) as Iterable<Long>
        val unique = (sVarints + undiscovered).distinct()
        // When neither song is in any playlist, nothing is written.
        if (unique.isEmpty()) return
        h9.v_2.k(as2.db, SongPairStatement(2, firstPos, lastPos), false, true)
        h9.v_2.k(as2.db, SongPairStatement(3, lastPos, firstPos), false, true)
        for (id in unique) {
            as2.refreshPlaylist(id)
        }
    }

    /**
     * Splits the scanned songs into updates of stored rows and new inserts. Stored rows sharing a
     * media store id are merged into one, and the leftover paths of the merged rows are collected.
     */
    suspend fun buildSongIndex(songs: List<SongEntity>): SongPartition {
        val as2 = declaredSingles as SongDaoImpl

        if (songs.isEmpty()) return SongPartition(emptyList(), emptyList(), emptyList())

        // A path seen twice keeps its first position but the later entry's values.
        val user = LinkedHashMap<String, SongEntity>(songs.size)
        for (song in songs) {
            user[song.path] = song
        }
        val sorted = user.values.toList()

        val existingByPath = as2.getByPaths(sorted.map { it.path }).associateBy { it.path }

        // Ids are queried 500 at a time to keep each IN list within SQLite's bound-parameter
        // limit; 1,200 distinct ids give three queries of 500, 500 and 200.
        val chunks = sorted.mapNotNull { it.mediaStoreId }.distinct().chunked(500)
        val sameMediaStore = ArrayList<SongEntity>()
        for (chunk in chunks) {
            val builder = StringBuilder()
            builder.append("SELECT * FROM song WHERE mediaStoreId IN (")
            j2.x_2.a(chunk.size, builder)
            // Sorting by mediaStoreId and then id lists each group's rows in ascending id order.
            val sql = builder.append(") ORDER BY mediaStoreId ASC, id ASC").toString()
            @Suppress("UNCHECKED_CAST")
            sameMediaStore.addAll(
                h9.v_2.k(as2.db, SqlQueryStatement(sql, chunk, as2, 1), true, false) as Iterable<SongEntity>
            )
        }

        val pairs = sameMediaStore.mapNotNull { song -> song.mediaStoreId?.let { Pair(it, song) } }
        val grouped = LinkedHashMap<Long, MutableList<SongEntity>>()
        for ((mediaStoreId, song) in pairs) {
            grouped.getOrPut(mediaStoreId) { ArrayList() }.add(song)
        }

        val canonicalIds = LinkedHashMap<Long, Long>()
        val duplicates = LinkedHashMap<Long, MutableList<SongEntity>>()
        val updates = LinkedHashMap<Long, SongUpdate>()
        val inserts = LinkedHashMap<String, SongEntity>()
        for (song in sorted) {
            val mediaStoreId = song.mediaStoreId
            val existing = existingByPath[song.path]
            val candidates: List<SongEntity> = mediaStoreId?.let { grouped[it] ?: emptyList() } ?: emptyList()
            // Rows of one media store id collapse onto the known id, the stored row or the lowest id
            var id: Long? = if (mediaStoreId != null) {
                // Once a media store id has a chosen id, later songs with that media store id
                // reuse it.
                canonicalIds[mediaStoreId] ?: existing?.id ?: candidates.minByOrNull { it.id }?.id
            } else {
                null
            }
            if (mediaStoreId != null && id != null) {
                canonicalIds[mediaStoreId] = id
                val others = candidates.filter { it.id != id }
                if (others.isNotEmpty()) {
                    duplicates.getOrPut(id) { ArrayList() }.addAll(others)
                }
            }
            // A row already stored at this path is always updated under its own id, even when its
            // media store id settled on another id.
            if (existing != null) {
                id = existing.id
            }
            if (id != null) {
                // Keyed by id, so when two scanned songs resolve to one id, the later one's update
                // is kept.
                updates[id] = SongMappers.toUpdate(song.copy(id = id))
            } else {
                inserts[song.path] = song
            }
        }

        val removedPaths = ArrayList<String>()
        for ((keepId, list) in duplicates) {
            // One group can be added for several songs, so rows are deduplicated and the kept id
            // is excluded again.
            val others = list.distinctBy { it.id }.filterTo(ArrayList()) { it.id != keepId }
            removedPaths.addAll(fetchSongsInChunks(keepId, others))
        }
        return SongPartition(updates.values.toList(), inserts.values.toList(), removedPaths)
    }

    /**
     * The DAOs and repository used by the song sync methods.
     */
    constructor(
        songDao: SongDaoImpl,
        playlistDao: PlaylistDaoImpl,
        playStatsDao: PlayStatsDaoImpl,
        ratingDao: SongRatingDaoImpl,
        linkDao: SongLinkDaoImpl,
        metadataRepository: MetadataRepository?
    ) {
        declaredSingles = songDao
        singleProviders = playlistDao
        deferredDeps = playStatsDao
        setDeps = ratingDao
        setProviderDeps = linkDao
        parentContainer = metadataRepository
    }

    constructor(motionLayout: MotionLayout) {
        singleProviders = ArrayList<Any>()
        parentContainer = "ViewTransitionController"
        setDeps = ArrayList<Any>()
        declaredSingles = motionLayout
    }

    /**
     * getTintList reads singleProviders, setProviderDeps and parentContainer from here; the other
     * arrays are not read by the shown methods.
     */
    constructor() {
        declaredSingles = intArrayOf(
            R.drawable.abc_textfield_search_default_mtrl_alpha, R.drawable.abc_textfield_default_mtrl_alpha,
            R.drawable.abc_ab_share_pack_mtrl_alpha
        )
        singleProviders = intArrayOf(
            R.drawable.abc_ic_commit_search_api_mtrl_alpha, R.drawable.abc_seekbar_tick_mark_material,
            R.drawable.abc_ic_menu_share_mtrl_alpha, R.drawable.abc_ic_menu_copy_mtrl_am_alpha,
            R.drawable.abc_ic_menu_cut_mtrl_alpha, R.drawable.abc_ic_menu_selectall_mtrl_alpha,
            R.drawable.abc_ic_menu_paste_mtrl_am_alpha
        )
        deferredDeps = intArrayOf(
            R.drawable.abc_textfield_activated_mtrl_alpha,
            R.drawable.abc_textfield_search_activated_mtrl_alpha, R.drawable.abc_cab_background_top_mtrl_alpha,
            R.drawable.abc_text_cursor_material, R.drawable.abc_text_select_handle_left_mtrl,
            R.drawable.abc_text_select_handle_middle_mtrl, R.drawable.abc_text_select_handle_right_mtrl
        )
        setDeps = intArrayOf(
            R.drawable.abc_popup_background_mtrl_mult, R.drawable.abc_cab_background_internal_bg,
            R.drawable.abc_menu_hardkey_panel_mtrl_mult
        )
        setProviderDeps = intArrayOf(R.drawable.abc_tab_indicator_material, R.drawable.abc_textfield_search_material)
        parentContainer = intArrayOf(
            R.drawable.abc_btn_check_material, R.drawable.abc_btn_radio_material,
            R.drawable.abc_btn_check_material_anim, R.drawable.abc_btn_radio_material_anim
        )
    }

    constructor(
        controller: Controller,
        firstStore: PreferenceStore?,
        secondStore: PreferenceStore?,
        coordinator: Coordinator?
    ) {
        declaredSingles = controller
        singleProviders = firstStore
        deferredDeps = secondStore
        setDeps = coordinator
        setProviderDeps = cc.n_2()
    }
}
