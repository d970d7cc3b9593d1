/*
 * Companion helpers for hex formatting, drawable layering, tinting and checked states, reading
 * completed futures, caller and resource names, and coroutine launching and continuations. They
 * also build the playlist action bottom sheet and delete playlists. The helpers are stateless.
 * Their only link is that `showPlaylistMenu` builds the items that the sheet uses to invoke
 * playlist actions. The coroutine helpers run on the lifecycle scope of the fragment that is
 * passed in, so they are cancelled with that lifecycle.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.ColorStateListDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.text.InputType
import android.view.Gravity
import android.view.View
import android.widget.EditText
import androidx.lifecycle.coroutineScope
import actions.ActionItem as ActionMenuItem
import actions.AddToPlaylistAction
import actions.AddToQueueAction
import actions.DeleteAction
import actions.NamedAction
import actions.PlayAction
import actions.PlayNextAction
import actions.ShareAction
import app.concurrent.TaskFuture
import app.util.Logger
import app.core.SessionCallbacks
import app.coroutines.AppGlobals
import app.db.model.PlaylistSummary
import app.db.model.PlaylistType
import app.library2.ActionDispatcher
import app.library2.CreatePlaylistEntry
import app.library2.MenuActionHandler
import app.library2.PlaylistActionFunction
import app.library2.PlaylistActionMenuSheet
import app.library2.PlaylistSummaryEntry
import app.library2.SummaryEntry
import app.menu.SelectionActionHandler
import app.resource.Failure
import app.resource.SuccessResult
import app.sync.MusicRepository2
import app.text.TextSearch
import androidx.fragment.app.Fragment as AlbumFragmentHost
import app.util2.ToastUtils
import com.pelnotra.arcmusic.R
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.launch
import java.util.concurrent.ExecutionException

/**
 * Base for session callbacks whose open and close hooks do nothing, so subclasses override only
 * the events they care about.
 */
abstract class AppUtils : SessionCallbacks {

    override fun onOpen() {
    }

    override fun onClose() {
    }

