package ir.lorlevio.hokm

import android.animation.Animator
import android.app.Dialog
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import ca.v2_2
import cards.Card
import app.calvotor.text.GameConfig
import common.GameServices
import app.calvotor.text.GameText
import app.calvotor.text.Preferences
import common.TurnNotifier
import connection.Discovery
import app.dialog.ConnectingDialog
import app.dialog.EditPositionsDialog
import app.dialog.EditPositionsDialog2
import app.dialog.HakemDialog
import app.dialog.LastTrickDialog
import app.dialog.ReconnectDialog
import game.GameStateHolder
import kotlin.coroutines.resume
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.suspendCancellableCoroutine
import network.GameClient
import app.connection.RelayManager
import sa.a.State
import sa.a.StateOrNotification
import protocol.ConnectionClosedException
import protocol.JoinRejectedException
import server.LocalServer
import ui.showUpdateDialog

class MultiplayerActivity : AppCompatActivity(), GameConfig.GameStateListener {

    companion object

    data object ContinueGameClicked : Action2()

    data class EditPositions(val index: Int, val position: Int) : Action2()

    sealed class ConnectionEvent

    class ConnectionViewModel : ViewModel() {
        var connection: Discovery.ScanItem? = null
    }

    data class SelectCard(val suit: Int, val rank: Int) : Action2()

    data class SetHokm(val suit: Int) : Action2()

    data class UserDisconnectedEvent(val e: Exception?) : ConnectionEvent()

    private lateinit var westLayout: LinearLayout
    private var deckY: Float = 0f
    private lateinit var northLayout: LinearLayout
    private var bottomCardSpacing: Float = 0f
    private lateinit var eastLayout: LinearLayout
    private var sideCardSpacing: Float = 0f
    private lateinit var nameNorth: TextView
    private var topCardSpacing: Float = 0f
    private lateinit var nameSouth: TextView
    private var tableCardScale: Float = 0f
    private lateinit var nameEast: TextView
    private var sideCardScale: Float = 0f
    private lateinit var nameWest: TextView
    private var topCardScale: Float = 0f
    private var initialized: Boolean = false
    private lateinit var pointsUsTitle: TextView
    private var raisedCardOffset: Float = 0f
    private var hostName: String? = null
    private lateinit var pointsUs: TextView
    private var trickPileX: Float = 0f
    private lateinit var hokmIcon: ImageView
    private var trickPileY: Float = 0f
    private var hasShownHokmButton: Boolean = false
    private lateinit var crownNorth: ImageView
    private var trickPileSpacing: Float = 0f
    private var isLocalGame: Boolean = false
    private lateinit var crownSouth: ImageView
    private var localServer: LocalServer? = null
    private lateinit var crownEast: ImageView
    private var avatarSize: Float = 0f
    private lateinit var crownWest: ImageView
    private var containerX: Int = 0
    private var gameStateHolder: GameStateHolder? = null
    private lateinit var pointsThemTitle: TextView
    private var containerY: Int = 0
    private var client: RelayManager? = null
    private lateinit var pointsThem: TextView
    private var containerWidth: Int = 0
    private lateinit var hokmTitle: TextView
    private var hokmCardScale: Float = 0f
    lateinit var handler: Handler
    private lateinit var waitLayout: LinearLayout
    private var dialog: Dialog? = null
    private lateinit var waitText: TextView
    private var continueDialogShown: Boolean = false
    private var waitAnimator: Animator? = null
    private lateinit var warningLayout: LinearLayout
    private lateinit var warningText: TextView
    private var warningAnimator: Animator? = null
    private var waitJob: Job? = null
    lateinit var gameServices: GameServices
    private var scanItem: Discovery.ScanItem? = null
    private var cardWidth: Float = 0f
    private lateinit var scanItemViewModel: ConnectionViewModel
    private var cardHeight: Float = 0f
    private var screenWidth: Float = 0f
    private var screenHeight: Float = 0f
    private var lastState: State? = null
    private var bottomHandX: Float = 0f
    private var previousState: State? = null
    private var bottomHandY: Float = 0f
    private var positionsDialog: EditPositionsDialog2? = null
    private var leftHandX: Float = 0f
    private var editPositionsDialog: EditPositionsDialog? = null
    private var leftHandY: Float = 0f
    private var hakemDialog: HakemDialog? = null
    private var topHandX: Float = 0f
    private var lastTrickDialog: LastTrickDialog? = null
    private var topHandY: Float = 0f
    private var handStarted: Boolean = false
    private var rightHandX: Float = 0f
    private var handCount: Int = 0
    private var rightHandY: Float = 0f
    private var bottomTableX: Float = 0f
    private var bottomTableY: Float = 0f
    private var leftTableX: Float = 0f
    private var leftTableY: Float = 0f
    private lateinit var mainLayout: RelativeLayout
    private var topTableX: Float = 0f
    private lateinit var southLayout: LinearLayout
    private var topTableY: Float = 0f
    private lateinit var hokmLayout: LinearLayout
    private var rightTableX: Float = 0f
    private lateinit var pointsUsLayout: LinearLayout
    private var rightTableY: Float = 0f
    private lateinit var pointsThemLayout: LinearLayout
    private var deckX: Float = 0f
    private var selectedCardIndex: Int = -1
    private var playerName: String = ""
    private var showReconnectToast: Boolean = true
    private val cardModels = arrayOfNulls<Card>(52)
    private val cardViews = arrayOfNulls<CardSlot>(52)
    private val backCardModels = arrayOfNulls<Card>(45)
    private val backCardViews = arrayOfNulls<CardSlot>(45)
    private val trickPlayViews = arrayOfNulls<View>(14)
    private val trickPlaySlots = arrayOfNulls<TrickMarker>(14)
    private val pendingAnimations = ArrayList<Any>()
    private var cardScalePercent: Float = 100f
    private val seatOrder: Array<Int> = arrayOf(0, 1, 2, 3)
    private var seatRotationOffset: Int = -1
    private var myPositionIndex: Int = -1
    /**
     * All four channels are UNLIMITED, so trySend from UI listeners never fails for lack of
     * capacity.
     */
    private val stateChannel = Channel<StateOrNotification>(Channel.UNLIMITED)
    private val clientEventChannel = Channel<GameClient.Event>(Channel.UNLIMITED)
    private val connectionEventChannel = Channel<ConnectionEvent>(Channel.UNLIMITED)
    private val actionChannel = Channel<Action2>(Channel.UNLIMITED)
    private var lastCardClickTime: Long = 0
    private var lastBackPressTime: Long = 0
    private var backPressCount: Int = 0
    private var lastStateTime: Long = 0
    private var dealDelay: Long = 0
    private var trickDelay: Long = 0
    private var roundEndDelay: Long = 0
    private var gameEndDelay: Long = 0
    private var dragOffset: Float = 0f

