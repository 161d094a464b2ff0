/*
 * Sizes views in density-independent units: each setter multiplies dp values by the screen density
 * captured in init and writes the rounded pixels into the view's layout params or padding. All
 * state lives in the companion object, so init must run before any dp setter, and every caller
 * shares the same density. Methods ending in Px or Float take pixel values and skip scaling.
 * Margin setters cast the params to MarginLayoutParams, so the view must sit in a parent whose
 * params support margins. The trailing one-line methods forward to the setters above under other
 * names.
 */
package app.layout

import android.content.Context
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

abstract class ViewScaler {

    companion object Scaler {
        /** The scaler itself, for callers that keep it in a variable. */
        @JvmField
        val helper: Scaler = this

        /**
         * Stays 0 until init runs; a dp setter called before that writes 0 for every size it sets.
         */
        var density: Float = 0f
        private var screenWidth: Int = 0
        private var screenHeight: Int = 0
        /**
         * Readable from Java as a static getter; only init writes it.
         */
        var shortestSide: Int = 0
            @JvmStatic get
            private set
        private var longestSide: Int = 0

        /**
         * Example: a 1080×2340 display gives shortestSide 1080 and longestSide 2340 whatever the
         * orientation, since min and max are taken of width and height.
         */
        @JvmStatic
        fun init(context: Context) {
            val metrics = context.resources.displayMetrics
            density = metrics.density
            screenWidth = metrics.widthPixels
            screenHeight = metrics.heightPixels
            shortestSide = minOf(screenWidth, screenHeight)
            longestSide = maxOf(screenWidth, screenHeight)
        }

        @JvmStatic
        fun setSize(v: View, width: Int, height: Int) {
            val lp = v.layoutParams
            // Example: 48 dp at density 2.75 is 132.0, stored as 132; Math.round rounds halves up,
            // so 0.5 px becomes 1.
            lp.width = Math.round(width * density)
            lp.height = Math.round(height * density)
            // Assigning the params back, rather than only mutating them, is what makes the view
            // request a new layout.
            v.layoutParams = lp
        }

        @JvmStatic
        fun setSquareSize(v: View, side: Int) {
            setSize(v, side, side)
        }

        @JvmStatic
        fun setWidth(v: View, width: Int) {
            val lp = v.layoutParams
            lp.width = Math.round(width * density)
            v.layoutParams = lp
        }

        @JvmStatic
        fun setHeight(v: View, height: Int) {
            val lp = v.layoutParams
            lp.height = Math.round(height * density)
            v.layoutParams = lp
        }

        @JvmStatic
        fun setWidthPx(v: View, width: Int) {
            // Width is written in raw pixels with no density applied.
            val lp = v.layoutParams
            lp.width = width
            v.layoutParams = lp
        }

        fun setMargins(v: View, left: Int, top: Int, right: Int, bottom: Int) {
            // The cast throws ClassCastException when the parent's params type has no margins.
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.leftMargin = Math.round(left * density)
            lp.topMargin = Math.round(top * density)
            lp.rightMargin = Math.round(right * density)
            lp.bottomMargin = Math.round(bottom * density)
            v.layoutParams = lp
        }

        fun setAllMargins(v: View, margin: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            // Rounding once and reusing the value keeps all four margins equal.
            val scaled = Math.round(margin * density)
            lp.leftMargin = scaled
            lp.topMargin = scaled
            lp.rightMargin = scaled
            lp.bottomMargin = scaled
            v.layoutParams = lp
        }

        fun setLeftMargin(v: View, left: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.leftMargin = Math.round(left * density)
            v.layoutParams = lp
        }

        @JvmStatic
        fun setLeftMarginPx(v: View, left: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.leftMargin = left
            v.layoutParams = lp
        }

        @JvmStatic
        fun setBottomMargin(v: View, bottom: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = Math.round(bottom * density)
            v.layoutParams = lp
        }

        @JvmStatic
        fun setBottomMarginPx(v: View, bottom: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.bottomMargin = bottom
            v.layoutParams = lp
        }

        /**
         * A zero flag sets the right margin and any other value sets the left one, the reverse of
         * setLeftOrRightMargin; the other margins are untouched.
         */
        @JvmStatic
        fun setRightOrLeftMargin(v: View, x: Int, right: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            val margin = x.toFloat()
            when {
                right == 0 -> {
                    lp.rightMargin = Math.round(margin * density)
                }
                else -> {
                    lp.leftMargin = Math.round(margin * density)
                }
            }
            v.layoutParams = lp
        }

        /**
         * A zero flag sets left padding, any other value right padding; top, bottom and the
         * opposite side keep their current values.
         */
        @JvmStatic
        fun setLeftOrRightPadding(v: View, x: Int, right: Int) {
            when {
                right == 0 -> {
                    v.setPadding(Math.round(x * density), v.paddingTop, v.paddingRight, v.paddingBottom)
                }
                else -> {
                    v.setPadding(v.paddingLeft, v.paddingTop, Math.round(x* density), v.paddingBottom)
                }
            }
        }

        /**
         * A zero flag sets the left margin; any other value sets the right margin instead.
         */
        @JvmStatic
        fun setLeftOrRightMargin(v: View, x: Int, right: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            val margin = x.toFloat()
            when {
                right == 0 -> {
                    lp.leftMargin = Math.round(margin * density)
                }
                else -> {
                    lp.rightMargin = Math.round(margin * density)
                }
            }
            v.layoutParams = lp
        }

        @JvmStatic
        fun setRightMargin(v: View, right: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.rightMargin = Math.round(right * density)
            v.layoutParams = lp
        }

        @JvmStatic
        fun setRightMarginPx(v: View, right: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.rightMargin = right
            v.layoutParams = lp
        }

        @JvmStatic
        fun setTopMargin(v: View, top: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = Math.round(top * density)
            v.layoutParams = lp
        }

        @JvmStatic
        fun setTopMarginPx(v: View, top: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            lp.topMargin = top
            v.layoutParams = lp
        }

        @JvmStatic
        fun setVerticalMargins(v: View, y: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            val margin = y.toFloat()
            lp.topMargin = Math.round(margin * density)
            lp.bottomMargin = Math.round(margin * density)
            v.layoutParams = lp
        }

        @JvmStatic
        fun setHorizontalMargins(v: View, x: Int) {
            val lp = v.layoutParams as ViewGroup.MarginLayoutParams
            val margin = x.toFloat()
            lp.leftMargin = Math.round(margin * density)
            lp.rightMargin = Math.round(margin * density)
            v.layoutParams = lp
        }

        @JvmStatic
        fun setPadding(v: View, padding: Int) {
            val scaled = Math.round(padding * density)
            v.setPadding(scaled, scaled, scaled, scaled)
        }

        @JvmStatic
        fun setPaddingFloat(v: View, padding: Float) {
            // The value is taken as pixels and only rounded, so 3.6 becomes 4 on every side.
            val scaled = Math.round(padding)
            v.setPadding(scaled, scaled, scaled, scaled)
        }

        @JvmStatic
        fun setPaddings(v: View, left: Int, top: Int, right: Int, bottom: Int) {
            v.setPadding(Math.round(left * density), Math.round(top * density), Math.round(right * density), Math.round(bottom * density))
        }

        fun setPaddingsFloat(v: View, left: Float, top: Float, right: Float, bottom: Float) {
            v.setPadding(Math.round(left), Math.round(top), Math.round(right), Math.round(bottom))
        }

        /**
         * A nonzero leftToRight swaps left and right: left 8, right 16 at density 2 gives left
         * padding 32 and right padding 16.
         */
        @JvmStatic
        fun setPaddingSides(v: View, left: Int, top: Int, right: Int, bottom: Int, leftToRight: Int) {
            when {
                leftToRight == 0 -> {
                    v.setPadding(Math.round(left * density), Math.round(top * density), Math.round(right * density), Math.round(bottom * density))
                }
                else -> {
                    v.setPadding(Math.round(right * density), Math.round(top * density), Math.round(left * density), Math.round(bottom * density))
                }
            }
        }

        /**
         * Only the bottom changes; the other sides are read back from the view so they survive.
         */
        @JvmStatic
        fun setBottomPadding(v: View, bottom: Int) {
            v.setPadding(v.paddingLeft, v.paddingTop, v.paddingRight, Math.round(bottom * density))
        }

        @JvmStatic
        fun setHorizontalPadding(v: View, x: Int) {
            val padding = x.toFloat()
            v.setPadding(Math.round(padding * density), v.paddingTop, Math.round(padding * density), v.paddingBottom)
        }

        @JvmStatic
        fun setTopPadding(v: View, top: Int) {
            v.setPadding(v.paddingLeft, Math.round(top * density), v.paddingRight, v.paddingBottom)
        }

        @JvmStatic
        fun setTopAndBottomPadding(v: View, y: Int) {
            v.setPadding(v.paddingLeft, Math.round(y * density), v.paddingRight, Math.round(y * density))
        }

        /**
         * Sizes are in sp, so the platform applies its own scaling including the user's font
         * scale; density is not used here.
         */
        @JvmStatic
        fun setTextSize(v: TextView, textSize: Int) {
            v.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize.toFloat())
        }

