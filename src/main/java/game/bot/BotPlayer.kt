/*
 * Runs one automated card-game seat against a GameSession and hands every decision to a Dealer.
 * start() registers a state callback, sends a FirstMessage and launches a coroutine that drains
 * the queued states into onStateUpdate. Once the WelcomeMessage arrives, its index selects this
 * bot's entry in every later player list. The first accepted state rebuilds the Dealer's view with
 * initBotState, and each newer one feeds it incrementally through updateBotTurnState.
 * playTurnIfNeeded then answers at most once per sequence id with a hokm choice, a card or a
 * continue request, all encoded as Action bytes and sent through sendAction.
 */
package game.bot

import app.cards.Card
import app.cards.Dealer
import app.cards.Hand
import app.connection.ConnectionMessage
import app.connection.MessageFlag
import app.connection.MessageMode
import ble.notify.GameSession
import sa.a.Action
import sa.a.ContinueGameAction
import sa.a.FirstMessage
import sa.a.PlayCardAction
import sa.a.SetHokmAction
import sa.a.State
import sa.a.StateData
import sa.a.StateOrNotification
import sa.a.UpdateMeAction
import sa.a.WelcomeMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch

/**
 * States are pushed in from the session callback and processed one at a time on a single
 * coroutine, so the mutable fields below are only touched from that consumer, apart from
 * welcomeIndex, which onWelcome sets from the request callback.
 */
