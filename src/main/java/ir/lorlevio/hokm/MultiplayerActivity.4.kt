package ir.lorlevio.hokm

import android.animation.Animator
import android.animation.AnimatorInflater
import android.os.Handler
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import cards.Card
import common.Analytics
import app.calvotor.text.GameConfig
import app.calvotor.text.GameText
import app.calvotor.text.Preferences
import app.dialog.GameFinishedDialog
import app.dialog.MessageDialog
import app.dialog.ScoresDialogFragment
import engine.Engine
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import network.ConnectionManager
import offline.OfflineController
import sa.a.State
import java.io.File
import kotlin.coroutines.resume

class MultiplayerActivity : AppCompatActivity(), GameConfig.GameStateListener {

    companion object

    lateinit var handler: Handler

    private lateinit var waitLayout: LinearLayout
    private lateinit var waitText: TextView
    private var waitAnimator: Animator? = null
    private var warningAnimator: Animator? = null

    private lateinit var warningLayout: LinearLayout
    private lateinit var warningText: TextView

    private var waitJob: Job? = null

    private var isSinglePlayer = false
    private var retryCount = 0
    private var lastActionTime = 0L

    private var cardWidth = 0f
    private var cardHeight = 0f
    private var centerX = 0f
    private var centerY = 0f
    private var dragStartX = 0f
    private var dragStartY = 0f
    private var cardOffsetY = 0f
    private var bottomSeatOffsetY = 0f

    private var lastState: State? = null
    private var pendingState: State? = null

    private val cardModels = arrayOfNulls<Card>(52)
    private val cardHolders = arrayOfNulls<CardAnimator>(52)

    private val backCardModels = arrayOfNulls<Card>(45)
    private val backCardViews = arrayOfNulls<CardAnimator>(45)

    private val playedCardViews = arrayOfNulls<View>(14)

    private lateinit var playerScores: Array<Int?>
    private var hakemIndex = 0
    private var mySeat = 0

    private lateinit var clickListener: View.OnClickListener

    data object ContinueGameClicked : UserAction()

    data class EditPositions(val index: Int, val position: Int) : UserAction()

    sealed class ConnectionEvent

    class ConnectionViewModel : ViewModel() {
        var connectionInfo: ConnectionManager.Connection? = null
    }

    data class SelectCard(val suit: Int, val rank: Int) : UserAction()

    data class SetHokm(val suit: Int) : UserAction()

    data class UserDisconnectedEvent(val e: Exception?) : ConnectionEvent()

    private fun createController(): Engine.Controller {
        return OfflineController()
    }

    private fun showGameOverDialog(state: State) {
        applyState(state)
        val myName = if (isSinglePlayer) {
            GameText.getText(GameText.TextKey.you)
        } else {
            // first() throws NoSuchElementException if no player has this index.
            state.playersList.first { it.index == hakemIndex }.name
        }
        // Seats are relative to mySeat: partner opposite (+2), right +1, left +3, mod 4 to stay in
        // 0..3. For mySeat 3, partner is 1, right is 0, left is 2.
        val partnerName = state.playersList.first { it.position == (mySeat + 2) % 4 }.name
        val rightName = state.playersList.first { it.position == (mySeat + 1) % 4 }.name
        val leftName = state.playersList.first { it.position == (mySeat + 3) % 4 }.name
        val teamNames = arrayOf(
            myName + " " + GameText.getText(GameText.TextKey.and) + " " + partnerName,
            rightName + " " + GameText.getText(GameText.TextKey.and) + " " + leftName
        )
        // own team's score first
        val scores = arrayOf(
            state.data.scoresList[mySeat % 2],
            state.data.scoresList[1 - mySeat % 2]
        )
        val displayMetrics = resources.displayMetrics
        // Pixels to dp, e.g. 1080 px at density 3.0 gives 360 dp.
        val widthDp = displayMetrics.widthPixels / displayMetrics.density
        GameFinishedDialog(
            this,
            widthDp.toInt(),
            -1,
            getResultText(state),
            getWinnerIcon(state),
            teamNames,
            scores.toIntArray(),
            GameText.getText(GameText.TextKey.return_to_main_menu),
            null,
            object : GameFinishedDialog.Listener {
                override fun onAction() {
                    retryPending()
                }
            },
            { exitGame() }
        ).show()
    }

    private fun applyViewPositions() {
        // cards
        for (i in 0..51) {
            // Every slot from 0 to 51 must be filled before this runs; a null slot throws.
            val data = cardHolders[i]!!
            // Cards flagged isDoNotUpdate are left as they are, so their views keep whatever
            // position they already have.
            if (data.isDoNotUpdate) continue
            val card = cardModels[i]!!
            val v = card.view

            // Properties are written only when they differ, which avoids redundant setter calls on
            // each pass.
            if (v.x != data.x) {
                v.x = data.x
            }

            if (v.y != data.y) {
                v.y = data.y
            }

            if (v.rotation != data.rotation) {
                v.rotation = data.rotation
            }

            if (v.visibility != data.visibility) {
                v.visibility = data.visibility
            }
        }

        // back cards
        for (i in 0..44) {
            // Back cards have no isDoNotUpdate check and are always synced.
            val data = backCardViews[i]!!
            val card = backCardModels[i]!!

            val v = card.view

            if (v.x != data.x) {
                v.x = data.x
            }

            if (v.y != data.y) {
                v.y = data.y
            }

            if (v.rotation != data.rotation) {
                v.rotation = data.rotation
            }

            if (v.visibility != data.visibility) {
                v.visibility = data.visibility
            }
        }

        // played cards
        for (i in 0..13) {
            val data = playedCardSlots[i]!!
            val v = playedCardViews[i]!!

            if (v.x != data.x) {
                v.x = data.x
            }

            if (v.y != data.y) {
                v.y = data.y
            }

            if (v.visibility != data.visibility) {
                v.visibility = data.visibility
            }
        }
    }