        // The names the screens call these methods by, where they differ.
        @JvmStatic fun getShortestSideCopy(): Int = shortestSide
        @JvmStatic fun setTextSizeScaled(v: TextView, textSize: Int) = setTextSize(v, textSize)
        @JvmStatic fun setScaledTextSize(v: TextView, textSize: Int) = setTextSize(v, textSize)
        @JvmStatic fun setMarginTop(v: View, top: Int) = setTopMargin(v, top)
        /**
         * With rtl 0 this sets the left margin, otherwise the right.
         */
        @JvmStatic fun setMarginStart(v: View, x: Int, rtl: Int) = setLeftOrRightMargin(v, x, rtl)
        /**
         * With rtl 0 this sets the right margin, otherwise the left.
         */
        @JvmStatic fun setMarginEnd(v: View, x: Int, rtl: Int) = setRightOrLeftMargin(v, x, rtl)
        /**
         * Overload of setSize with one side, giving a square.
         */
        @JvmStatic fun setSize(v: View, side: Int) = setSquareSize(v, side)
        @JvmStatic fun setPadding(v: View, left: Int, top: Int, right: Int, bottom: Int) = setPaddings(v, left, top, right, bottom)
        /**
         * All three names apply the same dp padding to every side.
         */
        @JvmStatic fun setPaddingAllDp(v: View, padding: Int) = setPadding(v, padding)
        @JvmStatic fun setPaddingDp(v: View, padding: Int) = setPadding(v, padding)
        @JvmStatic fun setButtonPadding(v: View, padding: Int) = setPadding(v, padding)
        /**
         * Two-argument overload: sets equal left and right padding, unlike the six-argument
         * setPaddingSides.
         */
        @JvmStatic fun setPaddingSides(v: View, x: Int) = setHorizontalPadding(v, x)
        /**
         * Forwards to setLeftOrRightPadding, so rtl 0 changes left padding and any other value
         * right padding; bottom padding is left as it is.
         */
        @JvmStatic fun setBottomPaddingDirectional(v: View, x: Int, rtl: Int) = setLeftOrRightPadding(v, x, rtl)
        /**
         * Forwards to setPaddingSides, so a nonzero rtl swaps the left and right values.
         */
        @JvmStatic
        fun setPaddingWithDirection(v: View, left: Int, top: Int, right: Int, bottom: Int, rtl: Int) =
            setPaddingSides(v, left, top, right, bottom, rtl)
    }
}