    companion object {
        /**
         * Prints the decimal value followed by its padded hex form, for example 10 becomes "10
         * (0x0a)".
         */
        fun formatWithHex(l: Long): String {
            return "$l (${toPaddedHex(l)})"
        }

        fun toHexByte(b: Byte): String {
            return "0x${Integer.toHexString(b.toInt())}"
        }

        fun toHexInt(i: Int): String {
            return "0x${Integer.toHexString(i)}"
        }

        /**
         * Pads only a single hex digit to two digits: 5 gives "0x05", 255 gives "0xff" and 4096
         * gives "0x1000". A negative value prints as its full 16-digit two's-complement form.
         */
        fun toPaddedHex(l: Long): String {
            var s = java.lang.Long.toHexString(l)
            s = if (s.length == 1) "0$s" else s
            return "0x$s"
        }

        /**
         * Checks only the first count slots, and the message names the first null index found. The
         * caller must keep count at or below the array size, or the array access throws instead.
         */
        fun requireNonNullsUpTo(count: Int, objects: Array<Any?>) {
            for (i in 0 until count) {
                if (objects[i] == null) {
                    throw NullPointerException("at index $i")
                }
            }
        }

        // Centers the overlay on the base, shrinking it to the base's aspect ratio if it would not fit
        fun overlayDrawable(base: Drawable?, overlay: Drawable?, width: Int, height: Int): Drawable? {
            if (base == null) return overlay
            if (overlay == null) return base

            // A size of -1 means "use the overlay's own size", falling back to the base's size
            // when the overlay reports no intrinsic size either.
            var adjustedWidth = if (width == -1) {
                overlay.intrinsicWidth.takeIf { it != -1 } ?: base.intrinsicWidth
            } else width

            var adjustedHeight = if (height == -1) {
                overlay.intrinsicHeight.takeIf { it != -1 } ?: base.intrinsicHeight
            } else height

            // Worked example: with a 100x50 base and an 80x80 overlay, the height 80 exceeds 50.
            // The ratio 1.0 is below the base ratio 2.0, so the height becomes 50 and the width
            // 1.0*50 = 50.
            if (adjustedWidth > base.intrinsicWidth || adjustedHeight > base.intrinsicHeight) {
                val ratio = adjustedWidth.toFloat() / adjustedHeight.toFloat()
                if (ratio >= base.intrinsicWidth.toFloat() / base.intrinsicHeight.toFloat()) {
                    adjustedWidth = base.intrinsicWidth
                    adjustedHeight = (adjustedWidth / ratio).toInt()
                } else {
                    adjustedHeight = base.intrinsicHeight
                    adjustedWidth = (ratio * adjustedHeight).toInt()
                }
            }

            // Layer index 1 is the overlay. Only it is resized and centered, and the base keeps
            // filling the drawable's bounds.
            val layerDrawable = LayerDrawable(arrayOf(base, overlay))
            layerDrawable.setLayerSize(1, adjustedWidth, adjustedHeight)
            layerDrawable.setLayerGravity(1, Gravity.CENTER)
            return layerDrawable
        }

        fun tintDrawable(drawable: Drawable?, tint: ColorStateList?, mode: PorterDuff.Mode?): Drawable? {
            if (drawable == null) return null
            // A null tint returns the same instance untouched. A null mode keeps whatever tint
            // mode the drawable already has.
            return if (tint == null) {
                drawable
            } else {
                // mutate() lets the tint apply to this drawable alone, not to other drawables
                // loaded from the same resource that share its constant state.
                val mutableDrawable = drawable.mutate()
                mutableDrawable.setTintList(tint)
                if (mode != null) {
                    mutableDrawable.setTintMode(mode)
                }
                mutableDrawable
            }
        }

        // Puts state_checked into the first empty slot, or appends it if there is none
        fun addCheckedState(states: IntArray): IntArray {
            for (i in states.indices) {
                // A zero entry is treated as an unused slot. For example, [a, 0, 0] becomes [a,
                // checked, 0], while an array that already contains state_checked is returned as
                // the same instance.
                when (states[i]) {
                    android.R.attr.state_checked -> return states
                    0 -> {
                        val newStates = states.clone()
                        newStates[i] = android.R.attr.state_checked
                        return newStates
                    }
                }
            }
            // No free slot and no existing checked state, so the array grows by one: [a, b]
            // becomes [a, b, checked]. The input array is never modified.
            val newStates = states.copyOf(states.size + 1)
            newStates[states.size] = android.R.attr.state_checked
            return newStates
        }

        fun getColorStates(drawable: Drawable?): ColorStateList? {
            // A plain color drawable becomes a single-color list, while a color-state-list
            // drawable is only read on API 29 and later. Every other drawable, including null,
            // yields null.
            return when (drawable) {
                is ColorDrawable -> ColorStateList.valueOf(drawable.color)
                else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && drawable is ColorStateListDrawable) {
                    drawable.colorStateList
                } else {
                    null
                }
            }
        }

        // Reads an already completed future, retrying on interruption and restoring the interrupt flag afterwards
        @Throws(ExecutionException::class)
        fun awaitDoneFuture(future: TaskFuture) {
            // A future that is not done is only logged and never read, so the call returns without
            // blocking and without surfacing its result or failure.
            if (future.isDone) {
                var interrupted = false
                // get() is retried after each interruption instead of giving up. The interrupt is
                // remembered and re-raised on the thread once the loop ends, including when get()
                // throws.
                while (true) {
                    try {
                        future.get()
                        break
                    } catch (e: InterruptedException) {
                        interrupted = true
                    } catch (e: Throwable) {
                        if (interrupted) {
                            Thread.currentThread().interrupt()
                        }
                        throw e
                    }
                }
                if (interrupted) {
                    Thread.currentThread().interrupt()
                }
            } else {
                Logger.error("Future was expected to be done: $future")
            }
        }

