package ir.lorlevio.hokm

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import connection.ClientMessage
import connection.ConnectionType
import app.calvotor.text.Backdrop
import core.ConnectionInitException
import app.calvotor.text.GameConfig
import app.calvotor.text.GameText
import app.dialog.MessageDialog
import kotlinx.coroutines.launch
import permission.MissingPermissionException
import transport.ConnectionTracker

class MultiplayerActivity : AppCompatActivity(), GameConfig.GameStateListener {

    lateinit var resourceEntity: Backdrop

    private var active: Boolean = true

    private var connectionType: Int = -1
    private var cardsLocked: Boolean = false
    private var isSinglePlayer: Boolean = false
    private var keepSavedState: Boolean = false
    private var roomCode: String? = null
    private var gameController: ConnectionTracker? = null

    companion object

    sealed class ConnectionEvent

    data class EditPositions(val index: Int, val position: Int) : Action2()
    data class SelectCard(val suit: Int, val rank: Int) : Action2()
    data object ContinueGameClicked : Action2()

    private var defaultSlot: Int = 0

    private var animationDelay: Long = 0L

    private var dragDeltaX: Float = 0f
    private var dragDeltaY: Float = 0f
    private var cardOffsetX3: Float = 0f
    private var cardHeight3: Float = 0f
    private var cardWidth2: Float = 0f
    private var areaHeight: Float = 0f
    private var cardOffsetY2: Float = 0f
    private var cardHeight2: Float = 0f
    private var bottomSeatOffsetY: Float = 0f
    private var dragStartY: Float = 0f
    private var cardOffsetY: Float = 0f
    private var bottomMargin2: Float = 0f
    private var areaSize: Float = 0f
    private var hiddenCardX: Float = 0f
    private var avatarSize: Float = 0f
    private var centerX: Float = 0f
    private var bottomMargin: Float = 0f
    private var hakemNorthMargin: Float = 0f
    private var cardSpacing: Float = 0f
    private var hakemWestMargin: Float = 0f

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
        // Centred horizontally: with areaSize 1000 and cardWidth2 100, x is 450.
        0 -> areaSize / 2 - cardWidth2 / 2 to areaHeight - bottomMargin - cardHeight3

        1 -> areaSize - cardSpacing - cardWidth2 to areaHeight / 2 - cardHeight3 / 2

        2 -> areaSize / 2 - cardWidth2 / 2 to hakemNorthMargin

        3 -> hakemWestMargin to areaHeight / 2 - cardHeight3 / 2

