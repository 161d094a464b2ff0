package ir.lorlevio.hokm

import app.calvotor.text.GameConnection
import app.calvotor.text.GameText
import app.calvotor.text.SoundPlayer
import android.os.Handler
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import ca.x1_2
import kotlinx.coroutines.delay
import game.model.Card
import sa.a.State
import sa.a.StateData

class MultiplayerActivity : AppCompatActivity(), GameConnection.GameStateListener {

    companion object

    private var cardWidth = 0f
    private var cardHeight = 0f
    private var cardOffsetX = 0f
    lateinit var handler: Handler
    private var job: x1_2? = null
    private var cardOffsetY = 0f
    private var lastState: State? = null
    private var cardOffsetX2 = 0f
    private var areaSize = 0f
    private var areaHeight = 0f
    private var cardOffsetY2 = 0f
    private var cardHeight2 = 0f
    private var handOffsetY = 0f
    private var cardWidth2 = 0f
    private var cardHeight3 = 0f
    private var eastWestCardsMargin = 0f
    private var bottomSeatOffsetY = 0f
    private var hakemWestMargin = 0f
    private val cardModels = arrayOfNulls<Card>(52)
    private val cardHolders = arrayOfNulls<CardAnimator>(52)
    private val backCardModels = arrayOfNulls<Card>(45)
    /**
     * Slots 0..5 are the deck and dealing cards. Slots 6..44 are three opponent hands of 13 each:
     * seat 1 uses 6..18, seat 2 uses 19..31, seat 3 uses 32..44.
     */
    private val backCardViews = arrayOfNulls<CardAnimator>(45)
    /**
     * Seven trick markers per team: 0..6 for the team at even seat distance, 7..13 for the other
     * team.
     */
    private val playedCardViews = arrayOfNulls<View>(14)
    private var mySeat: Int = 0
    private var dealDelay: Long = 0L
    private var maxRetries = 0
    private var cardDelay: Long = 0L
    private var trickEndDelay: Long = 0L

