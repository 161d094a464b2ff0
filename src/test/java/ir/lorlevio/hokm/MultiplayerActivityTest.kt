/*
 * Robolectric tests that drive MultiplayerActivity end to end. They cover a host lobby played
 * through to the scores, a client joining a host over Wi-Fi Direct, a Bluetooth LE host found by a
 * scan, a refused permission and the exit prompt. Setup grants permissions, turns the Bluetooth
 * adapter on and resets P2pManager's class-level state before each test. table() builds the
 * activity into controller, which leave() tears down. run() pumps the main looper while real
 * background threads progress, and field() reads the activity's private fields by reflection.
 */
package ir.lorlevio.hokm

import android.Manifest
import android.app.Dialog
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.content.Intent
import android.net.wifi.p2p.WifiP2pDevice
import android.net.wifi.p2p.WifiP2pGroup
import android.net.wifi.p2p.WifiP2pInfo
import android.content.pm.PackageManager
import android.os.Looper
import android.os.SystemClock
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import app.bot.TrickPlayer
import app.calvotor.text.GameConfig
import app.calvotor.text.Preferences
import app.calvotor.text.GameText
import app.connection.ConnectionMessage
import app.connection.ConnectionType
import app.connection.MessageFlag
import app.connection.MessageMode
import app.dialog.EditPositionsDialog2
import app.dialog.GameScanDialog
import app.dialog.HakemDialog
import app.dialog.MessageDialog
import app.storage.Prefs
import app.wifidirect.WifiDirectGameTest.P2pManager
import app.wifidirect.WifiP2pService
import ble.notify.GameSession
import game.bot.BotPlayer
import java.net.InetAddress
import java.nio.file.Files
import java.time.Duration
import java.util.Random
import java.util.concurrent.ConcurrentHashMap
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToneGenerator
import sa.a.Action
import sa.a.StartGameAction
import sa.a.State
import sa.a.StateData

