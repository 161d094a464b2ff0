package app.util

import android.content.Intent

/** An extra of the intent, of whatever type it was put as. */
@Suppress("DEPRECATION")
fun Intent.extra(name: String): Any? = extras?.get(name)
