package app.layout

import kotlin.math.roundToInt

/**
 * dp to pixels at the screen density that ViewScaler.init read. The names the screens use for it
 * give whole pixels, or exact ones where they say Float.
 */
object Dimens {
    @JvmStatic fun dpToPxFloat(dp: Float): Float = dp * ViewScaler.density
    @JvmStatic fun dpFloat(dp: Int): Float = dpToPxFloat(dp.toFloat())
    @JvmStatic fun scale(dp: Float): Float = dpToPxFloat(dp)
    @JvmStatic fun scaleText(dp: Int): Float = dpFloat(dp)

    @JvmStatic fun dp(dp: Int): Int = dpFloat(dp).roundToInt()
    @JvmStatic fun dpToPx(dp: Int): Int = dp(dp)
    @JvmStatic fun toPx(dp: Int): Int = dp(dp)
    @JvmStatic fun toPixels(dp: Int): Int = dp(dp)
    @JvmStatic fun toScaledPixels(dp: Int): Int = dp(dp)
    @JvmStatic fun scaledDp(dp: Int): Int = dp(dp)
    @JvmStatic fun scaled(dp: Int): Int = dp(dp)
    @JvmStatic fun getStrokeWidth(dp: Int): Int = dp(dp)
    @JvmStatic fun getCornerRadius(dp: Int): Int = dp(dp)
}

val Int.dp2px: Int get() = Dimens.dp(this)
val Int.dp2pxF: Float get() = Dimens.dpFloat(this)
