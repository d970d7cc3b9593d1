package app.widget2

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.pelnotra.arcmusic.R

/**
 * One widget layout and the views the widget updater sets on it. Ids left null are not in the
 * layout. minWidth and maxHeight (dp) make a fallback spec apply only to widgets narrower or
 * shorter than that; null means no limit.
 */
data class WidgetSpec @JvmOverloads constructor(
    val name: String,
    @LayoutRes val layoutId: Int,
    @IdRes val artworkId: Int?,
    @IdRes val openId: Int,
    val coverSize: Int,
    val cornerRadius: Int?,
    @IdRes val titleId: Int?,
    @IdRes val artistId: Int?,
    @IdRes val prevId: Int?,
    @IdRes val nextId: Int?,
    @DrawableRes val placeholderRes: Int,
    @IdRes val playId: Int = R.id.widgetPlay,
    @IdRes val tintId: Int = R.id.widgetBackground,
    @ColorRes val backgroundColorRes: Int = R.color.widget_background,
    val artwork: WidgetSize = if (artworkId != null) WidgetSize.LARGE else WidgetSize.NONE,
    val minWidth: Int? = null,
    val maxHeight: Int? = null,
) {
    companion object {
        /** A copy of spec under another name and layout, with its own cover size and size limits. */
        @JvmStatic
        fun derive(spec: WidgetSpec, name: String, @LayoutRes layoutId: Int, coverSize: Int, minWidth: Int?, maxHeight: Int?): WidgetSpec =
            spec.copy(name = name, layoutId = layoutId, coverSize = coverSize, minWidth = minWidth, maxHeight = maxHeight)
    }
}