class BotPlayer(
    private val name: String,
    private val uidAndClientId: String,
    private val multiplayerServer: GameSession,
    private val aiPlayer: Dealer,
) {
    /**
     * -1 means no WelcomeMessage yet; onStateUpdate drops every state until this is set.
     */
    private var welcomeIndex = -1
    /**
     * Seat number 0 to 3, re-read from the state on every update; -1 until the first accepted
     * state.
     */
    private var position: Int = -1
    private val scope = CoroutineScope(Dispatchers.Default)
    /**
     * trySend into this buffer never fails for lack of room: once 100 states are pending, the
     * oldest is discarded to make space.
     */
    private val stateChannel =
        Channel<StateOrNotification>(
            capacity = 100,
            onBufferOverflow = BufferOverflow.DROP_OLDEST
        )
    /**
     * Highest seqId already reflected in the Dealer's model; 0 means the model has not been
     * initialised yet.
     */
    private var lastAppliedSeqId = 0
    /**
     * Highest seqId for which playTurnIfNeeded has run, kept apart from lastAppliedSeqId so a
     * state triggers at most one action.
     */
    private var lastResumedSeqId = 0

    private suspend fun playTurnIfNeeded(state: State) {
        when (state.data.stateTypeCase) {
            StateData.StateTypeCase.GAME_STARTED -> {}
            StateData.StateTypeCase.FIRST_FOUR -> {}
            StateData.StateTypeCase.FIRST_FIVE -> {
                // The hakem picks hokm when the turn sits at the seat before the hakem, i.e. after
                // the first five cards. Example: hakem 2 gives (2 + 3) % 4 = 1, so only the bot at
                // seat 2 acts, and only while turn is 1.
                if (state.data.firstFive.turn == (state.data.hakem + 3) % 4 && position == state.data.hakem) {
                    val hakemHand =
                        state.cards.cardsList.map {
                            Card(it)
                        }
                    val hokm = aiPlayer.chooseHokm(hakemHand)
                    val action =
                        Action.newBuilder()
                            .apply {
                                uid = uidAndClientId
                                stateId = state.data.seqId
                                setHokm =
                                    SetHokmAction.newBuilder()
                                        .setHokm(hokm)
                                        .build()
                            }
                            .build()
                    sendAction(action.toByteArray())
                }
            }

            StateData.StateTypeCase.SECOND_FOUR -> {
                // Same trigger as the hokm choice: the hakem plays once the second four has
                // reached the seat before it.
                if (state.data.secondFour.turn == (state.data.hakem + 3) % 4 && position == state.data.hakem) {
                    val secondCard = aiPlayer.chooseCard()
                    if (secondCard == null) {
                        throw Exception("Bot ($name) position = $position: played card is null. this should never happen!")
                    }
                    val cardIndex = secondCard.getIndex()
                    val validCards =
                        getValidCards(
                            state.cards.cardsList,
                            state.data.game.tableList
                        )
                    // The Dealer's card must follow suit as getValidCards defines it; any other
                    // card is treated as an unrecoverable error, not sent.
                    if (cardIndex !in validCards) {
                        throw Exception("Bot ($name) position = $position: played card ($cardIndex) is not in valid card list: ${validCards.joinToString()}")
                    }
                    val action =
                        Action.newBuilder()
                            .apply {
                                uid = uidAndClientId
                                stateId = state.data.seqId
                                playCard =
                                    PlayCardAction.newBuilder()
                                        .setCard(cardIndex)
                                        .build()
                            }
                            .build()
                    sendAction(action.toByteArray())
                }
            }

            StateData.StateTypeCase.GAME -> {
                // A card is played only on the bot's own turn and only while both team scores are
                // below 7.
                if (state.data.game.turn == position && state.data.game.scoresList[0] < 7 && state.data.game.scoresList[1] < 7) {
                    val botCard = aiPlayer.chooseCard()
                    if (botCard == null) {
                        throw Exception("Bot ($name) position = $position: played card is null. this should never happen!")
                    }
                    val cardIndex = botCard.getIndex()
                    val validCards =
                        getValidCards(
                            state.cards.cardsList,
                            state.data.game.tableList
                        )
                    if (cardIndex !in validCards) {
                        throw Exception("Bot ($name) position = $position: played card ($cardIndex) is not in valid card list: ${validCards.joinToString()}")
                    }
                    val action =
                        Action.newBuilder()
                            .apply {
                                uid = uidAndClientId
                                stateId = state.data.seqId
                                playCard =
                                    PlayCardAction.newBuilder()
                                        .setCard(cardIndex)
                                        .build()
                            }
                            .build()
                    sendAction(action.toByteArray())
                }
            }

            // Every SHOW_SCORES state, whoever's turn it is, gets a continueGame action; unlike
            // the other actions no stateId is set on it.
            StateData.StateTypeCase.SHOW_SCORES -> {
                val action =
                    Action.newBuilder()
                        .apply {
                            uid = uidAndClientId
                            continueGame =
                                ContinueGameAction.newBuilder()
                                    .build()
                        }
                        .build()
                sendAction(action.toByteArray())
            }

            StateData.StateTypeCase.PLAYER_READY -> {}
            StateData.StateTypeCase.EDIT_POSITIONS -> {}
            StateData.StateTypeCase.READY_SET_HAKEM -> {}
            StateData.StateTypeCase.SET_HAKEM -> {}
            StateData.StateTypeCase.STATETYPE_NOT_SET -> {}
        }
    }

    fun stop() {
        // Cancelling the scope ends the consumer loop, and cancelling the channel closes it, so
        // later trySend calls from the still-registered callback just return a failed result.
        scope.cancel()
        stateChannel.cancel()
    }

    fun start() {
        // Version code 137 and proto version 1 are fixed values sent with the bot's uid and name.
        val firstMessage =
            FirstMessage.newBuilder()
                .setUuid(uidAndClientId)
                .setName(name)
                .setVersionCode(137)
                .setProtoVersion(1)
                .build()
        // The callback is registered before the request goes out, so states sent right after the
        // welcome are already queued.
        multiplayerServer.registerCallback(uidAndClientId) { stateOrNotification ->
            stateChannel.trySend(stateOrNotification)
        }
        multiplayerServer.sendRequest(uidAndClientId, firstMessage.toByteArray()) { response ->
            if (response.flag) {
                // Only a response whose flag is true is treated as a welcome; otherwise nothing is
                // sent and all states keep being ignored.
                onWelcome(response.payload)
            }
        }
        scope.launch {
            // Notifications are skipped; only full states reach onStateUpdate.
            for (stateOrNotification in stateChannel) {
                if (!stateOrNotification.hasNotification()) {
                    val state = stateOrNotification.state
                    onStateUpdate(state)
                }
            }
        }
    }

    private fun onWelcome(payload: ByteArray) {
        val welcomeMessage = WelcomeMessage.parseFrom(payload)
        // This index is the bot's slot in State.playersList and is used by updatePosition on every
        // state.
        welcomeIndex = welcomeMessage.index
        val updateMe =
            Action.newBuilder()
                .apply {
                    uid = uidAndClientId
                    setUpdateMe(UpdateMeAction.newBuilder().build())
                }
                .build()
        // UpdateMe asks the session for the current state, which becomes the bot's first applied
        // state.
        sendAction(updateMe.toByteArray())
    }

    private suspend fun onStateUpdate(state: State) {
        if (welcomeIndex == -1) return
        updatePosition(state)
        // The first state after the welcome rebuilds the model from scratch; after that only
        // strictly newer seqIds are applied, so repeated or older states never reach the Dealer
        // twice.
        if (lastAppliedSeqId == 0) {
            initBotState(state)
            lastAppliedSeqId = state.data.seqId
        } else if (state.data.seqId > lastAppliedSeqId) {
            updateBotTurnState(state)
            lastAppliedSeqId = state.data.seqId
        }
        // Compared with its own counter, so a state that has just initialised the model can still
        // trigger the bot's action.
        if (state.data.seqId > lastResumedSeqId) {
            playTurnIfNeeded(state)
            lastResumedSeqId = state.data.seqId
        }
    }

    private fun initBotState(state: State) {
        when (state.data.stateTypeCase) {
            StateData.StateTypeCase.FIRST_FOUR -> {
                // A first state during FIRST_FOUR means the deal and the hokm are already known,
                // so all three are set at once.
                aiPlayer.onHandDealt(position)
                aiPlayer.onHakemSet(state.data.hakem)
                aiPlayer.onHokmSet(state.data.hokm)
            }
            StateData.StateTypeCase.FIRST_FIVE -> {
                if (state.data.firstFive.turn == (state.data.hakem + 3) % 4) {
                    aiPlayer.onHandDealt(position)
                    aiPlayer.onHakemSet(state.data.hakem)
                }
            }
            StateData.StateTypeCase.SECOND_FOUR -> {
                aiPlayer.onHandDealt(position)
                aiPlayer.onHakemSet(state.data.hakem)
                aiPlayer.onHokmSet(state.data.hokm)
                // If the second four is at the hakem's turn, the state's cards are handed to the
                // Dealer as the bot's hand.
                if (state.data.secondFour.turn == (state.data.hakem + 3) % 4) {
                    val hakemHand = state.cards.cardsList.map { Card(it) }
                    aiPlayer.setHand(hakemHand)
                }
            }
            StateData.StateTypeCase.GAME -> {
                // Each trick's table is in play order; place every card at the seat that played it.
                val tricks =
                    state.tricksList.map {
                        val cards =
                            arrayOfNulls<Card>(4).apply {
                                for (i in 0 until 4) {
                                    // Example: starter 2 puts tableList[0] at seat 2, [1] at 3,
                                    // [2] at 0 and [3] at 1.
                                    this[(it.starter + i) % 4] = Card(it.tableList[i])
                                }
                            }
                        Hand(cards, it.starter, it.winner)
                    }
                // The current trick's cards come from the game data when present, otherwise an
                // empty table.
                val table =
                    if (state.data.hasGame()) {
                        state.data.game.tableList
                    } else {
                        emptyList<Int>()
                    }.map {
                        Card(it)
                    }
                val cards =
                    state.cards.cardsList.map {
                        Card(it)
                    }
                // The resume turn falls back to the hakem when only second-four data exists, and
                // to 0 when neither is present.
                val turn =
                    if (state.data.hasGame()) {
                        state.data.game.turn
                    } else if (state.data.hasSecondFour()) {
                        state.data.hakem
                    } else {
                        0
                    }
                aiPlayer.resumeState(
                    tricks,
                    table,
                    cards,
                    turn,
                    state.data.hokm,
                    state.data.hakem,
                    position
                )
            }

            StateData.StateTypeCase.GAME_STARTED -> {}
            StateData.StateTypeCase.PLAYER_READY -> {}
            StateData.StateTypeCase.EDIT_POSITIONS -> {}
            StateData.StateTypeCase.READY_SET_HAKEM -> {}
            StateData.StateTypeCase.SET_HAKEM -> {}
            StateData.StateTypeCase.SHOW_SCORES -> {}
            StateData.StateTypeCase.STATETYPE_NOT_SET -> {}
        }
    }

    private fun sendAction(action: ByteArray) {
        // The message is addressed by the bot's name, not by uidAndClientId, and always goes out
        // as NORMAL mode with the DATA flag.
        multiplayerServer.sendData(
            name,
            ConnectionMessage(data = action, mode = MessageMode.NORMAL, flag = MessageFlag.DATA),
        )
    }

    private fun updatePosition(state: State) {
        // Re-read on every state so a seat change shown in the player list is picked up before any
        // decision.
        position = state.playersList[welcomeIndex].position
    }

    private fun updateBotTurnState(state: State) {
        when (state.data.stateTypeCase) {
            StateData.StateTypeCase.FIRST_FOUR -> {
                // The hokm is passed on once the first four has come back around to the hakem.
                if (state.data.firstFour.turn == state.data.hakem) {
                    aiPlayer.onHokmSet(state.data.hokm)
                }
            }

            StateData.StateTypeCase.SECOND_FOUR -> {
                if (state.data.secondFour.turn == (state.data.hakem + 3) % 4) {
                    val hakemHand = state.cards.cardsList.map { Card(it) }
                    aiPlayer.setHand(hakemHand)
                }
            }

            StateData.StateTypeCase.GAME -> {
                // An empty table means a trick has just closed, so the last card came from the
                // closed trick. Example: lastTrick.starter 1 gives seat (1 + 3) % 4 = 0 and the
                // last card of lastTrick.tableList. With cards on the table and turn 2, seat 1
                // played tableList.last().
                val startOfTrick: Int =
                    if (state.data.game.tableCount == 0) {
                        state.data.game.lastTrick.starter
                    } else {
                        state.data.game.turn
                    }
                // The most recent card was played by the seat before the current turn.
                val shotTeamPosition = (startOfTrick + 3) % 4
                val shotCardIndex =
                    if (state.data.game.tableCount == 0) {
                        state.data.game.lastTrick.tableList.last()
                    } else {
                        state.data.game.tableList.last()
                    }
                val shotCard = Card(shotCardIndex)
                aiPlayer.onCardPlayed(shotTeamPosition, shotCard)
            }

            StateData.StateTypeCase.GAME_STARTED -> {}
            StateData.StateTypeCase.FIRST_FIVE -> {
                // Reaching the seat before the hakem in FIRST_FIVE is where the Dealer learns of
                // the deal and the hakem, matching the initial case in initBotState.
                if (state.data.firstFive.turn == (state.data.hakem + 3) % 4) {
                    aiPlayer.onHandDealt(position)
                    aiPlayer.onHakemSet(state.data.hakem)
                }
            }
            StateData.StateTypeCase.PLAYER_READY -> {}
            StateData.StateTypeCase.EDIT_POSITIONS -> {}
            StateData.StateTypeCase.READY_SET_HAKEM -> {}
            StateData.StateTypeCase.SET_HAKEM -> {}
            StateData.StateTypeCase.SHOW_SCORES -> {}
            StateData.StateTypeCase.STATETYPE_NOT_SET -> {}
        }
    }

    // Cards of the led suit if any are held, otherwise the whole hand.
    fun getValidCards(
        inHand: List<Int>,
        table: List<Int>
    ): List<Int> {
        // A card index divided by 13 is its suit group. Example: table[0] = 15 gives base 1; hand
        // [3, 14, 20, 40] yields [14, 20], while hand [3, 40] has no match and returns the whole
        // hand. An empty table also returns the whole hand.
        val list = mutableListOf<Int>()
        if (table.isNotEmpty()) {
            val base = table[0] / 13
            inHand.forEach {
                if (it / 13 == base) {
                    list.add(it)
                }
            }
            if (list.isNotEmpty()) {
                return list
            }
        }
        list.addAll(inHand)
        return list
    }

    companion object {}
}
