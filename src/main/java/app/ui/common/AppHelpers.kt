/*
 * Holds static helpers that the app's screens call: song-list id conversions, Duration building
 * and ISO-8601 duration parsing, theme and night-mode setup, list-row binding and guarded
 * navigation. parseIsoDuration sums its components through addMillis and builds its result through
 * toDuration. bindItem and bindCheckableItem both end in bindCover and getArtistName.
 * navigateToAction, navigateWithDefaults and navigateSafelyWithDefaults all go through
 * navigateSafely. navigateSafely and launchKeyedCoroutine share per-key state in JobRegistry, and
 * getNavigatorName caches names in NavigatorRegistry.
 */
package app.ui.common

import android.content.Context
import android.os.Bundle
import androidx.appcompat.app.AppCompatDelegate
import androidx.lifecycle.lifecycleScope
import app.analytics.AnalyticsLogger
import app.artwork.ArtworkRequest
import app.artwork.CoverSmallConfig
import androidx.room.util.performSuspending
import app.artwork.SongArtworkSeed
import app.checks.Failures
import app.collection.ArtistCollectionItem
import app.collection.MusicCollection
import app.collection.SmartCollectionMoreSummary
import app.library.SongRepository as IgnoreRuleStore
import app.db.model.IgnoreRuleEntity
import app.db.model.IgnoreRuleType
import app.db.model.SongEntity
import app.ui.common.IgnoreRuleFilter as PathFilter
import kotlinx.serialization.internal.AbstractPolymorphicSerializer as Format
import app.jobs.JobRegistry
import app.library2.ItemHolder
import app.library2.SongItemHolder as MediaEntryHolder
import app.library2.SongSelectionBindingHolder
import app.messages.Messages
import androidx.navigation.Navigator.Name as NavigatorName
import app.navigation.NavigatorRegistry
import androidx.navigation.NavOptions as RouteOptions
import androidx.navigation.NavController as ScreenRouter
import app.preconditions.Preconditions
import app.ui.common.IgnoreRuleFilter as ListPredicate
import kotlinx.serialization.encoding.CompositeDecoder as Reader
import androidx.fragment.app.DialogFragment as PlaybackQueue
import androidx.fragment.app.Fragment as Screen
import app.serialerrors.SerialErrors
import app.settings.ThemeModeMapper
import app.state.QueueStateHolder
import app.state.ScreenStateHolder
import app.state.StateHolder
import app.premium.BillingLambda as StoreQuery
import app.text.TextSearch
import app.theme4.StoredThemeState
import app.theme4.ThemePalettes
import app.time.NumberLimits
import app.ui.binding.MediaEntryBinding
import app.ui.binding.SongSelectionItemBinding
import app.values.ValueTarget
import com.bumptech.glide.Glide
import com.bumptech.glide.c_2
import com.bumptech.glide.d_2
import androidx.navigation.fragment.NavHostFragment
import com.google.firebase.FirebaseApp
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import java.util.concurrent.TimeUnit
import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlin.time.toTimeUnit

abstract class AppHelpers {
    abstract fun getValue(target: ValueTarget): Float

    abstract fun setValue(target: ValueTarget, value: Float)

