/*
 * Runs the table screen of a four-seat trick-taking card game, either hosting a GameSession on
 * this device (bot seats, plus BLE or WiFi-Direct transports for multiplayer) or joining a host
 * through a ConnectionManager. One coroutine launched by startServer selects over channels. Taps
 * and dialog callbacks become UserAction values that handleAction encodes and sendData routes,
 * host messages arrive as StateOrNotification, and disconnects lead to reconnect. An accepted
 * State may first be animated by applyState; processStateUpdate then refreshes dialogs and labels,
 * and handleState rebuilds hands through CardData models that applyViewPositions copies onto
 * views. setupLayout must run before initializeLayout, and initializeLayout before any card
 * layout.
 */
package ir.lorlevio.hokm

import android.animation.Animator
import android.animation.AnimatorInflater
import android.app.Dialog
import android.content.Intent
import android.graphics.Point
import android.graphics.PointF
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bot.TrickPlayer
import app.calvotor.text.Backdrop
import app.calvotor.text.CardBackOption
import app.calvotor.text.CardFormatter
import app.calvotor.text.FontProvider
import app.calvotor.text.GameConfig
import app.calvotor.text.GameText
import app.calvotor.text.ImageLoader
import app.calvotor.text.Preferences
import app.calvotor.text.RegionMarkers
import app.calvotor.text.SoundPlayer
import app.calvotor.text.UidProvider
import app.connection.ClientMessage
import app.connection.ClientMessage.DataMessage
import app.connection.ConnectionManager
import app.connection.ConnectionMessage
import app.connection.ConnectionType
import app.connection.MessageFlag
import app.connection.MessageMode
import app.dialog.CardChooserDialog
import app.dialog.ChooseCardsDialog
import app.dialog.ChooseCardsDialog2
import app.dialog.ConnectingDialog
import app.dialog.EditPositionsDialog
import app.dialog.EditPositionsDialog2
import app.dialog.ExitDialogHelper
import app.dialog.GameFinishedDialog
import app.dialog.GameScanDialog
import app.dialog.HakemDialog
import app.dialog.LastTrickDialog
import app.dialog.MessageDialog
import app.dialog.ReconnectDialog
import app.dialog.ScoresDialogFragment
import app.layout.Dimens
import app.layout.ViewScaler
import app.net.DeviceClient
import app.net.NetworkClient
import app.storage.Prefs
import app.wifidirect.WifiDirectClient
import app.wifidirect.WifiP2pService
import ble.BleAdvertiserServer
import ble.BleTransport
import ble.notify.GameSession
import com.makeramen.roundedimageview.RoundedImageView
import common.Analytics
import common.PlayerNames
import common.RandomIds
import common.TextHelper
import common.TurnNotifier
import game.bot.BotPlayer
import game.model.Card
import java.io.File
import java.io.FileInputStream
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import kotlin.coroutines.resume
import kotlin.math.roundToInt
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import kotlinx.coroutines.suspendCancellableCoroutine
import protocol.ConnectionClosedException
import protocol.ControlMessage
import resources.bindBackdrop
import resources.density
import sa.a.Action
import sa.a.CameBackAction
import sa.a.ContinueGameAction
import sa.a.EditPositionsAction
import sa.a.FirstMessage
import sa.a.LeftTheGameAction
import sa.a.Notification
import sa.a.PlayCardAction
import sa.a.Player
import sa.a.SetHokmAction
import sa.a.StartGameAction
import sa.a.State
import sa.a.StateData
import sa.a.StateOrNotification
import sa.a.SuperState
import sa.a.UpdateMeAction
import sa.a.WelcomeMessage
import tools.RandomStrings
import transport.ConnectionInitException
import transport.ConnectionTracker
import transport.DefaultPresenter
import transport.MissingPermissionException
import transport.OfflineController
import ui.update.UpdateDialog

/**
 * Multiplayer game screen.
 *
 * Either hosts a game session locally (single player with bots, or a hosted game
 * that others join over Bluetooth LE / WiFi-Direct), or joins a hosted game as a client.
 */
class MultiplayerActivity : AppCompatActivity(), GameConfig.GameStateListener {
    /**
     * EditPositionsDialog that showScoresDialog(state) opens when this player's
     * playersContinueList entry is true. It is kept and refreshed with updateState instead of
     * being rebuilt; reconnect dismisses it and clears it.
     */
    private var scoresDialog: EditPositionsDialog? = null
    /**
     * Lobby dialog for PLAYER_READY and EDIT_POSITIONS states, created once by
     * showMultiplayerDialog and then refreshed through updateUi; dismissed in later states and
     * cleared by reconnect.
     */
    private var lobbyDialog: EditPositionsDialog2? = null
    /**
     * Holds the GameScanDialog opened when a client has no known connection, so onDestroy can
     * dismiss it.
     */
    private var dialog: Dialog? = null
    private var hokmDialog: HakemDialog? = null
    private var lastTrickDialog: LastTrickDialog? = null
    lateinit var handler: Handler
    /**
     * Set only for multiplayer by startGame; it maps each connection type to its controller, and
     * onActivityResult and onRequestPermissionsResult are forwarded to it.
     */
    private var gameController: ConnectionTracker? = null
    /**
     * The last State accepted by handleStateOrNotification. Its seqId is both the base for
     * deciding whether the next state is animated and the stateId stamped on outgoing actions.
     * While it is null, onPause and onResume send nothing.
     */
    private var lastState: State? = null
    /**
     * Compared against lastState by getLatestState; when null, handleStateOrNotification treats
     * its sequence id as 0 so no state is filtered by it.
     */
    private var pendingState: State? = null
    /**
     * Client-side connection to a remote host; null while this device hosts, in which case
     * sendData uses gameStateHolder instead.
     */
    private var client: ConnectionManager? = null
    /**
     * The locally hosted game session when cardsLocked is true; its registered "server" callback
     * feeds eventsFlow.
     */
    private var gameStateHolder: GameSession? = null
    /**
     * Describes the host to join. reconnect dereferences it and its name with !!, so it must be
     * set before reconnect runs; it is mirrored into viewModel so a recreated activity can
     * reconnect without scanning.
     */
    private var connection: DataMessage? = null
    /**
     * Device id from UidProvider, stamped on every Action and on the FirstMessage sent when
     * joining.
     */
    private var uid = ""
    /**
     * False between onPause and onResume. handleWelcome sends the came-back action only while it
     * is true, and handleEvent shows its disconnect toast only while it is true.
     */
    private var active = true
    /**
     * Every BotPlayer started by startServer is added here so onDestroy can stop each one.
     */
    private val bots = ArrayList<BotPlayer>()
    /**
     * Last margin applied per seat layout, in pixels; all start at 0, so a first setLayoutValue
     * call with size 0 does nothing.
     */
    private val seatMargins = Array(4) { 0 }
    /**
     * Index from the host's WelcomeMessage, used to find this player in playersList and
     * playersContinueList. While it is -1 every StateOrNotification is dropped and onSeatClick
     * does nothing.
     */
    private var hakemIndex = -1
    /**
     * This player's table position 0–3, copied from playersList by updateSeatIndex on each
     * processed state; -1 before the first state and after reconnect.
     */
    private var mySeat = -1
    /**
     * From the "code" intent extra. A host reads it as the name of a saved game file to resume; a
     * client with a five-character code builds a DataMessage from it and skips the scan dialog.
     */
    private var roomCode: String? = null
    private var isSinglePlayer = false
    /**
     * From the "server" intent extra, default true. True means this device runs the GameSession;
     * sendData and startServer branch on it.
     */
    private var cardsLocked = false
    /**
     * From the "continue" intent extra; only the single-player host reads it, to load the saved
     * game or to delete the save file.
     */
    private var keepSavedState = false
    /**
     * From the "connection_type" intent extra. A client joining by code uses 0 for BLE and 1 for
     * WiFi-Direct; startGame finishes the activity on any other value in that case.
     */
    private var connectionType = -1
    /**
     * Chosen by setupLayout, then replaced in initializeLayout for multiplayer by the host's
     * gameBg. Its isImmersive flag switches several layouts, name colours and turn highlighting.
     */
    lateinit var resourceEntity: Backdrop
    /**
     * Set once by initializeLayout; handleNotification ignores notifications until it is true,
     * since the views it touches do not exist before.
     */
    private var initialized = false
    /**
     * Hokm value from the previous updateHokmIcon call; the icon image is reloaded only when the
     * new value differs.
     */
    private var lastHokm = 0
    /**
     * Stops handleShowScores from opening the round-end fragment more than once while consecutive
     * states carry showScores; cleared by the first state without it.
     */
    private var continueDialogShown = false
    /**
     * checkHokmSelection returns at once while this is true.
     */
    private var hasShownHokmButton = false
    private var showReconnectToast = true
    private var handStarted = false
    private var handCount = 0

    /**
     * Survives configuration changes, so a recreated activity finds the previous connection and
     * startServer goes straight to reconnect.
     */
    private lateinit var viewModel: ConnectionViewModel

    /**
     * Holds the joined host description across activity recreation; read and written by
     * startServer and reconnect.
     */
    class ConnectionViewModel : ViewModel() {
        var connection: DataMessage? = null
    }

    companion object

    /**
     * Target position and visibility of one trick-counter view; applyViewPositions copies x, y and
     * visibility onto the matching playedCardViews entry.
     */
    data class PlayedCardData(
        var x: Float,
        var y: Float,
        var visibility: Int
    )

    /**
     * Target position, rotation and visibility of one card view. doNotUpdate makes
     * applyViewPositions skip the card, so views being collected by collectCardsTo are not pulled
     * back.
     */
    data class CardData(
        var x: Float,
        var y: Float,
        var rotation: Float,
        var visibility: Int,
        var doNotUpdate: Boolean = false
    )

    /**
     * handleEvent accepts only UserDisconnectedEvent and throws for any other subtype.
     */
    sealed class ConnectionEvent
    data class UserDisconnectedEvent(val e: Exception?) : ConnectionEvent()

    /**
     * Produced by taps and dialog callbacks and consumed by the dispatch loop in startServer,
     * which passes each one to handleAction.
     */
    sealed class UserAction(val time: Long = System.currentTimeMillis())
    data object ContinueGameClicked : UserAction()
    data class EditPositions(val index: Int, val position: Int) : UserAction()
    data class SelectCard(val suit: Int, val rank: Int) : UserAction()
    data class SetHokm(val suit: Int) : UserAction()
    data object StartGame : UserAction()

    /**
     * Parsed host messages, whether from a remote host or the local GameSession. Holds up to 100;
     * when full the oldest is dropped, so trySend never fails for lack of room, and the seqId
     * checks then treat the loss as a gap.
     */
    private val eventsFlow = Channel<StateOrNotification>(100, BufferOverflow.DROP_OLDEST)
    /**
     * Capacity 1 with drop-oldest, so several disconnects queued before the loop reads them
     * collapse into the latest one.
     */
    private val eventFlow = Channel<ConnectionEvent>(1, BufferOverflow.DROP_OLDEST)
    /**
     * showExitDialog queues one deferred per prompt. While the loop awaits it no other channel is
     * read, so states wait until the player answers; a second prompt queued before the first is
     * received replaces it.
     */
    private val dialogQueue = Channel<CompletableDeferred<Boolean?>>(1, BufferOverflow.DROP_OLDEST)

    /**
     * Uses the default suspend policy, so a sixth unread action makes the sender wait rather than
     * drop anything.
     */
    private val userActions = Channel<UserAction>(5)

    /**
     * Set by setupLayout; every card, back card and trick-counter view is added to it as a child,
     * so bringToFront orders them against each other.
     */
    private lateinit var mainLayout: RelativeLayout
    private lateinit var northLayout: LinearLayout
    private lateinit var southLayout: LinearLayout
    private lateinit var eastLayout: LinearLayout
    private lateinit var westLayout: LinearLayout
    private lateinit var pointsUsLayout: LinearLayout
    private lateinit var pointsThemLayout: LinearLayout
    private lateinit var hokmLayout: LinearLayout
    private lateinit var hokm: ImageView
    private lateinit var hokmTitle: TextView
    private lateinit var pointsUsTitle: TextView
    private lateinit var pointsThemTitle: TextView
    private lateinit var nameNorth: TextView
    private lateinit var nameSouth: TextView
    private lateinit var nameEast: TextView
    private lateinit var nameWest: TextView
    private lateinit var crownNorth: ImageView
    private lateinit var crownSouth: ImageView
    private lateinit var crownEast: ImageView
    private lateinit var crownWest: ImageView
    private lateinit var pointsUs: TextView
    private lateinit var pointsThem: TextView
    /**
     * Banner shown by showWaitMessage while a human hakem chooses the hokm.
     */
    private lateinit var waitLayout: LinearLayout
    private lateinit var waitText: TextView
    /**
     * Banner shown by showWarning for the anti-cheat notice from handleNotification.
     */
    private lateinit var warningLayout: LinearLayout
    private lateinit var warningText: TextView
    /**
     * Inflated on the first showWaitMessage call and reused; hideWaitLayout cancels it.
     */
    private var waitAnimator: Animator? = null
    private var warningAnimator: Animator? = null
    /**
     * Coroutine animating the dots after the wait text; showWaitMessage starts a new one only when
     * none is active.
     */
    private var waitJob: Job? = null

    /**
     * Face cards in Card.ALL_CARDS order. getRank and roundOfCard read an index as suit block
     * times 13 plus rank minus 2, so index 0 is rank 2 of the first suit and index 51 is rank 14
     * of the fourth.
     */
    private val cardModels = arrayOfNulls<Card>(52)
    /**
     * Layout targets parallel to cardModels, written by layoutCardHolders and handleState and
     * copied onto views by applyViewPositions.
     */
    private val cardHolders = arrayOfNulls<CardData>(52)
    /**
     * Face-down cards. Index 0 is the deck in the table centre, 1–5 are the cards flown out while
     * dealing, and the hand of seat distance d uses indices from (d-1)*13+6 upward; for d = 3 that
     * is 32 to at most 44, the last slot.
     */
    private val backCardModels = arrayOfNulls<Card>(45)
    private val backCardViews = arrayOfNulls<CardData>(45)
    /**
     * Trick counters: 0–6 are this team's tricks 1–7 in a row, 7–13 the other team's in a column.
     * A team score s shows entry s-1 for this team and s+6 for the other; each view's tag holds
     * its Pair position.
     */
    private val playedCardViews = arrayOfNulls<View>(14)
    private val playedCardSlots = arrayOfNulls<PlayedCardData>(14)

    /**
     * Timing values below are filled by initializeLayout from the state's gameSpeed and stay 0 for
     * any speed other than 1–4.
     */
    private var cardFlipDelay: Long = 0
    private var delayShort: Long = 0
    /**
     * Passed by applyState as the duration argument of animateCardTo, so it sets the length of
     * each dealing and playing animation.
     */
    private var maxRetries: Int = 0
    private var delayLong: Long = 0
    private var delayMedium: Long = 0
    private var gameEndDelay: Long = 0
    private var cardDelay: Long = 0
    private var animationDelay: Long = 0
    private var southCardsLeftRightMargin = 0f
    private var southCardsY = 0f
    private var hiddenLeftX = 0f
    private var hiddenRightX = 0f
    private var hiddenTopY = 0f
    private var screenWidth = 0f
    private var screenHeight = 0f
    private var tableCardsSouthMargin = 0f
    private var tableCardsNorthMargin = 0f
    private var tableCardsEastHorMargin = 0f
    private var tableCardsWestHorMargin = 0f
    private var tableCardsEastVerMargin = 0f
    private var tableCardsWestVerMargin = 0f
    private var cardWidth = 0f
    private var cardHeight = 0f
    private var playedCardsNorthSouthMarginRight = 0f
    private var playedCardsNorthSouthMarginBottom = 0f
    private var playedCardsWestEastMarginRight = 0f
    private var playedCardsWestEastMarginBottom = 0f
    private var playedCardWidth = 0f
    private var playedCardHeight = 0f
    private var playedCardsSpace = 0f
    private var setHakemCardsSouthMargin = 0f
    private var setHakemCardsNorthMargin = 0f
    private var setHakemCardsEastMargin = 0f
    private var setHakemCardsWestMargin = 0f
    private var eastWestCardsDistance = 0f
    private var eastWestCardsRightLeftMargin = 0f
    private var eastCardsBottomMargin = 0f
    private var northCardsDistance = 0f
    private var northCardsRightMargin = 0f
    private var northCardsTopMargin = 0f
    /**
     * Total offset spread across a fanned hand: the first card is pushed out by half of it and
     * each following card by cardsMarginRange/(n-1) less, making the row bow.
     */
    private var cardsMarginRange = 0f
    private var hokmIconSize = 0
    private var southAreaHeight = 0
    /**
     * Distance of the side hands from the screen edge, also used as the east and west name layout
     * margins by updateStateLayouts.
     */
    private var sideCardsOffset = 0
    private var defaultSpacing = 0f
    private var bottomRowY = 0f
    /**
     * Degrees of rotation added per card when a hand is fanned.
     */
    private var fanStep = 0f

