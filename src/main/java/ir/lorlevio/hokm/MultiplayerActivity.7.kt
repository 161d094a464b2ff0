package ir.lorlevio.hokm

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.controller.GameController
import app.dialog.EditPositionsDialog
import app.calvotor.text.GameStateWatcher
import app.calvotor.text.GameText
import app.calvotor.text.ImageLoader
import app.calvotor.text.TextFormat
import app.layout.Dimens
import app.layout.ViewScaler
import app.net.Connection
import app.presenter.DefaultPresenter
import kotlin.math.roundToInt
import sa.a.Action
import sa.a.CameBackAction
import sa.a.Notification
import sa.a.Player
import sa.a.State
import sa.a.StateData
import sa.a.UpdateMeAction
import sa.a.WelcomeMessage

class MultiplayerActivity : AppCompatActivity(), GameStateWatcher.GameStateListener {

    private lateinit var southLayout: LinearLayout
    private lateinit var westLayout: LinearLayout
    private lateinit var northLayout: LinearLayout
    private lateinit var eastLayout: LinearLayout
    private lateinit var pointsUsLayout: LinearLayout
    private lateinit var pointsThemLayout: LinearLayout

    private lateinit var nameSouth: TextView
    private lateinit var nameEast: TextView
    private lateinit var nameNorth: TextView
    private lateinit var nameWest: TextView
    private lateinit var pointsUs: TextView
    private lateinit var pointsThem: TextView
    private lateinit var statusText: TextView

    private val clickListener: View.OnClickListener
    private var hakemIndex: Int = 0

    private var bannerAd: EditPositionsDialog? = null

    private var isSinglePlayer: Boolean = false
    private var initialized: Boolean = false
    private var lastState: State? = null

    private var lastHokm: Int = 0

    private lateinit var viewModel: ConnectionViewModel

    private var mySeat: Int = 0

    private lateinit var hokmLayout: LinearLayout
    private lateinit var hokm: ImageView

    private var gameController: GameController? = null

    private var uid: String = ""

    private var lastActionTime: Long = 0L

    companion object

    private val eventsFlow: ea.g_2

    private val errorChannel: ea.g_2

    data object ContinueGameClicked : UiAction()

    class EditPositions(val index: Int, val position: Int) : UiAction() {
        /**
         * Equality and hash depend only on index and position, so two instances with the same pair
         * are interchangeable as keys.
         */
        override fun equals(o: Any?): Boolean {
            if (this === o) return true
            if (o !is EditPositions) return false

            if (index != o.index) return false
            if (position != o.position) return false

            return true
        }

        override fun hashCode(): Int {
            var result = index
            result = 31 * result + position
            return result
        }

        override fun toString(): String {
            return "EditPositions(index=$index, position=$position)"
        }
    }

    class ConnectionViewModel : ViewModel() {
        var connectionInfo: Connection.DataMessage? = null
    }

    sealed class ConnectionEvent

    data class UserDisconnectedEvent(private val e: Exception?) : ConnectionEvent()

    private fun updateHokmIcon(state: State) {
        /**
         * A hokm value of zero, or a state carrying scores, hides the icon without clearing it.
         */
        if (state.data.hasShowScores() || state.data.hokm == 0) {
            hokmLayout.visibility = View.INVISIBLE
        } else {
            // The image is reloaded only when the value differs from the last one seen. lastHokm
            // is updated even while the icon is hidden.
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
        lastHokm = state.data.hokm
    }

    private fun updateSeatIndex(state: State) {
        // hakemIndex holds the index from the welcome message, and this seat is the position of
        // the player entry at that index.
        mySeat = state.playersList[hakemIndex].position
    }

    /**
     * Maps 0..12 to 1 and 13..25 to 2; for example 27 gives 3.
     */
    private fun roundOfCard(c: Int) = c / 13 + 1

    private fun updateScores(state: State) {
        // This depends on the declaration order of StateTypeCase: every case declared after
        // EDIT_POSITIONS shows the score layouts, and so does PLAYER_READY. Reordering the enum
        // changes which phases show scores.
        if (state.data.stateTypeCase.ordinal > StateData.StateTypeCase.EDIT_POSITIONS.ordinal || state.data.stateTypeCase == StateData.StateTypeCase.PLAYER_READY) {
            pointsUsLayout.visibility = View.VISIBLE
            pointsThemLayout.visibility = View.VISIBLE
        }
        // Teams are split by seat parity. For seat 3, "us" reads scoresList[1] and "them" reads
        // scoresList[0]. mySeat must be non-negative and the list must hold at least two entries.
        pointsUs.text = TextFormat.format("%d", state.data.scoresList[mySeat % 2])
        pointsThem.text = TextFormat.format("%d", state.data.scoresList[1 - (mySeat % 2)])
        updatePlayerNames(state.playersList)
    }

    private var hokmIconSize: Int = 0
    private var cardHeight: Float = 0f

    private var cardOffsetY: Float = 0f
    private var cardOffsetX: Float = 0f

    private var bottomRowY: Float = 0f
    private var defaultSlot: Int = 0
    private var pendingActionId: Int = 0

    private var cardWidth: Float = 0f
    private var cardSpacing: Float = 0f
    private var centerX: Float = 0f
    private var centerY: Float = 0f
    private var handOffsetX: Float = 0f
    private var handOffsetY: Float = 0f
    private var sideOffsetX: Float = 0f
    private var sideOffsetY: Float = 0f
    private var playedCardOffset: Float = 0f
    private var avatarSize: Float = 0f

    private fun updateStateLayouts(state: State) {
        if (!getResourceEntity().isPlayer()) return
        // The branches that return skip the west and south margin updates at the bottom of this
        // method; the other branches yield the west margin.
        val westMargin = when (state.data.stateTypeCase) {
            StateData.StateTypeCase.STATETYPE_NOT_SET,
            StateData.StateTypeCase.EDIT_POSITIONS,
            -> return

            StateData.StateTypeCase.POSITION_TIMEOUT,
            StateData.StateTypeCase.PLAYER_LEFT,
            StateData.StateTypeCase.FILL_WITH_BOTS,
            StateData.StateTypeCase.IDLE,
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
                    bottomRowY.roundToInt()
                } else {
                    setLayoutValue(2, hokmIconSize)
                    setLayoutValue(1, defaultSlot)
                    defaultSlot
                }

            StateData.StateTypeCase.SECOND_FOUR,
            StateData.StateTypeCase.GAME,
            StateData.StateTypeCase.SHOW_SCORES,
            -> {
                setLayoutValue(2, hokmIconSize)
                setLayoutValue(1, defaultSlot)
                defaultSlot
            }
        }
        setLayoutValue(3, westMargin)
        setLayoutValue(0, pendingActionId)
    }