    /**
     * Applies one server state and runs its animations. lastState is read as the state before this
     * one, so a GAME state needs it non-null.
     */
    private suspend fun applyState(state: State) {
        when (state.data.stateTypeCase) {
            StateData.StateTypeCase.SET_HAKEM -> {
                val turn = state.data.setHakem.turn
                val card = state.data.setHakem.card
                val cardIndex = state.data.setHakem.cardIndex
                val holder = seatPosition(seatDistance(mySeat, turn))

                val animCard = backCardModels[1]!!
                animCard.attachedView.x = areaSize / 2.0f - cardWidth2 / 2.0f
                animCard.attachedView.y = areaHeight / 2.0f - cardHeight3 / 2.0f
                animCard.attachedView.visibility = View.VISIBLE
                bringToFront(animCard.attachedView)
                // Index 51 is the last card of the deck, so the deck image is hidden once it is
                // drawn.
                if (cardIndex == 51) backCardModels[0]!!.attachedView.visibility = View.INVISIBLE
                animateCardMove(animCard, holder, cardDelay, 0L, maxRetries)

                // replace the moved back card with the revealed face card
                animCard.attachedView.visibility = View.INVISIBLE
                val faceCard = cardModels[card]!!
                bringToFront(faceCard.attachedView)
                faceCard.attachedView.x = holder.first
                faceCard.attachedView.y = holder.second
                faceCard.attachedView.visibility = View.VISIBLE
            }
            StateData.StateTypeCase.FIRST_FIVE -> {
                // Table setup and the hakem announcement run only when FIRST_FIVE is entered, not
                // for each later FIRST_FIVE deal.
                if (lastState?.data?.hasFirstFive() != true) {
                    setupTable(true)
                    val hakemCard = backCardViews[0]!!
                    hakemCard.x = areaSize / 2.0f - cardWidth2 / 2.0f
                    hakemCard.y = areaHeight / 2.0f - cardHeight3 / 2.0f
                    hakemCard.visibility = View.VISIBLE
                    refreshTable()
                    Toast.makeText(
                        this,
                        GameText.getText(GameText.TextKey.hakem) + if (state.data.hakem == mySeat) {
                            GameText.getText(GameText.TextKey.you)
                        } else findPlayerAtPosition(state.playersList, state.data.hakem)!!.name,
                        Toast.LENGTH_SHORT
                    ).show()
                    handleShowScores(state)
                    showScoresDialog(state)
                    if (getSettings().isEnabled()) {
                        onFirstFiveDealt(state, state.data.firstFive.turn)
                    }
                }
                val turn = state.data.firstFive.turn
                val holder = handPosition(seatDistance(mySeat, turn))
                for (i in 1 until 6) {
                    val animCard = backCardModels[i]!!
                    animCard.attachedView.x = areaSize / 2.0f - cardWidth2 / 2.0f
                    animCard.attachedView.y = areaHeight / 2.0f - cardHeight3 / 2.0f
                    animCard.attachedView.visibility = View.VISIBLE
                    bringToFront(animCard.attachedView)
                    animateCardMove(animCard, holder, dealDelay, 0L, maxRetries)
                }
            }
            StateData.StateTypeCase.FIRST_FOUR -> {
                if (lastState?.data?.stateTypeCase == StateData.StateTypeCase.FIRST_FIVE) {
                    finishFirstFive(state)
                    hideCards()
                }
                val turn = state.data.firstFour.turn
                val seat = seatDistance(mySeat, turn)
                val holder = handPosition(seat)
                // Stacks slots 4 down to 1 so that slot 1 ends on top. Slot 1 is also the first
                // one animated.
                for (i in 4 downTo 1) {
                    val animCard = backCardModels[i]!!
                    animCard.attachedView.x = areaSize / 2.0f - cardWidth2 / 2.0f
                    animCard.attachedView.y = areaHeight / 2.0f - cardHeight3 / 2.0f
                    animCard.attachedView.visibility = View.VISIBLE
                    bringToFront(animCard.attachedView)
                }
                if (turn == mySeat) {
                    // Lays out the five cards already held. The four incoming cards are the moving
                    // back cards.
                    arrangeCards(0, state.cards.cardsList.take(5).map { cardModels[it]!! })
                } else {
                    val start = (seat - 1) * 13
                    arrangeCards(seat, (start + 6 until start + 11).map { backCardModels[it]!! })
                }
                for (i in 1 until 5) {
                    animateCardMove(backCardModels[i]!!, holder, dealDelay, 0L, maxRetries)
                }
            }
            StateData.StateTypeCase.SECOND_FOUR -> {
                val turn = state.data.secondFour.turn
                val seat = seatDistance(mySeat, turn)
                val holder = handPosition(seat)
                for (i in 4 downTo 1) {
                    val animCard = backCardModels[i]!!
                    animCard.attachedView.x = areaSize / 2.0f - cardWidth2 / 2.0f
                    animCard.attachedView.y = areaHeight / 2.0f - cardHeight3 / 2.0f
                    animCard.attachedView.visibility = View.VISIBLE
                    bringToFront(animCard.attachedView)
                }
                if (turn == mySeat) {
                    // Nine cards are already held at this point: five plus four.
                    arrangeCards(0, state.cards.cardsList.take(9).map { cardModels[it]!! })
                } else {
                    val start = (seat - 1) * 13
                    arrangeCards(seat, (start + 6 until start + 15).map { backCardModels[it]!! })
                }
                for (i in 1 until 4) {
                    animateCardMove(backCardModels[i]!!, holder, dealDelay, 0L, maxRetries)
                }
                // the deck is empty after the last player's cards are dealt
                if (turn == (state.data.hakem + 3) % 4) {
                    backCardModels[0]!!.attachedView.visibility = View.INVISIBLE
                }
                // Slot 4 moves last, after the deck image may have been hidden.
                animateCardMove(backCardModels[4]!!, holder, dealDelay, 0L, maxRetries)
            }
            StateData.StateTypeCase.GAME -> {
                // An empty table means this play completed a trick, so the card is found in
                // lastTrick.
                val tableList = if (state.data.game.tableCount == 0) {
                    state.data.game.lastTrick.tableList
                } else {
                    state.data.game.tableList
                }
                val lastCard = tableList.last()
                // Right after SECOND_FOUR the hakem leads the first trick. Otherwise the player is
                // whoever had the turn in the previous state.
                val player = if (lastState!!.data.hasSecondFour()) {
                    state.data.hakem
                } else {
                    lastState!!.data.game.turn
                }
                val playedCard = cardModels[lastCard]!!
                val seat = seatDistance(mySeat, player)
                val start = (seat - 1) * 13 + 6
                // Covers numCards + 1 slots, which is the hand size before this play. For example,
                // seat 2 with 12 cards left gives 19..31, which is 13 slots.
                val handRange = start until state.data.game.playerNumCardsList[player] + start + 1
                // a random back card of the player's hand stands in for the played card
                val removed = handRange.random()
                val handCard = backCardModels[removed]!!
                playedCard.attachedView.x = handCard.attachedView.x
                playedCard.attachedView.y = handCard.attachedView.y
                playedCard.attachedView.rotation = handCard.attachedView.rotation
                playedCard.attachedView.visibility = View.VISIBLE
                handCard.attachedView.visibility = View.INVISIBLE
                bringToFront(playedCard.attachedView)
                arrangeCards(seat, handRange.filter { it != removed }.map { backCardModels[it]!! })
                animateCardMove(playedCard, tablePosition(seat), 0L, 0L, maxRetries)

                // a finished trick leaves the table empty
                if (state.data.game.tableCount != 0) return

                val turn = state.data.game.turn
                val winnerSeat = seatDistance(mySeat, turn)
                // Team score is indexed by seat parity: seats 0 and 2 use index 0, seats 1 and 3
                // use index 1.
                val score = state.data.game.scoresList[turn % 2]
                // Score n picks marker n - 1 for one team and n + 6 for the other. For example,
                // score 1 maps to 0 or 7, and score 7 maps to 6 or 13.
                val scoreView = if (winnerSeat % 2 == 0) {
                    playedCardViews[score - 1]
                } else {
                    playedCardViews[score + 6]
                }!!
                val trickCards = ArrayList<Int>()
                // The new state's table is already cleared, so the trick is rebuilt from the
                // previous table plus the card just played.
                trickCards.addAll(lastState!!.data.game.tableList)
                trickCards.add(lastCard)
                // Keeps the full trick on screen before it is collected.
                delay(trickEndDelay)

                @Suppress("UNCHECKED_CAST")
                val position = scoreView.tag as Pair<Float, Float>
                scoreView.x = position.first
                scoreView.y = position.second
                scoreView.alpha = 0.0f
                scoreView.visibility = View.VISIBLE
                bringToFront(scoreView)
                // Seven tricks win the hand for the local player's team.
                if (winnerSeat % 2 == 0 && score == 7) {
                    SoundPlayer.getInstance(this).playWinSound()
                }
                // Flagged before collectTrick moves these cards.
                for (card in trickCards) {
                    cardHolders[card]!!.doNotUpdate = true
                }
                collectTrick(trickCards, position)
                scoreView.animate().alpha(1.0f).setDuration(200L)
            }
            else -> {}
        }
    }

    sealed class ConnectionEvent

    data class EditPositions(val index: Int, val position: Int) : UserAction()

    data object ContinueGameClicked : UserAction()

    data class UserDisconnectedEvent(val e: Exception?) : ConnectionEvent() {

        override fun toString(): String {
            return "UserDisconnectedEvent(e=$e)"
        }
    }

}
