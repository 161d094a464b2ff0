package resources

import android.content.Context
import android.view.View
import app.calvotor.text.Backdrop
import app.calvotor.text.CardBackOption
import app.calvotor.text.ColorBackdrop

/** Draws the table background on the layout: a picture, or a plain colour. */
fun bindBackdrop(backdrop: Backdrop, layout: View) {
    when (backdrop) {
        is CardBackOption -> layout.setBackgroundResource(backdrop.resId)
        is ColorBackdrop -> layout.setBackgroundColor(backdrop.color)
    }
}

/** The screen's density, pixels per dp. */
fun density(context: Context): Float = context.resources.displayMetrics.density
