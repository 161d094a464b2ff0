package app.calvotor.text

import gi.App
import java.util.UUID

/**
 * The multiplayer engine's setup: it is loaded once per process, then the screen that waited for
 * it starts its game. Also the fixed names that hosts and clients find each other by.
 */
object GameConfig {
    /** Told when the engine is ready and the game can start. */
    interface GameStateListener {
        fun startGame()
    }

    /** The engine takes no settings of its own. */
    object settings {
        fun init() {}
    }

    private var app: App? = null

    fun isLoaded(): Boolean = app != null

    fun load(path: String, listener: GameStateListener) {
        app = App()
        listener.startGame()
    }

    fun app(): App = app ?: App().also { app = it }

    /** The game's GATT service, then host→client messages, client→host acks, client→host messages, host→client acks. */
    fun bleServiceUuids(): Array<UUID> = arrayOf(
        UUID.fromString("6e0f8d2a-4b1c-4c6e-9a57-2f1d3b8c7a10"),
        UUID.fromString("6e0f8d2a-4b1c-4c6e-9a57-2f1d3b8c7a11"),
        UUID.fromString("6e0f8d2a-4b1c-4c6e-9a57-2f1d3b8c7a12"),
        UUID.fromString("6e0f8d2a-4b1c-4c6e-9a57-2f1d3b8c7a13"),
        UUID.fromString("6e0f8d2a-4b1c-4c6e-9a57-2f1d3b8c7a14"),
    )

    /** Manufacturer ids that carry a game's name in its advertisement: public games, private games. */
    fun bleManufacturerIds(): Array<Int> = arrayOf(0xFFF1, 0xFFF2)

    /** The prefix of a Wi-Fi Direct game service's name; it has exactly one "_", so the code follows it. */
    fun wifiServiceName(): String = "hokm_game"
}