    companion object {
        // Reports s1 and the polymorphic base class of c_ to SerialErrors, then throws
        // NullPointerException, so a call never returns normally.
        @OptIn(kotlinx.serialization.InternalSerializationApi::class)
        @JvmStatic
        fun throwNotImplemented(c_: Format<*>, a_: Reader, s1: String?) {
            a_.serializersModule
            SerialErrors.report(s1, c_.baseClass)
            throw NullPointerException()
        }

        // Copies song ids in list order, duplicates included, into an ArrayList sized to the input
        // up front.
        @JvmStatic
        fun toIdList(list: List<SongEntity>) = list.mapTo(ArrayList(list.size)) { it.id }

        // Unlike toIdList, this drops repeated ids and sorts them ascending: ids 3, 1, 3 give [1,
        // 3].
        @JvmStatic
        fun toSortedDistinctIds(list: List<SongEntity>): List<Long> = list.map { it.id }.distinct().sorted()

        // Builds a Duration from l in unit c by one of three paths: values that fit as
        // nanoseconds, units of milliseconds or coarser handed to c_2.g, and finer units reduced
        // to milliseconds.
        @JvmStatic
        fun toDuration(l: Long, c: DurationUnit): Duration {
            val p = c.toTimeUnit()
            val tv2 = TimeUnit.NANOSECONDS
            // tv1 is the constant 4611686018426999999 nanoseconds expressed in unit c, so the
            // range check compares l in its own unit and never overflows a nanosecond conversion.
            val tv1 = p.convert(4611686018426999999L, tv2)
            // In range, l is converted to nanoseconds and keeps that precision; for example, 1500
            // MILLISECONDS becomes 1500000000 nanoseconds.
            if (-tv1 <= l && l <= tv1) {
                return tv2.convert(l, p).toDuration(DurationUnit.NANOSECONDS)
            }
            // Out of range with a unit of milliseconds or coarser, only the magnitude goes to
            // c_2.g, and the sign is multiplied back afterwards.
            if (c >= DurationUnit.MILLISECONDS) {
                val tv3 = java.lang.Long.signum(l).toLong()
                // Long.MIN_VALUE is raised by one because Math.abs(Long.MIN_VALUE) is still
                // negative.
                val input: Long = if (l < -9223372036854775807L) -9223372036854775807L else l
                return toRawDuration(c_2.g(Math.abs(input), c) * tv3)
            }
            // Out of range with a unit finer than milliseconds, the value is cut down to whole
            // milliseconds and clamped to ±4611686018427387903.
            val ms = TimeUnit.MILLISECONDS.convert(l, p)
            return toRawDuration(ms.coerceIn(-4611686018427387903L, 4611686018427387903L))
        }

        // Does no clamping of its own; toDuration clamps before it calls this.
        @JvmStatic
        fun toRawDuration(l: Long): Duration = l.toDuration(DurationUnit.MILLISECONDS)

        @JvmStatic
        fun intToDuration(i1: Int, c: DurationUnit): Duration {
            // For units up to seconds, an Int converts straight to nanoseconds. Even Int.MAX_VALUE
            // seconds is about 2.1e18 ns, which fits in a Long, so the range check in toDuration
            // is skipped.
            if (c <= DurationUnit.SECONDS) {
                return TimeUnit.NANOSECONDS.convert(i1.toLong(), c.toTimeUnit()).toDuration(DurationUnit.NANOSECONDS)
            }
            return toDuration(i1.toLong(), c)
        }

        /** Adds two millisecond values; returns 9223372036854759646 when infinities of opposite sign meet. */
        @JvmStatic
        fun addMillis(l: Long, l1: Long): Long {
            // When both operands are finite, the sum is clamped to ±4611686018427387903; for
            // example, addMillis(1000, 2500) is 3500.
            if (l != 4611686018427387903L && l != -4611686018427387903L) {
                if (l1 != 4611686018427387903L && l1 != -4611686018427387903L) {
                    return (l + l1).coerceIn(-4611686018427387903L, 4611686018427387903L)
                }
                // A finite l meeting an infinite l1 yields l1.
                return l1
            }
            // An infinite l with a finite l1 keeps l.
            if (-4611686018427387903L < l1 && l1 < 4611686018427387903L) {
                return l
            }
            // When both are infinite, a non-negative xor means the signs are equal, so that
            // infinity is kept.
            if ((l1 xor l) >= 0L) {
                return l
            }
            return 9223372036854759646L
        }

        /** Parses an ISO-8601 duration such as "PT1H30M" or "-P2DT0.5S". */
        @JvmStatic
        fun parseIsoDuration(s1: String): Duration {
            // Each failure path calls Failures.fail and returns Duration.ZERO; only an unknown
            // unit letter further down throws.
            if (s1.length == 0) {
                Failures.fail("The string is empty")
                return Duration.ZERO
            }
            val charAt = s1[0]
            // i1: index of 'P'; i3: non-zero when the value is negative
            val i1: Int
            val i3: Int
            // A leading '+' or '-' moves the 'P' to index 1, and only '-' sets i3: "-PT1S" gives
            // i1 = 1 and i3 = 1.
            if (charAt != '+') {
                i1 = if (charAt != '-') 0 else 1
                i3 = i1
            } else {
                i3 = 0
                i1 = 1
            }
            if (s1.length <= i1) {
                Failures.fail("No components")
                return Duration.ZERO
            }
            if (s1[i1] != 'P') {
                Failures.fail("")
                return Duration.ZERO
            }
            // i4 walks the components. A bare "P" or "-P" has nothing after the 'P' and fails.
            var i4 = i1 + 1
            if (i4 == s1.length) {
                Failures.fail("")
                return Duration.ZERO
            }
            var inTimePart = false
            var lastUnit: DurationUnit? = null
            // whole components in milliseconds
            var l = 0L
            // fractional seconds in nanoseconds
            var l1 = 0L
            // Each pass reads one component (an optional sign, digits, an optional fraction and a
            // unit letter), then moves i4 past the letter.
            while (i4 < s1.length) {
                val charAt1 = s1[i4]
                // 'T' switches to time components only once; a second 'T', or a 'T' at the end of
                // the string, fails.
                if (charAt1 == 'T') {
                    if (!inTimePart) {
                        i4++
                        if (i4 != s1.length) {
                            inTimePart = true
                            continue
                        }
                    }
                    Failures.fail("")
                    return Duration.ZERO
                }
                // A per-component sign is read only when limits.allowSign is set, and i7 carries
                // it as 1 or -1 into that component's value.
                val limits = NumberLimits.DEFAULT
                var i6: Int
                val i7: Int
                if (limits.allowSign) {
                    when (s1[i4]) {
                        '+' -> {
                            i6 = i4 + 1
                            i7 = 1
                        }
                        '-' -> {
                            i6 = i4 + 1
                            i7 = -1
                        }
                        else -> {
                            i6 = i4
                            i7 = 1
                        }
                    }
                } else {
                    i6 = i4
                    i7 = 1
                }
                val signLength = if (charAt1 != '+' && charAt1 != '-') 0 else 1
                // Leading zeros are skipped before accumulating, so "PT007S" reads as 7.
                while (i6 < s1.length && s1[i6] == '0') {
                    i6++
                }
                var l2 = 0L
                var overflow = false
                while (i6 < s1.length) {
                    val code = s1[i6].code
                    if (code < 48 || code >= 58) {
                        break
                    }
                    val digit = code - 48
                    // (l2 shl 3) + (l2 shl 1) is l2 * 10. A digit is taken only while the value
                    // stays within limits.limit and limits.lastDigit.
                    if (l2 <= limits.limit && (l2 != limits.limit || digit <= limits.lastDigit)) {
                        l2 = (l2 shl 3) + (l2 shl 1) + digit
                        i6++
                        continue
                    }
                    // After an overflow the remaining digits are skipped. If more text follows, l2
                    // becomes limits.overflowValue and parsing continues; otherwise the parse
                    // fails.
                    while (i6 < s1.length) {
                        val charAt3 = s1[i6]
                        if ('0' > charAt3 || charAt3 >= ':') {
                            break
                        }
                        i6++
                    }
                    if (i6 != s1.length && i6 != i4 + signLength) {
                        l2 = limits.overflowValue
                        overflow = true
                        break
                    }
                    Failures.fail("")
                    return Duration.ZERO
                }
                // A component with no digits, such as "PTS", or with digits that run to the end of
                // the string without a unit letter, such as "PT5", fails here.
                if (!overflow && (i6 == s1.length || i6 == i4 + signLength)) {
                    Failures.fail("")
                    return Duration.ZERO
                }
                val seconds = DurationUnit.SECONDS
                // The fraction is read as up to 6 digits into i10 and the next up to 9 digits into
                // i12, each padded with trailing zeros, so d1 counts units of 1e-15 seconds; any
                // digits past 15 are skipped.
                if (s1[i6] == '.') {
                    val i8 = i6 + 1
                    i6 += 7
                    val min = Math.min(i6, s1.length)
                    var i9 = i8
                    var i10 = 0
                    while (i9 < min) {
                        val code = s1[i9].code
                        if (48 > code || code >= 58) {
                            break
                        }
                        i10 = (code - 48) + ((i10 shl 3) + (i10 shl 1))
                        i9++
                    }
                    // Pads i10 to six digits: ".5" gives 500000.
                    repeat(6 - (i9 - i8)) {
                        i10 = (i10 shl 1) + (i10 shl 3)
                    }
                    val min1 = Math.min(i9 + 9, s1.length)
                    i6 = i9
                    var i12 = 0
                    while (i6 < min1) {
                        val code = s1[i6].code
                        if (48 > code || code >= 58) {
                            break
                        }
                        i12 = (code - 48) + ((i12 shl 3) + (i12 shl 1))
                        i6++
                    }
                    repeat(9 - (i6 - i9)) {
                        i12 = (i12 shl 1) + (i12 shl 3)
                    }
                    while (i6 < s1.length) {
                        val charAt3 = s1[i6]
                        if ('0' > charAt3 || charAt3 >= ':') {
                            break
                        }
                        i6++
                    }
                    // A fraction is accepted only on seconds and needs at least one digit, so
                    // "PT1.5M" and "PT1.S" both fail.
                    if (i6 == i8 || i6 == s1.length || s1[i6] != 'S') {
                        Failures.fail("")
                        return Duration.ZERO
                    }
                    // Because the unit is always SECONDS, the 1e-06 branch is taken. For "PT0.5S",
                    // d1 = 1000000000 * 500000 = 5e14, and 5e14 * 1e-06 gives 500000000 ns, stored
                    // in l1 with the component's sign.
                    val d1 = (1000000000L * i10 + i12).toDouble()
                    val round: Long = run {
                        val d2 = when (seconds.ordinal) {
                            0 -> 1e-15
                            1 -> 1e-12
                            2 -> 1e-09
                            3 -> 1e-06
                            4 -> 6e-05
                            5 -> 0.0036
                            6 -> 0.0864
                            else -> {
                                Messages.unknownValue(seconds, "Unknown unit: ")
                                return@run 0L
                            }
                        }
                        val d3 = d1 * d2
                        if (!d3.isNaN()) {
                            return@run Math.round(d3)
                        }
                        Failures.fail("Cannot round NaN value.")
                        0L
                    }
                    l1 = round * i7
                }
                val unit: DurationUnit? = when (s1[i6]) {
                    'D' -> DurationUnit.DAYS
                    'H' -> DurationUnit.HOURS
                    'M' -> DurationUnit.MINUTES
                    'S' -> seconds
                    else -> null
                }
                if (unit == null) {
                    throw IllegalArgumentException("Unknown duration unit short name: " + s1[i6])
                }
                // DurationUnit runs from nanoseconds up to days, so components must appear in
                // strictly falling unit order: "PT1M1H" and "PT1H1H" both fail.
                if (lastUnit != null && lastUnit.compareTo(unit) <= 0) {
                    Failures.fail("Unexpected order of duration components")
                    return Duration.ZERO
                }
                // Days are allowed only before 'T'. Days is the largest unit, so the order check
                // keeps it first, and assigning l starts the total.
                if (unit == DurationUnit.DAYS) {
                    if (inTimePart) {
                        Failures.fail("")
                        return Duration.ZERO
                    }
                    l = c_2.g(l2, unit) * i7
                } else {
                    // Hours, minutes and seconds need the time part and are summed through
                    // addMillis; its sentinel for opposite infinities fails the parse.
                    if (!inTimePart) {
                        Failures.fail("")
                        return Duration.ZERO
                    }
                    l = addMillis(l, c_2.g(l2, unit) * i7)
                    if (l == 9223372036854759646L) {
                        Failures.fail("")
                        return Duration.ZERO
                    }
                }
                // Resumes after the unit letter and remembers the unit for the order check.
                i4 = i6 + 1
                lastUnit = unit
            }
            // Adds the whole-unit milliseconds to the fraction's nanoseconds; "PT1H0.5S" combines
            // the hour's milliseconds with 500000000 ns.
            val f1 = toDuration(l, DurationUnit.MILLISECONDS) + toDuration(l1, DurationUnit.NANOSECONDS)
            // The leading '-' negates the total once, at the end; a zero total is returned
            // unchanged.
            if (i3 != 0) {
                if (f1 == Duration.ZERO) {
                    return f1
                }
                return -f1
            }
            return f1
        }

        /**
         * Work of every launch, after the first-launch defaults: sets up Firebase's default app,
         * which analytics and crash reporting use.
         */
        @JvmStatic
        fun initialize(context: Context) {
            FirebaseApp.initializeApp(context)
        }

        // Keys missing from the "theme_settings" preferences reach the mappers as null rather than
        // 0, so an unset setting is told apart from a stored 0.
        @JvmStatic
        fun readThemeSettings(context: Context): StoredThemeState {
            val prefs = context.applicationContext.getSharedPreferences("theme_settings", Context.MODE_PRIVATE)
            val nightModeValue = prefs.takeIf { it.contains("theme_mode") }?.getInt("theme_mode", 0)
            val paletteValue = prefs.takeIf { it.contains("theme_palette") }?.getInt("theme_palette", 0)
            return StoredThemeState(
                ThemeModeMapper.fromValue(nightModeValue),
                ThemePalettes.getPaletteId(paletteValue)
            )
        }

        @JvmStatic
        fun applyNightMode(context: Context) {
            val state = readThemeSettings(context)
            val nightMode = state.mode.nightMode
            // A palette whose spec is fixedDark forces MODE_NIGHT_YES, whatever mode is stored.
            val paletteNightMode = if (ThemePalettes.getPaletteSpec(ThemePalettes.getPaletteId(state.palette)).fixedDark) {
                AppCompatDelegate.MODE_NIGHT_YES
            } else {
                nightMode
            }
            // setDefaultNightMode is called only when the mode actually changes, so running
            // activities are not updated for nothing.
            if (AppCompatDelegate.getDefaultNightMode() != paletteNightMode) {
                AppCompatDelegate.setDefaultNightMode(paletteNightMode)
            }
        }

        // The DialogFragment case must come first: a DialogFragment is also a Fragment and would
        // otherwise get a ScreenStateHolder.
        @JvmStatic
        fun <T> createStateHolder(y_: Screen, l_: (Any?) -> Any?): StateHolder<T> = when (y_) {
            is PlaybackQueue -> QueueStateHolder<T>(l_)
            else -> ScreenStateHolder<T>(l_)
        }

        /** Adds a FILE_ALLOW rule for every collected name that the existing entries do not cover. */
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        suspend fun addFileAllowRules(s1: IgnoreRuleStore) {
            // Runs two queries on s1.database, built from StoreQuery codes 10 and 9. t1 feeds the
            // exclusion filter below, and list supplies the candidate names.
            val t1 = performSuspending(s1.database, true, false, StoreQuery(10, s1) as (androidx.sqlite.SQLiteConnection) -> Any?) as List<*>
            val list = performSuspending(s1.database, true, false, StoreQuery(9, s1) as (androidx.sqlite.SQLiteConnection) -> Any?) as List<*>
            // The filter, map and exclusion run lazily as a sequence, and toSet drops repeated
            // names so each name gets a single refreshSongs call.
            val names = list.asSequence()
                .filter(PathFilter(10) as (Any?) -> Boolean)
                .map(PathFilter(11) as (Any?) -> Any?)
                .filterNot(ListPredicate(22, t1) as (Any?) -> Boolean)
                .toSet()
            // Each name is cast to String, so the mapping step must yield strings.
            for (name in names) {
                s1.refreshSongs(name as String, IgnoreRuleType.FILE_ALLOW)
            }
        }

        // Wraps a MediaEntryBinding's views in a holder that bindItem and bindCover can fill.
        @JvmStatic
        fun toMediaEntryHolder(y: MediaEntryBinding) =
            MediaEntryHolder(y.root, y.title, y.subtitle, y.icon, y.moreButton)

        // Wraps a SongSelectionItemBinding's views, including its check box, for
        // bindCheckableItem.
        @JvmStatic
        fun toSelectionHolder(z: SongSelectionItemBinding) =
            SongSelectionBindingHolder(z.root, z.title, z.subtitle, z.icon, z.check)

        // A blank title falls back to displayName. A supplied artwork seed is used as is;
        // otherwise d_2.o(e0_, null) is used, and the result of c_2.j goes to bindCover as the
        // request.
        @JvmStatic
        fun bindItem(d5_: ItemHolder, e0_: SongEntity, r_: SongArtworkSeed?) {
            val title = e0_.title.takeUnless { it.isBlank() } ?: e0_.displayName
            val albumhost = d5_.root.context
            val artistName = getArtistName(e0_, albumhost)
            val artworkRequest = if (r_ != null) c_2.j(r_) else c_2.j(d_2.o(e0_, null))

            bindCover(d5_, title ?: "", artistName, artworkRequest)
            // Re-enables the more button if the holder has one.
            d5_.moreButton?.isEnabled = true
        }

        // z sets the check state, but only when a real song is bound.
        @JvmStatic
        fun bindCheckableItem(l1_: SongSelectionBindingHolder, e0_: SongEntity?, z: Boolean, r_: SongArtworkSeed?) {
            val root = l1_.root
            val checkBox = l1_.checkBox
            // A null song leaves the row blank, unchecked and disabled with the default cover, so
            // nothing from an earlier bind stays visible.
            if (e0_ == null) {
                bindCover(l1_, "", "", null)
                checkBox.isChecked = false
                root.isEnabled = false
                checkBox.isEnabled = false
            } else {
                val title = e0_.title.takeUnless { it.isBlank() } ?: e0_.displayName
                val artistName = getArtistName(e0_, root.context)
                val artworkRequest = c_2.j(r_ ?: d_2.o(e0_, null))
                bindCover(l1_, title, artistName, artworkRequest)
                checkBox.isChecked = z
                root.isEnabled = true
                checkBox.isEnabled = true
            }
        }

        // Every row binder ends here; this fills the title, subtitle and icon of the holder.
        @JvmStatic
        fun bindCover(d5_: ItemHolder, primary: CharSequence?, secondary: String, h_: ArtworkRequest?) {
            // Set text views.
            d5_.title.text = primary
            d5_.subtitle.text = secondary

            val iconView = d5_.icon
            iconView.clipToOutline = true

            // Set cover image.
            if (h_ == null) {
                // Clears any pending Glide load on the icon before showing dr_music_normal, so a
                // late result from an earlier request cannot replace the placeholder.
                Glide.with(iconView).clear(iconView)
                iconView.setImageResource(R.drawable.dr_music_normal)
            } else {
                // Every cover load applies CoverSmallConfig.options.
                Glide.with(iconView)
                    .load(h_)
                    .apply(CoverSmallConfig.options)
                    .into(iconView)
            }
        }

        // Falls back to the unknown_artist string when TextSearch.lookup gives null for the song's
        // artist.
        @JvmStatic
        fun getArtistName(e0_: SongEntity, context: Context): String {
            val unknownArtist = context.getString(R.string.unknown_artist)
            return TextSearch.lookup(e0_.artist) ?: unknownArtist
        }

        // Compares only the last path segment with each rule's path, exactly and case-sensitively:
        // "/music/a.mp3" matches a rule with path "a.mp3". A path without '/' yields an empty name
        // and never matches, and rule types are not checked.
        @JvmStatic
        fun matchesIgnoreRule(s1: String, list: List<IgnoreRuleEntity>): Boolean {
            val s2 = s1.substringAfterLast('/', "")
            if (s2.isBlank()) {
                return false
            }
            if (list.isEmpty()) {
                return false
            }
            for (rule in list) {
                if (s2 == rule.path) {
                    return true
                }
            }
            return false
        }

        // Maps a single-bit type 1, 2, 4 up to 512 to its bit position 0 to 9; for example, 16
        // gives 4. Any other value, such as 0 or the combined bits 3, reports a failure and gives
        // 0.
        @JvmStatic
        fun typeToIndex(i1: Int): Int = when (i1) {
            1 -> 0
            2 -> 1
            4 -> 2
            8 -> 3
            16 -> 4
            32 -> 5
            64 -> 6
            128 -> 7
            256 -> 8
            512 -> 9
            else -> 0.also {
                Failures.fail(
                    "type needs to be >= FIRST and <= LAST, type=" + i1
                )
            }
        }

        // Takes the first song as the sample: its path, and its title or displayName when the
        // title is blank. An empty list gives a count of 0 and null path and title.
        @JvmStatic
        fun summarize(local: List<SongEntity>): SmartCollectionMoreSummary {
            val artwork = local.firstOrNull()
            val artworkPath = artwork?.path
            val sampleTitle = artwork?.title?.let { if (it.isBlank()) artwork.displayName else it }
            return SmartCollectionMoreSummary(
                local.size,
                artworkPath,
                sampleTitle,
            )
        }

        // Does nothing for a fragment without a view, since viewLifecycleOwner is available only
        // while the view exists.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun launchKeyedCoroutine(y_: Screen, s1: String, p_: suspend CoroutineScope.() -> Unit) {
            if (y_.view == null) return
            val r_ = y_.viewLifecycleOwner.lifecycleScope
            // Jobs are tracked per fragment and key in JobRegistry.jobs. A still-active job under
            // key s1 blocks a second launch; a finished one is removed, and JobRegistry.tryAcquire
            // decides whether to start.
            val operations = JobRegistry.jobs
                .getOrPut(y_) { LinkedHashMap() }
            val activeJob = operations[s1]
            val shouldStartJob = if (activeJob != null && activeJob.isActive) {
                false
            } else {
                operations.remove(s1)
                JobRegistry.tryAcquire(JobRegistry.jobTimes, y_, s1)
            }
            if (!shouldStartJob) return
            // The job runs in the view's lifecycle scope, and the finally block frees the key in
            // both maps whether it completes, fails or is cancelled.
            val job = r_.launch {
                try {
                    p_()
                } finally {
                    // The screen's key is free again for the next launch.
                    JobRegistry.jobs[y_]?.remove(s1)
                    JobRegistry.jobTimes[y_]?.remove(s1)
                }
            }
            // The job is stored after launch; if it has already finished, the isActive check
            // treats the entry as absent on the next call.
            val jobs = JobRegistry.jobs
                .getOrPut(y_) { LinkedHashMap() }
            jobs[s1] = job
        }

