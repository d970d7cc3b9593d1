/*
 * Gathers static helpers in the companion object for list and menu code. Column lookups go through
 * findColumnIndex, which getColumnIndexOrThrow wraps to throw with the available names. Album rows
 * are bound by bindAlbumItem, which picks the title, gets the subtitle from getArtistSubtitle and
 * hands both to bindItemViews for text and cover loading. The artist menu path builds six actions
 * and shows or refreshes one tagged bottom sheet, while enqueue and launchInLifecycle run work in
 * the host's view lifecycle scope. Search highlighting, zig-zag decoding, scroll to top and
 * single-element coroutine context operations stand on their own.
 */
package app.library2

import android.content.Context
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import android.graphics.Typeface
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.ActionItem
import actions.AddToPlaylistAction
import actions.AddToQueueAction
import actions.DeleteAction
import actions.PlayAction
import actions.PlayNextAction
import actions.ShareAction
import app.artist.MediaActionCoroutine
import app.artwork.CoverSmallConfig
import app.coroutines.AppGlobals
import app.db.model.AlbumSummary
import app.db.model.ArtistSummary
import app.menu.SelectionActionHandler
import app.songdelete2.ResolvedDeleteTarget
import app.songdelete2.SongDeleteTarget
import app.songdelete2.DocumentFileHelper
import app.text.TextSearch
import app.ui.binding.MediaEntryBinding
import com.bumptech.glide.Glide
import com.pelnotra.arcmusic.R
import kotlinx.coroutines.launch
import java.util.regex.Pattern

abstract class MediaItemUtils {

    open fun b(context: Context, builder: com.bumptech.glide.GlideBuilder) {}

    open fun m(fragmentManager: androidx.fragment.app.FragmentManager, fragment: androidx.fragment.app.Fragment) {}

    open fun n(fragmentManager: androidx.fragment.app.FragmentManager, fragment: androidx.fragment.app.Fragment) {}

    open fun o(fragmentManager: androidx.fragment.app.FragmentManager, fragment: androidx.fragment.app.Fragment, view: View) {}

    open fun p(fragmentManager: androidx.fragment.app.FragmentManager, fragment: androidx.fragment.app.Fragment) {}

    open fun s(context: Context, glide: Glide, registry: com.bumptech.glide.Registry) {}

