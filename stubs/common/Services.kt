/*
 * Stand-ins for the app's analytics and its TextHelper, whose services and content can't be had
 * here; they do nothing.
 */
package common

import android.content.Context

object Analytics {
    fun logEvent(context: Context, event: String) {}
}

object TextHelper {
    fun start(context: Context, topic: String) {}
}
