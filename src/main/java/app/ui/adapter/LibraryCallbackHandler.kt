/*
 * One handler type serves many callback interfaces: kind records which constructor built it, and
 * target holds the object each callback casts and works on. Most methods cast target without
 * checking kind, so calling one on a handler built for another target throws ClassCastException.
 * postSubMenuOpen and cancelPendingMenu share the MenuHost's handler, with the menu as the token
 * of the delayed task. putBitmap and putString check a key's registered type before writing into a
 * Bundle target.
 */
package app.ui.adapter

import android.graphics.Bitmap
import android.os.Bundle
import android.os.SystemClock
import android.support.v4.media.MediaMetadataCompat
import android.view.MenuItem
import android.view.View
import android.widget.TextView

import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.common.ConnectionResult
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior

import util.HashUtil

import connection.ConnectionHandler

import sheet.InsetsCallback
import sheet.SheetDialog

import client.AlbumTagContinuation
import client.AlbumTagRequest
import client.SongListHolder

import widget.TextViewHelper

import bridge.ListenerBridge

import recycler.AdapterUpdater
import recycler.BindingErrors
import recycler.BoundsCallback
import recycler.ItemChangeListener
import recycler.ItemLayoutParams
import androidx.recyclerview.widget.RecyclerView.LayoutManager as RecyclerLayoutManager

import source.EventSource

import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.Objects
import java.util.concurrent.atomic.AtomicBoolean

import app.playback3.AcceptedState
import app.playback3.PlayerController
import app.playback3.QueueCommand
import app.playback3.QueueResponse

import app.db.model.SongEntity

import app.collection.CollectionItem

import app.dispatch.DispatchHolder
import app.dispatch.FlowBuilder
import app.dispatch.HoverListener

import app.motion.Backend

import menu.DelayedMenuTask
import menu.FunctionReferenceAdapter
import menu.LinkWait
import menu.MenuCallback
import menu.MenuEntry
import menu.MenuHost
import menu.SubMenuEntry

import compat.InsetsListener
import compat.Logger
import compat.WindowInsetsState

import actions.ContentLoader

/**
 * Library code that R8 merged into MultiCallbackHandler: callbacks of appcompat menus, Google API
 * connections, Material swipe-dismiss and bottom sheets, ViewPager2, RecyclerView bounds checks and
 * MediaMetadataCompat.Builder. No app code hands these to a library, so this file stays out of the
 * build (see README); MultiCallbackHandler keeps the app's part.
 */