    private val cardClickListener = View.OnClickListener { view -> onCardClick(view) }
    private val seatClickListener = View.OnClickListener { view -> onSeatClick(view) }

    // Orders cards by suit, then by rank, highest first
    private val cardComparator = object : Comparator<Int> {
        override fun compare(first: Int, second: Int): Int {
            // Suit is compared first, higher suit first. Example: index 13 (suit 2, rank 2) sorts
            // before index 12 (suit 1, rank 14), because compare returns -1 when the first
            // argument has the higher suit.
            if (roundOfCard(first) != roundOfCard(second)) {
                return if (roundOfCard(first) > roundOfCard(second)) -1 else 1
            }
            if (getRank(first) != getRank(second)) {
                return if (getRank(first) > getRank(second)) -1 else 1
            }
            return 0
        }
    }

    internal fun bringToFront(view: View) {
        // Raises the view to the top of mainLayout's child order. Every card view has elevation 0,
        // so this call order alone decides which card is drawn on top.
        view.bringToFront()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fullscreen and keep-screen-on flags are set around setContentView so the table neither
        // shows the status bar nor sleeps during a game.
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(ir.lorlevio.hokm.R.layout.activity_multiplayer)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Fetched before anything else so startServer can read a connection kept from an earlier
        // instance of this activity.
        viewModel = ViewModelProvider(this)[ConnectionViewModel::class.java]

        GameText.refreshLocaleMode()
        ViewScaler.init(this)

        handler = Handler()
        
        uid = UidProvider.getUid(this)

        // Back press never closes the screen directly; it always goes through showExitDialog.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )

        GameConfig.settings.init()
        
        // When config is already loaded the game starts now; otherwise this activity is passed as
        // the GameConfig.GameStateListener, whose startGame override begins the game.
        if (GameConfig.isLoaded()) {
            startGame()
        } else {
            val path = cacheDir.absolutePath
            GameConfig.load(path, this)
        }
    }

    override fun onDestroy() {
        // Bots and dialogs are released first, then the host session and client connection, and
        // the four channels are closed last.
        bots.forEach { it.stop() }
        dialog?.dismiss()
        lobbyDialog?.dispose()
        scoresDialog?.release()
        gameController?.release()
        gameStateHolder?.destroy()
        client?.close()
        
        eventsFlow.close()
        eventFlow.close()
        dialogQueue.close()
        userActions.close()
        super.onDestroy()
    }

