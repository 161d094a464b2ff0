@file:JvmName("c0_2")

package androidx.work.impl

import android.content.Context
import androidx.work.impl.background.systemalarm.RescheduleReceiver
import fa.g_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Applies every value observed from [db] to the component state of [RescheduleReceiver],
 * collecting in this scope.
 */
internal fun CoroutineScope.a(appContext: Context, db: WorkDatabase) =
    g_2.h(g_2.g(db.K().e())).onEach {
        // Runs once per emitted value. Collection is a child of this scope and stops when the
        // scope is cancelled.
        a2.c0_2.c(
            appContext,
            RescheduleReceiver::class.java,
            it,
        )
    }.launchIn(this)
