package ir.lorlevio.hokm

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.calvotor.text.GameConfig
import app.calvotor.text.UidProvider
import app.calvotor.text.refreshLocaleMode
import app.connection.ConnectionManager
import app.dialog.EditPositionsDialog
import app.dialog.EditPositionsDialog2
import app.layout.ViewScaler
import ble.notify.GameSession
import sa.a.State
import sa.a.Action
import sa.a.CameBackAction
import sa.a.LeftTheGameAction
import game.bot.BotPlayer
import protocol.ClientMessage
import results.ActivityResultHelper
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel

class MultiplayerActivity : AppCompatActivity(), GameConfig.GameStateListener {
    private var bannerAd: EditPositionsDialog? = null
    private var connectionManager: EditPositionsDialog2? = null
    private var dialog: Dialog? = null
    lateinit var handler: Handler
    private var cardOffsetX = 0f
    private var gameController: ActivityResultHelper? = null
    private var cardWidth = 0f
    private var cardHeight = 0f
    private var areaSize = 0f
    private var cardOffsetX2 = 0f
    private var lastState: State? = null
    private var client: ConnectionManager? = null
    private var uid = ""
    private var active = true
    private val bots = ArrayList<BotPlayer>()
    private val playerScores = Array(4) { 0 }
    /**
     * Stays -1 until a hakem is known; onPause and onResume test this value.
     */
    private var hakemIndex = -1
    private var mySeat = -1

    private lateinit var viewModel: ConnectionViewModel
    
    class ConnectionViewModel : ViewModel() {
        var connection: ClientMessage.DataMessage? = null
    }

    companion object

    data class PlayedCardData(
        var x: Float,
        var y: Float,
        var visibility: Int
    )

    data class CardData(
        var x: Float,
        var y: Float,
        var rotation: Float,
        var visibility: Int,
        var doNotUpdate: Boolean = false
    )

    sealed class ConnectionEvent
    data class UserDisconnectedEvent(val e: Exception?) : ConnectionEvent()

    /**
     * The timestamp is taken in milliseconds when the action object is built, not when it is
     * handled.
     */
    sealed class UserAction(val time: Long = System.currentTimeMillis())
    data object ContinueGameClicked : UserAction()
    data class EditPositions(val index: Int, val position: Int) : UserAction()
    data class SelectCard(val suit: Int, val rank: Int) : UserAction()
    data class SetHokm(val suit: Int) : UserAction()
    data object StartGame : UserAction()

    /**
     * Holds up to 100 events; when full, the oldest is dropped, so a send never suspends and a
     * slow consumer loses the earliest events, not the newest.
     */
    private val eventsFlow = Channel<Any>(100, BufferOverflow.DROP_OLDEST)
    /**
     * Capacity 1 with DROP_OLDEST keeps only the most recent event; an unread one is replaced by
     * the next send.
     */
    private val eventFlow = Channel<Any>(1, BufferOverflow.DROP_OLDEST)
    /**
     * Only the latest queued dialog request survives; an earlier unread one is discarded.
     */
    private val dialogQueue = Channel<Any>(1, BufferOverflow.DROP_OLDEST)

    /**
     * Uses the default suspend policy, so a sixth unread error makes the sender wait rather than
     * drop anything.
     */
    private val errorChannel = Channel<String>(5)

    private var dealDelay = 100L
    private var dealDuration = 200L
    private var dealStagger = 100
    private var moveDuration = 500L
    private var ANIMATION_DELAY = 300L
    private var roundEndDelay = 2000L
    private var trickEndDelay = 1000L
    private var collectDuration = 400L
    private var cardScale = 1.5f

    private val cardClickListener = View.OnClickListener { view -> onCardClick(view) }
    private val seatClickListener = View.OnClickListener { view -> onSeatClick(view) }

    // Orders cards by suit, then by rank, highest first
    private val cardComparator = object : Comparator<Int> {
        // Returns 0 only when both suit and rank match.
        override fun compare(first: Int, second: Int): Int {
            if (getCardSuit(first) != getCardSuit(second)) {
                return if (getCardSuit(first) > getCardSuit(second)) -1 else 1
            }
            if (getCardRank(first) != getCardRank(second)) {
                return if (getCardRank(first) > getCardRank(second)) -1 else 1
            }
            return 0
        }
    }

    private var gameStateHolder: GameSession? = null

    internal fun bringToFront(view: View) {
        view.bringToFront()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        window.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_FULLSCREEN
        )
        setContentView(ir.lorlevio.hokm.R.layout.activity_multiplayer)
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)

        // Scoped to this activity, so the held connection outlives configuration changes that
        // recreate it.
        viewModel = ViewModelProvider(this)[ConnectionViewModel::class.java]

        refreshLocaleMode()
        with(ViewScaler.helper) { this@MultiplayerActivity.init() }

        handler = Handler()
        
        uid = UidProvider.getUid(this)

        // Enabled from creation, so every back press goes to handleBack instead of finishing the
        // activity.
        onBackPressedDispatcher.addCallback(
            this,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    handleBack()
                }
            }
        )

        GameConfig.settings.init()
        
        // On the load path startGame is not called here.
        if (GameConfig.isLoaded()) {
            startGame()
        } else {
            val path = cacheDir.absolutePath
            GameConfig.load(path, this)
        }
    }

    /**
     * Owned resources are released before the channels close; once closed, further sends to them
     * fail instead of queueing.
     */
    override fun onDestroy() {
        bots.forEach { it.stop() }
        dialog?.dismiss()
        connectionManager?.dispose()
        bannerAd?.release()
        gameController?.release()
        gameStateHolder?.destroy()
        client?.close()
        
        eventsFlow.close()
        eventFlow.close()
        dialogQueue.close()
        errorChannel.close()
        super.onDestroy()
    }

    /**
     * The leave action goes out only after the hakem index is set and a state has arrived, so an
     * unstarted game sends nothing.
     */
    override fun onPause() {
        active = false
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

    /**
     * Mirrors onPause under the same conditions, so every leave sent there is followed by a
     * came-back on return.
     */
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
        gameController?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        gameController?.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }
}
