package app.calvotor.text

import android.content.Context
import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Loads the app's images into views, or as drawables, through Glide. */
object ImageLoader {

    @JvmStatic
    fun load(context: Context, resId: Int, view: ImageView) {
        Glide.with(context).load(resId).into(view)
    }

    /** The image at the given size, or null when it can't be loaded. */
    suspend fun load(context: Context, resId: Int, width: Int, height: Int): Drawable? = withContext(Dispatchers.IO) {
        runCatching { Glide.with(context).load(resId).submit(width, height).get() }.getOrNull()
    }
}
