package ir.lorlevio.hokm

import android.content.DialogInterface
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.j0_2
import androidx.lifecycle.lifecycleScope
import common.GameBoard
import app.calvotor.text.GameText
import connectivity.Connection
import connectivity.ConnectionType
import app.dialog.HakemDialog
import ea.g_2
import sa.a.State
import sa.a.StateData
import sa.a.StateOrNotification
import kotlinx.coroutines.launch
import messaging.Messenger

class MultiplayerActivity : AppCompatActivity(), GameBoard.Listener {
    private var cardWidth = 0f
    private var cardHeight = 0f
    private var connection: Connection.DataMessage? = null
    private var cardSpacing = 0f
    private var lastState: State? = null
    private var handX = 0f
    private var hokmDialog: HakemDialog? = null
    private var handY = 0f
    private var tableX = 0f
    private var tableY = 0f
    private var trickX = 0f
    private var trickY = 0f
    private var seatOffset = 0f
    private var scale = 0f
    private var density = 0f
    private var mySeat: Int = 0
    private val eventsFlow: g_2<StateOrNotification>

    private suspend fun processStateUpdate(s: State) {
        initializeLayout(s)
        updateSeatIndex(s)
        showMultiplayerDialog(s)
        showScoresDialog(s)
        updateHokmDialog(s)
        updateScores(s)
        updateStateLayouts(s)
        updateCrowns(s)
        updateBoard(s)
        showWaitingForHakem(s)
        updateHokmIcon(s)
        handleShowScores(s)
        handleStateTurn(s)
        handleGameEnd(s)
        handleState(s)
    }

    private fun showWaitingForHakem(s: State) {
        // Seat (hakem + 3) % 4 is the seat before the hakem in four-seat order, so hakem 0 gives 3
        // and hakem 2 gives 1. When first-five has reached that turn, the hakem still has to pick
        // the hokm.
        if (s.data.hasFirstFive() && s.data.firstFive.turn == (s.data.hakem + 3) % 4 && mySeat != s.data.hakem && !findPlayerAtPosition(this, s.playersList, s.data.hakem)!!.bot) {
            // Clearing first means the new text replaces any message already on screen.
            hideWaitMessage()
            showWaitMessage(GameText.getText(GameText.TextKey.waiting_for_hakem_to_hokm, findPlayerAtPosition(this, s.playersList, s.data.hakem)!!.name))
        } else {
            hideWaitMessage()
        }
    }

    private fun updateHokmDialog(s: State) {
        // Only the hakem gets the suit picker, and only at the same first-five turn used for the
        // wait message.
        if (s.data.stateTypeCase == StateData.StateTypeCase.FIRST_FIVE && s.data.hakem == mySeat && s.data.firstFive.turn == (s.data.hakem + 3) % 4) {
            val hokmDialog = hokmDialog
            // One dialog is built and kept for reuse. Later states only show it again if it was
            // hidden.
            if (hokmDialog == null) {
                val hakemDialog = HakemDialog(this, object : HakemDialog.SuitListener {
                    override fun onSuitSelected(suit: Int) {
                        // The chosen suit goes out as a SetHokm action rather than changing local
                        // state.
                        getStateFlow(this@MultiplayerActivity).t(SetHokm(suit))
                    }
                }, false)

                hakemDialog.show()
                hakemDialog.setCancelable(true)
                // Cancelling opens the exit prompt, which gets a callback that shows this same
                // dialog again, so the choice cannot be skipped.
                hakemDialog.setOnCancelListener { onHokmDialogCancel(this, hakemDialog, it) }

                this.hokmDialog = hakemDialog
            } else {
                if (!hokmDialog.isShowing) {
                    hokmDialog.show()
                }
            }
        } else {
            // The dialog is dismissed but not cleared, so the next hokm turn reuses it.
            if (hokmDialog?.isShowing == true) {
                hokmDialog?.dismiss()
            }
        }
    }

    sealed class ConnectionEvent

    data class UserDisconnectedEvent(val e: Exception?) : ConnectionEvent()
    data object ContinueGameClicked : Action()
    data class SetHokm(val suit: Int) : Action()
    data class SelectCard(val suit: Int, val rank: Int) : Action()
    data class EditPositions(val index: Int, val position: Int) : Action()

    /**
     * Holds the connection. It stays null until setConnectionInfo is called.
     */
    class ConnectionViewModel : j0_2() {
        private var connection: Connection.DataMessage? = null

        fun setConnectionInfo(d: Connection.DataMessage?) {
            connection = d
        }

        fun getConnectionInfo(): Connection.DataMessage? {
            return connection
        }
    }

    companion object {
        suspend fun awaitSetupLayout(activity: MultiplayerActivity) {
            activity.setupLayout()
        }

        private fun ignoreConnectionError(connectionType: ConnectionType, e: Exception, logMessage: String) {
        }

        private fun onHokmDialogCancel(activity: MultiplayerActivity, dialog: HakemDialog, dialogInterface: DialogInterface) {
            activity.showExitDialog({
                showDialog(dialog)
            })
        }

        fun updateConnections(activity: MultiplayerActivity, connectionTypes: Array<ConnectionType>) {
            activity.startServer(connectionTypes)
        }

        private fun onRetryClicked(activity: MultiplayerActivity) {
            activity.exitGame()
        }

        private fun showDialog(dialog: HakemDialog) {
            dialog.show()
        }

        suspend fun awaitTurnUpdate(activity: MultiplayerActivity, state: State) {
            activity.initializeLayout(state)
        }

        private fun forwardStateOrNotification(activity: MultiplayerActivity, stateOrNotification: StateOrNotification) {
            activity.eventsFlow.t(stateOrNotification)
        }

        suspend fun awaitStateUpdate(activity: MultiplayerActivity) {
            activity.processEvents()
        }

        private fun handleMessageBytes(activity: MultiplayerActivity, packet: Messenger.Packet) {
            activity.handleWelcome(packet.payload)
        }

        fun sendBytes(activity: MultiplayerActivity, bytes: ByteArray) {
            activity.sendData(bytes)
        }

        private fun onConnectionFailed(activity: MultiplayerActivity, connectionType: ConnectionType, e: Exception, logMessage: String) {
            // Running on lifecycleScope ties the error dialog to this activity's lifecycle, so it
            // is cancelled once the activity is destroyed.
            activity.lifecycleScope.launch({
                activity.showHostErrorDialog()
            })
        }

        fun setPeerConnection(activity: MultiplayerActivity, connection: Connection.DataMessage) {
            activity.connection = connection
        }

        private fun forwardStateUpdate(activity: MultiplayerActivity, stateOrNotification: StateOrNotification) {
            activity.eventsFlow.t(stateOrNotification)
        }

        fun setLastState(activity: MultiplayerActivity, state: State) {
            activity.lastState = state
        }

        private fun handleMessageEvent(activity: MultiplayerActivity, packet: Messenger.Packet) {
            activity.handleWelcome(packet.payload)
        }

        suspend fun awaitStateResult(activity: MultiplayerActivity, state: State) {
            activity.handleStateResult(state)
        }
    }
}