        // Navigates only while the current destination is i1, so a repeated tap after the screen
        // has changed does nothing. The key joins the source and action ids, as in "12:34", and
        // must pass tryAcquire for this controller.
        @JvmStatic
        fun navigateSafely(u_: ScreenRouter, i1: Int, i3: Int, bundle: Bundle?, x_: RouteOptions?): Boolean {
            val currentDest = u_.currentBackStackEntry?.destination?.id ?: return false
            if (currentDest != i1) return false
            val operationName = buildString { append(i1); append(':'); append(i3) }
            if (!JobRegistry.tryAcquire(JobRegistry.navigationTimes, u_, operationName)) return false
            try {
                u_.navigate(i3, bundle, x_)
                return true
            } catch (e: IllegalArgumentException) {
                // On a failed navigate the key is released so a later attempt is not blocked, the
                // exception goes to AnalyticsLogger, and false is returned; after a success the
                // key stays in navigationTimes.
                val operationSet = JobRegistry.navigationTimes[u_]
                operationSet?.remove(operationName)
                AnalyticsLogger.recordExceptionDefaults(e, null, null, null, 14)
                return false
            } catch (e: IllegalStateException) {
                val operationSet = JobRegistry.navigationTimes[u_]
                operationSet?.remove(operationName)
                AnalyticsLogger.recordExceptionDefaults(e, null, null, null, 14)
                return false
            }
        }

