package ir.lorlevio.hokm

import android.widget.Toast
import kotlinx.coroutines.delay
import sa.a.State
import app.calvotor.text.GameText

internal class ConnectionWatchdog(private val activity: MultiplayerActivity) :
    suspend (MultiplayerActivity.ConnectionEvent) -> Unit {
    override suspend fun invoke(arg: MultiplayerActivity.ConnectionEvent) {
        // Only a user disconnect is handled; any other event type throws.
        if (arg !is MultiplayerActivity.UserDisconnectedEvent) {
            throw NoWhenBranchMatchedException()
        }
        // No disconnect notice once either side has reached 7 points
        val state: State? = MultiplayerActivity.getState(activity)
        if (state != null) {
            if (state.data.scoresList[0].toInt() >= 7) return
            if (MultiplayerActivity.getState(activity)!!.data.scoresList[1].toInt() >= 7) return
        }
        // The notice waits one second and is skipped if the activity is no longer active.
        delay(1000L)
        if (activity.isActive) {
            Toast.makeText(
                activity,
                GameText.getText(GameText.TextKey.disconnected_from_host),
                0,
            ).show()
        }
        delay(2000L)
        // This runs three seconds after the event, even when no toast was shown.
        MultiplayerActivity.handleDisconnect(activity)
    }
}
