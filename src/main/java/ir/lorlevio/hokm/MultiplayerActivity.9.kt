package ir.lorlevio.hokm

import app.bot.TrickPlayer
import android.app.Dialog
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import ble.BleAdvertiserServer
import ble.BleTransport
import game.bot.BotPlayer
import app.calvotor.text.GameConfig
import common.GameStateNotifier
import app.calvotor.text.GameText
import common.PlayerNames
import common.RandomIds
import app.calvotor.text.RegionMarkers
import ble.notify.GameSession
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.selects.select
import app.connection.ConnectionManager
import sa.a.FirstMessage
import sa.a.SuperState
import app.storage.Prefs
import tools.RandomStrings
import transport.ClientMessage.DataMessage
import transport.ConnectionType
import app.dialog.ChooseCardsDialog
import app.dialog.GameScanDialog
import ui.Trick2
import app.wifidirect.WifiDirectClient
import app.wifidirect.WifiP2pService

/**
 * Multiplayer game screen.
 *
 * Either hosts a game session locally (single player with bots, or a hosted game
 * that others join over Bluetooth LE / WiFi-Direct), or joins a hosted game as a client.
 */
class MultiplayerActivity : AppCompatActivity(), GameStateNotifier.GameStateListener {

    companion object

    private fun startServer(types: Array<ConnectionType>) {
        // Dispatches channel messages until the scope is cancelled or a receive fails
        lifecycleScope.launch {
            // Any failing receive, including a closed channel or the cancellation raised after
            // closeChannel fires, is swallowed here and ends the loop.
            try {
                while (true) {
                    select<Unit> {
                        actionChannel.onReceive { action ->
                            handleAction(action)
                        }

                        closeChannel.onReceive {
                            // This cancels the coroutine running this loop, not the activity.
                            cancel()
                        }

                        // The select clauses are rebuilt on every pass, so client's channels take
                        // part only when client is non-null at the moment that pass begins.
                        if (client != null) {
                            client!!.messageChannel.onReceive { message ->
                                onClientMessage(message)
                            }

                            client!!.statusChannel.onReceive { status ->
                                onClientStatus(status)
                            }
                        }

                        eventChannel.onReceive { event ->
                            handleEvent(event)
                        }

                        stateChannel.onReceive { state ->
                            handleState(state)
                        }
                    }
                }
            } catch (e: Exception) {
            }
        }

        val userName = Prefs.get(this).getString("multiplayer_name", "")
        // An empty saved name is replaced by the localized "you" only in single player. A hosted
        // or joining player keeps the empty name.
        val userPlayerName = if (userName == "" && isSinglePlayer) {
            GameText.get(GameText.TextKey.you)
        } else userName
        val playerName = userPlayerName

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
                    // A missing or unreadable save file lands in the outer catch and yields null,
                    // so a fresh game starts.
                    try {
                        val stateFile = File(dataDir, RegionMarkers.singlePlayerSaveName())
                        val inputStream = FileInputStream(stateFile)
                        val s = SuperState.parseFrom(inputStream)
                        var superState: SuperState? = s
                        // If anything in this block throws, superState keeps whatever it held at
                        // that point: the parsed state, or null after the version check.
                        try {
                            inputStream.close()
                            // Only saves written with protoVersion 1, the value sent in firstMsg,
                            // are reused.
                            if (s.data.protoVersion != 1) {
                                superState = null
                            }
                            if (superState != null) {
                                val superStateBuilder = superState.toBuilder()
                                // The card back and speed are taken from the current preferences
                                // rather than the save, so changes made since saving apply on
                                // resume.
                                val stateDataBuilder = superStateBuilder.data.toBuilder()
                                val cardBg = ChooseCardsDialog.getCardsBg(this)
                                stateDataBuilder.cardsBg = cardBg
                                val gameSpeed = Prefs.get(this).getInt("game_speed", 66)
                                // Preference steps map to speeds 0→1, 33→2, 66→3, 100→4. Any other
                                // stored value, e.g. 50, becomes 3, the same as the default 66.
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
                                    // A failed write is ignored. The updated state is still used
                                    // in memory.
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
                    // Without keepSavedState the single-player save is discarded, so the next
                    // resume cannot pick it up.
                    stateFile.delete()
                    null
                })

                // A single-player session is never private, has anti-cheat off, passes 0 for the
                // points value, and ignores server errors.
                val gameState = GameSession(
                    RegionMarkers.singlePlayerSaveName(),
                    false,
                    false,
                    dataDir.absolutePath,
                    0,
                    ChooseCardsDialog.getCardsBg(this),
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

                // The subscription is registered before join, so anything join publishes is
                // already routed to onStateOrNotification.
                gameState.subscribe("server") { notification ->
                    onStateOrNotification(notification)
                }

                gameState.join("server", firstMsgBytes) { event ->
                    onLocalClientEvent(event)
                }

                // Only seats whose clientId starts with "bot-" are rebuilt. Each keeps its saved
                // name and clientId, so it maps back to its old seat.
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
                    // Returning here skips creating fresh bots, which would otherwise add seats on
                    // top of the restored ones.
                    return
                }

                // Three bots plus the local player make up the single-player table.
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
                var isPrivate = Prefs.get(this).getBoolean("multiplayer_host_private_game", false)
                var isAntiCheatActive = Prefs.get(this).getBoolean("multiplayer_host_anti_cheat", true)

                // loading saved game

                val dataDir = File(filesDir, RegionMarkers.multiplayerSavesDir()).also { if (!it.exists()) it.mkdirs() }
                // A saved hosted game is looked up only when a room code was given. The code
                // doubles as the save file name.
                val previousGameState: SuperState? = (if (roomCode != null) {
                    var loaded: SuperState? = null
                    try {
                        val stateFile = File(dataDir, roomCode!!)
                        val inputStream = FileInputStream(stateFile)
                        val s = SuperState.parseFrom(inputStream)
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

                // A restored game keeps its saved name. Otherwise a random id is drawn until no
                // save file of that name exists, so a new game never overwrites an old save.
                val gameId = previousGameState?.data?.name ?: run {
                    var id: String
                    do {
                        id = RandomIds.next().toString()
                        val stateFile = File(dataDir, id)
                    } while (stateFile.exists())
                    id
                }

                // A restored game keeps its original privacy and anti-cheat settings, whatever the
                // current preferences say.
                if (previousGameState != null) {
                    isPrivate = previousGameState.private
                    isAntiCheatActive = previousGameState.data.antiCheat
                }

                val gameState = GameSession(
                    gameId,
                    isPrivate,
                    isAntiCheatActive,
                    dataDir.absolutePath,
                    Trick2.get(this).maxPoints(),
                    ChooseCardsDialog.getCardsBg(this),
                    when (Prefs.get(this).getInt("game_speed", 66)) {
                        0 -> 1
                        33 -> 2
                        66 -> 3
                        100 -> 4
                        else -> 3
                    },
                    { type, e, message -> onServerError(type, e, message) }
                )

                gameStateHolder = gameState

                gameState.subscribe("server") { notification ->
                    onStateOrNotification(notification)
                }

                gameState.join("server", firstMsgBytes) { event ->
                    onLocalClientEvent(event)
                }

                // Only the transports listed in types are started. Each advertises gameId and the
                // privacy flag.
                gameState.startServers(ConcurrentHashMap<ConnectionType, Any>().apply {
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

                // Bots are restored after the servers start, so the return below still leaves the
                // game reachable by others.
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

                val numPlayers = Prefs.get(this).getInt("multiplayer_num_players", 2)
                val bot1Name = Prefs.get(this).getString("multiplayer_bot1_name", GameText.get(GameText.TextKey.bot_1_default_name))
                val bot2Name = Prefs.get(this).getString("multiplayer_bot2_name", GameText.get(GameText.TextKey.bot_2_default_name))

                // This counts the human players at a four-seat table. A value of 2 adds two bots
                // and 3 adds one. Any other value, including 4, adds none.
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
            // Only a 5-character room code is treated as a direct address. connectionType 0
            // selects Bluetooth LE; any other value selects WiFi-Direct.
            if (roomCode?.length == 5) {
                scanItemViewModel.connection = DataMessage(
                    connectionType = if (connectionType == 0) ConnectionType.BLUETOOTH_LE else ConnectionType.WIFI_DIRECT,
                    uuid = roomCode
                )
            }

            client = ConnectionManager(ConcurrentHashMap<ConnectionType, Any>().apply {
                if (ConnectionType.BLUETOOTH_LE in types) {
                    val bleUuids = GameConfig.bleServiceUuids()
                    val manufacturerIds = GameConfig.bleManufacturerIds()
                    put(ConnectionType.BLUETOOTH_LE, BleTransport(
                        this@MultiplayerActivity,
                        bleUuids,
                        manufacturerIds,
                        roomCode != null
                    ))
                }
                // The last argument tells each transport whether a room code was supplied.
                if (ConnectionType.WIFI_DIRECT in types) WifiDirectClient(this@MultiplayerActivity, GameConfig.wifiServiceName(), roomCode != null).let {
                    put(
                        ConnectionType.WIFI_DIRECT,
                        it
                    )
                }
            }).apply {
                setFirstMessage(firstMsgBytes)
            }
            // The connection is held in a ViewModel, so after the activity is recreated the client
            // reconnects directly instead of showing the scan dialog again.
            if (scanItemViewModel.connection != null) {
                connection = scanItemViewModel.connection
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
                        onConnected(item)
                        // The chosen item is stored so that a recreated activity can reconnect to
                        // it.
                        scanItemViewModel.connection = item
                    },
                    { finish() }
                )
                dialog!!.show()
            }
        }
    }

    private var roomCode: String? = null
    private var isSinglePlayer = false
    private var cardsLocked = false
    private var keepSavedState = false
    private var gameStateHolder: GameSession? = null
    private var client: ConnectionManager? = null
    private var dialog: Dialog? = null
    private var connection: DataMessage? = null
    private lateinit var scanItemViewModel: ConnectionViewModel
    private var connectionType = -1
    private var cardWidth2: Float = 0f
    private var cardHeight3: Float = 0f
    private var cardOffsetY3: Float = 0f
    private var cardOffsetX3: Float = 0f
    private var cardHeight2: Float = 0f
    private var cardOffsetY2: Float = 0f
    private var areaHeight: Float = 0f
    private var bottomSeatOffsetY: Float = 0f
    private var cardWidth: Float = 0f
    private var cardHeight: Float = 0f
    private var currentIndex = 0
    private var delayLong: Long = 0L
    private var delayCard: Long = 0L
    private var gameEndDelay: Long = 0L
    private var animationDelay: Long = 0L
    private val bots = ArrayList<BotPlayer>()
    private var uid: String = ""


    /**
     * Keeps the chosen connection across activity recreation, which plain fields would lose.
     */
    class ConnectionViewModel : ViewModel() {
        var connection: DataMessage? = null
    }

    sealed class ConnectionEvent

    data class UserDisconnectedEvent(val e: Exception?) : ConnectionEvent()

    /**
     * The timestamp is a constructor property of the base class, so it takes no part in the
     * subclasses' equals: two SelectCard(1, 2) values are equal even when created at different
     * times.
     */
    sealed class Action(val timestamp: Long = System.currentTimeMillis())


    /**
     * As a singleton, this object's timestamp is fixed once, when it is first initialized, not on
     * each click.
     */
    data object ContinueGameClicked : Action()

    data class SelectCard(val suit: Int, val rank: Int) : Action()
    data class SetHokm(val suit: Int) : Action()
    data class EditPositions(val index: Int, val position: Int) : Action()


}
