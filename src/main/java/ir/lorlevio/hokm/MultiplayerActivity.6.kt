package ir.lorlevio.hokm

import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModel
import cards.Card
import app.calvotor.text.GameText
import common.Notifier
import common.TextHelper
import kotlinx.coroutines.delay
import app.layout.Dimens
import network.ClientMessage
import sa.a.State
import sa.a.StateData

class MultiplayerActivity : AppCompatActivity(), Notifier.Listener {
    private var cardSpacing = 0f
    private var eastWestCardsMargin = 0f
    private var isSinglePlayer = false
    private var bottomRowY = 0f
    private var cardHeight = 0f
    private lateinit var viewModel: ConnectionViewModel
    private lateinit var lastState: State
    private var areaSize = 0f
    private var areaHeight = 0f
    private var centerX = 0f
    private var cardWidth2 = 0f
    private var cardHeight3 = 0f
    /**
     * Indexed by card index, 0 to 51.
     */
    private val cardModels = arrayOfNulls<Card>(52)
    private val cardHolders = arrayOfNulls<CardAnimator>(52)
    private val backCardModels = arrayOfNulls<Card>(45)
    private val backCardViews = arrayOfNulls<CardAnimator>(45)
    /**
     * Fourteen slots: seven per team, this player's team first.
     */
    private val playedCardViews = arrayOfNulls<View>(14)
    private val playedCardSlots = arrayOfNulls<PlayedCardData>(14)
    private lateinit var playerScores: Array<Int?>

    companion object

    class ConnectionViewModel : ViewModel() {
        var connectionInfo: ClientMessage.DataMessage? = null
    }

    sealed class ConnectionEvent
    data class UserDisconnectedEvent(val e: Exception?) : ConnectionEvent()

