package ir.lorlevio.hokm

import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import app.connection.ConnectionManager
import app.dialog.EditPositionsDialog2
import app.calvotor.text.GameConfig
import kotlinx.coroutines.channels.Channel
import network.ClientMessage
import sa.a.State
import sa.a.StateData

class MultiplayerActivity : AppCompatActivity(), GameConfig.GameStateListener {

    private var connection: ClientMessage.DataMessage? = null
    private var client: ConnectionManager? = null

    private var mySeat: Int = 0
    private var hakemIndex: Int = 0

    private var isSinglePlayer = false
    private val dialogQueue = Channel<Any>(Channel.BUFFERED)
    private val errorChannel = Channel<Any>(Channel.BUFFERED)

    private var maxRetries = 0

    private lateinit var crownSouth: ImageView
    private lateinit var crownEast: ImageView
    private lateinit var crownNorth: ImageView
    private lateinit var crownWest: ImageView

    private var connectionManager: EditPositionsDialog2? = null

    private var lastState: State? = null

    private var cardWidth = 0f
    private var cardHeight = 0f
    private var cardSpacing = 0f
    private var tableWidth = 0f
    private var tableHeight = 0f

    private var lastClickTime = 0L
    private var lastSyncTime = 0L
    private var connectTime = 0L
    private var lastMessageTime = 0L

    private fun updateCrowns(data: State) {
        // A hakem of 4 returns before seatDistance is called, hiding the east, north and west
        // crowns and leaving the south crown as it was.
        if (data.data.hakem == 4) {
            crownEast.visibility = View.GONE
            crownNorth.visibility = View.GONE
            crownWest.visibility = View.GONE
            return
        }

        // Each branch shows one crown and hides the other three. A value outside 0..3 changes
        // nothing.
        val relIdx = seatDistance(mySeat, data.data.hakem)
        when (relIdx) {
            0 -> {
                crownSouth.visibility = View.VISIBLE
                crownEast.visibility = View.GONE
                crownNorth.visibility = View.GONE
                crownWest.visibility = View.GONE
            }
            1 -> {
                crownEast.visibility = View.VISIBLE
                crownSouth.visibility = View.GONE
                crownNorth.visibility = View.GONE
                crownWest.visibility = View.GONE
            }
            2 -> {
                crownNorth.visibility = View.VISIBLE
                crownSouth.visibility = View.GONE
                crownEast.visibility = View.GONE
                crownWest.visibility = View.GONE
            }
            3 -> {
                crownWest.visibility = View.VISIBLE
                crownSouth.visibility = View.GONE
                crownEast.visibility = View.GONE
                crownNorth.visibility = View.GONE
            }
        }
    }

    sealed class ConnectionEvent {
        data class UserDisconnectedEvent(
            val e: Exception?,
        ) : ConnectionEvent()
    }

    data object ContinueGameClicked : Action()

    data class EditPositions(val index: Int, val position: Int) : Action()

    data object StartGame : Action()

    class ConnectionViewModel : ViewModel() {
        var connection: ClientMessage.DataMessage? = null
    }

    private fun getWinnerIcon(state: State): Int {
        // Seats alternate between the two teams, so mySeat % 2 indexes this player's team score
        // and 1 minus that indexes the other team. For seat 3, index 1 is compared against index
        // 0. A tie shows the sad face.
        if (state.data.scoresList[mySeat % 2] > state.data.scoresList[1 - (mySeat % 2)]) {
            return R.drawable.happy_face
        }

        return R.drawable.sad_face
    }

    private suspend fun showMultiplayerDialog(state: State) {
        // In single player no dialog is shown, and an edit-positions state starts the game
        // straight away.
        if (isSinglePlayer) {
            if (state.data.stateTypeCase == StateData.StateTypeCase.EDIT_POSITIONS) {
                errorChannel.trySend(StartGame)
            }
            return
        }
        if (state.data.stateTypeCase == StateData.StateTypeCase.PLAYER_READY
            || state.data.stateTypeCase == StateData.StateTypeCase.EDIT_POSITIONS
        ) {
            // The dialog is built only once. Later PLAYER_READY or EDIT_POSITIONS states update
            // the same instance and show it again if it was hidden.
            connectionManager.let {
                if (it == null) {
                    var dialog: EditPositionsDialog2
                    dialog = EditPositionsDialog2(
                        this,
                        hakemIndex,
                        { index, position ->
                            errorChannel.trySend(EditPositions(index, position))
                        },
                        {
                            errorChannel.trySend(StartGame)
                        },
                    )
                    dialog.loadDrawables()
                    dialog.show()
                    dialog.updateUi(state)
                    // Cancelling opens the exit dialog, whose callback shows this dialog again.
                    dialog.setOnCancelListener { _ ->
                        showExitDialog {
                            dialog.show()
                        }
                    }
                    connectionManager = dialog
                } else {
                    it.updateUi(state)

                    if (it.isShowing.not()) {
                        it.show()
                    }
                }
            }
        } else {
            // Any other state type only dismisses the dialog. The instance is kept so a later edit
            // state can reuse it.
            connectionManager?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        }
    }

    companion object
}