        fun getCallerMethodInfo(): String {
            // Index 0 of a fresh stack trace is this method itself, so index 1 is the frame that
            // called it.
            val ste = Throwable().stackTrace[1]
            return ".(${ste.fileName}:${ste.lineNumber}) ${ste.methodName}()"
        }

        fun getCallerLocation(): String {
            val ste = Throwable().stackTrace[1]
            return ".(${ste.fileName}:${ste.lineNumber})"
        }

        /**
         * An id of -1 gives "UNKNOWN", and an id the resources cannot resolve gives "?" followed
         * by the number, so the call does not throw.
         */
        fun getResourceNameSafe(context: Context, resourceId: Int): String {
            return try {
                if (resourceId != -1) {
                    context.resources.getResourceEntryName(resourceId)
                } else {
                    "UNKNOWN"
                }
            } catch (e: Exception) {
                "?$resourceId"
            }
        }

        /**
         * Views without an id, or with an id unknown to the resources, report "UNKNOWN" instead of
         * throwing.
         */
        fun getViewResourceName(view: View): String {
            return try {
                view.context.resources.getResourceEntryName(view.id)
            } catch (e: Exception) {
                "UNKNOWN"
            }
        }

        @JvmStatic
        fun getEqualizerPreferences(): SharedPreferences? {
            val context = AppGlobals.getAppContext()
            // Opens the app-private "music_equalizer" preferences file through the application
            // context, so no caller context is needed.
            return context.getSharedPreferences("music_equalizer", Context.MODE_PRIVATE)
        }

        // Returns the continuation wrapped by its context's interceptor
        fun getIntercepted(continuation: Continuation<Any?>): Continuation<Any?> {
            return continuation.intercepted()
        }

        fun hasInputType(editText: EditText): Boolean {
            // True whenever any input type other than TYPE_NULL (zero) is set, meaning the field
            // accepts typed input.
            return editText.inputType != InputType.TYPE_NULL
        }

        fun launchInScope(scope: AlbumFragmentHost, item: SummaryEntry, action: (SummaryEntry) -> Unit) {
            // Runs on the fragment's own lifecycle scope rather than its view lifecycle, so the
            // work survives view recreation and is cancelled only when the fragment is destroyed.
            scope.lifecycle.coroutineScope.launch {
                action(item)
            }
        }

        /** Loads the songs of the playlist [entry] in [host]'s view lifecycle and hands the list to [action]. */
        @JvmStatic
        fun playNext(host: AlbumFragmentHost, entry: SummaryEntry, action: (Any?) -> Any?) {
            // viewLifecycleOwner is only available while the fragment has a view, so this must be
            // called between view creation and destruction.
            host.viewLifecycleOwner.lifecycle.coroutineScope.launch {
                app.artist.MediaActionCoroutine(action, entry).invoke(null)
            }
        }