    companion object {

        /**
         * Maps each target to its media URI through URI_RESOLVER and drops targets with no URI, so
         * the result can be shorter than targets but keeps their order.
         */
        @JvmStatic
        suspend fun resolveArtUris(context: Context, targets: List<SongDeleteTarget>): List<ResolvedDeleteTarget> {
            return targets.mapNotNull { target ->
                val uri = DocumentFileHelper.URI_RESOLVER.getMediaUri(context, target)
                if (uri != null) ResolvedDeleteTarget(target, uri) else null
            }
        }

        @JvmStatic
        fun findColumnIndex(c: q2.c_2, name: String): Int {
            var index = (0 until c.getColumnCount()).indexOfFirst { name == c.getColumnName(it) }
            if (index >= 0) return index

            index = (0 until c.getColumnCount()).indexOfFirst { "`$name`" == c.getColumnName(it) }
            if (index >= 0) return index

            // API 25 and below: also accept names ending in ".name" or ".name`"
            if (Build.VERSION.SDK_INT <= 25 && name.isNotEmpty()) {
                val count = c.getColumnCount()
                for (i in 0 until count) {
                    val cn = c.getColumnName(i)
                    val l = name.length

                    val suffix1 = ".$name"

                    // Skips names too short to hold at least one character, a dot and the name:
                    // for "title" (length 5) a column needs 7 or more characters, so ".title"
                    // alone is skipped.
                    if (cn.length < l + 2) continue

                    // For name "title" this accepts "songs.title", or "`songs.title`" when the
                    // column name also starts with a backquote.
                    if (cn.endsWith(suffix1, false) || (cn[0] == '`' && cn.endsWith(".$name`", false))) {
                        return i
                    }
                }
            }
            return -1
        }

        @JvmStatic
        fun getColumnIndexOrThrow(c: q2.c_2, name: String): Int {
            val index = findColumnIndex(c, name)
            if (index >= 0) return index

            val columns = List(c.getColumnCount()) { i -> c.getColumnName(i) }
            throw IllegalArgumentException("Column '" + name + "' does not exist. Available columns: [" + columns.joinToString() + "]")
            return 0
        }

        @JvmStatic
        fun toDisplayModel(holder: MediaEntryBinding): AlbumItemHolder {
            return AlbumItemHolder(holder.root, holder.title, holder.subtitle, holder.icon, holder.moreButton)
        }

        @JvmStatic
        fun highlightMatches(mainColor: Int, text: String, query: String): CharSequence {
            if (text.isEmpty()) return text
            val clean = query.trim()
            if (clean.isEmpty()) return text
            val pattern = Pattern.compile(Pattern.quote(clean), Pattern.CASE_INSENSITIVE or Pattern.UNICODE_CASE)
            val m = pattern.matcher(text)
            if (!m.find()) return text
            val spannable = SpannableString(text)
            // A do-while is needed because the first find already ran for the early return above,
            // so its match must be styled before searching again.
            do {
                val s = m.start()
                val e = m.end()
                spannable.setSpan(ForegroundColorSpan(mainColor), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spannable.setSpan(StyleSpan(Typeface.BOLD), s, e, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            } while (m.find())
            return spannable
        }

        @JvmStatic
        fun decodeZigZag(n: Int): Int = (n ushr 1) xor -(n and 1)

        @JvmStatic
        fun decodeZigZagLong(n: Long): Long = (n ushr 1) xor -(n and 1L)

        @JvmStatic
        fun bindAlbumItem(holder: ListItemView, item: AlbumSummary) {
            val unknownAlbum = AppGlobals.getAppContext().getString(R.string.unknown_album)
            val albumName = TextSearch.usableOrNull(item.album.name) ?: unknownAlbum
            val subtitle = getArtistSubtitle(item, holder.root.context)
            bindItemViews(holder, item, albumName, subtitle)
        }

        @JvmStatic
        fun getArtistSubtitle(item: AlbumSummary, context: Context): String {
            var artistName = context.getString(R.string.unknown_artist)
            val usableName = TextSearch.usableOrNull(item.album.albumArtistName)
            if (usableName != null) artistName = usableName
            var year: Int? = item.album.year
            if (year != null && year !in 1..9999) year = null

            return if (year != null) {
                context.getString(R.string.two_texts_separated_by_middle_dot, artistName, year.toString())
            } else {
                artistName
            }
        }

        @JvmStatic
        fun bindItemViews(holder: ListItemView, item: AlbumSummary, title: CharSequence, subtitle: String) {
            holder.title.text = title
            holder.subtitle.text = subtitle
            val icon = holder.icon

            // Clips the image to the view's outline so the cover follows its background shape, and
            // CENTER_CROP fills the icon without empty bands.
            icon.clipToOutline = true
            icon.scaleType = ImageView.ScaleType.CENTER_CROP

            Glide.with(icon)
                .load(com.bumptech.glide.c_2.i(com.bumptech.glide.d_2.m(item)))
                .apply(CoverSmallConfig.options)
                .into(icon)
        }

        @JvmStatic
        fun scrollToTop(view: RecyclerView) {
            val adapter = view.adapter ?: return
            if (adapter.itemCount <= 0) return
            val layoutManager = view.layoutManager as? LinearLayoutManager

            if (layoutManager == null) {
                view.smoothScrollToPosition(0)
                return
            }
            val firstVisiblePosition = layoutManager.findFirstVisibleItemPosition()
            if (firstVisiblePosition != RecyclerView.NO_POSITION && firstVisiblePosition > 30) {
                // Jump close to the top first, then scroll the rest of the way
                view.stopScroll()
                // coerceAtMost keeps the jump target within the last index.
                layoutManager.scrollToPositionWithOffset(20.coerceAtMost(adapter.itemCount - 1), 0)
                // Posted so the final smooth scroll runs after the calls above have been handled, not in
                // the same frame.
                view.post { view.smoothScrollToPosition(0) }
            } else {
                view.smoothScrollToPosition(0)
            }
        }

        @JvmStatic
        fun minusKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext {
            // Keys equal gives the empty context; otherwise the element is returned as is.
            return if (element.key == key) EmptyCoroutineContext else element
        }

        @JvmStatic
        fun filterByKey(element: CoroutineContext.Element, key: CoroutineContext.Key<*>): CoroutineContext.Element? {
            return if (element.key == key) element else null
        }

        @JvmStatic
        fun plusContext(element: CoroutineContext.Element, context: CoroutineContext): CoroutineContext {
            // Identity check, so only the empty context instance makes the element stand alone.
            return if (context === EmptyCoroutineContext) {
                element
            } else {
                (element as CoroutineContext).plus(context)
            }
        }

        /**
         * Loads artist's songs in host's view lifecycle and hands the list to action (the artist
         * menu's play next, add to queue, add to playlist, share and delete).
         */
        @JvmStatic
        fun enqueue(host: androidx.fragment.app.Fragment, artist: ArtistSummary, action: (Any?) -> Any?) {
            // viewLifecycleOwner throws when the fragment has no view, so this must be called
            // while the view exists; the launched load is cancelled when the view's lifecycle is
            // destroyed.
            host.viewLifecycleOwner.lifecycleScope.launch {
                action(app.sync.MusicRepository2.loadArtistSongs(artist.artist.artistId))
            }
        }

        @JvmStatic
        fun launchInLifecycle(
            host: androidx.fragment.app.Fragment,
            item: ArtistSummary,
            block: (Any?) -> Any?
        ) {
            // Builds a MediaActionCoroutine from block and item and invokes it directly with the
            // launched scope, so it is cancelled with the view lifecycle just like enqueue.
            host.viewLifecycleOwner.lifecycleScope.launch { MediaActionCoroutine(block, item, null, 11)(this) }
        }

        @JvmStatic
        fun showArtistActionMenu(host: androidx.fragment.app.Fragment, artist: ArtistSummary) {
            val fragmentManager = host.childFragmentManager
            val selectionHandler = SelectionActionHandler(host)
            val shuffleAction = ActionItem(
                key = PlayAction,
                labelRes = R.string.play,
                iconRes = R.drawable.ic_play_bold_48,
                handler = ActionDispatcher(3, host)
            )

            val playNext = ActionItem(
                key = PlayNextAction,
                labelRes = R.string.play_next,
                iconRes = R.drawable.ic_play_next,
                handler = MenuActionHandler(host, selectionHandler, 5)
            )

            val addToQueue = ActionItem(
                key = AddToQueueAction,
                labelRes = R.string.add_to_queue,
                iconRes = R.drawable.ic_add_to_queue,
                handler = MenuActionHandler(host, selectionHandler, 6)
            )

            val addToPlaylist = ActionItem(
                key = AddToPlaylistAction,
                labelRes = R.string.add_to_playlist,
                iconRes = R.drawable.ic_add_to_playlist,
                handler = MenuActionHandler(host, selectionHandler, 7)
            )

            val share = ActionItem(
                key = ShareAction,
                labelRes = R.string.share,
                iconRes = R.drawable.ic_share,
                handler = MenuActionHandler(host, selectionHandler, 8)
            )

            val delete = ActionItem(
                key = DeleteAction,
                labelRes = R.string.delete,
                iconRes = R.drawable.ic_delete,
                handler = MenuActionHandler(host, selectionHandler, 9)
            )

            val items = listOf(
                shuffleAction, playNext, addToQueue, addToPlaylist, share, delete
            )

            // Reuse a sheet that is already shown instead of adding a second one
            val existing = fragmentManager.findFragmentByTag("artist_action_menu_bottom_sheet")
            // The tag must match the one passed to show below, or an open sheet is never found. If
            // the tagged fragment is some other type, a new sheet is shown under the same tag.
            if (existing is ArtistActionMenuSheet) {
                existing.artist = artist
                existing.items = items
                // bindArtist runs only when the sheet's view exists; otherwise only the fields are
                // set.
                if (existing.view != null) existing.bindArtist()
            } else {
                ArtistActionMenuSheet().apply {
                    this.artist = artist
                    this.items = items
                    if (view != null) bindArtist()
                }
                    .show(fragmentManager, "artist_action_menu_bottom_sheet")
            }
        }

    }

    abstract fun i(path: com.google.android.material.shape.ShapePath, angle: Float, interpolation: Float)

    abstract fun k(reason: Int)

    abstract fun l(typeface: Typeface, isBold: Boolean)
}
