package ir.lorlevio.hokm

import android.animation.Animator
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import common.GameStateNotifier
import app.calvotor.text.GameText
import app.connection.ConnectionManager
import app.connection.ConnectionMessage
import app.connection.MessageFlag
import app.connection.MessageMode
import app.dialog.ExitDialogHelper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.channels.Channel
import sa.a.State
import ble.notify.GameSession

class MultiplayerActivity : AppCompatActivity(), GameStateNotifier.GameStateListener {
    
    private var pendingActionId: Int = 0
    
    private var lastTouchX = 0f
    private val playerScores: Array<Int>
    private val dialogQueue: Channel<CompletableDeferred<Boolean?>>
    private val errorChannel: Channel<Action>
    private var cardsLocked = false
    private var cardOffsetX = 0f
    private var gameStateHolder: GameSession? = null
    private var cardsMarginRange = 0f
    private var fanStep = 0f
    private var hokmIconSize = 0
    private var isSinglePlayer = false
    private var currentAnimator: Animator? = null
    private var client: ConnectionManager? = null
    private lateinit var warningLayout: LinearLayout
    
    private fun showExitDialog(disposeAction: (() -> Unit)? = null) {
        val callback = CompletableDeferred<Boolean?>()
        // trySend never suspends; if the channel cannot take the deferred, it is not queued.
        dialogQueue.trySend(callback)

        ExitDialogHelper.show(
            this,
            GameText.getText(
                if (isSinglePlayer) GameText.TextKey.exit_dialog_text_single_player else GameText.TextKey.exit_dialog_text_multiplayer
            )!!
        ) { result ->
            onExitDialogResult(callback, this, disposeAction, result)
        }
    }

    private fun hideWarningLayout() {
        currentAnimator?.cancel()
        // Guards against calls made before warningLayout is assigned.
        if (::warningLayout.isInitialized) {
            warningLayout.visibility = View.INVISIBLE
        }
    }

    private fun removeScoresDialog() {
        val fragmentManager = supportFragmentManager
        val dialog = fragmentManager.findFragmentByTag("scores_dialog")
        if (dialog != null) {
            fragmentManager.beginTransaction().o(dialog).i()
        }
    }
    
    /**
     * timestamp is read when an instance is built; ContinueGameClicked is a singleton, so its
     * timestamp is fixed at first use and repeats on every send.
     */
    sealed class Action(val timestamp: Long = System.currentTimeMillis())
    
    data object ContinueGameClicked : Action()
    data class EditPositions(val index: Int, val position: Int) : Action()
    
    private fun onExitDialogResult(
        callback: CompletableDeferred<Boolean?>,
        activity: MultiplayerActivity,
        disposeAction: (() -> Unit)?,
        didUserPressContinue: Boolean
    ) {
        /**
         * True finishes the activity. disposeAction runs only on false, before the deferred
         * completes, so a waiter resumes after it has run.
         */
        if (didUserPressContinue) {
            callback.complete(true)
            activity.finish()
        } else {
            disposeAction?.invoke()
            callback.complete(false)
        }
    }
    
    private fun handleGameState(state: State) {
        showScoresDialog(
            state, 
            { handleRoundResult(state, this) },
            { onContinueCheck(state, this) }
        )
    }
    
    private fun sendData(data: ByteArray) {
        // While cards are locked, data goes through the session to "server" as a NORMAL/DATA
        // message; otherwise straight to the client. A null target drops it.
        if (cardsLocked) {
            gameStateHolder?.sendData(
                "server", ConnectionMessage(
                    type = MessageMode.NORMAL,
                    flag = MessageFlag.DATA,
                    payload = data,
                )
            )
        } else {
            client?.sendData(data)
        }
    }
    
    private fun handleRoundResult(state: State, activity: MultiplayerActivity) {
        // Neither side has reached 7 points yet
        if (state.data.scoresList[0] < 7 && state.data.scoresList[1] < 7) {
            // Declining exit shows the scores dialog again for the same state.
            showExitDialog {
                resumeGameState(activity, state)
            }
        } else {
            showGameOverDialog(state)
        }
    }
    
    private fun resumeGameState(activity: MultiplayerActivity, state: State) {
        activity.handleGameState(state)
    }
    
    private fun onContinueCheck(state: State, activity: MultiplayerActivity) {
        if (state.data.scoresList[0] < 7 && state.data.scoresList[1] < 7) {
            activity.errorChannel.trySend(ContinueGameClicked)
        } else {
            activity.showGameOverDialog(state)
        }
    }
}
