/*
 * Exercises the main menu under Robolectric: what each button opens or starts, the offer to
 * continue a saved game, and the host and join dialogs with their input checks and saved games. It
 * also covers the rate dialog on back press, and the banner and update prompt after the remote
 * config. Tests read results from the next started intent, the latest dialog or the fragment
 * tagged dialog, after half a second of looper time.
 */
package ir.lorlevio.hokm

import android.content.Intent
import android.os.Looper
import android.view.ViewGroup
import android.widget.Button
import android.widget.ListView
import android.widget.TextView
import androidx.fragment.app.FragmentTabHost
import app.calvotor.text.GameText
import app.calvotor.text.HistoryFiles
import app.calvotor.text.RegionMarkers
import app.dialog.GameTypeDialog
import app.dialog.GameTypeDialog2
import app.dialog.HostGameDialog
import app.dialog.JoinGameDialog
import app.dialog.SettingsDialog
import app.storage.Prefs
import backend.services.rc.RemoteConfigService
import com.google.android.gms.ads.AdView
import java.io.File
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import sa.a.Player
import sa.a.StateData
import sa.a.SuperPlayer
import sa.a.SuperState

/** The menu as the launcher starts it. */
@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    @Before
    fun noUpdateAndNotificationsAllowed() {
        // Notification permission is granted up front and the remote version code is set to 0;
        // only the last test raises it.
        shadowOf(app).grantPermissions(android.Manifest.permission.POST_NOTIFICATIONS)
        RemoteConfigService.setValue("v3.version.code.google", 0L)
    }

    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    private fun menu(): MainActivity = Robolectric.buildActivity(MainActivity::class.java).setup().get().also { idle() }

    private fun MainActivity.click(id: Int) {
        findViewById<Button>(id)!!.performClick()
        idle()
    }

    /**
     * Robolectric removes each intent it returns here, so calls yield started intents in order,
     * then null.
     */
    private fun nextStarted(activity: MainActivity): Intent = shadowOf(activity).nextStartedActivity

    @Test
    fun eachMenuButtonOpensItsScreen() {
        val activity = menu()
        activity.click(R.id.new_game)
        // With no saved game, New game starts the table directly.
        assertEquals(GameActivity::class.java.name, nextStarted(activity).component!!.className)

        activity.click(R.id.continue_game)
        // This dialog's new game button leads to hosting and its continue button to joining.
        val type = ShadowDialog.getLatestDialog() as GameTypeDialog
        type.findViewById<Button>(R.id.new_game)!!.performClick()
        idle()
        assertTrue(activity.supportFragmentManager.findFragmentByTag("dialog") is HostGameDialog)
        // The dialog is opened again to follow its other button.
        activity.click(R.id.continue_game)
        ShadowDialog.getLatestDialog().findViewById<Button>(R.id.continue_game)!!.performClick()
        assertTrue(ShadowDialog.getLatestDialog() is JoinGameDialog)

        activity.click(R.id.share)
        val share = nextStarted(activity)
        assertEquals(Intent.ACTION_CHOOSER, share.action)
        // Share goes through a chooser wrapping a text intent whose message starts with the store
        // link.
        assertTrue(share.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("https://play.google.com/store/apps/"))

        activity.click(R.id.settings)
        assertTrue(ShadowDialog.getLatestDialog() is SettingsDialog)
    }

    @Test
    fun startOffersToContinueASavedGame() {
        // With both save files present, New game asks first; the file contents do not matter to
        // this check.
        HistoryFiles.getSavedGameFile(app).apply { parentFile!!.mkdirs() }.writeText("{}")
        HistoryFiles.getSavedStateFile(app).writeText("1")
        val activity = menu()
        activity.click(R.id.new_game)
        val choice = ShadowDialog.getLatestDialog() as GameTypeDialog2
        choice.findViewById<Button>(R.id.continue_game)!!.performClick()
        // The continue extra is what GameActivity reads to resume a saved table.
        assertTrue(nextStarted(activity).getBooleanExtra("continue", false))
    }

    private fun hostDialog(activity: MainActivity): HostGameDialog {
        // Opens the host dialog the way the menu does and returns the fragment tagged dialog.
        activity.showDialogFragment()
        idle()
        return activity.supportFragmentManager.findFragmentByTag("dialog") as HostGameDialog
    }

    @Test
    fun hostingNeedsANameAndStartsTheTableAsHostWithTheSettings() {
        val activity = menu()
        val start = hostDialog(activity).requireView().findViewById<Button>(R.id.start)!!
        start.performClick()
        // With the name empty, Start starts nothing and shows the enter-your-name text.
        assertNull(shadowOf(activity).nextStartedActivity)
        assertEquals(GameText.getText(GameText.TextKey.enter_your_name), ShadowToast.getTextOfLatestToast())

        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as HostGameDialog
        dialog.requireView().findViewById<TextView>(R.id.name_value)!!.text = "Me"
        start.performClick()
        val table = nextStarted(activity)
        assertEquals(MultiplayerActivity::class.java.name, table.component!!.className)
        // The server extra marks this device as the host, and no code extra means a new table
        // rather than a saved one.
        assertTrue(table.getBooleanExtra("server", false))
        assertFalse(table.hasExtra("code"))
        // the table reads the host's settings from here
        assertEquals("Me", Prefs.getInstance(app).getString("multiplayer_name", ""))
    }

    @Test
    fun theHostDialogOpensOnceAndStillStartsAfterARotation() {
        val menu = Robolectric.buildActivity(MainActivity::class.java).setup()
        hostDialog(menu.get())
        hostDialog(menu.get())
        // Asking twice still leaves a single host dialog.
        assertEquals(1, menu.get().supportFragmentManager.fragments.count { it is HostGameDialog })

        // After recreate, the restored fragment belongs to the new activity, and its Start must
        // still reach it.
        menu.recreate()
        idle()
        val activity = menu.get()
        val dialog = activity.supportFragmentManager.findFragmentByTag("dialog") as HostGameDialog
        dialog.requireView().findViewById<TextView>(R.id.name_value)!!.text = "Me"
        dialog.requireView().findViewById<Button>(R.id.start)!!.performClick()
        assertEquals(MultiplayerActivity::class.java.name, nextStarted(activity).component!!.className)
    }

    @Test
    fun aRecentGameIsListedAndResumed() {
        // A saved multiplayer game is a serialized SuperState in a file named by its code.
        val saves = File(app.filesDir, RegionMarkers.multiplayerSavesDir()).apply { mkdirs() }
        val game = SuperState.newBuilder()
            .setData(StateData.newBuilder().setName("54321").addScores(2).addScores(1))
            .addPlayers(SuperPlayer.newBuilder().setClientId("server").setPlayer(Player.newBuilder().setName("Me")))
            .addPlayers(SuperPlayer.newBuilder().setClientId("bot-1").setPlayer(Player.newBuilder().setName("Bot").setPosition(1)))
            .build()
        File(saves, "54321").writeBytes(game.toByteArray())
        val activity = menu()
        val dialog = hostDialog(activity)
        // Tab 1 of the host dialog lists the recent games.
        dialog.requireView().findViewById<FragmentTabHost>(R.id.tab)!!.currentTab = 1
        idle()
        val list = dialog.requireView().findViewById<ListView>(R.id.list)!!
        assertEquals(1, list.adapter.count)
        val row = list.adapter.getView(0, null, list as ViewGroup)
        assertEquals("ID: 54321", row.findViewById<TextView>(R.id.code)!!.text.toString())
        // Player names are joined in the order the players were added.
        assertEquals("Players: Me, Bot", row.findViewById<TextView>(R.id.players)!!.text.toString())

        list.performItemClick(row, 0, 0)
        // Selecting the row before Start resumes that game, which is passed on as the code extra.
        dialog.requireView().findViewById<Button>(R.id.start)!!.performClick()
        val table = nextStarted(activity)
        assertTrue(table.getBooleanExtra("server", false))
        assertEquals("54321", table.getStringExtra("code"))
    }

    @Test
    fun joiningRefusesACodeOutsideTheRange() {
        Prefs.getInstance(app).putString("multiplayer_name", "Me").putBoolean("multiplayer_join_private_game", true).save()
        val activity = menu()
        val join = JoinGameDialog(activity).apply { show() }
        val ids = listOf(R.id.game_code_value_1, R.id.game_code_value_2, R.id.game_code_value_3, R.id.game_code_value_4, R.id.game_code_value_5)
        for ((i, digit) in "01234".withIndex()) join.findViewById<TextView>(ids[i])!!.text = digit.toString()
        join.findViewById<Button>(R.id.start)!!.performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
        // The code 01234 is refused with the enter-game-code text.
        assertEquals(GameText.getText(GameText.TextKey.enter_game_code), ShadowToast.getTextOfLatestToast())

        join.findViewById<TextView>(ids[0])!!.text = "5"
        join.findViewById<Button>(R.id.start)!!.performClick()
        val table = nextStarted(activity)
        assertFalse(table.getBooleanExtra("server", true))
        // With the first digit changed to 5 the code 51234 is accepted, and a client is started
        // with server false.
        assertEquals("51234", table.getStringExtra("code"))
    }

    @Test
    fun theRateDialogShowsOnEveryThirdBackPress() {
        // the count goes 1, 2 (the dialog), 0, 1, 2 (the dialog), ...
        for (press in 1..4) {
            // A new menu per press shows the count carries over between activity instances.
            val activity = menu()
            activity.onBackPressed()
            assertEquals(press == 2, !activity.isFinishing)
            if (press == 2) assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_rate_text) != null)
        }
    }

    @Test
    fun afterTheConfigFetchTheBannerLoadsAndANewerVersionAsksForAnUpdate() {
        // A remote version code of 138 brings up the update dialog once the menu's start-up work
        // has run.
        RemoteConfigService.setValue("v3.version.code.google", 138L)
        val activity = menu()
        val banner = activity.findViewById<ViewGroup>(R.id.banner)!!
        assertEquals(1, banner.childCount)
        assertTrue(banner.getChildAt(0) is AdView)
        assertTrue(ShadowDialog.getLatestDialog().findViewById<TextView>(R.id.dialog_update_text) != null)
    }
}