/**
 * The multiplayer table as HostGameDialog and JoinGameDialog start it; the radios are Robolectric's,
 * and Wi-Fi Direct runs on loopback with the test playing the system (see WifiDirectGameTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(shadows = [P2pManager::class])
class MultiplayerActivityTest {
    /**
     * The application context that every test shares; permissions, system services and Prefs are
     * all reached through it.
     */
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun radiosOnAndFastGame() {
        // Granting these up front lets every table start its radios without a prompt; the
        // refused-permission test then denies one of them again.
        shadowOf(app).grantPermissions(
            Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE,
            Manifest.permission.NEARBY_WIFI_DEVICES, Manifest.permission.ACCESS_FINE_LOCATION)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        // The BLE scanner and advertiser need an enabled adapter, and advertising also needs
        // multiple-advertisement support.
        shadowOf(adapter).setEnabled(true)
        shadowOf(adapter).setIsMultipleAdvertisementSupported(true)
        // These are held on P2pManager itself, so they would otherwise carry over between tests;
        // the Wi-Fi Direct test relies on channels.last() and connectRequests holding only its own
        // table's entries.
        P2pManager.channels.clear()
        P2pManager.services.clear()
        P2pManager.connectRequests = 0
        // The Wi-Fi Direct test expects the user's player to appear under the name "Me" set here.
        Prefs.getInstance(app).putInt("game_speed", 100).putString("multiplayer_name", "Me").save()
    }

    /**
     * getDeclaredField looks only at the receiver's own class, not its superclasses. The cast is
     * unchecked, so a wrong T fails only where the value is used.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any.field(name: String): T =
        javaClass.getDeclaredField(name).apply { isAccessible = true }.get(this) as T

    /**
     * Null until the activity has stored its first state.
     */
    private fun MultiplayerActivity.state(): State? = field("lastState")

    /** Runs the main thread in 20 ms steps, the other threads meanwhile, until done. */
    private fun run(step: () -> Unit = {}, done: () -> Boolean) {
        // Covers at most 15000 × 20 ms = 300 s of looper time. done is checked before step, so a
        // condition that already holds returns without stepping.
        for (i in 0 until 15000) {
            if (done()) return
            step()
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            // The real sleep gives socket, session and bot threads time to run between main-thread
            // slices.
            Thread.sleep(2)
        }
        throw AssertionError("timed out")
    }

    private var controller: ActivityController<MultiplayerActivity>? = null

    /**
     * Builds and shows the activity and keeps its controller so leave() can destroy it.
     */
    private fun table(server: Boolean, vararg extras: Pair<String, Any>): MultiplayerActivity {
        val intent = Intent(app, MultiplayerActivity::class.java).putExtra("server", server)
        // Extras may only be Int or String; any other value fails the String cast.
        for ((key, value) in extras) if (value is Int) intent.putExtra(key, value) else intent.putExtra(key, value as String)
        controller = Robolectric.buildActivity(MultiplayerActivity::class.java, intent).setup()
        return controller!!.get()
    }

    /** Closes the table, and with it its servers and connections. */
    @After
    fun leave() {
        // Runs without effect when a test built no table, because controller stays null.
        controller?.pause()?.stop()?.destroy()
    }

    /** On the user's turn, taps the first card of the hand that follows the suit led; returns it. */
    private fun playIfMyTurn(activity: MultiplayerActivity): Int? {
        val s = activity.state() ?: return null
        val me = activity.field<Int>("mySeat")
        // True when the game is in the second-four phase, the user is hakem and the seat before
        // the user's holds the turn. For seat 0, (0 + 3) % 4 = 3.
        val leads = s.data.hasSecondFour() && s.data.secondFour.turn == (me + 3) % 4 && s.data.hakem == me
        // Outside that case, a card is played only on the user's game turn while both team scores
        // are below 7. Otherwise it returns null and the caller keeps waiting.
        if (!leads && !(s.data.hasGame() && s.data.game.turn == me && s.data.game.scoresCount == 2 && s.data.game.getScores(0) < 7 && s.data.game.getScores(1) < 7)) return null
        val table = if (s.data.hasGame()) s.data.game.tableList else emptyList()
        // The suit is card / 13, so a lead of 27 is suit 2 and a hand card of 30 follows it. The
        // first card is used when the table is empty or no card follows; first() throws on an
        // empty hand.
        val card = s.cards.cardsList.firstOrNull { table.isNotEmpty() && it / 13 == table[0] / 13 } ?: s.cards.cardsList.first()
        // Clicking the card's view sends the play through the same path a tap would.
        activity.field<Array<game.model.Card?>>("cardModels")[card]!!.view.performClick()
        return card
    }

    private fun chooseHokmIfAsked(): Boolean {
        val dialog = ShadowDialog.getLatestDialog()
        if (dialog is HakemDialog && dialog.isShowing) {
            // The hostStarts test later checks that hokm is 2, the suit picked here.
            dialog.selectSuit(2)
            return true
        }
        return false
    }

    @Test
    fun hostStartsTheLobbyChoosesHokmPlaysToTheScoresAndContinues() {
        // Must be saved before table() so the lobby reads it when it opens.
        Prefs.getInstance(app).putInt("multiplayer_num_players", 2).save()
        val activity = table(true)
        run { ShadowDialog.getLatestDialog() is EditPositionsDialog2 }
        // two bots took their seats; a friend takes the last one
        val session = activity.field<GameSession>("gameStateHolder")
        BotPlayer("Friend", "friend-uid", session, TrickPlayer()).start()
        val lobby = ShadowDialog.getLatestDialog() as EditPositionsDialog2
        val start = lobby.findViewById<Button>(R.id.start)!!
        // Waits until the start button shows, once every seat is taken.
        run { start.visibility == View.VISIBLE }
        // with this deck the first ace is dealt to the host's seat, so the user is hakem
        session.field<Any>("game").field<Random>("random").setSeed(1)
        // Muted through the hokm choice and unmuted for the tricks, so the two tone checks below
        // tell the phases apart.
        Preferences.sfxMuted = true
        start.performClick()

        // chooseHokmIfAsked serves as the done check, so this loops until the dialog has appeared
        // and a suit is picked.
        run { chooseHokmIfAsked() }
        assertTrue("no turn cue while sound effects are off", ShadowToneGenerator.getPlayedTones().isEmpty())
        Preferences.sfxMuted = false
        // Plays whenever the turn comes round until the hand ends in SHOW_SCORES.
        run({ playIfMyTurn(activity) }) {
            activity.state()?.data?.stateTypeCase == StateData.StateTypeCase.SHOW_SCORES
        }
        assertFalse("the turn cue sounds on the host's turns", ShadowToneGenerator.getPlayedTones().isEmpty())
        assertEquals(2, activity.state()!!.data.hokm)
        val scores = activity.supportFragmentManager.findFragmentByTag("scores_dialog") as DialogFragment
        val handScores = activity.state()!!.data.scoresList
        // Exactly one team scored in the finished hand.
        assertEquals(1, handScores.count { it > 0 })

        // Dismissing the scores moves on to the next hand. Its FIRST_FIVE state keeps the same
        // scores, and the dialog fragment is gone.
        scores.requireDialog().findViewById<Button>(R.id.dismiss)!!.performClick()
        run { activity.state()!!.data.stateTypeCase == StateData.StateTypeCase.FIRST_FIVE }
        assertEquals(handScores, activity.state()!!.data.scoresList)
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag("scores_dialog"))
    }

    @Test
    fun clientJoinsAHostOverWifiDirectAndPlaysACardTheHostShows() {
        // the host: its own player and two bots on a session served over Wi-Fi Direct's port
        val session = GameSession("ABCDE", false, false, Files.createTempDirectory("saves").toString(), 18, 1, 4, null)
        // The session is served only over Wi-Fi Direct, under the code "ABCDE" that the client is
        // given below.
        session.start(ConcurrentHashMap(mapOf(ConnectionType.WIFI_DIRECT to WifiP2pService(app, "ABCDE", GameConfig.wifiServiceName(), false))))
        val p2p: P2pManager = Shadow.extract(app.getSystemService(Context.WIFI_P2P_SERVICE))
        // Acting as the system: the group is formed with this device as owner at the loopback
        // address, so the client reaches the host's socket on the same machine. The last channel
        // is the one the service just opened.
        p2p.setConnectionInfo(P2pManager.channels.last(), WifiP2pInfo().apply {
            groupFormed = true
            isGroupOwner = true
            groupOwnerAddress = InetAddress.getLoopbackAddress()
        })
        p2p.setGroupInfo(P2pManager.channels.last(), WifiP2pGroup().also { shadowOf(it).setIsGroupOwner(true) })
        // Three bots fill the host's side, so the client makes the fourth player.
        BotPlayer("Host", "server", session, TrickPlayer()).start()
        BotPlayer("Bot 1", "bot-1", session, TrickPlayer()).start()
        BotPlayer("Bot 2", "bot-2", session, TrickPlayer()).start()

        val activity = table(false, "code" to "ABCDE", "connection_type" to 1)
        // the system finds the host's service, then forms the group with the host as owner
        var formed = false
        run({
            // The service is announced again on every step, since the client's listener may not be
            // registered yet.
            P2pManager.serviceListener?.onDnsSdServiceAvailable(
                "${GameConfig.wifiServiceName()}_ABCDE_f", "_presence._tcp", WifiP2pDevice().apply { deviceAddress = "02:00:00:00:00:01" })
            // The group is formed only after the client has asked to connect. formed stops it
            // being formed twice and retries while formGroup returns false.
            if (!formed && P2pManager.connectRequests > 0) formed = P2pManager.formGroup(p2p)
        }) { activity.state()?.playersCount == 4 && activity.state()!!.playersList.all { it.ready } }
        assertTrue(ShadowDialog.getLatestDialog() is EditPositionsDialog2)
        // The player at the activity's hakem index is the client's user.
        assertEquals("Me", activity.state()!!.getPlayers(activity.field("hakemIndex")).name)

        // The host's "server" player sends a StartGame action over the session, as if the host had
        // pressed start.
        session.sendData("server", ConnectionMessage(mode = MessageMode.NORMAL, flag = MessageFlag.DATA,
            data = Action.newBuilder().setUid("server").setStartGame(StartGameAction.getDefaultInstance()).build().toByteArray()))
        var played: Int? = null
        // played holds the first card the user plays; the hokm dialog is answered on every step in
        // case the user is hakem.
        run({ chooseHokmIfAsked(); played = played ?: playIfMyTurn(activity) }) {
            val s = activity.state()
            // Done once that card has left the user's hand during the game.
            played != null && s != null && s.data.hasGame() && played !in s.cards.cardsList
        }
        val game = activity.state()!!.data.game
        // The card is on the current trick, or on the last one if its trick has already closed.
        assertTrue(played in game.tableList || played in game.lastTrick.tableList)
        assertEquals("ABCDE", activity.state()!!.data.name)
        // Stops the host here, since leave() closes only the client's table.
        session.destroy()
    }

    @Test
    fun aBluetoothHostHeardInThePublicScanIsListedWithItsCode() {
        val activity = table(false)
        val adapter = (app.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager).adapter
        val scanner = shadowOf(adapter.bluetoothLeScanner)
        // Waits for the scan dialog and a registered scan callback to deliver results to.
        run { ShadowDialog.getLatestDialog() is GameScanDialog && scanner.scanCallbacks.isNotEmpty() }
        // an advertisement carrying the code under the public games' manufacturer id
        val mf = GameConfig.bleManufacturerIds()[0]
        // The AD structure's length 8 counts the type byte 0xFF (manufacturer data), the 2-byte id
        // (low byte first) and the 5 code bytes.
        val record = ScanRecord.parseFromBytes(byteArrayOf(8, 0xFF.toByte(), (mf and 0xFF).toByte(), (mf shr 8).toByte()) + "ABCDE".toByteArray())
        val host = ScanResult(adapter.getRemoteDevice("00:11:22:33:44:55"), 1, 1, 0, 255, 127, -60, 0, record, SystemClock.elapsedRealtimeNanos())
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.devices_list)!!.adapter as GameScanDialog.ScanItemAdapter
        // Delivers the advertisement to every callback on each step until the dialog lists it.
        run({ scanner.scanCallbacks.forEach { it.onScanResult(ScanSettings.CALLBACK_TYPE_ALL_MATCHES, host) } }) { list.itemCount > 0 }
        val game = list.currentList[0].scanItem
        assertEquals(ConnectionType.BLUETOOTH_LE, game.connectionType)
        assertEquals("ABCDE", game.name)
        assertEquals("00:11:22:33:44:55", game.address)
        // Listing a host leaves the table open.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aRefusedPermissionIsToldAndNoConnectionIsMade() {
        // Denied after setup's grant, so this is the only missing permission.
        shadowOf(app).denyPermissions(Manifest.permission.NEARBY_WIFI_DEVICES)
        val activity = table(false, "code" to "ABCDE", "connection_type" to 1)
        // The activity asks for permissions as it starts; its request is read back so it can be
        // answered.
        val asked = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.NEARBY_WIFI_DEVICES in asked.requestedPermissions)
        // Answering with a denial is what makes the activity show its error.
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        shadowOf(Looper.getMainLooper()).idle()
        val error = ShadowDialog.getLatestDialog() as MessageDialog
        assertEquals(GameText.getText(GameText.TextKey.required_permissions_were_not_granted), error.findViewById<TextView>(R.id.text)!!.text.toString())
        // No client was created once permission was refused.
        assertEquals(null, activity.field<Any?>("client"))
        // Cancelling the error dialog closes the table.
        error.cancel()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theExitPromptLeavesTheTable() {
        val activity = table(true)
        run { ShadowDialog.getLatestDialog() is EditPositionsDialog2 }
        // Back opens the exit prompt: continue keeps the table open, and a second back followed by
        // exit finishes the activity.
        activity.onBackPressedDispatcher.onBackPressed()
        val prompt: Dialog = ShadowDialog.getLatestDialog()
        prompt.findViewById<Button>(R.id.dialog_exit_continue_button)!!.performClick()
        assertFalse(activity.isFinishing)
        activity.onBackPressedDispatcher.onBackPressed()
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.dialog_exit_exit_button)!!.performClick()
        assertTrue(activity.isFinishing)
    }
}
