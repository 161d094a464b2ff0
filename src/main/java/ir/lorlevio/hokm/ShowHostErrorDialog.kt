package ir.lorlevio.hokm

import android.app.Dialog
import android.content.DialogInterface
import app.dialog.MessageDialog
import kotlinx.coroutines.CoroutineScope
import app.calvotor.text.GameText

internal class ShowHostErrorDialog(private val activity: MultiplayerActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(arg: CoroutineScope) {
        // Builds MessageDialog then onCancelListener then dialog.show()
        val dialog: Dialog = MessageDialog(
            activity,
            GameText.getText(GameText.TextKey.error),
            GameText.getText(GameText.TextKey.bluetooth_host_error),
        )
        // Cancelling by back press or outside touch retries; a plain dismiss() does not fire this
        // listener, so there is no retry.
        dialog.setOnCancelListener { dialogInterface -> onDialogCancel(activity, dialogInterface) }
        dialog.show()
    }

    private fun onDialogCancel(activity: MultiplayerActivity, dialogInterface: DialogInterface) {
        MultiplayerActivity.retryPending(activity)
    }
}
