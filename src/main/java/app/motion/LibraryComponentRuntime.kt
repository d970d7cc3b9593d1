/*
 * Runs a dependency container that answers a request only when the key is declared on the
 * component, and then forwards it to a parent container. Next to it sit static helpers for tint
 * color lists, rating-bar star drawables, shared-value listeners and drawable tinting. The six
 * fields are reused per constructor. The component constructor fills them with sets of dependency
 * keys, the no-argument constructor with int arrays of drawable ids that getTintList reads, and
 * the other two with a MotionLayout or a controller and its stores. Each lookup checks one key set
 * and either delegates to parentContainer or hands the message pieces to i2.d_2.h.
 */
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
import java.lang.ref.WeakReference
import java.util.Collections
import app.dispatch.e2_2
import app.dispatch.l2_2
import prefs.PreferenceStore

/**
 * Library code that R8 merged into ComponentRuntime: Firebase's restricted component container,
 * appcompat's tint lookups and helpers, the MotionLayout view-transition holder and a controller
 * with its preference stores. No app code builds these, so this file stays out of the build (see
 * README); ComponentRuntime keeps the app's song-sync part.
 */
class LibraryComponentRuntime : j7.b_2 {
    /**
     * From the component constructor, the unmodifiable key set of declared plain dependencies; the
     * other constructors put an int array, a MotionLayout or a controller here.
     */
    val declaredSingles: Any?
    val singleProviders: Any?
    var deferredDeps: Any? = null
    /**
     * Keys that may be requested as a Set, or another constructor's drawable array, list or
     * coordinator.
     */
    val setDeps: Any?
    var setProviderDeps: Any? = null
    /**
     * The container that really answers declared requests, reached only after the matching key set
     * accepts the key.
     */
    var parentContainer: Any? = null

    /**
     * Builds the key from the class and asks the parent for declared ones; for f8.a_2 the parent's
     * result is still fetched and cast, but a new j7.q_2 is returned in its place.
     */
    override fun <T> a(c: Class<T>): T? {
        if ((declaredSingles as Set<*>).contains(j7.p_2.a(c))) {
            val o = (parentContainer as j7.b_2).a(c)
            if (c != f8.a_2::class.java) {
                return o
            }
            o as f8.a_2
            @Suppress("UNCHECKED_CAST")
            return j7.q_2() as T
        }
        // Undeclared keys end here: the class and the message pieces go to i2.d_2.h, and null is
        // returned if that call comes back.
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

    /**
     * Set requests are checked against setDeps rather than declaredSingles, so a key declared only
     * as a single is refused here.
     */
    override fun <T> c(p: j7.p_2<T>): Set<T>? {
        if ((setDeps as Set<*>).contains(p)) {
            return (parentContainer as j7.b_2).c(p)
        }
        i2.d_2.h(p, ">.", "Attempting to request an undeclared dependency Set<")
        return null
    }

    /**
     * Provider-of-set requests have their own key set, filled from dependencies whose c is neither
     * 0 nor 2 and whose b is 2.
     */
    override fun <T> d(p: j7.p_2<T>): h8.b_2<Set<T>>? {
        if ((setProviderDeps as Set<*>).contains(p)) {
            return (parentContainer as j7.b_2).d(p)
        }
        i2.d_2.h(p, ">>.", "Attempting to request an undeclared dependency Provider<Set<")
        return null
    }

    /**
     * Goes through f with a key built from the class, so the same singleProviders check applies.
     */
    override fun <T> e(c: Class<T>): h8.b_2<T>? = f(j7.p_2.a(c))

    override fun <T> f(p: j7.p_2<T>): h8.b_2<T>? {
        if ((singleProviders as Set<*>).contains(p)) {
            return (parentContainer as j7.b_2).f(p)
        }
        i2.d_2.h(p, ">.", "Attempting to request an undeclared dependency Provider<")
        return null
    }

    /**
     * Deferred requests pass only for keys that the constructor sorted into deferredDeps, which
     * are those with c equal to 2.
     */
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
        // Worked example: a dependency with c 0 and b 2 lands in sd and later passes c(); c 0 with
        // any other b goes to s; c 2 goes to d whatever b is; c 1 with b 2 goes to spd.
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
        // A non-empty g list adds f8.a_2 as a declared single, the key that a() answers specially.
        if (!singles.g.isEmpty()) {
            s.add(j7.p_2.a(f8.a_2::class.java))
        }
        // Wrapped unmodifiable, so the key sets stay fixed once the container exists.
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
            // ColorStateList uses the first state spec that matches, so this order sets priority.
            // The middle two specs get i0.b_2.g of the highlight color and baseColor, and the last
            // gets baseColor itself, for example 0 for the borderless button.
            val color = l2_2.c(context, R.attr.colorControlHighlight)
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
            // Worked example: a 48px dimen with a 48x48 BitmapDrawable star reuses that drawable;
            // any other drawable type or size is drawn onto a new 48x48 ARGB_8888 bitmap.
            val sizePx = context.resources.getDimensionPixelSize(dimenId)
            val baseOrig = loadService.d(context, R.drawable.abc_star_black_48dp)
            val baseScaled = loadService.d(context, R.drawable.abc_star_half_black_48dp)

            val baseOut: BitmapDrawable
            val secondaryOut: BitmapDrawable
            if (baseOrig is BitmapDrawable && baseOrig.intrinsicWidth == sizePx && baseOrig.intrinsicHeight == sizePx) {
                baseOut = baseOrig
                // Here the third layer wraps the same bitmap as the reused drawable, and in the
                // other branch layers 0 and 2 share bmp, so both layers always show the full star.
                secondaryOut = BitmapDrawable(baseOut.bitmap)
            } else {
                val bmp = Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bmp)
                baseOrig.setBounds(0, 0, sizePx, sizePx)
                baseOrig.draw(canvas)
                baseOut = BitmapDrawable(bmp)
                secondaryOut = BitmapDrawable(bmp)
            }
            // Only this layer repeats along X, so bounds wider than one star show a row of copies.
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