    /**
     * Places the deck, hands, table cards and score views for the given state,
     * then waits before the next state is handled.
     */
    private suspend fun handleState(state: State) {
        when (state.data.stateTypeCase) {

            StateData.StateTypeCase.ON_START -> {}

            StateData.StateTypeCase.USER_SPEAK, StateData.StateTypeCase.SERVER_SPEAK -> {
                resetLayout()
                applyViewPositions()
            }

            StateData.StateTypeCase.SET_HAMEL -> {
                resetLayout()
                backCardViews[0]!!.apply {
                    x = areaSize / 2f - cardWidth2 / 2f
                    y = areaHeight / 2f - cardHeight3 / 2f
                    visibility = View.VISIBLE
                }
                applyViewPositions()
                Toast.makeText(this, GameText.getText(GameText.TextKey.taeen_hakem), Toast.LENGTH_SHORT).show()
            }

            StateData.StateTypeCase.SET_HAKEM -> {
                val setHakemData = state.data.setHakem
                resetLayout()
                // The face-down deck is drawn only while cardIndex is below 51.
                if (setHakemData.cardIndex < 51)  {
                    backCardViews[0]!!.apply {
                        x = areaSize / 2f - cardWidth2 / 2f
                        y = areaHeight / 2f - cardHeight3 / 2f
                        visibility = View.VISIBLE
                    }
                }
                cardModels[setHakemData.card]!!.let { cardModel ->
                    val cardHolder = cardHolders[setHakemData.card]!!
                    // Distance 0 is this player; the drawn card goes to the seat whose turn it is.
                    val sd = seatDistance(mySeat, setHakemData.turn)
                    val (positionX, positionY) = seatPositionOf(sd)
                    bringToFront(cardModel.attachedView)
                    cardHolder.x = positionX
                    cardHolder.y = positionY
                    cardHolder.visibility = View.VISIBLE
                }
                setHakemData.tableCardsList.reversed().forEachIndexed { i, cardIndex ->
                    val cardModel = cardModels[cardIndex]!!
                    val cardHolder = cardHolders[cardIndex]!!
                    // Walks the table cards newest first: card i goes i + 1 seats before the turn
                    // seat. With sd = 2, i = 0 lands on 1 and i = 1 on 0. Adding 3 rather than
                    // subtracting 1 keeps the sum non-negative for i up to 3.
                    val (positionX, positionY) = seatPositionOf((seatDistance(mySeat, setHakemData.turn) + 3 - i) % 4)
                    bringToFront(cardModel.attachedView)
                    cardHolder.x = positionX
                    cardHolder.y = positionY
                    cardHolder.visibility = View.VISIBLE
                }
                applyViewPositions()
                // An extra long pause follows only when the card's rank is 14.
                if (getRank(setHakemData.card) == 14) {
                    delay(delayLong)
                }
                return
            }

            StateData.StateTypeCase.FIRST_FIVE -> {
                val setFirstFiveData = state.data.firstFive
                resetLayout()
                backCardViews[0]!!.apply {
                    x = areaSize / 2f - cardWidth2 / 2f
                    y = areaHeight / 2f - cardHeight3 / 2f
                    visibility = View.VISIBLE
                }
                // Deals from the hakem seat onward and stops after the seat whose turn it is.
                // Seats after the turn seat get nothing yet.
                for (i in 0 until 4) {
                    val seat = (state.data.hakem + i) % 4
                    if (seat == mySeat) {
                        // This player's own hand always comes from state.cards, not from an index
                        // range.
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        // Each other seat (distance 1 to 3) owns a block of 13 indices starting at
                        // (distance - 1) * 13, used from offset 6. Distance 2 starts at 13, so its
                        // five cards are 19 to 23. Distance 3 with 13 cards ends at index 44.
                        val firstIndex = (seatDistance - 1) * 13
                        // The swapped margin applies to this one call only and is restored right
                        // after, so later side hands use the normal margin.
                        if (mySeat == state.data.hakem && setFirstFiveData.turn == (state.data.hakem + 3) % 4 && (seatDistance == 1 || seatDistance == 3)) {
                            // Side hands are laid out with a temporary margin, then the margin is restored
                            val tmp = eastWestCardsMargin
                            // The margin is bottomRowY less half the gap between cardHeight3 and
                            // cardWidth2. It also loses 2dp when localeMode is 0.
                            eastWestCardsMargin = bottomRowY - (cardHeight3 - cardWidth2) / 2f - if (GameText.localeMode == 0) Dimens.dpToPx(2) else 0f
                            layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 11).toList())
                            eastWestCardsMargin = tmp
                        } else {
                            layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 11).toList())
                        }
                    }
                    if (seat == setFirstFiveData.turn) {
                        break
                    }
                }
                applyViewPositions()
                delay(delayMedium)
                return
            }

            StateData.StateTypeCase.FIRST_FOUR -> {
                val setFirstFourData = state.data.firstFour
                resetLayout()
                backCardViews[0]!!.apply {
                    x = areaSize / 2f - cardWidth2 / 2f
                    y = areaHeight / 2f - cardHeight3 / 2f
                    visibility = View.VISIBLE
                }
                // Seats from hakem up to the turn seat show 9 cards (6 until 15). The second loop
                // gives the seats after the turn, up to the hakem, their earlier 5.
                for (i in 0 until 4) {
                    val seat = (state.data.hakem + i) % 4
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13
                        layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 15).toList())
                    }
                    if (seat == setFirstFourData.turn) {
                        break
                    }
                }
                for (i in 0 until 4) {
                    val seat = (setFirstFourData.turn + 1 + i) % 4
                    if (seat == state.data.hakem) {
                        break
                    }
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13
                        layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 11).toList())
                    }
                }
                applyViewPositions()
                delay(delayMedium)
                return
            }

            StateData.StateTypeCase.SECOND_FOUR -> {
                val setSecondFourData = state.data.secondFour
                resetLayout()
                // Same split as the first four: seats up to the turn hold 13 cards (6 until 19),
                // later seats still hold 9.
                for (i in 0 until 4) {
                    val seat = (state.data.hakem + i) % 4
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13
                        layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 19).toList())
                    }
                    if (seat == setSecondFourData.turn) {
                        break
                    }
                }
                for (i in 0 until 4) {
                    val seat = (setSecondFourData.turn + 1 + i) % 4
                    if (seat == state.data.hakem) {
                        break
                    }
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13
                        layoutCardHolders(seatDistance, (firstIndex + 6 until firstIndex + 15).toList())
                    }
                }
                // Unless the turn is the seat just before hakem, dealing is not finished, so the
                // deck stays visible and the pause ends this state.
                if (state.data.secondFour.turn != (state.data.hakem + 3) % 4) {
                    backCardViews[0]!!.apply {
                        x = areaSize / 2f - cardWidth2 / 2f
                        y = areaHeight / 2f - cardHeight3 / 2f
                        visibility = View.VISIBLE
                    }
                    applyViewPositions()
                    delay(delayMedium)
                    return
                }
                applyViewPositions()
                // The turn toast is shown only while lastState is not initialized.
                if (!::lastState.isInitialized) {
                    Toast.makeText(this, GameText.getText(GameText.TextKey.turn) + (if (state.data.hakem == mySeat) GameText.getText(GameText.TextKey.you) else findPlayerAtPosition(state.playersList, state.data.hakem)?.name), Toast.LENGTH_SHORT).show()
                }
                // Only the hakem falls through without a pause.
                if (mySeat != state.data.hakem) {
                    delay(animationDelay)
                    return
                }
            }

            StateData.StateTypeCase.GAME -> {
                val gameData = state.data.game
                resetLayout()
                for (i in 0 until 4) {
                    val seat = (state.data.hakem + i) % 4
                    if (seat == mySeat) {
                        layoutCardHolders(0, state.cards.cardsList.toMutableList())
                    } else {
                        val seatDistance = seatDistance(mySeat, seat)
                        val firstIndex = (seatDistance - 1) * 13 + 6
                        // The shown count comes from playerNumCardsList, which is indexed by
                        // absolute seat, not by distance.
                        layoutCardHolders(seatDistance, (firstIndex until firstIndex + gameData.playerNumCardsList[seat]).toList())
                    }
                }
                gameData.tableList.forEachIndexed { i, cardIndex ->
                    val seat = (gameData.turn + 4 - gameData.tableCount + i) % 4
                    val position = cardPosition(seatDistance(mySeat, seat))
                    val cardModel = cardModels[cardIndex]!!
                    val card = cardHolders[cardIndex]!!
                    bringToFront(cardModel.attachedView)
                    card.x = position.first
                    card.y = position.second
                    card.visibility = View.VISIBLE
                }
                // Scores are kept per team, index seat % 2, so seats 0 and 2 share one entry and 1
                // and 3 the other.
                val myScore      = gameData.scoresList[mySeat % 2]
                val opponentScore = gameData.scoresList[1 - mySeat % 2]
                // Empty range when the score is 0. Slots 0 to 6 belong to this player's team.
                for (i in 1..myScore) {
                    playedCardViews[i - 1]!!.let { card ->
                        val wrapper = playedCardSlots[i - 1]!!
                        val position = card.tag as Pair<Float, Float>
                        wrapper.x = position.first
                        wrapper.y = position.second
                        wrapper.visibility = View.VISIBLE
                    }
                }
                for (i in 1..opponentScore) {
                    // The other team's slots start at 7, so scores 1 to 7 map to 7 to 13.
                    playedCardViews[i + 6]!!.let { card ->
                        val wrapper = playedCardSlots[i + 6]!!
                        val position = card.tag as Pair<Float, Float>
                        wrapper.x = position.first
                        wrapper.y = position.second
                        wrapper.visibility = View.VISIBLE
                    }
                }
                applyViewPositions()
                if (!::lastState.isInitialized) {
                    Toast.makeText(this, GameText.getText(GameText.TextKey.turn) + (if (gameData.turn == mySeat) GameText.getText(GameText.TextKey.you) else findPlayerAtPosition(state.playersList, gameData.turn)?.name), Toast.LENGTH_SHORT).show()
                }
                // A team reaching 7 ends the game. That takes the longest pause and skips the turn
                // handling.
                if (myScore >= 7 || opponentScore >= 7) {
                    delay(gameEndDelay)
                    return
                } else {
                    if (gameData.tableCount == 0) {
                        if (isSinglePlayer) TextHelper.start(this, "game")
                    }
                    if (mySeat != gameData.turn) {
                        delay(animationDelay)
                        return
                    }
                }
            }

            StateData.StateTypeCase.SET_ESTABLISHED -> {
                resetLayout()
                applyViewPositions()
            }

            StateData.StateTypeCase.STATETYPE_NOT_SET -> { /** do nothing */ }
        }
    }

    data object ContinueGameClicked : Action2()

    data class EditPositions(val index: Int, val position: Int) : Action2()

    private fun getResultText(lastState: State): String {
        /**
         * The comparison is strict, so a tied score shows the losing text.
         */
        return GameText.getText(if (lastState.data.scoresList[mySeat % 2] > lastState.data.scoresList[1 - mySeat % 2]) GameText.TextKey.you_won else GameText.TextKey.you_lose)
    }

    private var mySeat = 0
    private lateinit var eventFlow: ea.g_2<ConnectionEvent>

    private var delayMedium = 0L
    private var delayLong = 0L
    private var gameEndDelay = 0L
    private var animationDelay = 0L
    private lateinit var cardComparator: CardComparator

}