    private fun handleGameEnd(state: State) {
        // Only in single-player, once scores are shown and the player at hakemIndex chose not to
        // continue; any other case does nothing.
        if (isSinglePlayer && state.data.hasShowScores() && !state.data.showScores.playersContinueList[hakemIndex]) {
            // While neither team has 7 points, only the "game" event is logged and the file is
            // kept; it is deleted only once a team reaches 7.
            if (state.data.scoresList[0] != 7 && state.data.scoresList[1] != 7) {
                Analytics.logEvent(this, "game")
                return
            }
            // delete() returns false without throwing if the file is absent.
            File(applicationInfo.dataDir, Preferences.getDescription()).delete()
        }
    }

    private suspend fun askPermissions(permissions: List<String>) {
        var msg = GameText.getText(GameText.TextKey.permission_dialog_text) + "\n\n"
        for (p in permissions) {
            // Shows only the short name, e.g. "android.permission.CAMERA" becomes "CAMERA".
            msg += p.replace("android.permission.", "") + "\n"
        }

        // Suspends until the dialog is cancelled; the caller resumes only then.
        suspendCancellableCoroutine<Unit> { continuation ->
            val md = MessageDialog(
                this,
                GameText.getText(GameText.TextKey.permission_dialog_title),
                msg
            )
            md.setOnCancelListener {
                continuation.resume(Unit)
            }
            try {
                md.show()
            } catch (e1: Exception) {
                // A failed show() is passed to the caller as an exception instead of leaving it
                // suspended.
                if (continuation.isActive) {
                    continuation.resumeWith(Result.failure(e1))
                }
            }
            // Cancelling the waiting coroutine also closes the dialog.
            continuation.invokeOnCancellation {
                md.dismiss()
            }
        }
    }

    private fun showScoresDialog(
        state: State,
        onContinueClick: Runnable,
        onExitClick: Runnable
    ) {
        val fragmentManager = supportFragmentManager
        // Any earlier scores dialog is removed first so only one is shown; the remove is committed
        // before the add.
        fragmentManager.findFragmentByTag("scores_dialog")?.let { f ->
            fragmentManager.beginTransaction().remove(f).commit()
        }
        val dialog = ScoresDialogFragment.newInstance(state.toByteArray(), mySeat, onContinueClick, onExitClick, true)
        fragmentManager.beginTransaction().add(dialog, "scores_dialog").commit()
    }

    private fun showWaitMessage(w: String) {
        waitText.text = w

        waitLayout.visibility = View.VISIBLE
        // Inflated once and reused; every call restarts it.
        if (waitAnimator == null) {
            waitAnimator =
                AnimatorInflater.loadAnimator(this, R.animator.fade_in_wait)
            waitAnimator!!.setTarget(waitLayout)
        }
        waitAnimator!!.start()

        // Only one dot loop runs at a time; an active one is left running.
        if (waitJob != null && waitJob!!.isActive) return
        // cycles the trailing dots 1, 2, 3, 2, 1, ... once a second
        waitJob = lifecycleScope.launch {
            var d = 1
            var inc = true
            while (isActive) {
                waitText.text = w + " " + ".".repeat(d)
                delay(1000)
                if (inc) {
                    d++
                    if (d == 3) inc = false
                } else {
                    d--
                    if (d == 1) inc = true
                }
            }
        }
    }

    // Returns whichever known state has the higher sequence id.
    private fun getLatestState(): State? {
        // With no lastState the result is null even if pendingState is set.
        if (lastState == null) return null
        if (pendingState == null) return lastState
        // On equal seqId the current lastState wins, so a pending state must be strictly newer to
        // replace it.
        return if (pendingState!!.data.seqId > lastState!!.data.seqId) pendingState else lastState
    }

    private fun showWarning(s: String) {
        warningText.text = s

        warningLayout.visibility = View.VISIBLE
        if (warningAnimator == null) {
            warningAnimator =
                AnimatorInflater.loadAnimator(this, R.animator.fade_in_warning).apply {
                    setTarget(warningLayout)
                    start()
                }
        } else {
            // A fade already in progress is not restarted by a repeated warning.
            if (!warningAnimator!!.isRunning) {
                warningAnimator!!.start()
            }
        }
    }

    private fun toCardIndex(cardIndex: Int): Int {
        return Card.toIndex(cardIndex)
    }
}