    override fun onPause() {
        active = false
        // Only after the welcome message and a first state does the host hear that this player
        // left the table; onResume sends the matching came-back action.
        if (hakemIndex != -1) {
            lastState?.let {
                sendData(
                    Action.newBuilder()
                        .setUid(uid)
                        .setLeft(LeftTheGameAction.newBuilder().build())
                        .build().toByteArray()
                )
            }
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        active = true
        if (hakemIndex != -1) {
            lastState?.let {
                sendData(
                    Action.newBuilder()
                        .setUid(uid)
                        .setIsBack(CameBackAction.newBuilder().build())
                        .build().toByteArray()
                )
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Transport controllers may start system screens; their results are forwarded so
        // connection setup can continue.
        gameController?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Permission answers go to the controllers, which started the requests during connectAll
        // or connect in startGame.
        gameController?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    private fun handleBack() {
        showExitDialog()
    }

    /**
     * Turns the player's choice into the action the host takes, tied to the latest state, and
     * sends it.
     */
    private fun handleAction(action: UserAction) {
        // Ties the action to lastState's seqId; when no state has arrived yet, stateId is left
        // unset. A SelectCard is turned back into a card index through Card(suit, rank).index.
        val builder = Action.newBuilder().setUid(uid)
        lastState?.let { builder.stateId = it.data.seqId }
        when (action) {
            is ContinueGameClicked -> builder.setContinueGame(ContinueGameAction.newBuilder())
            is EditPositions -> builder.setEditPositions(EditPositionsAction.newBuilder().setIndex(action.index).setPosition(action.position))
            is SelectCard -> builder.setPlayCard(PlayCardAction.newBuilder().setCard(Card(action.suit, action.rank).index))
            is SetHokm -> builder.setSetHokm(SetHokmAction.newBuilder().setHokm(action.suit))
            is StartGame -> builder.setStartGame(StartGameAction.newBuilder())
        }
        sendData(builder.build().toByteArray())
    }

    // The host's states and notifications, as a client
    private fun onClientMessage(message: ConnectionMessage) {
        // A malformed payload throws here, inside the dispatch select, where the loop logs it and
        // goes on with the next message.
        eventsFlow.trySend(StateOrNotification.parseFrom(message.data))
    }

    private fun onClientStatus(status: ConnectionManager.Update) {
        // A join update carries the host's welcome bytes; a disconnect update becomes a
        // UserDisconnectedEvent that handleEvent turns into a reconnect.
        when (status) {
            is ConnectionManager.JoinUpdate -> handleWelcome(status.message)
            is ConnectionManager.DisconnectUpdate -> eventFlow.trySend(UserDisconnectedEvent(status.exception))
        }
    }

    private fun onCardClick(view: View) {
        // Face card views carry their Card as tag; any other tag makes the cast null and the tap
        // is ignored. No turn or suit check happens here, so the action is sent as is.
        val card = view.tag as? Card ?: return
        // trySend never suspends; if five actions are already unread it fails and this tap is
        // lost.
        userActions.trySend(SelectCard(card.suit, card.rank))
    }

    private fun onSeatClick(view: View) {
        // Opens the last-trick dialog when a trick counter is tapped, but only once seats are
        // known and a game state holds a last trick with cards.
        if (hakemIndex == -1 || mySeat == -1) return
        val state = getLatestState() ?: return
        if (!state.data.hasGame()) return
        val lastTrick = state.data.game.lastTrick
        if (lastTrick.tableCount == 0) return

        // Both positions are measured from the same seat, (mySeat + 1) % 4, so starterPos
        // and winnerPos can be compared directly for the dialog.
        val starterPos = seatDistance((mySeat + 1) % 4, lastTrick.starter)
        val winnerPos = seatDistance((mySeat + 1) % 4, lastTrick.winner)

        // Rotate the played cards so the starter's card lands at its on-screen seat
        val reorderedCardIndices = IntArray(4) { 0 }
        for (i in 0..3) {
            // Example: mySeat 0 and starter 2 give starterPos = seatDistance(1, 2) = 1, so the led
            // card goes to slot 1 and the rest follow at 2, 3 and 0.
            val correctedI = (i + starterPos) % 4
            reorderedCardIndices[correctedI] = lastTrick.tableList[i]
        }
        val lastTrickCards = Array(4) { cardModels[reorderedCardIndices[it]]!! }
        val dial = LastTrickDialog(this, lastTrickCards, winnerPos, starterPos)
        lastTrickDialog = dial
        dial.show()
    }

    private fun showHandResult(state: State) {
        // Seats 0 and 2 read team score 0, seats 1 and 3 read team score 1. A tie is recorded as a
        // loss.
        val myTeamScore = state.data.scoresList[mySeat % 2]
        val opponentScore = state.data.scoresList[1 - (mySeat % 2)]
        if (myTeamScore > opponentScore) Preferences.getInstance(this).recordWin() else Preferences.getInstance(this).recordLoss()
    }

    /**
     * Notifies the player when it is their turn to pick cards as hakem or to play a card.
     */
    private fun checkHokmSelection(state: State) {
        if (hasShownHokmButton) return
        // turn == (hakem+3)%4 means dealing has reached the last seat before the hakem. Example:
        // hakem 1 gives seat 0. The first two clauses match only the hakem at that point; the
        // third matches this player's turn in an unfinished game.
        val isSelecting = state.data.hasFirstFive() && state.data.firstFive.turn == (state.data.hakem + 3) % 4 && mySeat == state.data.hakem
                || state.data.hasSecondFour() && state.data.secondFour.turn == (state.data.hakem + 3) % 4 && mySeat == state.data.hakem
                || state.data.hasGame() && state.data.game.turn == mySeat && state.data.game.scoresList[0] < 7 && state.data.game.scoresList[1] < 7
        if (isSelecting) {
            TurnNotifier.notifyTurn(seatToDirection(mySeat))
        }
    }

    /**
     * Clears the table and dialogs, then keeps reconnecting until it succeeds or the player gives up.
     */
    private suspend fun reconnect() {
        // With hakemIndex and mySeat at -1, handleStateOrNotification drops every message until a
        // new welcome arrives, and lastState null makes the next state be processed without
        // animation.
        hakemIndex = -1
        mySeat = -1
        lastState = null
        pendingState = null
        lobbyDialog?.dismiss()
        lobbyDialog = null
        scoresDialog?.dismiss()
        scoresDialog = null
        hideWarningLayout()
        hokmDialog?.dismiss()
        hokmDialog = null
        lastTrickDialog?.dismiss()
        lastTrickDialog = null
        removeScoresDialog()
        handStarted = false
        handCount = 0
        // Clears the frozen flag left by collected tricks so the next layout moves every face card
        // again.
        for (cardView in cardHolders) {
            cardView?.doNotUpdate = false
        }
        // Requires connection and its name to be non-null. Cancelling this dialog exits the game.
        val connectingDialog = ConnectingDialog(this, connection!!.name!!, connection!!.connectionType) { exitGame() }
        while (true) {
            connectingDialog.show()
            try {
                // On success the returned description replaces connection and is copied into
                // viewModel for later recreation.
                connection = client!!.findAndConnect(connection!!, 30000L, 20000L)
                viewModel.connection = connection!!
                connectingDialog.dismiss()
                if (showReconnectToast) {
                    Toast.makeText(this, GameText.getText(GameText.TextKey.reconnected), Toast.LENGTH_SHORT).show()
                }
                return
            } catch (e: Exception) {
                // Matches ControlMessage by exact message text. ConnectionClosedException,
                // timeouts and any other exception type show nothing; all of them lead to the
                // retry prompt.
                when (e) {
                    is ConnectionClosedException -> {}
                    is ControlMessage -> when (e.message) {
                        "server is full" ->
                            Toast.makeText(this, GameText.getText(GameText.TextKey.server_is_full), Toast.LENGTH_SHORT).show()
                        "my version is old" ->
                            Toast.makeText(this, GameText.getText(GameText.TextKey.host_version_is_old), Toast.LENGTH_SHORT).show()
                        "your version is old" -> {
                            Toast.makeText(this, GameText.getText(GameText.TextKey.your_version_is_old), Toast.LENGTH_SHORT).show()
                            UpdateDialog.showUpdateDialog(this, GameText.getText(GameText.TextKey.update_the_game))
                        }
                        else ->
                            Toast.makeText(this, GameText.getText(GameText.TextKey.unknown_join_error), Toast.LENGTH_SHORT).show()
                    }
                    is TimeoutCancellationException -> {}
                }
            }
            connectingDialog.dismiss()
            // Ask the player whether to try again
            val retry = suspendCancellableCoroutine<Boolean> { continuation ->
                ReconnectDialog(this, connection!!.name!!, connection!!.connectionType) { continuation.resume(it) }.show()
            }
            if (!retry) {
                exitGame()
                return
            }
        }
    }

    /**
     * Every slot in all six card and trick arrays must already be filled, or the `!!` throws. Only
     * face cards are freed for layout again when useOpenEffect is set (a new hand); back cards and
     * markers are just hidden and reset.
     */
    private fun resetLayout(useOpenEffect: Boolean = false) {
        repeat(cardModels.size) { i ->
            val card = cardModels[i]
            val cardView = cardHolders[i]!!
            // Without useOpenEffect, collected cards keep doNotUpdate: their CardData turns
            // invisible here, but applyViewPositions skips them, so their views stay in whatever
            // state collectCardsTo left.
            if (useOpenEffect) cardView.doNotUpdate = false
            cardView.visibility = View.INVISIBLE
            // Undoes the shrink and fade that collectCardsTo applies.
            card!!.view.scaleX = 1f
            card.view.scaleY = 1f
            card.view.alpha = 1f
        }
        repeat(backCardModels.size) { i ->
            val card = backCardModels[i]
            val cardView = backCardViews[i]!!
            cardView.visibility = View.INVISIBLE
            card!!.view.scaleX = 1f
            card.view.scaleY = 1f
            card.view.alpha = 1f
        }
        repeat(playedCardViews.size) { i ->
            val view = playedCardViews[i]
            val marker = playedCardSlots[i]!!
            marker.visibility = View.INVISIBLE
            // Trick counters are faded in from alpha 0 by applyState, so alpha is restored here
            // too.
            view!!.alpha = 1f
        }
    }

    private fun hideWaitLayout() {
        // Cancelling waitJob also lets the next showWaitMessage start a fresh dots loop with its
        // own text.
        waitAnimator?.cancel()
        waitLayout.visibility = View.INVISIBLE
        waitJob?.cancel()
    }

    private fun showExitDialog(disposeAction: (() -> Unit)? = null) {
        val callback = CompletableDeferred<Boolean?>()
        // The deferred is queued before the dialog shows; the dispatch loop then awaits it and
        // reads no other channel until the player answers.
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
        warningAnimator?.cancel()
        // reconnect can call this before initializeLayout has set warningLayout, so the lateinit
        // check avoids an exception.
        if (::warningLayout.isInitialized) {
            warningLayout.visibility = View.INVISIBLE
        }
    }

    private fun removeScoresDialog() {
        val fragmentManager = supportFragmentManager
        // The fragment is found by the same tag showScoresDialog uses to add it.
        val dialog = fragmentManager.findFragmentByTag("scores_dialog")
        if (dialog != null) {
            fragmentManager.beginTransaction().remove(dialog).commit()
        }
    }

    private fun onExitDialogResult(
        callback: CompletableDeferred<Boolean?>,
        activity: MultiplayerActivity,
        disposeAction: (() -> Unit)?,
        didUserPressContinue: Boolean
    ) {
        // true completes the deferred with true and finishes the activity, which also makes the
        // dispatch loop cancel itself; false runs disposeAction, which callers use to reopen the
        // dialog that was cancelled, and lets the loop go on.
        if (didUserPressContinue) {
            callback.complete(true)
            activity.finish()
        } else {
            disposeAction?.invoke()
            callback.complete(false)
        }
    }
    
    private fun handleGameState(state: State) {
        // onContinueClick gets handleRoundResult and onExitClick gets onContinueCheck, so the
        // fragment's buttons lead to the exit prompt and to the continue action respectively.
        showScoresDialog(
            state, 
            { handleRoundResult(state, this) },
            { onContinueCheck(state, this) }
        )
    }
    
    private fun sendData(data: ByteArray) {
        // A host delivers to its own GameSession under the client id "server", the id its callback
        // was registered with; a client sends through the connection. If the matching one is null
        // the data is dropped.
        if (cardsLocked) {
            gameStateHolder?.sendData(
                "server", ConnectionMessage(
                    mode = MessageMode.NORMAL,
                    flag = MessageFlag.DATA,
                    data = data,
                )
            )
        } else {
            client?.sendData(data)
        }
    }
    
    private fun handleRoundResult(state: State, activity: MultiplayerActivity) {
        // Neither side has reached 7 points yet
        if (state.data.scoresList[0] < 7 && state.data.scoresList[1] < 7) {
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
        // Below 7 points the player's choice to go on is queued as ContinueGameClicked; once
        // either team has 7 the final result dialog opens instead.
        if (state.data.scoresList[0] < 7 && state.data.scoresList[1] < 7) {
            activity.userActions.trySend(ContinueGameClicked)
        } else {
            activity.showGameOverDialog(state)
        }
    }

    private suspend fun applyState(state: State) {
        // Animates the step from lastState to state, suspending until each animation ends so the
        // dispatch loop handles nothing else meanwhile. It runs only when lastState is non-null
        // and state's seqId is one higher, and processStateUpdate relays everything out
        // afterwards.
        when (state.data.stateTypeCase) {
            StateData.StateTypeCase.SET_HAKEM -> {
                val turn = state.data.setHakem.turn
                val card = state.data.setHakem.card
                val cardIndex = state.data.setHakem.cardIndex
                // Back card 1 flies from the table centre to the drawer's drawing spot, then the
                // revealed face card takes its place there.
                val holder = seatPositionOf(seatDistance(mySeat, turn))

                val animCard = backCardModels[1]!!
                animCard.view.x = screenWidth / 2.0f - cardWidth / 2.0f
                animCard.view.y = screenHeight / 2.0f - cardHeight / 2.0f
                animCard.view.visibility = View.VISIBLE
                bringToFront(animCard.view)
                // cardIndex 51 marks the last card drawn from the deck, so the deck view is
                // hidden; handleState likewise shows the deck only while cardIndex is below 51.
                if (cardIndex == 51) backCardModels[0]!!.view.visibility = View.INVISIBLE
                animateCardTo(animCard, holder, cardDelay, 0L, maxRetries)

                // replace the moved back card with the revealed face card
                animCard.view.visibility = View.INVISIBLE
                val faceCard = cardModels[card]!!
                bringToFront(faceCard.view)
                faceCard.view.x = holder.first
                faceCard.view.y = holder.second
                faceCard.view.visibility = View.VISIBLE
            }
            StateData.StateTypeCase.FIRST_FIVE -> {
                // Only the first FIRST_FIVE after another phase resets the table, announces the
                // hakem and opens dialogs; later FIRST_FIVE steps just deal.
                if (lastState?.data?.hasFirstFive() != true) {
                    resetLayout(true)
                    val hakemCard = backCardViews[0]!!
                    hakemCard.x = screenWidth / 2.0f - cardWidth / 2.0f
                    hakemCard.y = screenHeight / 2.0f - cardHeight / 2.0f
                    hakemCard.visibility = View.VISIBLE
                    // Flushes the reset targets and the centred deck so the deal starts from a
                    // clean table.
                    applyViewPositions()
                    Toast.makeText(
                        this,
                        GameText.getText(GameText.TextKey.hakem) + if (state.data.hakem == mySeat) {
                            GameText.getText(GameText.TextKey.you)
                        } else state.playersList.findPlayerAtPosition(state.data.hakem)!!.name,
                        Toast.LENGTH_SHORT
                    ).show()
                    handleShowScores(state)
                    showScoresDialog(state)
                    if (resourceEntity.isImmersive) {
                        highlightTurn(state, state.data.firstFive.turn)
                    }
                }
                val turn = state.data.firstFive.turn
                // seatPosition sends other players' cards past the screen edge and this player's
                // to the bottom row, so they vanish off-screen or land in the hand.
                val holder = seatPosition(seatDistance(mySeat, turn))
                for (i in 1 until 6) {
                    val animCard = backCardModels[i]!!
                    animCard.view.x = screenWidth / 2.0f - cardWidth / 2.0f
                    animCard.view.y = screenHeight / 2.0f - cardHeight / 2.0f
                    animCard.view.visibility = View.VISIBLE
                    bringToFront(animCard.view)
                    animateCardTo(animCard, holder, cardFlipDelay, 0L, maxRetries)
                }
            }
            StateData.StateTypeCase.FIRST_FOUR -> {
                // The hokm choice has just been made, so the hokm dialog is closed through
                // updateHokmDialog and the wait banner hidden.
                if (lastState?.data?.stateTypeCase == StateData.StateTypeCase.FIRST_FIVE) {
                    updateHokmDialog(state)
                    hideWaitLayout()
                }
                val turn = state.data.firstFour.turn
                val seat = seatDistance(mySeat, turn)
                val holder = seatPosition(seat)
                for (i in 4 downTo 1) {
                    val animCard = backCardModels[i]!!
                    animCard.view.x = screenWidth / 2.0f - cardWidth / 2.0f
                    animCard.view.y = screenHeight / 2.0f - cardHeight / 2.0f
                    animCard.view.visibility = View.VISIBLE
                    bringToFront(animCard.view)
                }
                if (turn == mySeat) {
                    // The receiving hand is drawn first with its 5 earlier cards, directly on the
                    // views, so the four arriving cards fly toward a visible hand.
                    layoutCardViews(0, state.cards.cardsList.take(5).map { cardModels[it]!! })
                } else {
                    // Example: seat distance 2 gives start 13, so back cards 19 to 23 show that
                    // player's 5 cards.
                    val start = (seat - 1) * 13
                    layoutCardViews(seat, (start + 6 until start + 11).map { backCardModels[it]!! })
                }
                for (i in 1 until 5) {
                    animateCardTo(backCardModels[i]!!, holder, cardFlipDelay, 0L, maxRetries)
                }
            }
            StateData.StateTypeCase.SECOND_FOUR -> {
                val turn = state.data.secondFour.turn
                val seat = seatDistance(mySeat, turn)
                val holder = seatPosition(seat)
                for (i in 4 downTo 1) {
                    val animCard = backCardModels[i]!!
                    animCard.view.x = screenWidth / 2.0f - cardWidth / 2.0f
                    animCard.view.y = screenHeight / 2.0f - cardHeight / 2.0f
                    animCard.view.visibility = View.VISIBLE
                    bringToFront(animCard.view)
                }
                if (turn == mySeat) {
                    layoutCardViews(0, state.cards.cardsList.take(9).map { cardModels[it]!! })
                } else {
                    val start = (seat - 1) * 13
                    // After the first four, each hand has 9 cards: back indices start+6 up to
                    // start+14.
                    layoutCardViews(seat, (start + 6 until start + 15).map { backCardModels[it]!! })
                }
                for (i in 1 until 4) {
                    animateCardTo(backCardModels[i]!!, holder, cardFlipDelay, 0L, maxRetries)
                }
                // the deck is empty after the last player's cards are dealt
                if (turn == (state.data.hakem + 3) % 4) {
                    backCardModels[0]!!.view.visibility = View.INVISIBLE
                }
                // Card 4 moves last, after the deck may have been hidden, so the final deal ends
                // with an empty centre.
                animateCardTo(backCardModels[4]!!, holder, cardFlipDelay, 0L, maxRetries)
            }
            StateData.StateTypeCase.GAME -> {
                // An empty table means the played card finished a trick, so it sits at the end of
                // lastTrick instead.
                val tableList = if (state.data.game.tableCount == 0) {
                    state.data.game.lastTrick.tableList
                } else {
                    state.data.game.tableList
                }
                val lastCard = tableList.last()
                // If the previous state was the last deal, the hakem plays first; otherwise the
                // player is the previous state's turn.
                val player = if (lastState!!.data.hasSecondFour()) {
                    state.data.hakem
                } else {
                    lastState!!.data.game.turn
                }
                val playedCard = cardModels[lastCard]!!
                val seat = seatDistance(mySeat, player)
                // The user's own card is already face up in the hand and moves from there.
                if (seat == 0) {
                    bringToFront(playedCard.view)
                } else {
                val start = (seat - 1) * 13 + 6
                // The count in playerNumCardsList already excludes the played card, so one is
                // added back. Example: 7 cards left at seat distance 1 gives indices 6 to 13,
                // eight back cards, one of which is removed.
                val handRange = start until state.data.game.playerNumCardsList[player] + start + 1
                // a random back card of the player's hand stands in for the played card
                val removed = handRange.random()
                val handCard = backCardModels[removed]!!
                playedCard.view.x = handCard.view.x
                playedCard.view.y = handCard.view.y
                playedCard.view.rotation = handCard.view.rotation
                playedCard.view.visibility = View.VISIBLE
                handCard.view.visibility = View.INVISIBLE
                bringToFront(playedCard.view)
                layoutCardViews(seat, handRange.filter { it != removed }.map { backCardModels[it]!! })
                }
                // Moves the card to its seat's spot in the table centre; cardPosition for the seat
                // relative to this player.
                animateCardTo(playedCard, cardPosition(seat), 0L, 0L, maxRetries)

                // a finished trick leaves the table empty
                if (state.data.game.tableCount != 0) return

                val turn = state.data.game.turn
                val winnerSeat = seatDistance(mySeat, turn)
                // The trick winner leads next, so turn names the winner and scoresList[turn % 2]
                // is their team's new trick count.
                val score = state.data.game.scoresList[turn % 2]
                // Example: this team reaching 3 tricks shows counter 2, the other team reaching 3
                // shows counter 9.
                val scoreView = if (winnerSeat % 2 == 0) {
                    playedCardViews[score - 1]
                } else {
                    playedCardViews[score + 6]
                }!!
                // The finished trick is the previous table plus the card just played.
                val trickCards = ArrayList<Int>()
                trickCards.addAll(lastState!!.data.game.tableList)
                trickCards.add(lastCard)
                // Keeps the full trick visible for cardDelay before it is collected.
                delay(cardDelay)

                @Suppress("UNCHECKED_CAST")
                val position = scoreView.tag as Pair<Float, Float>
                scoreView.x = position.first
                scoreView.y = position.second
                scoreView.alpha = 0.0f
                scoreView.visibility = View.VISIBLE
                bringToFront(scoreView)
                if (winnerSeat % 2 == 0 && score == 7) {
                    SoundPlayer.getInstance(this).playWinSound()
                }
                // Flagged before collectCardsTo moves these cards.
                for (card in trickCards) {
                    cardHolders[card]!!.doNotUpdate = true
                }
                collectCardsTo(trickCards, position)
                // Fades the counter in from alpha 0 while the trick cards shrink toward it.
                scoreView.animate().alpha(1.0f).setDuration(200L)
            }
            else -> {}
        }
    }

    private fun createController(): ConnectionTracker.BaseController {
        // startGame pairs this controller with BLUETOOTH_LE and createPresenter's with
        // WIFI_DIRECT.
        return OfflineController()
    }

    private fun showGameOverDialog(state: State) {
        showHandResult(state)
        val myName = if (isSinglePlayer) {
            GameText.getText(GameText.TextKey.you)
        } else {
            // In multiplayer this player's own entry is found by its index, hakemIndex; first
            // throws if none matches, as do the three lookups below.
            state.playersList.first { it.index == hakemIndex }.name
        }
        val partnerName = state.playersList.first { it.position == (mySeat + 2) % 4 }.name
        val rightName = state.playersList.first { it.position == (mySeat + 1) % 4 }.name
        val leftName = state.playersList.first { it.position == (mySeat + 3) % 4 }.name
        // This player and the partner at seat +2 form the first team; the seats at +1 and +3 form
        // the second.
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
        // The dialog is given the screen width in dp, pixels divided by density.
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
            object : GameFinishedDialog.ActionCallback {
                override fun onAction() {
                    exitGame()
                }
            },
            { exitGame() }
        ).show()
    }

    private fun applyViewPositions() {
        // cards
        for (i in 0..51) {
            // Index ranges in the three loops match the sizes of cardHolders, backCardViews and
            // playedCardSlots.
            val data = cardHolders[i]!!
            // Cards flagged doNotUpdate are left as they are, so their views keep whatever
            // position they already have.
            if (data.doNotUpdate) continue
            val card = cardModels[i]!!
            val v = card.view

            // Each property is written only when it differs, so unchanged views are not touched.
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
            // Back cards have no doNotUpdate check and are always synced.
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
        // Applies only to single player when the round-end state shows this player chose not to
        // continue.
        if (isSinglePlayer && state.data.hasShowScores() && !state.data.showScores.playersContinueList[hakemIndex]) {
            // Unless a side has exactly 7, the save file is kept so the game can be resumed; a
            // finished game deletes it.
            if (state.data.scoresList[0] != 7 && state.data.scoresList[1] != 7) {
                Analytics.logEvent(this, "game")
                return
            }
            File(applicationInfo.dataDir, RegionMarkers.singlePlayerSaveName()).delete()
        }
    }

    private suspend fun askPermissions(permissions: List<String>) {
        // Lists each permission without its "android.permission." prefix, one per line; for
        // example "android.permission.BLUETOOTH_SCAN" appears as "BLUETOOTH_SCAN".
        var msg = GameText.getText(GameText.TextKey.permission_dialog_text) + "\n\n"
        for (p in permissions) {
            msg += p.replace("android.permission.", "") + "\n"
        }

        suspendCancellableCoroutine<Unit> { continuation ->
            val md = MessageDialog(
                this,
                GameText.getText(GameText.TextKey.permission_dialog_title),
                msg
            )
            // The coroutine resumes only when the dialog is cancelled; if show() throws, it
            // resumes with that failure instead.
            md.setOnCancelListener {
                continuation.resume(Unit)
            }
            try {
                md.show()
            } catch (e1: Exception) {
                if (continuation.isActive) {
                    continuation.resumeWith(Result.failure(e1))
                }
            }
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
        // Removing any existing fragment first keeps at most one under the tag; both transactions
        // are committed in order.
        fragmentManager.findFragmentByTag("scores_dialog")?.let { f ->
            fragmentManager.beginTransaction().remove(f).commit()
        }
        // The state is passed as bytes with mySeat, so the fragment renders the scores from this
        // player's side.
        val dialog = ScoresDialogFragment.newInstance(state.toByteArray(), mySeat, onContinueClick, onExitClick, true)
        fragmentManager.beginTransaction().add(dialog, "scores_dialog").commit()
    }

    private fun showWaitMessage(w: String) {
        // Text is set once plainly; the dots loop below then rewrites it every second.
        waitText.text = w

        waitLayout.visibility = View.VISIBLE
        // The animator is inflated once and reused for later messages.
        if (waitAnimator == null) {
            waitAnimator =
                AnimatorInflater.loadAnimator(this, R.animator.fade_in_wait)
            waitAnimator!!.setTarget(waitLayout)
        }
        waitAnimator!!.start()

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
        if (lastState == null) return null
        if (pendingState == null) return lastState
        return if (pendingState!!.data.seqId > lastState!!.data.seqId) pendingState else lastState
    }

    private fun showWarning(s: String) {
        warningText.text = s

        warningLayout.visibility = View.VISIBLE
        // The first call inflates and starts the fade; later calls restart it only when it is not
        // already running.
        if (warningAnimator == null) {
            warningAnimator =
                AnimatorInflater.loadAnimator(this, R.animator.fade_in_warning).apply {
                    setTarget(warningLayout)
                    start()
                }
        } else {
            if (!warningAnimator!!.isRunning) {
                warningAnimator!!.start()
            }
        }
    }

    private fun toCardIndex(cardIndex: Int): Int {
        // The hokm value is turned into a drawable through Card.getSuitResource and handed to
        // ImageLoader by updateHokmIcon.
        return Card.getSuitResource(cardIndex)
    }

    private fun updateCrowns(data: State) {
        // A hakem value of 4, outside seats 0–3, hides the east, north and west crowns and leaves
        // the south crown as it was.
        if (data.data.hakem == 4) {
            crownEast.visibility = View.GONE
            crownNorth.visibility = View.GONE
            crownWest.visibility = View.GONE
            return
        }

        // Example: mySeat 1 and hakem 3 give distance 2, so the north crown shows.
        val relIdx = seatDistance(mySeat, data.data.hakem)
        when (relIdx) {
            0 -> {
                crownSouth.visibility = View.VISIBLE
                crownEast.visibility = View.GONE
                crownNorth.visibility = View.GONE
                crownWest.visibility = View.GONE
            }
            1 -> {
                crownEast.visibility = View.VISIBLE
                crownSouth.visibility = View.GONE
                crownNorth.visibility = View.GONE
                crownWest.visibility = View.GONE
            }
            2 -> {
                crownNorth.visibility = View.VISIBLE
                crownSouth.visibility = View.GONE
                crownEast.visibility = View.GONE
                crownWest.visibility = View.GONE
            }
            3 -> {
                crownWest.visibility = View.VISIBLE
                crownSouth.visibility = View.GONE
                crownEast.visibility = View.GONE
                crownNorth.visibility = View.GONE
            }
        }
    }

    private fun getWinnerIcon(state: State): Int {
        // A tie selects the sad face.
        if (state.data.scoresList[mySeat % 2] > state.data.scoresList[1 - (mySeat % 2)]) {
            return R.drawable.happy_face
        }

        return R.drawable.sad_face
    }

    private suspend fun showMultiplayerDialog(state: State) {
        // Single player has no lobby: reaching EDIT_POSITIONS starts the game at once.
        if (isSinglePlayer) {
            if (state.data.stateTypeCase == StateData.StateTypeCase.EDIT_POSITIONS) {
                userActions.trySend(StartGame)
            }
            return
        }
        if (state.data.stateTypeCase == StateData.StateTypeCase.PLAYER_READY
            || state.data.stateTypeCase == StateData.StateTypeCase.EDIT_POSITIONS
        ) {
            lobbyDialog.let {
                if (it == null) {
                    // The dialog is built once; later lobby states only update it and reshow it
                    // when hidden.
                    var dialog: EditPositionsDialog2
                    dialog = EditPositionsDialog2(
                        this,
                        hakemIndex,
                        { index, position ->
                            userActions.trySend(EditPositions(index, position))
                        },
                        {
                            userActions.trySend(StartGame)
                        },
                    )
                    dialog.loadDrawables()
                    dialog.show()
                    dialog.updateUi(state)
                    // Cancelling the lobby asks whether to leave; staying reopens the lobby.
                    dialog.setOnCancelListener { _ ->
                        showExitDialog {
                            dialog.show()
                        }
                    }
                    lobbyDialog = dialog
                } else {
                    it.updateUi(state)

                    if (it.isShowing.not()) {
                        it.show()
                    }
                }
            }
        } else {
            // Any other state closes the lobby if it is showing, keeping the instance for reuse.
            lobbyDialog?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }

    /**
     * Places the deck, hands, table cards and score views for the given state,
     * then waits before the next state is handled.
     */
    private suspend fun handleState(state: State) {
        // Each case rebuilds the table from scratch: resetLayout hides every card, the case writes
        // CardData targets, and applyViewPositions applies them. The closing delays pace the
        // dispatch loop, since this is awaited.
        when (state.data.stateTypeCase) {

            StateData.StateTypeCase.GAME_STARTED -> {}

            StateData.StateTypeCase.PLAYER_READY, StateData.StateTypeCase.EDIT_POSITIONS -> {
                // Lobby states show an empty table.
                resetLayout()
                applyViewPositions()
            }

            StateData.StateTypeCase.READY_SET_HAKEM -> {
                resetLayout()
                backCardViews[0]!!.apply {
                    x = screenWidth / 2f - cardWidth / 2f
                    y = screenHeight / 2f - cardHeight / 2f
                    visibility = View.VISIBLE
                }
                applyViewPositions()
                Toast.makeText(this, GameText.getText(GameText.TextKey.taeen_hakem), Toast.LENGTH_SHORT).show()
            }

            StateData.StateTypeCase.SET_HAKEM -> {
                val setHakemData = state.data.setHakem
                resetLayout()
                // The deck stays in the centre while cards remain to draw.
                if (setHakemData.cardIndex < 51)  {
                    backCardViews[0]!!.apply {
                        x = screenWidth / 2f - cardWidth / 2f
                        y = screenHeight / 2f - cardHeight / 2f
                        visibility = View.VISIBLE
                    }
                }
                cardModels[setHakemData.card]!!.let { cardModel ->
                    val cardHolder = cardHolders[setHakemData.card]!!
                    // The card just drawn lands in front of the drawer's seat.
                    val sd = seatDistance(mySeat, setHakemData.turn)
                    val (positionX, positionY) = seatPositionOf(sd)
                    bringToFront(cardModel.view)
                    cardHolder.x = positionX
                    cardHolder.y = positionY
                    cardHolder.visibility = View.VISIBLE
                }
                setHakemData.tableCardsList.reversed().forEachIndexed { i, cardIndex ->
                    val cardModel = cardModels[cardIndex]!!
                    val cardHolder = cardHolders[cardIndex]!!
                    // Earlier drawn cards go to the seats before the drawer, most recent first.
                    // Example: drawer at distance 1 puts the latest earlier card at seat 0, the
                    // next at seat 3.
                    val (positionX, positionY) = seatPositionOf((seatDistance(mySeat, setHakemData.turn) + 3 - i) % 4)
                    bringToFront(cardModel.view)
                    cardHolder.x = positionX
                    cardHolder.y = positionY
                    cardHolder.visibility = View.VISIBLE
                }
                applyViewPositions()
                // Drawing rank 14, the highest rank, gets an extra pause of delayLong before the
                // next state.
                if (getRank(setHakemData.card) == 14) {
                    delay(delayLong)
                }
                return
            }

            StateData.StateTypeCase.FIRST_FIVE -> {
                val setFirstFiveData = state.data.firstFive
                resetLayout()
                backCardViews[0]!!.apply {
                    x = screenWidth / 2f - cardWidth / 2f
                    y = screenHeight / 2f - cardHeight / 2f
                    visibility = View.VISIBLE
                }
                for (i in 0 until 4) {
                    // Seats are walked from the hakem in dealing order until the seat whose turn
                    // it is, so only seats already dealt show a hand. Example: hakem 2 and turn 0
                    // cover seats 2, 3 and 0.
                    val seat = (state.data.hakem + i) % 4
                    if (seat == mySeat) {
                        // This player's hand always comes from state.cards, whatever phase it is.
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13
                        if (mySeat == state.data.hakem && setFirstFiveData.turn == (state.data.hakem + 3) % 4 && (seatDistance == 1 || seatDistance == 3)) {
                            // Side hands are laid out with a temporary margin, then the margin is restored
                            val tmp = sideCardsOffset
                            // The margin is bottomRowY less half the gap between cardHeight and
                            // cardWidth. It also loses 2dp when localeMode is 0.
                            sideCardsOffset = (bottomRowY - (cardHeight - cardWidth) / 2f - if (GameText.localeMode == 0) Dimens.dpFloat(2) else 0f).roundToInt()
                            layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 11).toList())
                            sideCardsOffset = tmp
                        } else {
                            layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 11).toList())
                        }
                    }
                    if (seat == setFirstFiveData.turn) {
                        break
                    }
                }
                applyViewPositions()
                delay(delayMedium)
                return
            }

            StateData.StateTypeCase.FIRST_FOUR -> {
                val setFirstFourData = state.data.firstFour
                resetLayout()
                backCardViews[0]!!.apply {
                    x = screenWidth / 2f - cardWidth / 2f
                    y = screenHeight / 2f - cardHeight / 2f
                    visibility = View.VISIBLE
                }
                for (i in 0 until 4) {
                    // Seats from the hakem to the current turn already hold 9 cards (back indices
                    // start+6 to start+14).
                    val seat = (state.data.hakem + i) % 4
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13
                        layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 15).toList())
                    }
                    if (seat == setFirstFourData.turn) {
                        break
                    }
                }
                for (i in 0 until 4) {
                    // Seats after the turn, up to the hakem, still hold 5. Example: hakem 0 and
                    // turn 1 give 9 cards at seats 0 and 1 and 5 at seats 2 and 3.
                    val seat = (setFirstFourData.turn + 1 + i) % 4
                    if (seat == state.data.hakem) {
                        break
                    }
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13
                        layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 11).toList())
                    }
                }
                applyViewPositions()
                delay(delayMedium)
                return
            }

            StateData.StateTypeCase.SECOND_FOUR -> {
                val setSecondFourData = state.data.secondFour
                resetLayout()
                for (i in 0 until 4) {
                    val seat = (state.data.hakem + i) % 4
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13
                        // Seats dealt in the second round hold all 13 cards; the rest still hold
                        // 9.
                        layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 19).toList())
                    }
                    if (seat == setSecondFourData.turn) {
                        break
                    }
                }
                for (i in 0 until 4) {
                    val seat = (setSecondFourData.turn + 1 + i) % 4
                    if (seat == state.data.hakem) {
                        break
                    }
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13
                        layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 15).toList())
                    }
                }
                // The deck stays until the last seat before the hakem has been dealt.
                if (state.data.secondFour.turn != (state.data.hakem + 3) % 4) {
                    backCardViews[0]!!.apply {
                        x = screenWidth / 2f - cardWidth / 2f
                        y = screenHeight / 2f - cardHeight / 2f
                        visibility = View.VISIBLE
                    }
                    applyViewPositions()
                    delay(delayMedium)
                    return
                }
                applyViewPositions()
                // The turn toast appears only when no state had been accepted before, as after
                // joining or reconnecting.
                if (lastState == null) {
                    Toast.makeText(this, GameText.getText(GameText.TextKey.turn) + (if (state.data.hakem == mySeat) GameText.getText(GameText.TextKey.you) else state.playersList.findPlayerAtPosition(state.data.hakem)?.name), Toast.LENGTH_SHORT).show()
                }
                // Only the hakem, who plays first, skips the pause.
                if (mySeat != state.data.hakem) {
                    delay(animationDelay)
                    return
                }
            }

            StateData.StateTypeCase.GAME -> {
                val gameData = state.data.game
                resetLayout()
                for (i in 0 until 4) {
                    val seat = (state.data.hakem + i) % 4
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13 + 6
                        // Opponents' hands show as many back cards as playerNumCardsList gives for
                        // that seat.
                        layoutCardHolders(seatDistance, (firstIndex until firstIndex + gameData.playerNumCardsList[seat]).toList())
                    }
                }
                gameData.tableList.forEachIndexed { i, cardIndex ->
                    val seat = (gameData.turn + 4 - gameData.tableCount + i) % 4
                    val position = cardPosition(seatDistance(mySeat, seat))
                    val cardModel = cardModels[cardIndex]!!
                    val card = cardHolders[cardIndex]!!
                    bringToFront(cardModel.view)
                    card.x = position.first
                    card.y = position.second
                    card.visibility = View.VISIBLE
                }
                val myScore      = gameData.scoresList[mySeat % 2]
                val opponentScore = gameData.scoresList[1 - mySeat % 2]
                // One counter per trick won is shown at the position held in its tag.
                for (i in 1..myScore) {
                    playedCardViews[i - 1]!!.let { card ->
                        val wrapper = playedCardSlots[i - 1]!!
                        val position = card.tag as Pair<Float, Float>
                        wrapper.x = position.first
                        wrapper.y = position.second
                        wrapper.visibility = View.VISIBLE
                    }
                }
                for (i in 1..opponentScore) {
                    playedCardViews[i + 6]!!.let { card ->
                        val wrapper = playedCardSlots[i + 6]!!
                        val position = card.tag as Pair<Float, Float>
                        wrapper.x = position.first
                        wrapper.y = position.second
                        wrapper.visibility = View.VISIBLE
                    }
                }
                applyViewPositions()
                if (lastState == null) {
                    Toast.makeText(this, GameText.getText(GameText.TextKey.turn) + (if (gameData.turn == mySeat) GameText.getText(GameText.TextKey.you) else state.playersList.findPlayerAtPosition(gameData.turn)?.name), Toast.LENGTH_SHORT).show()
                }
                // A finished game pauses for gameEndDelay before the next state.
                if (myScore >= 7 || opponentScore >= 7) {
                    delay(gameEndDelay)
                    return
                } else {
                    if (gameData.tableCount == 0) {
                        if (isSinglePlayer) TextHelper.start(this, "game")
                    }
                    // When it is not this player's turn the loop pauses for animationDelay; on
                    // this player's turn it continues at once.
                    if (mySeat != gameData.turn) {
                        delay(animationDelay)
                        return
                    }
                }
            }

            StateData.StateTypeCase.SHOW_SCORES -> {
                resetLayout()
                applyViewPositions()
            }

            StateData.StateTypeCase.STATETYPE_NOT_SET -> { /** do nothing */ }
        }
    }

    private fun getResultText(lastState: State): String {
        return GameText.getText(if (lastState.data.scoresList[mySeat % 2] > lastState.data.scoresList[1 - mySeat % 2]) GameText.TextKey.you_won else GameText.TextKey.you_lose)
    }

    private fun updateHokmIcon(state: State) {
        // Hidden during show-scores states and while the hokm value is 0.
        if (state.data.hasShowScores() || state.data.hokm == 0) {
            hokmLayout.visibility = View.INVISIBLE
        } else {
            if (lastHokm != state.data.hokm) {
                val i = toCardIndex(state.data.hokm)
                ImageLoader.load(
                    this,
                    i,
                    hokm,
                )

                hokmLayout.visibility = View.VISIBLE
            }
        }
        // lastHokm is updated on every call, including the ones that hide the icon.
        lastHokm = state.data.hokm
    }

    private fun updateSeatIndex(state: State) {
        // Throws if hakemIndex is outside playersList.
        mySeat = state.playersList[hakemIndex].position
    }

    /**
     * Suit number 1–4 from a card index; example: 25 / 13 + 1 = 2.
     */
    private fun roundOfCard(c: Int) = c / 13 + 1

    private fun updateScores(state: State) {
        // Compares enum ordinals, so it relies on StateTypeCase's declaration order: every case
        // declared after EDIT_POSITIONS, plus PLAYER_READY, shows the score boxes.
        if (state.data.stateTypeCase.ordinal > StateData.StateTypeCase.EDIT_POSITIONS.ordinal || state.data.stateTypeCase == StateData.StateTypeCase.PLAYER_READY) {
            pointsUsLayout.visibility = View.VISIBLE
            pointsThemLayout.visibility = View.VISIBLE
        }
        // mySeat % 2 picks this player's team score, 1 - mySeat % 2 the other team's.
        pointsUs.text = CardFormatter.format("%d", state.data.scoresList[mySeat % 2])
        pointsThem.text = CardFormatter.format("%d", state.data.scoresList[1 - (mySeat % 2)])
        updatePlayerNames(state.playersList)
    }

    private fun updateStateLayouts(state: State) {
        // Only immersive backdrops move the seat name layouts with the phase.
        if (!resourceEntity.isImmersive) return
        val westMargin = when (state.data.stateTypeCase) {
            StateData.StateTypeCase.STATETYPE_NOT_SET,
            StateData.StateTypeCase.EDIT_POSITIONS,
            -> return

            StateData.StateTypeCase.GAME_STARTED,
            StateData.StateTypeCase.READY_SET_HAKEM,
            StateData.StateTypeCase.SET_HAKEM,
            StateData.StateTypeCase.PLAYER_READY,
            -> {
                setLayoutValue(0, Dimens.dp(1))
                setLayoutValue(1, 0)
                setLayoutValue(2, Dimens.dp(1))
                setLayoutValue(3, 0)
                return
            }

            StateData.StateTypeCase.FIRST_FIVE ->
                if (state.data.firstFive.turn == (state.data.hakem + 3) % 4 && mySeat == state.data.hakem) {
                    setLayoutValue(2, hokmIconSize)
                    setLayoutValue(1, bottomRowY.roundToInt())
                    // The last expression of each branch is the west margin applied after the
                    // when.
                    bottomRowY.roundToInt()
                } else {
                    setLayoutValue(2, hokmIconSize)
                    setLayoutValue(1, sideCardsOffset)
                    sideCardsOffset
                }

            StateData.StateTypeCase.FIRST_FOUR,
            StateData.StateTypeCase.SECOND_FOUR,
            StateData.StateTypeCase.GAME,
            StateData.StateTypeCase.SHOW_SCORES,
            -> {
                setLayoutValue(2, hokmIconSize)
                setLayoutValue(1, sideCardsOffset)
                sideCardsOffset
            }
        }
        setLayoutValue(3, westMargin)
        setLayoutValue(0, southAreaHeight)
    }

    private fun setLayoutValue(index: Int, size: Int) {
        // seatMargins caches the last margin applied per index, so an unchanged size skips the
        // layout call. Index 0 is the south bottom margin, 1 east right, 2 north top and 3 west
        // left.
        if (seatMargins[index] == size) return
        when (index) {
            0 -> ViewScaler.setBottomMarginPx(southLayout, size)
            1 -> ViewScaler.setRightMarginPx(eastLayout, size)
            2 -> ViewScaler.setTopMarginPx(northLayout, size)
            3 -> ViewScaler.setLeftMarginPx(westLayout, size)
        }
        seatMargins[index] = size
    }

    private fun seatToDirection(recipientSeat: Int): Int {
        // Returns its argument for seats 0–3 and 0 for any other value.
        return when (recipientSeat) {
            0 -> 0
            1 -> 1
            2 -> 2

            3 -> 3
            else -> 0
        }
    }

    private fun updatePlayerNames(players: List<Player>) {
        for (p in players) {
            // Each player's label is chosen by distance from this seat; distance 0 fills the south
            // label only with an immersive backdrop.
            val direction = seatDistance(mySeat, p.position)

            if (direction == 1) {
                eastLayout.visibility = View.VISIBLE
                // Setting the same text again is skipped.
                if (nameEast.text == p.name) continue
                nameEast.text = p.name
            } else if (direction == 2) {
                northLayout.visibility = View.VISIBLE
                if (nameNorth.text == p.name) continue
                nameNorth.text = p.name
            } else if (direction == 3) {
                westLayout.visibility = View.VISIBLE
                if (nameWest.text == p.name) continue
                nameWest.text = p.name
            } else if (direction == 0 && resourceEntity.isImmersive) {
                southLayout.visibility = View.VISIBLE
                if (nameSouth.text == p.name) continue
                nameSouth.text = p.name
            }
        }
    }

    private fun createPresenter(): ConnectionTracker.BaseController = DefaultPresenter()

    private suspend fun showScoresDialog(state: State) {
        // Single player has no waiting dialog between rounds.
        if (isSinglePlayer) return
        // Shown while this player has chosen to continue and the round-end state is still up;
        // refreshed with each new such state.
        if (state.data.hasShowScores() && state.data.showScores.playersContinueList[hakemIndex]) {
            val d = scoresDialog
            if (d != null) {
                d.updateState(state)
                if (!d.isShowing) {
                    d.show()
                }
                return
            }

            val dialog = EditPositionsDialog(this)
            dialog.loadBackground()
            dialog.show()

            dialog.updateState(state)
            // Cancelling asks whether to leave; staying reopens this dialog.
            dialog.setOnCancelListener {
                showExitDialog {
                    dialog.show()
                }
            }

            scoresDialog = dialog
        } else {
            val d = scoresDialog
            if (d != null) {
                if (d.isShowing) {
                    d.dismiss()
                }
            }
        }
    }

    private fun exitGame() {
        finish()
    }

    private fun handleWelcome(bytes: ByteArray) {
        // The welcome's index becomes hakemIndex, which unblocks handleStateOrNotification.
        hakemIndex = WelcomeMessage.parseFrom(bytes).index

        // Asks the host for the current state, which starts this player's state stream.
        val updateMeAction =
            Action.newBuilder().setUid(uid).setUpdateMe(UpdateMeAction.newBuilder().build())
                .build().toByteArray()
        sendData(
            updateMeAction
        )

        // Only in the foreground is the host told this player is back; otherwise onResume sends it
        // later.
        if (active) {
            val isBackAction =
                Action.newBuilder().setUid(uid).setIsBack(CameBackAction.newBuilder().build())
                    .build().toByteArray()
            sendData(
                isBackAction
            )
        }
    }

    private fun handleNotification(notification: Notification) {
        // Needs the views from initializeLayout and a known seat.
        if (!initialized) return
        if (mySeat < 0) return
        when (notification.notificationTypeCase) {
            Notification.NotificationTypeCase.STATUS_UPDATE -> {
                updatePlayerNames(notification.statusUpdate.playersList)
                if (this.lastState?.data?.antiCheat == true) {
                    // The warning applies only with anti-cheat on and only during play or while
                    // the hakem chooses the hokm after dealing, that is FIRST_FIVE or SECOND_FOUR
                    // at the last seat before the hakem, or any GAME state.
                    if ((this.lastState?.data?.hasSecondFour() == true && this.lastState?.data?.secondFour?.turn == (this.lastState?.data?.hakem?.plus(
                            3
                        )!! % 4)) || this.lastState?.data?.hasGame() == true || (this.lastState?.data?.hasFirstFive() == true && this.lastState?.data?.firstFive?.turn == ((this.lastState?.data?.hakem?.plus(
                            3
                        )!! % 4)))
                    ) {
                        // The seat is taken from this notification's player list, not from the
                        // mySeat field.
                        val mySeat = notification.statusUpdate.playersList[hakemIndex].position
                        val playersBackground =
                            notification.statusUpdate.playersList.filter {
                                // Flags opponents only (odd seat distance) who are afk and whose
                                // partner at +2 is not a bot.
                                seatDistance(
                                    mySeat,
                                    it.position
                                ) % 2 == 1 && it.afk && notification.statusUpdate.playersList.findPlayerAtPosition(
                                    (it.position + 2) % 4
                                )?.bot == false
                            }
                        if (playersBackground.isEmpty()) {
                            hideWarningLayout()
                        } else {
                            // One flagged player uses the singular wording, two or more the
                            // plural; names are joined with the localized "and".
                            val wording =
                                if (playersBackground.count() == 1) GameText.TextKey.is_switching_apps else GameText.TextKey.are_switching_apps
                            showWarning(
                                "${GameText.getText(GameText.TextKey.anti_cheat_warning_label)} ${
                                    playersBackground.joinToString(
                                        " ${
                                            GameText.getText(
                                                GameText.TextKey.and
                                            )
                                        } ") { it.name }
                                }${GameText.getText(wording)}"
                            )
                        }
                    } else {
                        hideWarningLayout()
                    }
                } else {
                    hideWarningLayout()
                }
            }

            Notification.NotificationTypeCase.NOTIFICATIONTYPE_NOT_SET,
            -> {
            }
        }
    }

    private fun handleStateTurn(state: State) {
        if (!resourceEntity.isImmersive) return
        // Computes the seat that acts next: after each deal step it is the seat after the one just
        // dealt, and -1 clears all highlights.
        val turn = when (state.data.stateTypeCase) {
            StateData.StateTypeCase.SET_HAKEM -> {
                val card = state.data.setHakem.card
                val hakem = state.data.setHakem.turn
                // A drawn rank 14 keeps the turn at the drawer; any other rank passes it to the
                // next seat.
                if (getRank(card) == 14) {
                    hakem
                } else {
                    (hakem + 1) % 4
                }
            }
            StateData.StateTypeCase.FIRST_FIVE -> (state.data.firstFive.turn + 1) % 4
            StateData.StateTypeCase.FIRST_FOUR -> (state.data.firstFour.turn + 1) % 4
            StateData.StateTypeCase.SECOND_FOUR -> (state.data.secondFour.turn + 1) % 4
            StateData.StateTypeCase.GAME -> {
                if (state.data.game.scoresList[0] < 7 && state.data.game.scoresList[1] < 7) {
                    state.data.game.turn
                } else {
                    -1
                }
            }
            StateData.StateTypeCase.SHOW_SCORES -> {
                // Show-scores states leave the name colours as they were.
                return
            }
            else -> {
                -1
            }
        }
        highlightTurn(state, turn)
    }

    private suspend fun handleStateOrNotification(sn: StateOrNotification) {
        // Nothing is handled before the welcome message sets hakemIndex.
        if (hakemIndex == -1) return
        when {
            sn.hasNotification() -> {
                val n = sn.notification
                handleNotification(n)
                return
            }

            sn.hasState() -> {
                val s = sn.state
                // Sequence id of pendingState, or 0 if it is null, so that every state then passes
                // the checks below.
                val pendingSeq = pendingState?.data?.seqId ?: 0
                lastState?.let {
                    when {
                        // applyState runs only for the state directly after lastState (seqId
                        // one higher) and only if pendingState is not already at or past it.
                        s.data.seqId == it.data.seqId + 1 -> {
                            if (pendingSeq < s.data.seqId) {
                                applyState(s)
                            }
                        }

                        // Older states are dropped without updating lastState.
                        s.data.seqId < it.data.seqId -> return
                        else -> {
                        }
                    }
                }
                // Also runs when lastState is null or there is a gap in seqId, as long as seqId is
                // not below pendingState's.
                if (s.data.seqId >= pendingSeq) {
                    processStateUpdate(s)
                }
                // Any state not dropped above becomes the new lastState, even when the
                // pendingState check skipped processing.
                lastState = s
            }

            else -> {
                return
            }
        }
    }

    private fun highlightTurn(state: State, turn: Int) {
        // -1 means no seat acts; otherwise the seat is turned into a screen direction relative to
        // this player.
        val diff = if (turn == -1) -1 else seatDistance(mySeat, turn)
        val color1 = 0xA0FFFFFF.toInt()
        val color2 = 0xFFFFFFFF.toInt()
        val color3 = 0x40FFFFFF
        when (diff) {
            -1 -> {
                nameNorth.setTextColor(color2)
                nameWest.setTextColor(color2)
                nameEast.setTextColor(color2)
                nameSouth.setTextColor(color2)
            }

            0 -> {
                // While the hakem chooses the hokm, east and west get color3 instead of color1.
                if (state.data.hasFirstFive() && state.data.firstFive.turn == (state.data.hakem + 3) % 4) {
                    nameNorth.setTextColor(color1)
                    nameWest.setTextColor(color3)
                    nameEast.setTextColor(color3)
                } else {
                    nameNorth.setTextColor(color1)
                    nameWest.setTextColor(color1)
                    nameEast.setTextColor(color1)
                }
                nameSouth.setTextColor(color2)
            }

            1 -> {
                nameNorth.setTextColor(color1)
                nameWest.setTextColor(color1)
                nameEast.setTextColor(color2)
                nameSouth.setTextColor(color1)
            }

            2 -> {
                nameNorth.setTextColor(color2)
                nameWest.setTextColor(color1)
                nameEast.setTextColor(color1)
                nameSouth.setTextColor(color1)
            }

            3 -> {
                nameNorth.setTextColor(color1)
                nameWest.setTextColor(color2)
                nameEast.setTextColor(color1)
                nameSouth.setTextColor(color1)
            }
        }
    }

    private suspend fun setupLayout() {
        // mainLayout comes first, since both backdrops are bound onto it.
        mainLayout = findViewById<RelativeLayout>(R.id.main_layout)!!
        if (!isSinglePlayer) {
            resourceEntity = CardChooserDialog.currentBackground(this)
        } else {
            resourceEntity = ChooseCardsDialog2.getSavedCard(this)
        }
        // A card back option is drawn over the backdrop with id 18
        if (resourceEntity is CardBackOption) {
            bindBackdrop(CardChooserDialog.findBackgroundById(18), mainLayout)
        }
        bindBackdrop(resourceEntity, mainLayout)
    }

    private fun handleShowScores(state: State) {
        val hasShowScores = state.data.hasShowScores()
        if (hasShowScores) {
            // false means this player has not yet chosen to continue, so the round-end fragment
            // opens once; true removes it.
            val shouldStartNewGame = state.data.showScores.playersContinueList[hakemIndex]
            if (!shouldStartNewGame) {
                if (!continueDialogShown) {
                    continueDialogShown = true
                    // A last-trick dialog still open would cover the round-end fragment, so it is
                    // closed first.
                    val d2 = lastTrickDialog
                    if (d2 != null && d2.isShowing) {
                        d2.dismiss()
                    }
                    handleGameState(state)
                }
            } else {
                removeScoresDialog()
            }
        } else {
            continueDialogShown = false
        }
    }

    private fun startServer(types: Array<ConnectionType>) {
        // Dispatches channel messages until the scope is cancelled
        lifecycleScope.launch {
            // Cancellation, including the one raised after dialogQueue fires, ends the loop; any
            // other failure is logged and the loop goes on.
            try {
                while (true) {
                    try {
                        // select takes whichever channel is ready; when several are, the earlier
                        // clause wins, so user actions come before host messages. The client
                        // clauses are added only if client is set when select is built.
                        select<Unit> {
                            userActions.onReceive { action ->
                                handleAction(action)
                            }

                            // While waiting for the exit answer no other channel is read.
                            dialogQueue.onReceive { exit ->
                                // Leaving through the exit prompt ends this loop; staying goes on.
                                // This cancels the coroutine running this loop, not the activity.
                                if (exit.await() == true) cancel()
                            }

                            if (client != null) {
                                client!!.sendChannel.onReceive { message ->
                                    onClientMessage(message)
                                }

                                client!!.updateChannel.onReceive { status ->
                                    onClientStatus(status)
                                }
                            }

                            eventFlow.onReceive { event ->
                                handleEvent(event)
                            }

                            eventsFlow.onReceive { state ->
                                handleStateOrNotification(state)
                            }
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        Log.e("MultiplayerActivity", "dispatch failed", e)
                    }
                }
            } catch (e: Exception) {
            }
        }

        val userName = Prefs.get(this).getString("multiplayer_name", "")
        // An empty saved name in single player is replaced by the localized "you".
        val userPlayerName = if (userName == "" && isSinglePlayer) {
            GameText.get(GameText.TextKey.you)
        } else userName
        val playerName = userPlayerName

        // Save files are accepted only when their protoVersion equals the 1 set here.
        val firstMsg = FirstMessage.newBuilder().setUuid(uid).setName(playerName)
            .setVersionCode(137).setProtoVersion(1)
            .build()

        val firstMsgBytes = firstMsg.toByteArray()

        if (cardsLocked) {
            if (isSinglePlayer) {
                val de = applicationInfo.dataDir
                val dataDir = File(de)

                // loading saved game

                val previousGameState: SuperState? = (if (keepSavedState) {
                    try {
                        val stateFile = File(dataDir, RegionMarkers.singlePlayerSaveName())
                        val inputStream = FileInputStream(stateFile)
                        val s = inputStream.use { SuperState.parseFrom(it) }
                        var superState: SuperState? = s
                        try {
                            inputStream.close()
                            if (s.data.protoVersion != 1) {
                                superState = null
                            }
                            if (superState != null) {
                                val superStateBuilder = superState.toBuilder()
                                val stateDataBuilder = superStateBuilder.data.toBuilder()
                                val cardBg = ChooseCardsDialog.getSavedCardBackground(this)
                                stateDataBuilder.cardsBg = cardBg
                                val gameSpeed = Prefs.get(this).getInt("game_speed", 66)
                                // The speed preference is stored as 0, 33, 66 or 100 and mapped to
                                // 1–4; a missing value reads as 66 and becomes 3, as does any
                                // other value.
                                stateDataBuilder.gameSpeed = when (gameSpeed) {
                                    0 -> 1
                                    33 -> 2
                                    66 -> 3
                                    100 -> 4
                                    else -> 3
                                }
                                val d = stateDataBuilder.build()
                                superStateBuilder.data = d
                                val updatedState = superStateBuilder.build()
                                superState = updatedState
                                try {
                                    // A failed write is ignored; the patched state is still used
                                    // for this session.
                                    stateFile.writeBytes(updatedState.toByteArray())
                                } catch (e: Exception) {
                                }
                            }
                        } catch (e: Exception) {
                        }
                        superState
                    } catch (e: Exception) {
                        null
                    }
                } else {
                    val stateFile = File(dataDir, RegionMarkers.singlePlayerSaveName())
                    stateFile.delete()
                    null
                })

                // Single player uses a fixed save name, no privacy or anti-cheat, backdrop 0 and
                // an error callback that does nothing.
                val gameState = GameSession(
                    RegionMarkers.singlePlayerSaveName(),
                    false,
                    false,
                    dataDir.absolutePath,
                    0,
                    ChooseCardsDialog.getSavedCardBackground(this),
                    when (Prefs.get(this).getInt("game_speed", 66)) {
                        0 -> 1
                        33 -> 2
                        66 -> 3
                        100 -> 4
                        else -> 3
                    },
                    { _, _, _ -> }
                )

                gameStateHolder = gameState

                // Host messages go through the same eventsFlow a remote client uses, so both paths
                // share the dispatch loop.
                gameState.registerCallback("server") { notification ->
                    eventsFlow.trySend(notification)
                }

                // The reply carries welcome bytes only when its flag is set.
                gameState.sendRequest("server", firstMsgBytes) { packet ->
                    if (packet.flag) handleWelcome(packet.payload)
                }

                // Bots are recognized by the "bot-" prefix of their client id and restarted under
                // their saved names; the return skips creating new bots.
                if (previousGameState != null) {
                    // Restoring bots
                    previousGameState.playersList.forEach { playerState ->
                        if (playerState.clientId.startsWith("bot-")) {
                            val bot = BotPlayer(
                                playerState.player.name,
                                playerState.clientId,
                                gameState,
                                TrickPlayer()
                            )
                            bots.add(bot)
                            bot.start()
                        }
                    }
                    return
                }

                // A new game fills the other three seats with bots under random names.
                BotPlayer(
                    PlayerNames.random(),
                    "bot-${RandomStrings.generate(10)}",
                    gameState,
                    TrickPlayer()
                ).also { it.start() }.also { bots.add(it) }
                BotPlayer(
                    PlayerNames.random(),
                    "bot-${RandomStrings.generate(10)}",
                    gameState,
                    TrickPlayer()
                ).also { it.start() }.also { bots.add(it) }
                BotPlayer(
                    PlayerNames.random(),
                    "bot-${RandomStrings.generate(10)}",
                    gameState,
                    TrickPlayer()
                ).also { it.start() }.also { bots.add(it) }
            } else {
                // These preferences apply only to new games; a loaded save overrides both below.
                var isPrivate = Prefs.get(this).getBoolean("multiplayer_host_private_game", false)
                var isAntiCheatActive = Prefs.get(this).getBoolean("multiplayer_host_anti_cheat", true)

                // loading saved game

                val dataDir = File(filesDir, RegionMarkers.multiplayerSavesDir()).also { if (!it.exists()) it.mkdirs() }
                // For a host, roomCode names the save file of the game to resume.
                val previousGameState: SuperState? = (if (roomCode != null) {
                    var loaded: SuperState? = null
                    try {
                        val stateFile = File(dataDir, roomCode!!)
                        val inputStream = FileInputStream(stateFile)
                        val s = inputStream.use { SuperState.parseFrom(it) }
                        loaded = s
                        inputStream.close()
                        if (s.data.protoVersion != 1) {
                            loaded = null
                        }
                    } catch (e: Exception) {
                    }
                    loaded
                } else {
                    null
                })

                // A new game gets a random id that no existing save file uses yet.
                val gameId = previousGameState?.data?.name ?: run {
                    var id: String
                    do {
                        id = RandomIds.next().toString()
                        val stateFile = File(dataDir, id)
                    } while (stateFile.exists())
                    id
                }

                if (previousGameState != null) {
                    isPrivate = previousGameState.private
                    isAntiCheatActive = previousGameState.data.antiCheat
                }

                val gameState = GameSession(
                    gameId,
                    isPrivate,
                    isAntiCheatActive,
                    dataDir.absolutePath,
                    CardChooserDialog.currentBackground(this).id,
                    ChooseCardsDialog.getSavedCardBackground(this),
                    when (Prefs.get(this).getInt("game_speed", 66)) {
                        0 -> 1
                        33 -> 2
                        66 -> 3
                        100 -> 4
                        else -> 3
                    },
                    { _, _, _ -> lifecycleScope.launch { showHostErrorDialog() } }
                )

                gameStateHolder = gameState

                gameState.registerCallback("server") { notification ->
                    eventsFlow.trySend(notification)
                }

                gameState.sendRequest("server", firstMsgBytes) { packet ->
                    if (packet.flag) handleWelcome(packet.payload)
                }

                // Only transports whose type is in types (the ones that connected in startGame)
                // are started.
                gameState.start(ConcurrentHashMap<ConnectionType, NetworkClient>().apply {
                    if (ConnectionType.BLUETOOTH_LE in types) {
                        val bleUuids = GameConfig.bleServiceUuids()
                        val manufacturerIds = GameConfig.bleManufacturerIds()
                        put(
                            ConnectionType.BLUETOOTH_LE,
                            BleAdvertiserServer(
                                this@MultiplayerActivity,
                                gameId,
                                bleUuids,
                                manufacturerIds,
                                isPrivate
                            )
                        )
                    }
                    if (ConnectionType.WIFI_DIRECT in types) {
                        put(
                            ConnectionType.WIFI_DIRECT,
                            WifiP2pService(
                                this@MultiplayerActivity,
                                gameId,
                                GameConfig.wifiServiceName(),
                                isPrivate
                            )
                        )
                    }
                })

                // Restored bots take their saved names and ids, and no new bots are added.
                if (previousGameState != null) {
                    // Restoring bots
                    previousGameState.playersList.forEach { playerState ->
                        if (playerState.clientId.startsWith("bot-")) {
                            val bot = BotPlayer(
                                playerState.player.name,
                                playerState.clientId,
                                gameState,
                                TrickPlayer()
                            )
                            bots.add(bot)
                            bot.start()
                        }
                    }
                    return
                }

                // A value of 2 adds two bots and 3 adds one; any other value adds none.
                val numPlayers = Prefs.get(this).getInt("multiplayer_num_players", 2)
                val bot1Name = Prefs.get(this).getString("multiplayer_bot1_name", GameText.get(GameText.TextKey.bot_1_default_name))
                val bot2Name = Prefs.get(this).getString("multiplayer_bot2_name", GameText.get(GameText.TextKey.bot_2_default_name))

                when (numPlayers) {
                    2 -> {
                        bots.add(
                            BotPlayer(
                                bot1Name!!,
                                "bot-${RandomStrings.generate(10)}",
                                gameState,
                                TrickPlayer()
                            ).also { it.start() }
                        )
                        bots.add(
                            BotPlayer(
                                bot2Name!!,
                                "bot-${RandomStrings.generate(10)}",
                                gameState,
                                TrickPlayer()
                            ).also { it.start() }
                        )
                    }
                    3 -> {
                        BotPlayer(
                            bot1Name!!,
                            "bot-${RandomStrings.generate(10)}",
                            gameState,
                            TrickPlayer()
                        ).also { it.start() }.also { bots.add(it) }
                    }
                }
            }
        } else {
            // Joining by a five-character code skips the scan: a DataMessage built from the code
            // is stored in viewModel so the branch below reconnects directly.
            if (roomCode?.length == 5) {
                viewModel.connection = DataMessage(
                    if (connectionType == 0) ConnectionType.BLUETOOTH_LE else ConnectionType.WIFI_DIRECT,
                    -1, roomCode, "", null
                )
            }

            client = ConnectionManager(ConcurrentHashMap<ConnectionType, DeviceClient>().apply {
                if (ConnectionType.BLUETOOTH_LE in types) {
                    val bleUuids = GameConfig.bleServiceUuids()
                    val manufacturerIds = GameConfig.bleManufacturerIds()
                    // The last argument says whether a code was given.
                    put(ConnectionType.BLUETOOTH_LE, BleTransport(
                        this@MultiplayerActivity,
                        bleUuids,
                        manufacturerIds,
                        roomCode != null
                    ))
                }
                if (ConnectionType.WIFI_DIRECT in types) WifiDirectClient(this@MultiplayerActivity, GameConfig.wifiServiceName(), roomCode != null).let {
                    put(
                        ConnectionType.WIFI_DIRECT,
                        it
                    )
                }
            }).apply {
                // The FirstMessage bytes are handed over to be sent when a connection opens.
                setPayload(firstMsgBytes)
            }
            // A known host, from a code or an earlier instance, leads to reconnect; otherwise the
            // scan dialog lets the player pick a game, and picking one connects and stores it.
            if (viewModel.connection != null) {
                connection = viewModel.connection
                lifecycleScope.launch {
                    reconnect()
                }
            } else {
                val connectionManager = client!!
                val list = types.map { it to 500L }
                dialog = GameScanDialog(
                    this,
                    connectionManager,
                    list,
                    { item ->
                        client!!.connect(item)
                        connection = item
                        viewModel.connection = item
                    },
                    { finish() }
                )
                dialog!!.show()
            }
        }
    }

    private suspend fun processStateUpdate(s: State) {
        // Views must exist before anything else runs, and mySeat must be refreshed before the
        // steps that read it.
        initializeLayout(s)
        updateSeatIndex(s)
        showMultiplayerDialog(s)
        showScoresDialog(s)
        updateHokmDialog(s)
        updateScores(s)
        updateStateLayouts(s)
        updateCrowns(s)
        checkHokmSelection(s)
        showWaitingForHakem(s)
        updateHokmIcon(s)
        handleShowScores(s)
        handleStateTurn(s)
        handleGameEnd(s)
        // handleState runs last because it suspends to pace the next state.
        handleState(s)
    }

    private fun showWaitingForHakem(s: State) {
        // The wait banner is shown to the other players only when the hakem is human and has
        // finished receiving the first five.
        if (s.data.hasFirstFive() && s.data.firstFive.turn == (s.data.hakem + 3) % 4 && mySeat != s.data.hakem && !s.playersList.findPlayerAtPosition(s.data.hakem)!!.bot) {
            hideWaitLayout()
            showWaitMessage(GameText.getFormattedText(GameText.TextKey.waiting_for_hakem_to_hokm, s.playersList.findPlayerAtPosition(s.data.hakem)!!.name))
        } else {
            hideWaitLayout()
        }
    }

    private fun updateHokmDialog(s: State) {
        // Only the hakem sees the hokm dialog, and only once the first five have reached the last
        // seat before the hakem.
        if (s.data.stateTypeCase == StateData.StateTypeCase.FIRST_FIVE && s.data.hakem == mySeat && s.data.firstFive.turn == (s.data.hakem + 3) % 4) {
            val hokmDialog = hokmDialog
            if (hokmDialog == null) {
                val hakemDialog = HakemDialog(this, object : HakemDialog.SuitListener {
                    override fun onSuitSelected(suit: Int) {
                        userActions.trySend(SetHokm(suit))
                    }
                }, false)

                hakemDialog.show()
                hakemDialog.setCancelable(true)
                // Cancelling asks whether to leave; staying reopens the hokm dialog.
                hakemDialog.setOnCancelListener { showExitDialog { hakemDialog.show() } }

                this.hokmDialog = hakemDialog
            } else {
                if (!hokmDialog.isShowing) {
                    hokmDialog.show()
                }
            }
        } else {
            // In every other state the dialog is hidden but kept for reuse.
            if (hokmDialog?.isShowing == true) {
                hokmDialog?.dismiss()
            }
        }
    }

    private suspend fun initializeLayout(state: State) {
        // Prevent multiple initialization
        if(initialized) return
        initialized = true

        // In multiplayer the host's backdrop replaces the one setupLayout chose; an unknown id
        // keeps the earlier one.
        if(!isSinglePlayer) {
            try {
                resourceEntity = CardChooserDialog.findBackgroundById(state.data.gameBg)
                bindBackdrop(resourceEntity, mainLayout)
            } catch (ignored: Exception) {
            }
        }

        cardWidth = resources.getDimension(R.dimen.cards_width)
        cardHeight = resources.getDimension(R.dimen.cards_height)
        tableCardsEastHorMargin = resources.getDimension(R.dimen.table_cards_east_hor_margin)
        tableCardsEastVerMargin = resources.getDimension(R.dimen.table_cards_east_ver_margin)
        tableCardsWestHorMargin = resources.getDimension(R.dimen.table_cards_west_hor_margin)
        tableCardsWestVerMargin = resources.getDimension(R.dimen.table_cards_west_ver_margin)
        tableCardsNorthMargin = resources.getDimension(R.dimen.table_cards_north_margin)
        tableCardsSouthMargin = resources.getDimension(R.dimen.table_cards_south_margin)
        southCardsLeftRightMargin = resources.getDimension(R.dimen.south_cards_left_right_margin)
        playedCardsNorthSouthMarginBottom =
            if(resourceEntity.isImmersive) Dimens.dpToPxFloat(density(this) + 4.090909f) else resources.getDimension(
                R.dimen.played_cards_north_south_margin_bottom
            )
        playedCardsNorthSouthMarginRight = resources.getDimension(R.dimen.played_cards_north_south_margin_right)
        playedCardsWestEastMarginBottom = resources.getDimension(R.dimen.played_cards_west_east_margin_bottom)
        playedCardWidth = resources.getDimension(R.dimen.played_cards_width)
        playedCardHeight = resources.getDimension(R.dimen.played_cards_height)
        playedCardsSpace = resources.getDimension(R.dimen.played_cards_space)
        setHakemCardsSouthMargin = resources.getDimension(R.dimen.set_hakem_cards_south_margin)
        setHakemCardsNorthMargin = resources.getDimension(R.dimen.set_hakem_cards_north_margin)
        setHakemCardsEastMargin = resources.getDimension(R.dimen.set_hakem_cards_east_margin)
        setHakemCardsWestMargin = resources.getDimension(R.dimen.set_hakem_cards_west_margin)
        eastWestCardsDistance = resources.getDimension(R.dimen.east_west_cards_distance)
        eastWestCardsRightLeftMargin = resources.getDimension(R.dimen.east_west_cards_right_left_margin)
        eastCardsBottomMargin = resources.getDimension(R.dimen.east_cards_bottom_margin)
        northCardsDistance = resources.getDimension(R.dimen.north_cards_distance)
        northCardsRightMargin = resources.getDimension(R.dimen.north_cards_right_margin)
        northCardsTopMargin = resources.getDimension(R.dimen.north_cards_top_margin)
        cardsMarginRange = resources.getDimension(R.dimen.cards_margin_range)

        val screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)
        screenWidth = screenSize.x.toFloat()
        screenHeight = screenSize.y.toFloat()

        // Top edge of the bottom hand, so its cards end the bottom margin above the screen's
        // bottom edge.
        southCardsY = screenHeight - (resources.getDimension(R.dimen.south_cards_bottom_margin) + cardHeight)
        // Positions just past the left, right and top edges, used by seatPosition to fly dealt
        // cards off-screen.
        hiddenTopY = (-cardHeight)
        hiddenRightX = screenWidth
        hiddenLeftX = (-cardWidth)
        hokmIconSize = Dimens.dp(22)
        southAreaHeight = (cardHeight + Dimens.dpFloat(if(GameText.localeMode == 0) 52 else 50)).roundToInt()
        // Example: margin 10, card height 140 and width 100 with localeMode not 0 give 10 + 20 =
        // 30 pixels.
        sideCardsOffset = (eastWestCardsRightLeftMargin + (if(GameText.localeMode == 0) Dimens.dpFloat(2) else 0f) + (cardHeight - cardWidth) / 2f).roundToInt()
        defaultSpacing = Dimens.dpFloat(15)
        playedCardsWestEastMarginRight = if(resourceEntity.isImmersive) {
            // In immersive mode the distance is derived from density and capped by a fixed
            // fraction of screenWidth.
            sideCardsOffset + Dimens.dpToPxFloat(density(this) + 11.090909f).coerceAtMost(screenWidth * 0.17824075f)
        } else {
            resources.getDimension(R.dimen.played_cards_west_east_margin_right)
        }

        nameNorth = findViewById<TextView>(R.id.name_north)!!
        nameSouth = findViewById<TextView>(R.id.name_south)!!
        nameEast = findViewById<TextView>(R.id.name_east)!!
        nameWest = findViewById<TextView>(R.id.name_west)!!
        hokmLayout = findViewById<LinearLayout>(R.id.hokm_layout)!!
        crownEast = findViewById<ImageView>(R.id.crown_east)!!
        crownWest = findViewById<ImageView>(R.id.crown_west)!!
        crownNorth = findViewById<ImageView>(R.id.crown_north)!!
        crownSouth = findViewById<ImageView>(R.id.crown_south)!!
        pointsUs = findViewById<TextView>(R.id.points_us)!!
        pointsThem = findViewById<TextView>(R.id.points_them)!!

        hokm = findViewById<ImageView>(R.id.hokm)!!
        hokmTitle = findViewById<TextView>(R.id.hokm_title)!!
        pointsUsTitle = findViewById<TextView>(R.id.points_us_title)!!
        pointsThemTitle = findViewById<TextView>(R.id.points_them_title)!!

        northLayout = findViewById<LinearLayout>(R.id.north_layout)!!
        southLayout = findViewById<LinearLayout>(R.id.south_layout)!!
        eastLayout = findViewById<LinearLayout>(R.id.east_layout)!!
        westLayout = findViewById<LinearLayout>(R.id.west_layout)!!
        pointsUsLayout = findViewById<LinearLayout>(R.id.points_us_layout)!!
        pointsThemLayout = findViewById<LinearLayout>(R.id.points_them_layout)!!

        waitLayout = findViewById<LinearLayout>(R.id.wait_layout)!!
        waitText = findViewById<TextView>(R.id.wait_text)!!

        warningLayout = findViewById<LinearLayout>(R.id.warning_layout)!!
        warningText = findViewById<TextView>(R.id.warning_text)!!

        // localeMode 0 gets left-to-right hokm layout and one typeface; any other mode gets
        // right-to-left and the other.
        if(GameText.localeMode == 0) {
            hokmLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            val typeface: Typeface = FontProvider.forContext(this).usTypeface()
            nameNorth.setTypeface(typeface)
            nameSouth.setTypeface(typeface)
            nameEast.setTypeface(typeface)
            nameWest.setTypeface(typeface)
            pointsUs.setTypeface(typeface)
            pointsThem.setTypeface(typeface)
            hokmTitle.setTypeface(typeface)
            pointsUsTitle.setTypeface(typeface)
            pointsThemTitle.setTypeface(typeface)
        } else {
            hokmLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            nameNorth.setTypeface(FontProvider.forContext(this).iranTypeface())
            nameSouth.setTypeface(FontProvider.forContext(this).iranTypeface())
            nameEast.setTypeface(FontProvider.forContext(this).iranTypeface())
            nameWest.setTypeface(FontProvider.forContext(this).iranTypeface())
            pointsUs.setTypeface(FontProvider.forContext(this).iranTypeface())
            pointsThem.setTypeface(FontProvider.forContext(this).iranTypeface())
            hokmTitle.setTypeface(FontProvider.forContext(this).iranTypeface())
            pointsUsTitle.setTypeface(FontProvider.forContext(this).iranTypeface())
            pointsThemTitle.setTypeface(FontProvider.forContext(this).iranTypeface())
        }

        hokmTitle.setText(GameText.getText(GameText.TextKey.hokm_title))
        val viewScaler = ViewScaler
        viewScaler.setRightOrLeftMargin(hokmTitle, 10, hokmLayout.layoutDirection)

        northLayout.visibility = View.INVISIBLE
        viewScaler.setHorizontalPadding(northLayout, 10)
        viewScaler.setTopMargin(northLayout, 0)
        southLayout.visibility = View.INVISIBLE
        viewScaler.setHorizontalPadding(southLayout, 10)
        viewScaler.setBottomMargin(southLayout, 0)
        eastLayout.visibility = View.INVISIBLE
        viewScaler.setRightMargin(eastLayout, 0)
        viewScaler.setTopAndBottomPadding(eastLayout, 10)
        westLayout.visibility = View.INVISIBLE
        viewScaler.setLeftMargin(westLayout, 0)
        viewScaler.setTopAndBottomPadding(westLayout, 10)

        val pointsPadding = resources.getDimension(R.dimen.game_points_padding)

        pointsUsLayout.visibility = View.INVISIBLE
        viewScaler.setMargins(pointsUsLayout, 5, 5, 0, 0)
        pointsUsTitle.setText(GameText.getText(GameText.TextKey.points_us))
        viewScaler.setTopMargin(pointsUs, 5)
        pointsThemLayout.visibility = View.INVISIBLE
        viewScaler.setMargins(pointsThemLayout, 0, 5, 5, 0)
        pointsThemTitle.setText(GameText.getText(GameText.TextKey.points_them))
        viewScaler.setTopMargin(pointsThem, 5)
        viewScaler.setTopMargin(hokmLayout, 75)
        if(resourceEntity.isImmersive) {
            viewScaler.setPadding(hokmLayout, 10)
        } else {
            viewScaler.setPaddingFloat(hokmLayout, resources.getDimension(R.dimen.game_hokm_layout_padding))
        }

        viewScaler.setSquareSize(hokm, 30)

        viewScaler.setSquareSize(crownNorth, 24)
        viewScaler.setLeftMargin(crownNorth, 10)
        ImageLoader.load(this, R.drawable.crown, crownNorth)
        viewScaler.setSquareSize(crownSouth, 24)
        viewScaler.setLeftMargin(crownSouth, 10)
        ImageLoader.load(this, R.drawable.crown, crownSouth)
        viewScaler.setSquareSize(crownEast, 24)
        viewScaler.setBottomMargin(crownEast, 5)
        ImageLoader.load(this, R.drawable.crown, crownEast)
        viewScaler.setSquareSize(crownWest, 24)
        viewScaler.setBottomMargin(crownWest, 5)
        ImageLoader.load(this, R.drawable.crown, crownWest)

        viewScaler.setTopMargin(waitLayout, 120)
        viewScaler.setHorizontalMargins(waitLayout, 15)
        viewScaler.setPadding(waitLayout, 5)
        waitText.typeface = if(GameText.localeMode == 0) FontProvider.forContext(this).usTypeface() else FontProvider.forContext(this).iranTypeface()

        viewScaler.setTopMargin(warningLayout, 170)
        viewScaler.setHorizontalMargins(warningLayout, 15)
        viewScaler.setPadding(warningLayout, 5)
        warningText.typeface = if(GameText.localeMode == 0) FontProvider.forContext(this).usTypeface() else FontProvider.forContext(this).iranTypeface()

        val cardResource = ChooseCardsDialog.getCardResource(state.data.cardsBg)
        val inflater = layoutInflater
        var width: Float
        var height: Float
        var i = 0
        var num: TextView
        var img: ImageView
        // Assumes Card.ALL_CARDS holds exactly 52 cards, filling cardModels in index order.
        for(card in Card.ALL_CARDS) {
            cardModels[i] = card

            val image = inflater.inflate(R.layout.card, null)
            image.layoutParams = RelativeLayout.LayoutParams(-2, -2)
            val cardImage = image.findViewById<RoundedImageView>(R.id.image)!!
            cardImage.setCornerRadius(Dimens.dpFloat(3))
            image.isSoundEffectsEnabled = false
            card.view = image
            image.elevation = 0f
            val card2 = image
            card2.visibility = View.INVISIBLE
            ImageLoader.load(this, card.imageUrl, cardImage)
            // The Card tag is what onCardClick reads.
            image.tag = card

            image.setOnClickListener(cardClickListener)
            mainLayout.addView(image)
            // 4 is View.INVISIBLE, so every card starts hidden.
            cardHolders[i] = CardData(0f, 0f, 0f, 4)
            i++
        }

        val length = backCardModels.size
        var i2 = 0
        for(i2 in 0 until length) {
            // Each back card is a separate Card(0, 0) with its own view, without tag or click
            // listener, so tapping one does nothing.
            val card = Card(0, 0)
            backCardModels[i2] = card

            val image = inflater.inflate(R.layout.card, null)
            image.layoutParams = RelativeLayout.LayoutParams(-2, -2)
            val cardImage = image.findViewById<RoundedImageView>(R.id.image)!!
            cardImage.setCornerRadius(Dimens.dpFloat(3))
            ImageLoader.load(this, cardResource, cardImage)
            image.isSoundEffectsEnabled = false
            card.view = image
            image.elevation = 0f
            val card2 = image
            card2.visibility = View.INVISIBLE
            mainLayout.addView(image)
            backCardViews[i2] = CardData(0f, 0f, 0f, 4)
        }

        // North/south played-card slots; each tag holds the slot's position
        i2 = 1
        while(i2 < 8) {
            val view2 = inflater.inflate(R.layout.played_cards, null)
            num = view2.findViewById<TextView>(R.id.num)!!
            img = view2.findViewById<ImageView>(R.id.image)!!
            ImageLoader.load(this, cardResource, img)
            num.setTypeface(if(GameText.localeMode == 0) FontProvider.forContext(this).usTypeface() else FontProvider.forContext(this).iranTypeface())
            // Seven slots spread across the bottom area. Example: slot 1 sits 2.5 steps of width
            // plus space left of centre, slot 4 half a step right.
            width = screenWidth / 2f + (i2 - 3.5f) * (playedCardWidth + playedCardsSpace) - playedCardsNorthSouthMarginRight
            height = southCardsY - playedCardHeight - playedCardsNorthSouthMarginBottom
            num.setText(CardFormatter.format("%d", i2))
            view2.setOnClickListener(seatClickListener)
            view2.visibility = View.INVISIBLE
            view2.tag = width to height
            view2.elevation = 0f
            playedCardViews[i2 - 1] = view2
            mainLayout.addView(view2)
            i2++
        }

        // East/west played-card slots
        i2 = 1
        while(i2 < 8) {
            val view3 = inflater.inflate(R.layout.played_cards, null)
            num = view3.findViewById<TextView>(R.id.num)!!
            img = view3.findViewById<ImageView>(R.id.image)!!
            ImageLoader.load(this, cardResource, img)
            num.setTypeface(if(GameText.localeMode == 0) FontProvider.forContext(this).usTypeface() else FontProvider.forContext(this).iranTypeface())
            // East/west counters share one x near the right edge and are spread vertically by the
            // same formula.
            width = screenWidth - playedCardsWestEastMarginRight - playedCardWidth
            height = screenHeight / 2f + (i2 - 3.5f) * (playedCardHeight + playedCardsSpace) - playedCardsWestEastMarginBottom
            num.setText(CardFormatter.format("%d", i2))
            view3.setOnClickListener(seatClickListener)
            view3.visibility = View.INVISIBLE
            view3.tag = width to height
            view3.elevation = 0f
            playedCardViews[7 + (i2 - 1)] = view3
            mainLayout.addView(view3)
            i2++
        }

        i2 = 0
        while(i2 < 14) {
            playedCardSlots[i2] = PlayedCardData(0f, 0f, 4)
            i2++
        }

        if(resourceEntity.isImmersive) {
            val padding2 = Dimens.dpFloat(5) + pointsPadding
            viewScaler.setPaddingsFloat(pointsUsLayout, padding2, padding2, pointsPadding, pointsPadding)
            viewScaler.setPaddingsFloat(pointsThemLayout, pointsPadding, padding2, padding2, pointsPadding)

            viewScaler.setAllMargins(pointsUsLayout, 0)
            viewScaler.setAllMargins(pointsThemLayout, 0)

            pointsUsLayout.setBackgroundColor(0x10ffffff)
            pointsThemLayout.setBackgroundColor(0x10ffffff)

            hokmLayout.setBackgroundColor(0x10ffffff)

            northLayout.setBackgroundColor(0x00000000)
            southLayout.setBackgroundColor(0x00000000)
            westLayout.setBackgroundColor(0x00000000)
            eastLayout.setBackgroundColor(0x00000000)

            nameNorth.setTextColor(0xa0ffffff.toInt())
            nameSouth.setTextColor(0xa0ffffff.toInt())
            nameWest.setTextColor(0xa0ffffff.toInt())
            nameEast.setTextColor(0xa0ffffff.toInt())

            waitLayout.setBackgroundColor(0x10ffffff)
            warningLayout.setBackgroundColor(0x10ffffff)
        }

        // Timings for the chosen game speed
        val gameSpeed = state.data.gameSpeed
        // Speed 1 has the longest delays and 4 the shortest; example: speed 3 waits 1000 ms before
        // collecting a trick. Speed 2 leaves delayShort at 0.
        if(gameSpeed != 1) {
            if(gameSpeed != 2) {
                if(gameSpeed != 3) {
                    if(gameSpeed == 4) {
                        cardFlipDelay = 50
                        delayShort = 100
                        maxRetries = 50
                        delayLong = 250
                        delayMedium = 150
                        gameEndDelay = 1000
                        cardDelay = 500
                        animationDelay = 200.toLong()
                    }
                } else {
                    cardFlipDelay = 100
                    delayShort = 200
                    maxRetries = 100
                    delayLong = 500
                    delayMedium = 300
                    gameEndDelay = 2000
                    cardDelay = 1000
                    animationDelay = 400.toLong()
                }
            } else {
                cardFlipDelay = 150
                maxRetries = 150
                delayLong = 750
                delayMedium = 450
                gameEndDelay = 3000
                cardDelay = 1500
                animationDelay = 600.toLong()
            }
        } else {
            cardFlipDelay = 200
            maxRetries = 200
            delayLong = 1000
            delayMedium = 600
            gameEndDelay = 4000
            cardDelay = 2000
            animationDelay = 800.toLong()
        }
    }

    private val ascendingComparator = Comparator<Card> { card1, card2 ->
        val suitIndex1 = card1.index / 13
        val suitIndex2 = card2.index / 13
        if (suitIndex1 == suitIndex2) {
            val rankIndex1 = card1.index % 13
            val rankIndex2 = card2.index % 13
            Integer.compare(rankIndex1, rankIndex2)
        } else {
            Integer.compare(suitIndex1, suitIndex2)
        }
    }

    val leadPosition: Int
        get() = hakemIndex

    val turnPosition: Int
        get() = mySeat

    // Waits, moves the card to the given point and waits again after the animation ends
    suspend fun animateCardTo(card: Card, xy: Pair<Float, Float>, startDelay: Long, endDelay: Long, duration: Int) {
        if (startDelay > 0L) {
            delay(startDelay)
        }
        // Resumes when the animation's end callback fires; a null animator fails the call instead,
        // and cancelling the coroutine cancels the animator.
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = card.animateTo(
                this@MultiplayerActivity,
                PointF(xy.first, xy.second),
                0,
                0,
                duration
            ) { continuation.resume(Unit) }
            if (animator == null) {
                continuation.resumeWith(Result.failure(Exception("animator is null")))
            } else {
                continuation.invokeOnCancellation { animator.cancel() }
            }
        }
        if (endDelay > 0L) {
            delay(endDelay)
        }
    }

    fun layoutCardHolders(position: Int, cards: List<Int>) {
        // Writes CardData targets only; nothing moves until applyViewPositions runs. Position 0
        // takes face card indices, 1–3 take back card indices.
        when (position) {
            0 -> { // Bottom hand layout
                val size = cards.size
                var step = cardWidth
                val totalWidth = size * step
                var x = southCardsLeftRightMargin
                val rotationStep: Float
                val arcStep: Float
                var arc: Float
                var rotation = 0f
                // The row is laid flat and centred only when every card fits between margins of
                // southCardsLeftRightMargin on both sides. Otherwise the step shrinks so the last card's right
                // edge lands at screenWidth - southCardsLeftRightMargin. Example: screenWidth 1000, southCardsLeftRightMargin 50,
                // cardWidth 100 and 13 cards give 1300 > 900, so step = (1000 - 200) / 12 ≈ 66.7
                // and the last card spans 850 to 950.
                if (totalWidth <= screenWidth - 2 * x) {
                    x = (screenWidth - totalWidth) / 2.0f
                    rotationStep = 0f
                    arcStep = 0f
                    arc = 0f
                } else {
                    val gaps = (size - 1).toFloat()
                    step = (screenWidth - (step + 2 * x)) / gaps
                    rotationStep = fanStep
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                    rotation = -gaps * rotationStep / 2.0f
                }

                // Sorts the caller's list in place, so it must be mutable; callers pass
                // toMutableList copies.
                Collections.sort(cards, cardComparator)

                for (index in cards) {
                    val card = cardModels[index]!!
                    val holder = cardHolders[index]!!
                    holder.y = southCardsY + Math.abs(arc)
                    holder.x = x
                    holder.rotation = rotation
                    holder.visibility = View.VISIBLE
                    bringToFront(card.view)
                    x += step
                    rotation += rotationStep
                    arc -= arcStep
                }
            }
            1 -> { // Left hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                // This centres the column. Its length is one full cardWidth plus gaps steps of
                // eastWestCardsDistance, and it is then shifted up by eastCardsBottomMargin.
                var y = screenHeight / 2.0f - (cardWidth + gaps * eastWestCardsDistance) / 2.0f - eastCardsBottomMargin
                // Side hands stand at -90 degrees and are fanned by fanStep per card around that
                // angle.
                var rotation = -90 + gaps * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (index in cards) {
                    val card = backCardModels[index]!!
                    val holder = backCardViews[index]!!
                    holder.y = y
                    // Hand 1 is placed at the right edge, sideCardsOffset in from screenWidth.
                    holder.x = screenWidth - sideCardsOffset + Math.abs(arc)
                    holder.rotation = rotation
                    holder.visibility = View.VISIBLE
                    bringToFront(card.view)
                    y += eastWestCardsDistance
                    rotation -= fanStep
                    arc -= arcStep
                }
            }
            2 -> { // Top hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var x = screenWidth / 2.0f - (cardWidth + gaps * northCardsDistance) / 2.0f - northCardsRightMargin
                var rotation = size * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (index in cards) {
                    val card = backCardModels[index]!!
                    val holder = backCardViews[index]!!
                    // The top hand sits above northCardsTopMargin by one card height, lifted
                    // further by the arc.
                    holder.y = northCardsTopMargin - cardHeight - Math.abs(arc)
                    holder.x = x
                    holder.rotation = rotation
                    holder.visibility = View.VISIBLE
                    bringToFront(card.view)
                    x += northCardsDistance
                    rotation -= fanStep
                    arc -= arcStep
                }
            }
            3 -> { // Right hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var y = screenHeight / 2.0f - (cardWidth + gaps * eastWestCardsDistance) / 2.0f - eastCardsBottomMargin
                var rotation = 90 - size * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (index in cards) {
                    val card = backCardModels[index]!!
                    val holder = backCardViews[index]!!
                    holder.y = y
                    // Hand 3 is placed at the left edge, one card width outside sideCardsOffset.
                    holder.x = sideCardsOffset - cardWidth - Math.abs(arc)
                    holder.rotation = rotation
                    holder.visibility = View.VISIBLE
                    bringToFront(card.view)
                    y += eastWestCardsDistance
                    rotation += fanStep
                    arc -= arcStep
                }
            }
        }
    }

    fun layoutCardViews(position: Int, cards: List<Card>) {
        // Same geometry as layoutCardHolders but written straight to the views, bypassing
        // CardData; applyState uses it mid-animation, and the next applyViewPositions overwrites
        // it.
        when (position) {
            0 -> { // Bottom hand layout
                val size = cards.size
                var step = cardWidth
                val totalWidth = size * step
                var x = southCardsLeftRightMargin
                val rotationStep: Float
                val arcStep: Float
                var arc: Float
                var rotation = 0f
                if (totalWidth <= screenWidth - 2 * x) {
                    x = (screenWidth - totalWidth) / 2.0f
                    rotationStep = 0f
                    arcStep = 0f
                    arc = 0f
                } else {
                    val gaps = (size - 1).toFloat()
                    step = (screenWidth - (step + 2 * x)) / gaps
                    rotationStep = fanStep
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                    rotation = -gaps * rotationStep / 2.0f
                }

                // Sorts in place; callers pass lists built with map, which are mutable.
                Collections.sort(cards, ascendingComparator)

                for (card in cards) {
                    card.view.y = southCardsY + Math.abs(arc)
                    card.view.x = x
                    card.view.rotation = rotation
                    card.view.visibility = View.VISIBLE
                    bringToFront(card.view)
                    x += step
                    rotation += rotationStep
                    arc -= arcStep
                }
            }
            1 -> { // Left hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var y = screenHeight / 2.0f - (cardWidth + gaps * eastWestCardsDistance) / 2.0f - eastCardsBottomMargin
                var rotation = -90 + gaps * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (card in cards) {
                    card.view.y = y
                    card.view.x = screenWidth - sideCardsOffset + Math.abs(arc)
                    card.view.rotation = rotation
                    card.view.visibility = View.VISIBLE
                    bringToFront(card.view)
                    y += eastWestCardsDistance
                    rotation -= fanStep
                    arc -= arcStep
                }
            }
            2 -> { // Top hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var x = screenWidth / 2.0f - (cardWidth + gaps * northCardsDistance) / 2.0f - northCardsRightMargin
                var rotation = size * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (card in cards) {
                    card.view.y = northCardsTopMargin - cardHeight - Math.abs(arc)
                    card.view.x = x
                    card.view.rotation = rotation
                    card.view.visibility = View.VISIBLE
                    bringToFront(card.view)
                    x += northCardsDistance
                    rotation -= fanStep
                    arc -= arcStep
                }
            }
            3 -> { // Right hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var y = screenHeight / 2.0f - (cardWidth + gaps * eastWestCardsDistance) / 2.0f - eastCardsBottomMargin
                var rotation = 90 - size * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (card in cards) {
                    card.view.y = y
                    card.view.x = sideCardsOffset - cardWidth - Math.abs(arc)
                    card.view.rotation = rotation
                    card.view.visibility = View.VISIBLE
                    bringToFront(card.view)
                    y += eastWestCardsDistance
                    rotation += fanStep
                    arc -= arcStep
                }
            }
        }
    }

    // Collects and animates the cards to the collection area
    fun collectCardsTo(table: List<Int>, xy: Pair<Float, Float>) {
        // Shrinks, fades and moves each card to the counter position over 300 ms, then sets it
        // GONE. The cards must be flagged doNotUpdate first or applyViewPositions would undo this.
        val cards = table.map { cardModels[it]!! }

        for (card in cards) {
            card.view.animate()
                .setStartDelay(0L)
                .scaleX(0.0f)
                .scaleY(0.5f)
                .x(xy.first)
                .y(xy.second)
                .alpha(0.0f)
                .setDuration(300L)
                .withEndAction { card.view.visibility = View.GONE }
        }
    }

    // Cards of the lead suit if the player has any, otherwise the whole hand
    fun filterLegalCards(inHand: List<Int>, table: List<Int>): List<Int> {
        val filteredCardIds = ArrayList<Int>()
        if (table.isNotEmpty()) {
            // Example: table led with index 15 (suit block 1) and hand [3, 14, 20, 40] gives [14,
            // 20]; an empty table or no match returns the whole hand.
            val firstCardSuit = table[0] / 13
            for (cardIndex in inHand) {
                if (cardIndex / 13 == firstCardSuit) {
                    filteredCardIds.add(cardIndex)
                }
            }
            if (filteredCardIds.isNotEmpty()) {
                return filteredCardIds
            }
        }
        filteredCardIds.addAll(inHand)
        return filteredCardIds
    }

    /**
     * Steps clockwise from one seat to another; example: from 3 to 1 gives (1 - 3 + 4) % 4 = 2. 0
     * is this seat, 1 right, 2 across, 3 left.
     */
    fun seatDistance(from: Int, to: Int): Int = (to - from + 4) % 4

    fun List<Player>.findPlayerAtPosition(position: Int): Player? {
        // Returns the first player at that position, or null if none sits there.
        for (player in this) {
            if (player.position == position) {
                return player
            }
        }
        return null
    }

    fun isActive(): Boolean = active

    /**
     * Determines the coordinates of a player's seat on the game table.
     * @param index The index of the seat (0-3).
     * @return The X and Y coordinates of the seat.
     * 0 => bottom
     * 1 => right
     * 2 => top
     * 3 => left
     */
    fun MultiplayerActivity.seatPositionOf(index: Int) = when (index) {
        // Centred horizontally: with screenWidth 1000 and cardWidth 100, x is 450.
        0 -> screenWidth / 2 - cardWidth / 2 to screenHeight - setHakemCardsSouthMargin - cardHeight

        1 -> screenWidth - setHakemCardsEastMargin - cardWidth to screenHeight / 2 - cardHeight / 2

        2 -> screenWidth / 2 - cardWidth / 2 to setHakemCardsNorthMargin

        3 -> setHakemCardsWestMargin to screenHeight / 2 - cardHeight / 2

        else -> 0f to 0f
    }

    /**
     * Calculates a position near the middle of the table for the given seat.
     *
     * @param seatIndex The index of the seat (0-3).
     * @return A pair representing the X and Y coordinates, or (0, 0) for any other index.
     */
    fun cardPosition(seatIndex: Int) = when (seatIndex) {
        // Spots around the table centre where each seat's played card lands.
        0 -> screenWidth / 2 - cardWidth / 2 to screenHeight / 2 + tableCardsSouthMargin

        1 -> screenWidth / 2 + tableCardsEastHorMargin to screenHeight / 2 - cardHeight / 2 + tableCardsEastVerMargin

        2 -> screenWidth / 2 - cardWidth / 2 to screenHeight / 2 - cardHeight - tableCardsNorthMargin

        3 -> screenWidth / 2 - cardWidth - tableCardsWestHorMargin to screenHeight / 2 - cardHeight / 2 + tableCardsWestVerMargin

        else -> 0f to 0f
    }

    /**
     * Calculates the position used for the given seat.
     * @param index The index of the seat (0-3).
     * @return The X and Y coordinates, or (0, 0) for any other index.
     */
    fun seatPosition(index: Int) = when (index) {
        // Dealing targets: the bottom hand row for this player, off-screen edges for the others.
        0 -> screenWidth / 2 - cardWidth / 2 to southCardsY

        1 -> hiddenRightX to screenHeight / 2 - cardHeight / 2

        2 -> screenWidth / 2 - cardWidth / 2 to hiddenTopY

        3 -> hiddenLeftX to screenHeight / 2 - cardHeight / 2

        else -> 0f to 0f
    }

    fun getRank(index: Int): Int {
        // Ranks run from 2 to 14; example: index 12 gives 14 and index 13 gives 2.
        return (index % 13) + 2
    }

    /**
     * Determines which seat won the trick.
     * @param table The four cards on the table, starting with the one that was led.
     * @param leaderIndex The seat that led the trick.
     * @param trumpIndex The trump suit, as given by [roundOfCard].
     * @return The index of the seat that won the trick.
     */
    fun trickWinnerIndex(table: List<Int>, leaderIndex: Int, trumpIndex: Int): Int {
        // Offset 0 compares the led card with itself and never changes the best. Example with
        // trump 2, table [8, 14, 12, 16] and leader 1: index 14 trumps at offset 1, index 16 beats
        // it as a higher trump at offset 3, so seat (1 + 3) % 4 = 0 wins.
        var bestSeatOffset = 0
        for (seatOffset in 0 until 4) {
            val challengerCard = table[seatOffset]
            val currentBestCard = table[bestSeatOffset]
            when (roundOfCard(currentBestCard)) {
                trumpIndex -> {
                    if (roundOfCard(challengerCard) == trumpIndex && getRank(challengerCard) > getRank(
                            currentBestCard
                        )
                    ) {
                        bestSeatOffset = seatOffset
                    }
                }

                else -> {
                    if (roundOfCard(challengerCard) == trumpIndex || (roundOfCard(challengerCard) == roundOfCard(
                            currentBestCard
                        ) && getRank(challengerCard) > getRank(currentBestCard))
                    ) {
                        bestSeatOffset = seatOffset
                    }
                }
            }
        }
        return (leaderIndex + bestSeatOffset) % 4
    }

    override fun startGame() {
        // Can be reached after the activity is closing, since config may finish loading late.
        if (this.isDestroyed || this.isFinishing) return
        val self = this
        cardsLocked = intent.getBooleanExtra("server", true)
        roomCode = intent.getStringExtra("code")
        connectionType = intent.getIntExtra("connection_type", -1)
        isSinglePlayer = intent.getBooleanExtra("single_player", false)
        keepSavedState = intent.getBooleanExtra("continue", true)

        if (isSinglePlayer) {
            // Single player needs no transports, so startServer gets an empty array.
            self.lifecycleScope.launch {
                setupLayout()
                startServer(arrayOf())
            }
        } else {
            // Hosts and clients without a code try both transports; a client joining by code uses
            // only the chosen one.
            val c: HashMap<ConnectionType, ConnectionTracker.BaseController> = if (cardsLocked || roomCode === null) {
                hashMapOf(
                    ConnectionType.BLUETOOTH_LE to self.createController(),
                    ConnectionType.WIFI_DIRECT to self.createPresenter()
                )
            } else {
                when (connectionType) {
                    0 -> hashMapOf(ConnectionType.BLUETOOTH_LE to self.createController())
                    1 -> hashMapOf(ConnectionType.WIFI_DIRECT to self.createPresenter())
                    else -> {
                        self.finish()
                        return
                    }
                }
            }

            val s = HashMap<ConnectionType, Boolean>()
            c.keys.forEach { s[it] = false }
            gameController = ConnectionTracker(
                c
            ) { Log.d("MultiplayerActivity", "$it is ready") }
            self.lifecycleScope.launch {
                try {
                    setupLayout()
                    // After connectAll, each type is connected again on its own, so one failing
                    // type does not stop the others; failures are collected.
                    self.gameController!!.connectAll(self, c.keys.toTypedArray())
                    val errors = mutableSetOf<Exception>()
                    for (i in c.keys) {
                        try {
                            self.gameController!!.connect(self, arrayOf(i))
                            s[i] = true
                        } catch (e: Exception) {
                            errors.add(e)
                        }
                    }
                    val success = s.filter { it.value }.keys.toTypedArray()
                    // Throws when no type succeeded, carrying the collected errors, or a generic
                    // one if there were none.
                    if (success.isEmpty()) {
                        if (errors.isNotEmpty()) {
                            throw ConnectionInitException(errors)
                        }
                        throw ConnectionInitException(setOf(Exception("could not initialize connection types for some reason")))
                    }
                    // Only the types that connected are passed on.
                    startServer(success)
                } catch (e: Exception) {
                    // Missing permissions and init errors get specific text; anything else gets
                    // the general transport error.
                    val message: String = when (e) {
                        is MissingPermissionException -> GameText.text(GameText.TextKey.required_permissions_were_not_granted)
                        is ConnectionInitException -> e.summary()
                        else -> GameText.text(GameText.TextKey.bluetooth_game_error)
                    }
                    val d = MessageDialog(
                        self,
                        GameText.text(GameText.TextKey.error),
                        message
                    )
                    // Cancelling the dialog leaves the table.
                    d.setOnCancelListener {
                        self.exitGame()
                    }
                    d.show()
                }
            }
        }
    }

    private suspend fun handleEvent(arg: ConnectionEvent) {
        // Only UserDisconnectedEvent is expected; any other event throws.
        if (arg !is UserDisconnectedEvent) {
            throw NoWhenBranchMatchedException()
        }
        // No disconnect notice once either side has reached 7 points
        val state: State? = lastState
        if (state != null) {
            if (state.data.scoresList[0].toInt() >= 7) return
            if (lastState!!.data.scoresList[1].toInt() >= 7) return
        }
        // Runs inside the dispatch loop, so no other channel is read during these delays or the
        // reconnect that follows.
        delay(1000L)
        if (isActive()) {
            Toast.makeText(
                this,
                GameText.getText(GameText.TextKey.disconnected_from_host),
                0,
            ).show()
        }
        delay(2000L)
        reconnect()
    }

    private fun showHostErrorDialog() {
        // Builds MessageDialog then onCancelListener then dialog.show()
        val dialog: Dialog = MessageDialog(
            this,
            GameText.getText(GameText.TextKey.error),
            GameText.getText(GameText.TextKey.bluetooth_host_error),
        )
        // Cancelling by back press or outside touch leaves the table; a plain dismiss() does not
        // fire this listener.
        dialog.setOnCancelListener { exitGame() }
        dialog.show()
    }
}
