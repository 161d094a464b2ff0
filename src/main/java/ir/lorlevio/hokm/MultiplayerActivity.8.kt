package ir.lorlevio.hokm

import android.os.Handler
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.dialog.LastTrickDialog
import common.OfflineResources
import common.ResourceEntityManager
import sa.a.State
import sa.a.StateData
import sa.a.StateOrNotification
import app.calvotor.text.CardBackOption
import resources.CardMetrics
import resources.ResourceLoader
import resources.applyCardBackgrounds
import resources.bindBackdrop

class MultiplayerActivity : AppCompatActivity(), ResourceLoader.GameStateListener {

    private lateinit var mainLayout: RelativeLayout
    private var isSinglePlayer: Boolean = false
    private var mySeat = -1
    private var hakemIndex = -1
    private var lastTouchX: Float = 0f
    private var dragDeltaX: Float = 0f
    private var dragDeltaY: Float = 0f

    private var dragStartY = 0f
    private var lastState: State? = null
    private var lastState2: State? = null
    private var dialog2: LastTrickDialog? = null
    @JvmField
    var handler = Handler()
    private var continueDialogShown = false

    private lateinit var nameNorth: TextView

    private lateinit var nameWest: TextView
    private lateinit var nameEast: TextView
    private lateinit var nameSouth: TextView

    private var bottomSeatOffsetY = 0f

    private var cardWidth2 = 0f
    private var cardOffsetY2: Float = 0f
    private fun handleStateTurn(state: State) {
        if (!getResourceEntity().supportsTurnHighlight()) return
        val turn = when (state.data.stateTypeCase) {
            StateData.StateTypeCase.SET_HAKEM -> {
                val card = state.data.setHakem.card
                val hakem = state.data.setHakem.turn
                // A card of rank 14 keeps the turn on the seat it was dealt to; any other card
                // passes it to the next seat.
                if (getRank(card) == 14) {
                    hakem
                } else {
                    (hakem + 1) % 4
                }
            }
            // Seats wrap modulo 4, e.g. turn 3 becomes 0.
            StateData.StateTypeCase.FIRST_FIVE -> (state.data.firstFive.turn + 1) % 4
            StateData.StateTypeCase.FIRST_FOUR -> (state.data.firstFour.turn + 1) % 4
            StateData.StateTypeCase.SECOND_FOUR -> (state.data.secondFour.turn + 1) % 4
            StateData.StateTypeCase.GAME -> {
                // Once either score reaches 7, -1 resets every name to full white.
                if (state.data.game.scoresList[0] < 7 && state.data.game.scoresList[1] < 7) {
                    state.data.game.turn
                } else {
                    -1
                }
            }
            StateData.StateTypeCase.SHOW_SCORES -> {
                // Leaves the current name colours as they are.
                return
            }
            else -> {
                -1
            }
        }
        highlightTurn(state, turn)
    }

    /**
     * Nothing is handled until hakemIndex is set; notifications and states that arrive earlier are
     * dropped.
     */
    private suspend fun handleStateOrNotification(sn: StateOrNotification) {
        if (hakemIndex == -1) return
        when {
            sn.hasNotification() -> {
                val n = sn.notification
                handleNotification(n)
                return
            }

            sn.hasState() -> {
                val s = sn.state
                // Sequence id of lastState2, or 0 if it is null, so that every state then passes
                // the checks below.
                val last2Seq = lastState2?.data?.seqId ?: 0
                lastState?.let {
                    when {
                        // applyStateUpdate runs only for the state directly after lastState (seqId
                        // one higher) and only if lastState2 is not already at or past it.
                        s.data.seqId == it.data.seqId + 1 -> {
                            if (last2Seq < s.data.seqId) {
                                applyStateUpdate(s)
                            }
                        }

                        // A state older than lastState is dropped entirely, and lastState is not
                        // moved back.
                        s.data.seqId < it.data.seqId -> return
                        else -> {
                        }
                    }
                }
                // Also runs when lastState is null or there is a gap in seqId, as long as seqId is
                // not below lastState2's.
                if (s.data.seqId >= last2Seq) {
                    processStateUpdate(s)
                }
                lastState = s
            }

            else -> {
                return
            }
        }
    }

    private fun highlightTurn(state: State, turn: Int) {
        // Seat distance from mySeat: 0 is south, 1 east, 2 north, 3 west.
        val diff = if (turn == -1) -1 else seatDistance(mySeat, turn)
        val color1 = 0xA0FFFFFF.toInt()
        val color2 = 0xFFFFFFFF.toInt()
        // Alpha 0x40, dimmer than color1.
        val color3 = 0x40FFFFFF
        when (diff) {
            -1 -> {
                nameNorth.setTextColor(color2)
                nameWest.setTextColor(color2)
                nameEast.setTextColor(color2)
                nameSouth.setTextColor(color2)
            }

            0 -> {
                // When the first-five turn is the seat before the hakem (hakem + 3 mod 4), west
                // and east are dimmed further.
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
        mainLayout = findViewById(R.id.main_layout)
        if (!isSinglePlayer) {
            setScope(ResourceEntityManager.currentBackground(this))
        } else {
            setScope(OfflineResources.getSavedCard(this))
        }
        // A card back option is drawn over the backdrop with id 18
        if (getResourceEntity() is CardBackOption) {
            bindBackdrop(this, ResourceEntityManager.getResourceEntityById(18), mainLayout)
        }
        bindBackdrop(this, getResourceEntity(), mainLayout)
        applyCardBackgrounds(this)
        CardMetrics.setupCardSize(this)
    }

    private fun handleShowScores(state: State) {
        val hasShowScores = state.data.hasShowScores()
        if (hasShowScores) {
            // Until the entry at hakemIndex is true, the continue dialog is opened once per score
            // screen.
            val shouldStartNewGame = state.data.showScores.playersContinueList[hakemIndex]
            if (!shouldStartNewGame) {
                if (!continueDialogShown) {
                    continueDialogShown = true
                    val d2 = dialog2
                    if (d2 != null && d2.isShowing) {
                        d2.dismiss()
                    }
                    handleGameState(state)
                }
            } else {
                removeScoresDialog()
            }
        } else {
            // Reset so the next score screen can open the dialog again.
            continueDialogShown = false
        }
    }

    companion object

    data object ContinueGameClicked : UserAction()

    data class EditPositions(
        val index: Int,
        val position: Int,
    ) : UserAction()

    sealed class ConnectionEvent

    data class UserDisconnectedEvent(
        val e: Exception?,
    ) : ConnectionEvent()
}