            // Layer order fixes the ids: full star as background, half star as secondaryProgress,
            // repeating full star as progress.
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
            // Created on first use, so the first listener for a given id starts a fresh set.
            var set = listeners.get(virtualID)
            if (set == null) {
                set = HashSet()
                listeners.put(virtualID, set)
            }
            // Held only through a WeakReference, so the shared map does not keep the listener
            // alive.
            set.add(WeakReference(listener))
        }

        @JvmStatic
        fun applyTint(drawable: Drawable, tintColor: Int, mode: PorterDuff.Mode?) {
            // mutate() comes first so the filter lands on this drawable's own state, not on
            // constant state shared with other drawables from the same resource; a null mode falls
            // back to n.t_2.b.
            drawable.mutate().setColorFilter(
                n.t_2.c(tintColor, mode ?: n.t_2.b)
            )
        }
    }

    /**
     * Checks the id against fixed drawables in order and returns the first matching tint list, or
     * null for ids none covers. The later lookups cast singleProviders, setProviderDeps and
     * parentContainer to IntArray, which only the no-argument constructor fills, so this needs an
     * instance built that way.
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
            // A stateful thumb color supplies the first and last colors; otherwise both come from
            // the theme attribute. The middle state takes the activated color either way.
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
        // The three button shapes share createColorStateList and differ only in the base color:
        // the button color, 0, or the accent.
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

        // Ids in singleProviders use the theme's colorControlNormal list; an id found in none of
        // the arrays and not the seek-bar thumb gets null.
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

    /**
     * Holds the layout in declaredSingles, two empty lists, and a fixed tag string in
     * parentContainer; deferredDeps and setProviderDeps stay null.
     */
    constructor(motionLayout: MotionLayout) {
        singleProviders = ArrayList<Any>()
        parentContainer = "ViewTransitionController"
        setDeps = ArrayList<Any>()
        declaredSingles = motionLayout
    }

    /**
     * Fills the fields with drawable id arrays for getTintList. For example,
     * abc_btn_check_material passes every earlier check, is found in parentContainer, and gets
     * abc_tint_btn_checkable.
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

    /**
     * Keeps the controller, both stores and the coordinator as given, the last three possibly
     * null, and puts a new cc.n_2 in setProviderDeps; parentContainer stays null.
     */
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
