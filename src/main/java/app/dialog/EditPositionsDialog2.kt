/*
 * Shows a four-seat lobby dialog where the host can move the other three players between seats and
 * then start the game, while other players only see waiting messages. Clicks from the seat slots
 * and state snapshots from updateUi are both queued as Event values on one bounded channel. A
 * single coroutine on the main dispatcher drains that channel in order, so seat changes and
 * redraws never run at the same time. The latest State is kept so click handling can read current
 * seats, and loadDrawables fills the four seat images that each redraw picks from. The view fields
 * are bound in onCreate, so updates should be posted only after the dialog has been created, and
 * dispose ends the loop.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.calvotor.text.FontProvider
import app.calvotor.text.GameText
import app.calvotor.text.ImageLoader
import app.layout.DrawableFactory
import app.layout.ViewScaler
import app.layout.dp2px
import app.layout.dp2pxF
import ir.lorlevio.hokm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import sa.a.Player
import sa.a.State

/**
 * role is used both as the local player's index in State and as the host test (0 means host).
 * positionClicked receives the clicked player index and the seat chosen for it, and startClicked
 * runs when the host presses start.
 */
class EditPositionsDialog2(
    context: Context,
    private val role: Int,
    private val positionClicked: (Int, Int) -> Unit,
    private val startClicked: () -> Unit
) : Dialog(context) {

    companion object {
        /**
         * Four image resources indexed by relative seat 0 to 3, loaded into drawables by
         * loadDrawables.
         */
        private val DRAWABLE_IDS = arrayOf(
            R.drawable.jl7ip9kasw,
            R.drawable.d4zfvcr6qt,
            R.drawable.aqdxcql9ra,
            R.drawable.zltesfa7nt
        )
    }

    private lateinit var mainLayout: ConstraintLayout
    private lateinit var title: TextView
    private lateinit var text1: TextView
    private lateinit var text2: TextView
    private lateinit var nameTitle: TextView
    private lateinit var positionTitle: TextView
    private lateinit var startButton: AppCompatButton

    private lateinit var playerNames: Array<TextView>
    private lateinit var playerImages: Array<ImageView>
    private lateinit var playerImageLayouts: Array<FrameLayout>

    private var state: State? = null
    /**
     * Filled by loadDrawables; until then entries are null, and a redraw that reads them clears
     * the seat image.
     */
    private val drawables = arrayOfNulls<Drawable>(4)
    /**
     * Three separate border drawables, one for each movable seat slot 1 to 3 (read as items[i -
     * 1]), so no Drawable instance is shared between views.
     */
    private val items = (0 until 3).map {
        DrawableFactory.createBorderedDrawable(0, 0xFFEEEEEE.toInt(), 5.dp2pxF, 0, 1.dp2px, 0xFFEEEEEE.toInt())
    }
    /**
     * Index of the player clicked last, or -1 before any click; used to avoid moving the next
     * clicked player onto that player's seat.
     */
    private var selectedIndex = -1

    /**
     * Uses the main dispatcher so the event loop can touch views directly; cancelled in dispose.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    /**
     * Holds at most 10 pending events and drops the oldest when full. trySend therefore never
     * fails while the channel is open, but a burst of more than 10 events loses the earliest ones.
     */
    private val events = Channel<Event>(10, BufferOverflow.DROP_OLDEST)

    init {
        // Makes the window background transparent so only the rounded main layout shows, and dims
        // the activity behind the dialog.
        window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            requestFeature(Window.FEATURE_NO_TITLE)
            val wlp = WindowManager.LayoutParams()
            wlp.copyFrom(attributes)
            wlp.flags = wlp.flags or WindowManager.LayoutParams.FLAG_DIM_BEHIND
            attributes = wlp
        }

        // This coroutine is the only consumer of events. Because it runs on the main thread and
        // handles one event at a time, state and selectedIndex need no locking.
        scope.launch {
            for (event in events) {
                when (event) {
                    is Event.ItemClicked -> {
                        val position = event.index
                        // Clicks that arrive before the first UpdateUI are ignored because there
                        // is no seat data yet.
                        val state = state ?: continue

                        // Player 0 is the host's own slot, which has no click listener and is
                        // never moved.
                        if (position == 0) {
                            continue
                        }

                        // cycle to the next seat, skipping the seat taken by the previously clicked player
                        var position2 = state.getPlayers(position).position % 3 + 1

                        // Worked example: the clicked player sits at seat 3, so position2 = 3 % 3
                        // + 1 = 1. If the last clicked player sits at seat 1, it moves on to 1 % 3
                        // + 1 = 2. Either way the result stays within seats 1 to 3.
                        if (selectedIndex != -1 && position2 == state.getPlayers(
                                selectedIndex
                            ).position
                        ) {
                            position2 = position2 % 3 + 1
                        }

                        // Only reports the request; the seat change shows once a new State arrives
                        // through updateUi.
                        positionClicked(position, position2)

                        // Remembered even when the same player is clicked again, so the skip test
                        // compares against the seat that player holds in the latest State.
                        selectedIndex = position
                    }

                    is Event.UpdateUI -> {
                        // Stored for later clicks before the views are redrawn.
                        state = event.state

                        title.text = event.state.data.name

                        // role 0 is the host
                        if (role == 0) {

                            // In the host view, the start button replaces the two texts only when
                            // exactly four players are present and all four are ready.
                            if (event.state.playersCount == 4 && event.state.getPlayers(0).ready && event.state.getPlayers(
                                    1
                                ).ready && event.state.getPlayers(2).ready && event.state.getPlayers(
                                    3
                                ).ready
                            ) {
                                text1.visibility = View.GONE
                                text2.visibility = View.GONE
                                startButton.visibility = View.VISIBLE
                                ViewScaler.helper.setHorizontalPadding(mainLayout, 15)
                                // Example: with shortestSide 1080 px and 3 px per dp, 1080 *
                                // 0.871875 gives 941 px, capped to 310 dp = 930 px. The waiting
                                // branch gives 972 px, capped to 320 dp = 960 px.
                                val mainLayoutConstraintWidth =
                                    (ViewScaler.helper.shortestSide * 0.871875f).toInt()
                                ViewScaler.helper.setWidthPx(
                                    mainLayout,
                                    mainLayoutConstraintWidth.coerceAtMost(310.dp2px)
                                )
                            } else {
                                text1.text = GameText.getText(GameText.TextKey.give_code_to_friends)
                                text1.visibility = View.VISIBLE
                                text2.visibility = View.VISIBLE
                                startButton.visibility = View.GONE
                                ViewScaler.helper.setHorizontalPadding(mainLayout, 20)
                                val mainLayoutConstraintWidth =
                                    (ViewScaler.helper.shortestSide * 0.9f).toInt()
                                ViewScaler.helper.setWidthPx(
                                    mainLayout,
                                    mainLayoutConstraintWidth.coerceAtMost(320.dp2px)
                                )
                            }

                            // Set in both host branches, although text2 is hidden when all players
                            // are ready.
                            text2.text =
                                GameText.getText(GameText.TextKey.wait_for_other_players_host)
                        } else {
                            text1.visibility = View.GONE
                            text2.visibility = View.VISIBLE
                            startButton.visibility = View.GONE

                            // When neither flag is set, text2 keeps whatever text it had before.
                            if (event.state.data.hasPlayerReady()) {
                                text2.text =
                                    GameText.getText(GameText.TextKey.wait_for_other_players_join)
                            } else if (event.state.data.hasEditPositions()) {
                                text2.text = GameText.getText(GameText.TextKey.wait_for_host_to_start)
                            }
                        }

                        // The viewer's own seat, read by using role as a player index; each shown
                        // player's image is chosen relative to it.
                        val pos = event.state.getPlayers(role).position

                        for (i in 0 until 4) {
                            // A slot shows a player only if its index is below playersCount and
                            // that player is ready. Otherwise it shows a dash placeholder, and the
                            // image frame is hidden but still takes space (INVISIBLE, not GONE).
                            val player: Player? = if ((i < event.state.playersCount && event.state.getPlayers(
                                    i
                                ).ready)
                            )
                                event.state.getPlayers(i) else null
                            if (player == null) {
                                playerNames[i].text = "⎯⎯"
                                playerImageLayouts[i].visibility = View.INVISIBLE
                            } else {
                                playerNames[i].text = player.name
                                playerImageLayouts[i].visibility = View.VISIBLE
                                // The border marks the slots the host can click (1 to 3, matching
                                // the listeners set in onCreate), and only while positions are
                                // being edited. In every other case the background is set to null,
                                // clearing any border left from an earlier update.
                                if (i > 0 && role == 0 && event.state.data.hasEditPositions()) {
                                    playerImageLayouts[i].background = items[i - 1]
                                } else {
                                    playerImageLayouts[i].background = null
                                }
                                // Picks the image by where the player sits relative to the viewer,
                                // not by slot index, so the same slot can show a different image
                                // after seats change.
                                playerImages[i].setImageDrawable(
                                    drawables[relativeSeat(
                                        pos,
                                        player.position
                                    )]
                                )
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The event types carried by the channel: a slot click with the player index, or a new State
     * to draw.
     */
    sealed class Event {
        data class ItemClicked(val index: Int) : Event()
        data class UpdateUI(val state: State) : Event()
    }

    // seat of target as seen from my seat, or -1 when either is out of range
    private fun relativeSeat(my: Int, target: Int): Int {
        if (my in 0..3 && target in 0..3) {
            // Adding 4 before the modulo keeps the result non-negative: my 2 and target 1 gives (1
            // - 2 + 4) % 4 = 3, while my 2 and target 2 gives 0.
            return (target - my + 4) % 4
        }
        return -1
    }

    private fun onPlayerClicked(position: Int, view: View) {
        // Queued rather than handled here so clicks are processed in order with state updates.
        // After dispose closes the channel, the send fails without throwing.
        events.trySend(Event.ItemClicked(position))
    }

    private fun onStartClicked(view: View) {
        // Called directly on the click, without going through the channel.
        startClicked()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setContentView(R.layout.dialog_edit_positions)

        setCancelable(true)

        // Each of these views must exist in dialog_edit_positions; the !! turns a missing id into
        // an immediate exception here rather than a later failure in the event loop.
        mainLayout = findViewById<ConstraintLayout>(R.id.main)!!
        title = findViewById<TextView>(R.id.title)!!
        text1 = findViewById<TextView>(R.id.text1)!!
        text2 = findViewById<TextView>(R.id.text2)!!
        nameTitle = findViewById<TextView>(R.id.name_title)!!
        positionTitle = findViewById<TextView>(R.id.position_title)!!
        startButton = findViewById<AppCompatButton>(R.id.start)!!

        // These arrays are indexed by player index 0 to 3, the same index the event loop passes to
        // State.getPlayers.
        playerNames = arrayOf(
            findViewById<TextView>(R.id.player_0_name)!!,
            findViewById<TextView>(R.id.player_1_name)!!,
            findViewById<TextView>(R.id.player_2_name)!!,
            findViewById<TextView>(R.id.player_3_name)!!
        )

        playerImages = arrayOf(
            findViewById<ImageView>(R.id.player_0_image)!!,
            findViewById<ImageView>(R.id.player_1_image)!!,
            findViewById<ImageView>(R.id.player_2_image)!!,
            findViewById<ImageView>(R.id.player_3_image)!!
        )

        playerImageLayouts = arrayOf(
            findViewById<FrameLayout>(R.id.player_0_image_layout)!!,
            findViewById<FrameLayout>(R.id.player_1_image_layout)!!,
            findViewById<FrameLayout>(R.id.player_2_image_layout)!!,
            findViewById<FrameLayout>(R.id.player_3_image_layout)!!
        )

        mainLayout.background = DrawableFactory.createRoundedDrawable(0xFFFFFFFF.toInt(), 4.dp2pxF)

        // The starting width is the same 0.9 of the shortest side, capped at 320 dp, that the
        // waiting state uses; host updates may later narrow it.
        val mainLayoutConstraintWidth = (ViewScaler.helper.shortestSide * 0.9f).toInt()

        ViewScaler.helper.setWidthPx(mainLayout, mainLayoutConstraintWidth.coerceAtMost(320.dp2px))

        // localeMode 0 selects left-to-right layout and LTR fonts throughout; any other value
        // selects right-to-left.
        mainLayout.layoutDirection =
            if (GameText.localeMode == 0) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL

        ViewScaler.helper.setTopAndBottomPadding(mainLayout, 10)
        ViewScaler.helper.setHorizontalPadding(mainLayout, 20)

        ViewScaler.helper.setTextSizeScaled(title, 36)
        title.setTextColor(0xFF212121.toInt())
        title.typeface =
            FontProvider.getInstance(context).ltrBold
        ViewScaler.helper.setTopMargin(title, 20)

        ViewScaler.helper.setTopMargin(text1, 20)
        text1.setTextColor(0xFF212121.toInt())
        ViewScaler.helper.setTextSizeScaled(text1, 24)
        ViewScaler.helper.setTopMargin(text2, 20)
        text2.setTextColor(0xFF212121.toInt())
        ViewScaler.helper.setTextSizeScaled(text2, 18)

        val colorAccent = context.resources.getColor(R.color.colorAccent)


        ViewScaler.helper.setBottomMargin(nameTitle, 5)
        if (GameText.localeMode == 0) {
            ViewScaler.helper.setTextSizeScaled(nameTitle, 20)
        } else {
            ViewScaler.helper.setTextSizeScaled(nameTitle, 24)
        }
        nameTitle.setTextColor(colorAccent)
        ViewScaler.helper.setTopMargin(nameTitle, 20)
        nameTitle.text = GameText.getText(GameText.TextKey.player_name)

        ViewScaler.helper.setBottomMargin(positionTitle, 5)
        if (GameText.localeMode == 0) {
            ViewScaler.helper.setTextSizeScaled(positionTitle, 20)
        } else {
            ViewScaler.helper.setTextSizeScaled(positionTitle, 24)
        }
        positionTitle.setTextColor(colorAccent)
        ViewScaler.helper.setTopMargin(positionTitle, 20)
        positionTitle.text = GameText.getText(GameText.TextKey.position)

        if (GameText.localeMode == 0) {
            text1.typeface = FontProvider.getInstance(context).ltrRegular
            text2.typeface = FontProvider.getInstance(context).ltrRegular
            nameTitle.typeface =
                FontProvider.getInstance(context).ltrBold
            positionTitle.typeface =
                FontProvider.getInstance(context).ltrBold
        } else {
            text1.typeface = FontProvider.getInstance(context).rtlRegular
            text2.typeface = FontProvider.getInstance(context).rtlRegular
            // RTL headers use the regular face and get synthetic bold from the paint instead.
            nameTitle.typeface = FontProvider.getInstance(context).rtlRegular
            positionTitle.typeface = FontProvider.getInstance(context).rtlRegular
            nameTitle.paint.isFakeBoldText = true
            positionTitle.paint.isFakeBoldText = true
        }

        for (i in 0 until 4) {
            val name = playerNames[i]
            val previewLayout = playerImageLayouts[i]
            val image = playerImages[i]

            if (GameText.localeMode == 0) {
                ViewScaler.helper.setTextSizeScaled(name, 18)
                ViewScaler.helper.setTopAndBottomPadding(name, 8)
            } else {
                ViewScaler.helper.setTextSizeScaled(name, 22)
                ViewScaler.helper.setTopAndBottomPadding(name, 7)
            }

            name.typeface =
                if (GameText.localeMode == 0) FontProvider.getInstance(
                    context
                )
                    .ltrRegular else FontProvider.getInstance(context)
                    .rtlRegular

            ViewScaler.helper.setSquareSize(image, 25)

            // Slot 0 gets no listener, so only slots 1 to 3 can send ItemClicked.
            if (i > 0) {
                previewLayout.setOnClickListener { view ->
                    onPlayerClicked(
                        i, view
                    )
                }
            }
        }

        // Stays hidden until an UpdateUI for the host finds all four players ready.
        startButton.visibility = View.GONE
        startButton.setOnClickListener { view -> onStartClicked(view) }
        startButton.text = GameText.getText(GameText.TextKey.start_game_edit_positions)

        startButton.setTextColor(0xFFFFFFFF.toInt())
        if (GameText.localeMode == 0) {
            ViewScaler.helper.setTextSizeScaled(startButton, 20)
        } else {
            ViewScaler.helper.setTextSizeScaled(startButton, 22)
        }
        startButton.background = DrawableFactory.createButtonDrawable(
            0xFF33A86B.toInt(), 0xFF2A8657.toInt(), 5.dp2pxF, 0
        )
        startButton.typeface =
            if (GameText.localeMode == 0) FontProvider.getInstance(context)
                .ltrBold else FontProvider.getInstance(
                context
            ).rtlBold

        ViewScaler.helper.setBottomMargin(startButton, 10)
        ViewScaler.helper.setTopMargin(startButton, 10)
        ViewScaler.helper.setHorizontalPadding(startButton, 0)
        ViewScaler.helper.setTopAndBottomPadding(
            startButton, if (GameText.localeMode == 0) 14 else 10
        )
    }

    /**
     * Cancelling the scope ends the event loop, and closing the channel makes later updateUi and
     * click sends fail quietly. Clearing state also drops the stored snapshot.
     */
    fun dispose() {
        state = null
        scope.cancel()
        events.close()
    }

    /**
     * Suspends while each image is loaded at 25 dp square. Since redraws read drawables, the
     * images appear only on the next UpdateUI after loading.
     */
    suspend fun loadDrawables() {
        for (i in 0 until 4) {
            drawables[i] = ImageLoader.load(
                context, DRAWABLE_IDS[i], 25.dp2px, 25.dp2px
            )
        }
    }

    /**
     * Only queues the snapshot; the redraw itself runs later on the main dispatcher, in order with
     * any pending clicks.
     */
    fun updateUi(state: State) {
        events.trySend(Event.UpdateUI(state))
    }
}
