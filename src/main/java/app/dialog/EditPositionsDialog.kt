/*
 * Shows a modal waiting dialog with four player rows that mark, through a tinted icon, which
 * players have chosen to continue. Callers post new game states through updateState; a bounded
 * channel hands them to one Main-thread coroutine started in init, which rewrites every row and
 * hides the hint text once all four are ready. show starts a dots animation on the title that runs
 * until dismiss or release cancels it. loadBackground should finish before states arrive so ready
 * rows get an icon, and release is the final call: it cancels the animation and the consumer and
 * closes the channel.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.calvotor.text.FontProvider
import app.calvotor.text.GameText
import app.calvotor.text.GameText.TextKey
import app.calvotor.text.ImageLoader
import app.layout.Dimens
import app.layout.DrawableFactory
import app.layout.ViewScaler
import sa.a.State
import ir.lorlevio.hokm.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class EditPositionsDialog(mContext: Context) : Dialog(mContext) {

    private val mContext: Context = mContext

    companion object;

    private lateinit var mainLayout: ConstraintLayout
    private lateinit var titleView: TextView
    private lateinit var primaryText: TextView
    private lateinit var secondaryText: TextView
    private lateinit var nameTitle: TextView
    private lateinit var readyTitle: TextView
    private lateinit var playerNames: Array<TextView>
    private lateinit var playerImages: Array<ImageView>
    private lateinit var playerImageLayouts: Array<FrameLayout>
    private lateinit var startButton: AppCompatButton

    /**
     * Runs the update consumer; it is not tied to the activity lifecycle, so only release stops
     * it.
     */
    private val scope = CoroutineScope(Dispatchers.Main)
    private var updateJob: Job? = null

    sealed class UiEvent
    data class UpdateUI(val state: State) : UiEvent()

    /**
     * Holds at most 10 pending events and drops the oldest when full, so trySend never suspends;
     * nothing visible is lost, since each event rewrites all four rows.
     */
    private val updateChannel = Channel<UiEvent>(
        10,
        BufferOverflow.DROP_OLDEST
    )

    private var gameState: State? = null

    /**
     * After this call the channel is closed, so later updateState calls fail silently inside
     * trySend and change nothing.
     */
    fun release() {
        updateJob?.cancel()
        gameState = null
        scope.cancel()
        updateChannel.close()
    }

    private var playerDrawable: Drawable? = null

    /**
     * Loads the ready icon once and caches it; later calls return at once. If it has not finished
     * when a state arrives, ready players are given a null drawable and show no icon.
     */
    suspend fun loadBackground() {
        if (playerDrawable == null) {
            playerDrawable =
                ImageLoader.load(context, R.drawable.btb8hkeqjr, Dimens.dp(20), Dimens.dp(20))
        }
    }

    /**
     * Safe to call from any thread, since it only enqueues; the actual view work runs later on the
     * Main dispatcher. The consumer reads the view arrays bound in onCreate, so states should be
     * posted only after the dialog has been created.
     */
    fun updateState(state: State) {
        updateChannel.trySend(UpdateUI(state))
    }

    /**
     * Binds every view and styles it once; it fills in no player data, which comes only from
     * channel events.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.dialog_edit_positions)
        setCancelable(true)

        mainLayout = findViewById<ConstraintLayout>(R.id.main)!!
        titleView = findViewById<TextView>(R.id.title)!!
        primaryText = findViewById<TextView>(R.id.text1)!!
        secondaryText = findViewById<TextView>(R.id.text2)!!
        nameTitle = findViewById<TextView>(R.id.name_title)!!
        readyTitle = findViewById<TextView>(R.id.position_title)!!
        startButton = findViewById<AppCompatButton>(R.id.start)!!

        playerNames = arrayOf(
            findViewById<TextView>(R.id.player_0_name)!!,
            findViewById<TextView>(R.id.player_1_name)!!,
            findViewById<TextView>(R.id.player_2_name)!!,
            findViewById<TextView>(R.id.player_3_name)!!,
        )

        playerImages = arrayOf(
            findViewById<ImageView>(R.id.player_0_image)!!,
            findViewById<ImageView>(R.id.player_1_image)!!,
            findViewById<ImageView>(R.id.player_2_image)!!,
            findViewById<ImageView>(R.id.player_3_image)!!,
        )

        playerImageLayouts = arrayOf(
            findViewById<FrameLayout>(R.id.player_0_image_layout)!!,
            findViewById<FrameLayout>(R.id.player_1_image_layout)!!,
            findViewById<FrameLayout>(R.id.player_2_image_layout)!!,
            findViewById<FrameLayout>(R.id.player_3_image_layout)!!,
        )

        // Background
        mainLayout.background = DrawableFactory.roundedRect(
            -1,
            Dimens.dpFloat(4)
        )

        // Layout sizing
        ViewScaler.apply {
            // The width is the smaller of 90% of the shortest screen side and Dimens.dp(320). For
            // example, with a shortest side of 1080 and Dimens.dp(320) returning 960, 0.9 × 1080 =
            // 972, so the width is 960.
            setWidthPx(
                mainLayout,
                minOf(ViewScaler.shortestSide.times(0.9f).toInt(), Dimens.dp(320))
            )

            // When localeMode is 0 the layout runs left to right with the standard fonts; any
            // other value runs right to left with the Iran fonts and larger text sizes.
            mainLayout.layoutDirection =
                if (GameText.localeMode == 0) View.LAYOUT_DIRECTION_LTR else View.LAYOUT_DIRECTION_RTL
            setTopAndBottomPadding(mainLayout, 10)
            setHorizontalPadding(mainLayout, 20)

            // Title
            titleView.apply {
                visibility = View.VISIBLE
                // This sets a placeholder; once shown, the animation in show replaces the text
                // every second.
                text = GameText.getText(TextKey.waiting_for_continue_game)
                setTextSizeScaled(titleView, 24)
                setTextColor(0xFF212121.toInt())
                typeface =
                    if (GameText.localeMode == 0) FontProvider.get(mContext).titleFont() else FontProvider.get(
                        mContext
                    ).titleFontIran()
                setTopMargin(titleView, 10)
            }

            // Secondary Text
            secondaryText.apply {
                text = GameText.getText(TextKey.continue_when_all_ready)
                visibility = View.VISIBLE
                setTopMargin(secondaryText, 20)
                setTextColor(0xFF212121.toInt())
                setTextSizeScaled(secondaryText, 18)
            }

            val textColor = context.resources.getColor(R.color.colorAccent)
            // Names Title Row

            nameTitle.apply {
                setBottomMargin(nameTitle, 5)
                if (GameText.localeMode == 0) {
                    setTextSizeScaled(nameTitle, 20)
                } else {
                    setTextSizeScaled(nameTitle, 24)
                }
                setTextColor(textColor)
                setTopMargin(nameTitle, 10)
                text = GameText.getText(TextKey.player_name)
            }

            readyTitle.apply {
                setBottomMargin(readyTitle, 5)
                if (GameText.localeMode == 0) {
                    setTextSizeScaled(readyTitle, 20)
                } else {
                    setTextSizeScaled(readyTitle, 24)
                }
                setTextColor(textColor)
                setTopMargin(readyTitle, 10)
                text = GameText.getText(TextKey.ready)
            }

            // Apply font based on locale
            if (GameText.localeMode == 0) {
                primaryText.typeface = FontProvider.get(mContext).bodyFont()
                secondaryText.typeface = FontProvider.get(mContext).bodyFont()
                nameTitle.typeface = FontProvider.get(mContext).titleFont()
                readyTitle.typeface = FontProvider.get(mContext).titleFont()
            } else {
                primaryText.typeface = FontProvider.get(mContext).bodyFontIran()
                secondaryText.typeface = FontProvider.get(mContext).bodyFontIran()
                nameTitle.typeface = FontProvider.get(mContext).bodyFontIran()
                readyTitle.typeface = FontProvider.get(mContext).bodyFontIran()
                // Fake bold is applied only here because the titles use a body font in this mode
                // rather than a title font.
                nameTitle.paint.isFakeBoldText = true
                readyTitle.paint.isFakeBoldText = true
            }

            // 4 Rows of Players
            for (i in 0..3) {
                val nameView = playerNames[i]
                val imageView = playerImages[i]

                if (GameText.localeMode == 0) {
                    setTextSizeScaled(nameView, 18)
                    setTopAndBottomPadding(nameView, 8)
                } else {
                    setTextSizeScaled(nameView, 22)
                    setTopAndBottomPadding(nameView, 7)
                }
                nameView.typeface =
                    if (GameText.localeMode == 0) FontProvider.get(mContext).bodyFont() else FontProvider.get(
                        mContext
                    ).bodyFontIran()

                setSquareSize(imageView, 20)
            }

            // Stays hidden for the whole life of the dialog; nothing else in this class makes it
            // visible.
            startButton.visibility = View.GONE
        }
    }

    /**
     * Stops only the title animation; the update consumer keeps running, so a dismissed dialog can
     * still be updated and shown again.
     */
    override fun dismiss() {
        super.dismiss()
        updateJob?.cancel()
    }

    override fun show() {
        super.show()

        val waitingText = GameText.getText(TextKey.waiting_for_continue_game)

        // Throws ClassCastException unless the dialog was built with an AppCompatActivity context;
        // the animation then also ends when that activity's lifecycle is destroyed.
        val activity = mContext as AppCompatActivity

        // Animates one to three dots after the title, back and forth, once a second
        updateJob = activity.lifecycleScope.launch {
            // The dot count goes 1, 2, 3, 2, 1, 2, … and turns at the ends, with one step each
            // second.
            var increasing = true
            var i = 1
            while (isActive) {
                titleView.text = waitingText + " " + ".".repeat(i)
                delay(1000)
                if (increasing) {
                    i++
                    if (i == 3) {
                        increasing = false
                    }
                } else {
                    i--
                    if (i == 1) {
                        increasing = true
                    }
                }
            }
        }
    }

    init {
        // This runs before onCreate, so the window settings here apply before the content view is
        // set.
        val window = this.window
        if (window != null) {
            // Set transparent background just for this dialog
            window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Remove dialog title bar
            window.requestFeature(Window.FEATURE_NO_TITLE)

            // Dim the content behind the dialog
            val layoutParams = WindowManager.LayoutParams()
            // Copies the current attributes first so that adding the dim flag keeps every other
            // window setting.
            layoutParams.copyFrom(window.attributes)
            layoutParams.flags = layoutParams.flags or
                    WindowManager.LayoutParams.FLAG_DIM_BEHIND
            window.attributes = layoutParams
        }

        // Reads events one at a time in order; the loop ends when release closes the channel or
        // cancels the scope.
        scope.launch {
            for (event in updateChannel) {
                when (event) {
                    is UpdateUI -> {
                        val state = event.state

                        gameState = state

                        var continueCount = 0

                        for (i in 0 until 4) {
                            // Display slot i takes the player from getPlayers(i), but the ready
                            // flag is looked up by that player's own index, so row order and flag
                            // order may differ.
                            val player = state.getPlayers(i)

                            playerNames[i].text = player.name
                            playerImageLayouts[i].visibility = View.VISIBLE
                            // Clears any background on the image frame each update, so only the
                            // icon shows a player's state.
                            playerImageLayouts[i].background = null

                            if (state.data.showScores.playersContinueList[player.index]) {
                                continueCount += 1
                                playerImages[i].setImageDrawable(playerDrawable)
                                // SRC_IN keeps the icon's shape but fills it with one flat colour.
                                playerImages[i].setColorFilter(
                                    Color.parseColor("#333333"),
                                    PorterDuff.Mode.SRC_IN
                                )
                            } else {
                                // A player who has not chosen to continue gets an empty image,
                                // which also clears an icon left from an earlier state.
                                playerImages[i].setImageDrawable(null)
                            }
                        }

                        // The hint is hidden only when all four players are ready. For example,
                        // three ready gives continueCount 3, so the text stays visible.
                        if (continueCount == 4) {
                            secondaryText.visibility = View.GONE
                        } else {
                            secondaryText.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