    private fun setLayoutValue(index: Int, size: Int) {
        // playerScores caches the last margin applied per index, so an unchanged size skips the
        // layout call. Index 0 is the south bottom margin, 1 east right, 2 north top and 3 west
        // left.
        if (playerScores[index] == size) return
        when (index) {
            0 -> ViewScaler.setBottomMarginPx(southLayout, size)
            1 -> ViewScaler.setRightMarginPx(eastLayout, size)
            2 -> ViewScaler.setTopMarginPx(northLayout, size)
            3 -> ViewScaler.setLeftMarginPx(westLayout, size)
        }
        playerScores[index] = size
    }

    private val playerScores: Array<Int>

    private var bottomMargin2: Float = 0F

    /**
     * Seats 0 to 3 map to themselves; any other value falls back to 0.
     */
    private fun seatToDirection(recipientSeat: Int): Int {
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
            // Distance 1 fills east, 2 north and 3 west. Distance 0 fills south only for a player;
            // layouts are made visible even when the name is unchanged.
            val direction = seatDistance(mySeat, p.position)

            if (direction == 1) {
                eastLayout.visibility = View.VISIBLE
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
            } else if (direction == 0 && getResourceEntity().isPlayer()) {
                southLayout.visibility = View.VISIBLE
                if (nameSouth.text == p.name) continue
                nameSouth.text = p.name
            }
        }
    }

    private fun createPresenter(): GameController.Presenter = DefaultPresenter()

    private suspend fun showScoresDialog(state: State) {
        if (isSinglePlayer) return
        // The dialog is shown only while this player's entry in playersContinueList is true.
        // Otherwise an open dialog is dismissed but kept for reuse.
        if (state.data.hasShowScores() && state.data.showScores.playersContinueList[hakemIndex]) {
            val d = bannerAd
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
            // Cancelling opens the exit prompt with a callback that reopens this same dialog.
            dialog.setOnCancelListener {
                showExitDialog {
                    dialog.show()
                }
            }

            bannerAd = dialog
        } else {
            val d = bannerAd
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
        hakemIndex = WelcomeMessage.parseFrom(bytes).index

        // An update request is sent on every welcome, and a came-back action follows only while
        // active is true.
        val updateMeAction =
            Action.newBuilder().setUid(uid).setUpdateMe(UpdateMeAction.newBuilder().build())
                .build().toByteArray()
        sendData(
            updateMeAction
        )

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
        // Notifications are ignored until the state has been initialized and while the seat is
        // negative.
        if (!initialized) return
        if (mySeat < 0) return
        when (notification.notificationTypeCase) {
            Notification.NotificationTypeCase.STATUS_UPDATE -> {
                updatePlayerNames(notification.statusUpdate.playersList)
                if (this.lastState?.data?.antiCheat == true) {
                    // The warning is only evaluated during the game state, or during the
                    // first-five or second-four phase when the turn is at seat (hakem + 3) % 4;
                    // any other phase hides it.
                    if ((this.lastState?.data?.hasSecondFour() == true && this.lastState?.data?.secondFour?.turn == (this.lastState?.data?.hakem?.plus(
                            3
                        )!! % 4)) || this.lastState?.data?.hasGame() == true || (this.lastState?.data?.hasFirstFive() == true && this.lastState?.data?.firstFive?.turn == ((this.lastState?.data?.hakem?.plus(
                            3
                        )!! % 4)))
                    ) {
                        // This local mySeat shadows the field and is read from the notification's
                        // own player list, so it can differ from the seat stored from the last
                        // state.
                        val mySeat = notification.statusUpdate.playersList[hakemIndex].position
                        val playersBackground =
                            notification.statusUpdate.playersList.filter {
                                // Keeps only players at an odd distance from this seat who are afk
                                // and whose partner at (position + 2) % 4 is present and not a
                                // bot. With position 1 the partner is seat 3; a missing partner
                                // yields null, and null == false is false, so that player is
                                // excluded.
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
                            // Picks the singular or plural wording from the number of players
                            // found.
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

    private var active = true
}