        fun showPlaylistMenu(activity: AlbumFragmentHost, playlist: SummaryEntry) {
            // The create-playlist placeholder has no actions, so no sheet is shown for it.
            if (playlist == CreatePlaylistEntry.instance) {
                return
            }
            val fragmentManager = activity.childFragmentManager
            var userCreatedPlaylist: PlaylistSummary? = null
            val entry = playlist as? PlaylistSummaryEntry
            val summary = entry?.playlist
            // Only user-created playlists get rename, change-cover and delete items. For other
            // playlists these stay out, and the sheet has five items instead of eight.
            if (summary != null && summary.type == PlaylistType.USER_CREATED) {
                userCreatedPlaylist = summary
            }
            val selectionHandler = SelectionActionHandler(activity)
            // The order of additions is the order shown: play, play next, add to queue, add to
            // playlist, then rename and change cover, then share, and delete last.
            val items = arrayListOf(
                ActionMenuItem(
                    PlayAction, R.string.play,
                    R.drawable.ic_play_bold_48, null,
                    false, false,
                    ActionDispatcher(5, activity), 120
                ),
                ActionMenuItem(
                    PlayNextAction, R.string.play_next,
                    R.drawable.ic_play_next, null,
                    false, false,
                    MenuActionHandler(
                        activity, selectionHandler,
                        14
                    ), 120
                ),
                ActionMenuItem(
                    AddToQueueAction, R.string.add_to_queue,
                    R.drawable.ic_add_to_queue, null,
                    false, false,
                    MenuActionHandler(
                        activity, selectionHandler,
                        15
                    ), 120
                ),
                ActionMenuItem(
                    AddToPlaylistAction, R.string.add_to_playlist,
                    R.drawable.ic_add_to_playlist, null,
                    false, false,
                    MenuActionHandler(
                        activity, selectionHandler,
                        16
                    ), 120
                )
            )
            if (userCreatedPlaylist != null) {
                items.add(
                    ActionMenuItem(
                        NamedAction("rename_playlist"),
                        R.string.rename,
                        R.drawable.ic_edit_tags,
                        null,
                        false,
                        false,
                        PlaylistActionFunction(activity, userCreatedPlaylist, 0), 120
                    )
                )
                items.add(
                    ActionMenuItem(
                        NamedAction("change_playlist_cover"),
                        R.string.change_cover,
                        R.drawable.ic_change_cover_24,
                        null,
                        false,
                        false,
                        PlaylistActionFunction(activity, userCreatedPlaylist, 1), 120
                    )
                )
            }
            items.add(
                ActionMenuItem(
                    ShareAction, R.string.share,
                    R.drawable.ic_share, null,
                    false, false,
                    MenuActionHandler(
                        activity, selectionHandler,
                        17
                    ), 120
                )
            )
            if (userCreatedPlaylist != null) {
                items.add(
                    ActionMenuItem(
                        DeleteAction, R.string.delete_playlist,
                        R.drawable.ic_delete, null,
                        false, false,
                        PlaylistActionFunction(activity, userCreatedPlaylist, 2), 120
                    )
                )
            }
            // Looking the sheet up by tag reuses a sheet that is already present instead of
            // stacking a second one. Anything that is not a PlaylistActionMenuSheet under that
            // tag, including nothing, leads to a new sheet.
            val fragment = fragmentManager.findFragmentByTag("playlist_action_menu_bottom_sheet")
            if (fragment !is PlaylistActionMenuSheet) {
                val sheet = PlaylistActionMenuSheet()
                sheet.playlist = playlist
                sheet.items = items
                // A newly built sheet has no view yet, so it binds once shown. An existing sheet
                // with a view is rebound right away to show the new playlist and items.
                if (sheet.getView() != null) {
                    sheet.bindPlaylist()
                }
                sheet.show(fragmentManager, "playlist_action_menu_bottom_sheet")
            } else {
                val sheet = fragment as PlaylistActionMenuSheet
                sheet.playlist = playlist
                sheet.items = items
                if (sheet.getView() != null) {
                    sheet.bindPlaylist()
                }
            }
        }

        suspend fun deletePlaylist(activity: AlbumFragmentHost, playlist: PlaylistSummary): Any? {
            val repository = MusicRepository2;
            val result = repository.deletePlaylist(playlist.id)
            // Success shows a fixed toast, and a failure shows its message formatted with the
            // fragment's context. Any other result type throws NoWhenBranchMatchedException.
            if (result is SuccessResult) {
                ToastUtils.showToastResId(ToastUtils.INSTANCE, R.string.playlist_deleted)
            } else {
                if (result !is Failure) {
                    throw NoWhenBranchMatchedException()
                }
                ToastUtils.showToast(result.resource.format(activity.requireContext()))
            }
            // Returns Unit so the function fits callers that expect an untyped suspend result.
            return Unit
        }

        /**
         * Starts suspendFun with param as its receiver directly in the caller's continuation,
         * without dispatching. The result is returned immediately, or the call suspends until
         * suspendFun resumes that continuation.
         */
        suspend fun invokeWithContinuation(
            suspendFun: suspend Any?.() -> Any?,
            param: Any?
        ): Any? = suspendCoroutineUninterceptedOrReturn { continuation ->
            suspendFun.startCoroutineUninterceptedOrReturn(param, continuation)
        }
    }

}