    /**
     * Clicks on views whose tag is not a Card are ignored. The selection is only queued here and
     * handled by whoever reads actionChannel.
     */
    private val cardClickListener = View.OnClickListener { view ->
        val card = view.tag as? Card ?: return@OnClickListener
        actionChannel.trySend(SelectCard(card.suit, card.rank))
    }

    private val lastTrickClickListener = View.OnClickListener {
        // -1 in either field means no seat is known yet; reconnect() sets both back to -1, so the
        // button does nothing until a new seat arrives.
        if (seatRotationOffset == -1 || myPositionIndex == -1) return@OnClickListener
        val state = getLatestState() ?: return@OnClickListener
        if (!state.data.hasGame()) return@OnClickListener
        val lastTrick = state.data.game.lastTrick
        // An empty last trick means nothing has been played yet, so no dialog opens.
        if (lastTrick.tableCount == 0) return@OnClickListener

        // Both positions are measured from the same seat, (myPositionIndex + 1) % 4, so starterPos
        // and winnerPos can be compared directly for the dialog.
        val starterPos = seatDistance((myPositionIndex + 1) % 4, lastTrick.starter)
        val winnerPos = seatDistance((myPositionIndex + 1) % 4, lastTrick.winner)

        // Rotate the played cards so the starter's card lands at its on-screen seat
        val reorderedCardIndices = IntArray(4) { 0 }
        for (i in 0..3) {
            // Played card i goes to slot (i + starterPos) % 4. With starterPos 2, cards 0..3 go to
            // slots 2, 3, 0, 1.
            val correctedI = (i + starterPos) % 4
            reorderedCardIndices[correctedI] = lastTrick.tableList[i]
        }
        // Every index in tableList must have a filled cardModels entry (0..51), or the `!!`
        // throws.
        val lastTrickCards = Array(4) { cardModels[reorderedCardIndices[it]]!! }
        val dial = LastTrickDialog(this, lastTrickCards, winnerPos, starterPos)
        lastTrickDialog = dial
        dial.show()
    }

    private fun showHandResult(state: State) {
        // Seats 0 and 2 share team 0, and seats 1 and 3 share team 1. For seat 3 the own score is
        // scoresList[1] and the opponent score is scoresList[0].
        val myTeamScore = state.data.scoresList[myPositionIndex % 2]
        val opponentScore = state.data.scoresList[1 - (myPositionIndex % 2)]
        // Equal scores are recorded as a loss.
        if (myTeamScore > opponentScore) Preferences.getInstance(this).recordWin() else Preferences.getInstance(this).recordLoss()
    }

    /**
     * Notifies the player when it is their turn to pick cards as hakem or to play a card.
     */
    private fun checkHokmSelection(state: State) {
        // Once hasShownHokmButton is set, no further turn notifications are sent from here.
        if (hasShownHokmButton) return
        // During both dealing phases the trigger is the turn of the seat before the hakem, and
        // only the hakem is notified. For example, with hakem 1 the trigger turn is 0. In play,
        // the player is notified only while both teams are below 7.
        val isSelecting = state.data.hasFirstFive() && state.data.firstFive.turn == (state.data.hakem + 3) % 4 && myPositionIndex == state.data.hakem
                || state.data.hasSecondFour() && state.data.secondFour.turn == (state.data.hakem + 3) % 4 && myPositionIndex == state.data.hakem
                || state.data.hasGame() && state.data.game.turn == myPositionIndex && state.data.game.scoresList[0] < 7 && state.data.game.scoresList[1] < 7
        if (isSelecting) {
            TurnNotifier.notifyTurn(seatToDirection(myPositionIndex))
        }
    }