class LibraryCallbackHandler(
    val kind: Int,
    var target: Any?,
) : ContentLoader, InsetsListener, AlbumTagContinuation, AlbumTagRequest, ItemChangeListener, BoundsCallback, HoverListener, Backend, MenuCallback {
    /**
     * requireNonNull makes a null holder fail at construction rather than at the first callback.
     */
    constructor(e: SongListHolder) : this(10, Objects.requireNonNull(e))

    /**
     * The handler registers itself with the DispatchHolder through a ListenerBridge before the
     * constructor returns.
     */
    constructor(r0: DispatchHolder, q: EventSource) : this(16, q) {
        r0.register(ListenerBridge(1, this))
    }

    /**
     * The map is copied and wrapped read-only, so later changes to i.a are not seen through
     * target.
     */
    constructor(i: com.bumptech.glide.i_2) : this(3, Collections.unmodifiableMap(HashMap(i.a)))

    constructor(z: Boolean) : this(4, AtomicBoolean(z))

    constructor(view: TextView) : this(15, TextViewHelper(view))

    /**
     * Closing a submenu closes its whole root menu first; the FlowBuilder's callback, if set, is
     * then told.
     */
    override fun onCloseMenu(m: FunctionReferenceAdapter, z: Boolean) {
        if (m is SubMenuEntry) {
            m.parent.root().close(false)
        }
        (target as FlowBuilder).callback?.onCloseMenu(m, z)
    }

    /**
     * When q is 0, the holder loads again with its scopes and no listener hears of it. Any other
     * result goes to the listener, if one is set.
     */
    override fun onConnectionFailed(result: ConnectionResult) {
        val holder = target as SongListHolder
        if (result.q == 0) {
            holder.load(null, holder.scopes())
            return
        }
        holder.listener?.onResolutionRequired(result)
    }

    /**
     * All pending callbacks are removed first, and nothing is posted when no wait holds m.
     * Otherwise the next wait, or null when m's is last, goes into a task posted 200 ms ahead with
     * m as token.
     */
    override fun postSubMenuOpen(m: FunctionReferenceAdapter, o: MenuEntry) {
        val host = target as MenuHost
        host.handler.removeCallbacksAndMessages(null)
        val w = host.waits
        val index = w.indexOfFirst { link -> m === (link as LinkWait).menu }
        if (index == -1) {
            return
        }
        val z = w.getOrNull(index + 1) as LinkWait?
        host.handler.postAtTime(
            DelayedMenuTask(this, z, o, m, 0),
            m,
            SystemClock.uptimeMillis() + 200L,
        )
    }

    override fun onViewTouched(view: View): Boolean {
        // Kind 2: when w() is true the view moves one full width and turns transparent. Direction
        // 1 is right-to-left; d 0 with right-to-left, or d 1 with left-to-right, moves it left.
        // Example: width 300, left-to-right, d 0 gives +300.
        return if (kind == 2) {
            val behavior = target as SwipeDismissBehavior<*>
            val z = behavior.w()
            if (z) {
                val z2 = view.layoutDirection == 1
                val d = behavior.d
                val i2: Int = if ((d == 0 && z2) || (d == 1 && !z2)) {
                    -view.width
                } else {
                    view.width
                }
                view.offsetLeftAndRight(i2)
                view.alpha = 0.0f
            }
            z
        } else {
            val pager = view as ViewPager2
            val item = target as CollectionItem
            // Current item 3 gives 2, and 0 gives -1, which is passed on unchanged when G is set;
            // this branch always returns true.
            val i = pager.currentItem - 1
            val t = item.pagerView as ViewPager2
            if (t.G) {
                t.d(i, true)
            }
            true
        }
    }

    override fun onResolutionRequired(result: ConnectionResult) {
        (target as ConnectionHandler).handleFailure(result)
    }

    /**
     * Extent 1000 with end padding 24 leaves 976.
     */
    override fun getRemainingSpace(): Int {
        val host = target as RecyclerLayoutManager
        return host.extent - host.endPadding()
    }

    /**
     * Decorated top 40 with margin 8 gives 32; getViewBottom adds the bottom margin the same way.
     */
    override fun getViewTop(view: View): Int {
        val layoutParams = view.getLayoutParams() as ItemLayoutParams
        return RecyclerLayoutManager.decoratedTop(view) - layoutParams.topMargin
    }

    override fun onSubMenuSelected(m: FunctionReferenceAdapter): Boolean {
        val host = target as FlowBuilder
        if (m !== host.menu) {
            val t = host.callback
            if (t != null) {
                return t.onSubMenuSelected(m)
            }
        }
        return false
    }

    override fun getChildAt(i: Int): View {
        return (target as RecyclerLayoutManager).childAt(i)
    }

    /**
     * Removes only callbacks posted with m as token, such as the task from postSubMenuOpen.
     */
    override fun cancelPendingMenu(m: FunctionReferenceAdapter, item: MenuItem) {
        (target as MenuHost).handler.removeCallbacksAndMessages(m)
    }

    override fun getItemCount(): Int {
        return (target as RecyclerLayoutManager).itemCount()
    }

    override fun getViewBottom(view: View): Int {
        val layoutParams = view.getLayoutParams() as ItemLayoutParams
        return RecyclerLayoutManager.decoratedBottom(view) + layoutParams.bottomMargin
    }

    /**
     * A key registered with a type other than 2 is reported and not stored; an unregistered key is
     * stored as is.
     */
    fun putBitmap(key: String, value: Bitmap?) {
        if (MediaMetadataCompat.s.containsKey(key) && MediaMetadataCompat.s[key] != 2) {
            Logger.reportIllegalArgument(HashUtil.concat("The ", key, " key cannot be used to put a Bitmap"))
        } else {
            (target as Bundle).putParcelable(key, value)
        }
    }

    /**
     * The previous insets callback is removed from a0. A new one built from these insets is
     * stored, applied to the window and added only if absent. The insets are returned unchanged.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsState): WindowInsetsState {
        val host = target as SheetDialog
        val bottomSheetCallback = host.insetsCallback
        if (bottomSheetCallback != null) {
            host.behavior.a0.remove(bottomSheetCallback)
        }
        var controller = InsetsCallback(host.sheetContainer, insets)
        host.insetsCallback = controller
        controller.applyTo(host.window)
        val u: BottomSheetBehavior<*> = host.behavior
        u.a0.let { list ->
            if (!list.contains(host.insetsCallback)) {
                list.add(host.insetsCallback)
            }
        }
        return insets
    }

    /**
     * Same check as putBitmap, with type 1.
     */
    fun putString(key: String, value: String?) {
        if (MediaMetadataCompat.s.containsKey(key) && MediaMetadataCompat.s[key] != 1) {
            Logger.reportIllegalArgument(HashUtil.concat("The ", key, " key cannot be used to put a String"))
        } else {
            (target as Bundle).putCharSequence(key, value)
        }
    }
}