        // Bit 4 of i4 drops the bundle and bit 8 drops the options. With i4 = 120, 120 and 4 is 0
        // while 120 and 8 is 8, so the bundle is kept and the options are dropped.
        @JvmStatic
        fun navigateSafelyWithDefaults(u_: ScreenRouter, i1: Int, i3: Int, bundle: Bundle?, x_: RouteOptions?, i4: Int): Boolean {
            return navigateSafely(u_, i1, i3, if ((i4 and 4) != 0) null else bundle, if ((i4 and 8) != 0) null else x_)
        }

        // Uses the same flag handling as navigateSafelyWithDefaults but finds the NavController
        // from the fragment.
        @JvmStatic
        fun navigateWithDefaults(y_: Screen, i1: Int, i3: Int, bundle: Bundle?, x_: RouteOptions?, i4: Int): Boolean {
            val bundle1 = if ((i4 and 4) != 0) null else bundle
            val x_1 = if ((i4 and 8) != 0) null else x_
            return navigateSafely(NavHostFragment.findNavController(y_), i1, i3, bundle1, x_1)
        }

        // Caches names per class in NavigatorRegistry.names. On a miss it reads the
        // @Navigator.Name annotation; a missing or empty name goes to Preconditions.fail and
        // returns null without being cached.
        @JvmStatic
        fun getNavigatorName(c1: Class<*>): String? {
            val navigatorNames = NavigatorRegistry.names
            var name = navigatorNames[c1]
            if (name == null) {
                val annotation = c1.getAnnotation(NavigatorName::class.java)
                name = annotation?.value
                if (name == null || name.length <= 0) {
                    Preconditions.fail("No @Navigator.Name annotation found for " + c1.simpleName)
                    return null
                }
                navigatorNames[c1] = name
            }
            return name
        }

        // Uses the current destination as the source id, so navigateSafely's destination check
        // passes unless the destination changes in between. Artist items open artist detail with
        // only "artistEntityId", and any other collection passes its own toBundle.
        @JvmStatic
        fun navigateToAction(y_: Screen, o: MusicCollection): Boolean {
            val u_ = NavHostFragment.findNavController(y_)
            val currentDest = u_.currentBackStackEntry?.destination?.id ?: return false
            val actionId: Int
            actionId = if (o is ArtistCollectionItem)
                R.id.action_global_to_artistDetailFragment
            else R.id.action_global_to_musicCollectionDetailFragment
            val bundle: Bundle = if (o is ArtistCollectionItem) {
                Bundle().apply { putLong("artistEntityId", o.artistEntityId) }
            } else o.toBundle()
            // Flags 120 keep the bundle and drop the options, which are already null.
            return navigateSafelyWithDefaults(u_, currentDest, actionId, bundle, null, 120)
        }
    }
}