        else -> 0f to 0f
    }

    /**
     * Calculates a position near the middle of the table for the given seat.
     *
     * @param seatIndex The index of the seat (0-3).
     * @return A pair representing the X and Y coordinates, or (0, 0) for any other index.
     */
    fun cardPosition(seatIndex: Int) = when (seatIndex) {
        0 -> areaSize / 2 - cardWidth2 / 2 to areaHeight / 2 + avatarSize

        1 -> areaSize / 2 + dragStartY to areaHeight / 2 - cardHeight3 / 2 + dragDeltaY

        2 -> areaSize / 2 - cardWidth2 / 2 to areaHeight / 2 - cardHeight3 - centerX

        3 -> areaSize / 2 - cardWidth2 - dragDeltaX to areaHeight / 2 - cardHeight3 / 2 + bottomSeatOffsetY

        else -> 0f to 0f
    }

    /**
     * Calculates the position used for the given seat.
     * @param index The index of the seat (0-3).
     * @return The X and Y coordinates, or (0, 0) for any other index.
     */
    fun seatPosition(index: Int) = when (index) {
        0 -> areaSize / 2 - cardWidth2 / 2 to bottomMargin2

        1 -> cardHeight2 to areaHeight / 2 - cardHeight3 / 2

        2 -> areaSize / 2 - cardWidth2 / 2 to cardOffsetY

        3 -> hiddenCardX to areaHeight / 2 - cardHeight3 / 2

        else -> 0f to 0f
    }

    fun getRank(index: Int): Int {
        // Maps an index to 2..14 within its run of 13, so 0 gives 2 and 25 gives 14; a negative
        // index yields values below 2.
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
        // The led card starts as best; offset 0 compares it with itself and changes nothing. The
        // table must hold at least four cards.
        var bestSeatOffset = 0
        for (seatOffset in 0 until 4) {
            val challengerCard = table[seatOffset]
            val currentBestCard = table[bestSeatOffset]
            when (roundOfCard(currentBestCard)) {
                // Once the best card is a trump, only a higher trump replaces it.
                trumpIndex -> {
                    if (roundOfCard(challengerCard) == trumpIndex && getRank(challengerCard) > getRank(
                            currentBestCard
                        )
                    ) {
                        bestSeatOffset = seatOffset
                    }
                }

                else -> {
                    // A non-trump best card loses to any trump, or to a higher card of its own
                    // suit; an off-suit non-trump card never takes the lead.
                    if (roundOfCard(challengerCard) == trumpIndex || (roundOfCard(challengerCard) == roundOfCard(
                            currentBestCard
                        ) && getRank(challengerCard) > getRank(currentBestCard))
                    ) {
                        bestSeatOffset = seatOffset
                    }
                }
            }
        }
        // Offsets count from the leader, so leader 3 with winning offset 2 gives seat 1.
        return (leaderIndex + bestSeatOffset) % 4
    }
    class ConnectionViewModel : ViewModel() {
        var connection: ClientMessage.DataMessage? = null
    }

    data class UserDisconnectedEvent(private val e: Exception?): ConnectionEvent()

    override fun startGame() {
        /**
         * Skips all setup once the activity is going away, so no tracker or coroutine is started.
         */
        if (this.isDestroyed || this.isFinishing) return
        val self = this
        cardsLocked = intent.getBooleanExtra("server", true)
        roomCode = intent.getStringExtra("code")
        connectionType = intent.getIntExtra("connection_type", -1)
        isSinglePlayer = intent.getBooleanExtra("single_player", false)
        keepSavedState = intent.getBooleanExtra("continue", true)

        if (isSinglePlayer) {
            self.lifecycleScope.launch {
                awaitReady()
                updateConnections(arrayOf())
            }
        } else {
            // Acting as server, or having no room code, offers both transports; otherwise
            // connection_type picks exactly one.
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
                        // An unknown connection_type, including the default -1, ends the activity
                        // before any tracker is created.
                        self.finish()
                        return
                    }
                }
            }

            // Every transport starts false, so only those whose own connect call returned count as
            // connected.
            val s = HashMap<ConnectionType, Boolean>()
            c.keys.forEach { s[it] = false }
            gameController = ConnectionTracker(
                c
            ) { resolveHandStatic(it) }
            self.lifecycleScope.launch {
                try {
                    awaitReady()
                    // If connectAll throws, the per-transport loop is skipped and the error dialog
                    // is shown.
                    self.gameController!!.connectAll(self, c.keys.toTypedArray())
                    val errors = mutableSetOf<Exception>()
                    for (i in c.keys) {
                        // A failing transport is recorded and the loop goes on, so one bad
                        // transport does not block the others.
                        try {
                            self.gameController!!.connect(self, arrayOf(i))
                            s[i] = true
                        } catch (e: Exception) {
                            errors.add(e)
                        }
                    }
                    val success = s.filter { it.value }.keys.toTypedArray()
                    // Fails only when no transport connected; partial success proceeds with just
                    // the working ones.
                    if (success.isEmpty()) {
                        if (errors.isNotEmpty()) {
                            throw ConnectionInitException(errors)
                        }
                        // Ensures the dialog still has an exception to summarise when no error was
                        // collected.
                        throw ConnectionInitException(setOf(Exception("could not initialize connection types for some reason")))
                    }
                    updateConnections(success)
                } catch (e: Exception) {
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
                    // Cancelling the dialog calls retryPending rather than finishing the activity.
                    d.setOnCancelListener {
                        self.retryPending()
                    }
                    d.show()
                }
            }
        }
    }
}