    /**
     * Clears the table and dialogs, then keeps reconnecting until it succeeds or the player gives up.
     */
    private suspend fun reconnect() {
        // The seat fields go back to the -1 sentinels and the stored states are dropped, so
        // nothing from the old session is used once the new one starts.
        seatRotationOffset = -1
        myPositionIndex = -1
        lastState = null
        previousState = null
        positionsDialog?.dismiss()
        positionsDialog = null
        editPositionsDialog?.dismiss()
        editPositionsDialog = null
        hideWarningLayout()
        hakemDialog?.dismiss()
        hakemDialog = null
        lastTrickDialog?.dismiss()
        lastTrickDialog = null
        removeScoresDialog()
        handStarted = false
        handCount = 0
        for (cardView in cardViews) {
            cardView?.setActive(false)
        }
        // Requires scanItem and its name to be non-null. Cancelling this dialog exits the game.
        val connectingDialog = ConnectingDialog(this, scanItem!!.name!!, scanItem!!.type) { exitGame() }
        while (true) {
            connectingDialog.show()
            try {
                // connect returns the scan item to use from now on. It is mirrored into the
                // ViewModel, which outlives configuration changes.
                scanItem = client!!.connect(scanItem!!, 30000L, 20000L)
                scanItemViewModel.connection = scanItem!!
                connectingDialog.dismiss()
                // showReconnectToast only suppresses the toast; the reconnect still happens.
                if (showReconnectToast) {
                    Toast.makeText(this, GameText.getText(GameText.Key.reconnected), Toast.LENGTH_SHORT).show()
                }
                return
            } catch (e: Exception) {
                // ConnectionClosedException, v2_2 and any other exception show no message. Every
                // failure still falls through to the retry prompt below.
                when (e) {
                    is ConnectionClosedException -> {}
                    is JoinRejectedException -> when (e.message) {
                        "server is full" ->
                            Toast.makeText(this, GameText.getText(GameText.Key.server_is_full), Toast.LENGTH_SHORT).show()
                        "my version is old" ->
                            Toast.makeText(this, GameText.getText(GameText.Key.host_version_is_old), Toast.LENGTH_SHORT).show()
                        "your version is old" -> {
                            // A too-old client also gets the update dialog, in addition to the
                            // toast.
                            Toast.makeText(this, GameText.getText(GameText.Key.your_version_is_old), Toast.LENGTH_SHORT).show()
                            showUpdateDialog(this, GameText.getText(GameText.Key.update_the_game))
                        }
                        else ->
                            Toast.makeText(this, GameText.getText(GameText.Key.unknown_join_error), Toast.LENGTH_SHORT).show()
                    }
                    is v2_2 -> {}
                }
            }
            // The connecting dialog is hidden before the retry prompt opens. The next loop pass
            // shows it again.
            connectingDialog.dismiss()
            // Ask the player whether to try again
            val retry = suspendCancellableCoroutine<Boolean> { continuation ->
                ReconnectDialog(this, scanItem!!.name!!, scanItem!!.type) { continuation.resume(it) }.show()
            }
            // Declining exits the game. Accepting repeats the whole connect attempt.
            if (!retry) {
                exitGame()
                return
            }
        }
    }

    /**
     * Every slot in all six card and trick arrays must already be filled, or the `!!` throws. Only
     * face-card views are deactivated when useOpenEffect is set; back cards and markers are just
     * hidden and reset.
     */
    private fun resetCardViews(useOpenEffect: Boolean = false) {
        repeat(cardModels.size) { i ->
            val card = cardModels[i]
            val cardView = cardViews[i]!!
            if (useOpenEffect) cardView.setActive(false)
            cardView.setVisibility(View.INVISIBLE)
            cardView.setOffset(0f)
            card!!.view.scaleX = 1f
            card.view.scaleY = 1f
            card.view.alpha = 1f
        }
        repeat(backCardModels.size) { i ->
            val card = backCardModels[i]
            val cardView = backCardViews[i]!!
            cardView.setVisibility(View.INVISIBLE)
            cardView.setOffset(0f)
            card!!.view.scaleX = 1f
            card.view.scaleY = 1f
            card.view.alpha = 1f
        }
        repeat(trickPlayViews.size) { i ->
            val view = trickPlayViews[i]
            val marker = trickPlaySlots[i]!!
            marker.setVisibility(View.INVISIBLE)
            view!!.alpha = 1f
        }
    }

    /**
     * The animator is cancelled before the layout is hidden. The wait job is cancelled too, so
     * anything it would still do after this call is stopped.
     */
    private fun hideWaitLayout() {
        waitAnimator?.cancel()
        waitLayout.visibility = View.INVISIBLE
        waitJob?.cancel()
    }
}
