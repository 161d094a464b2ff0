package ir.lorlevio.hokm

import android.graphics.PointF
import android.os.Handler
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.calvotor.text.GameConfig
import config.GameSession
import java.util.Collections
import kotlin.coroutines.resume
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine
import model.Card
import sa.a.Player

class MultiplayerActivity : AppCompatActivity(), GameConfig.GameStateListener {
    /**
     * A card index 0..51 splits into suit = index / 13 and rank = index % 13, and cards are
     * ordered by suit, then rank. Example: 12 (suit 0, rank 12) sorts before 14 (suit 1, rank 1).
     */
    private val ascendingComparator = Comparator<Card> { card1, card2 ->
        val suitIndex1 = card1.index / 13
        val suitIndex2 = card2.index / 13
        if (suitIndex1 == suitIndex2) {
            val rankIndex1 = card1.index % 13
            val rankIndex2 = card2.index % 13
            Integer.compare(rankIndex1, rankIndex2)
        } else {
            Integer.compare(suitIndex1, suitIndex2)
        }
    }

    val leadPosition: Int
        get() = hakemIndex

    val turnPosition: Int
        get() = mySeat

    lateinit var handler: Handler
    lateinit var gameSession: GameSession
    private var hakemIndex = 0
    private var mySeat = 0
    private var cardSpacing = 0f
    private var hakemWestMargin = 0f
    private var cardWidth = 0f
    private var eastWestCardsMargin = 0f
    private var cardsLocked = false
    private var eastCardsBottomMargin = 0f
    private var handOffsetY = 0f
    private var cardOffsetX = 0f
    private var lastTouchX = 0f
    private var cardsMarginRange = 0f
    private var northX = 0f
    private var cardHeight = 0f
    private var bottomMargin2 = 0f
    private var centerX = 0f
    private var areaSize = 0f
    private var areaHeight = 0f
    private var cardHeight2 = 0f
    private var cardWidth2 = 0f
    private var cardHeight3 = 0f
    private var northWestY = 0f
    private var westX = 0f
    private var fanStep = 0f
    /**
     * Indexed by card index 0..51.
     */
    val cardModels = arrayOfNulls<Card>(52)
    val cardHolders = arrayOfNulls<CardAnimator>(52)
    private val backCardModels = arrayOfNulls<Card>(45)
    private val backCardViews = arrayOfNulls<CardAnimator>(45)
    val playedCardViews = arrayOfNulls<View>(14)
    private lateinit var cardClickListener: View.OnClickListener
    private lateinit var cardComparator: Comparator<Int>

    data object ContinueGameClicked : UserAction()

    data class EditPositions(val index: Int, val position: Int) : UserAction()

    data class SelectCard(val suit: Int, val rank: Int) : UserAction()

    sealed class ConnectionEvent

    data class UserDisconnectedEvent(private val e: Exception?) : ConnectionEvent()

    // Waits, moves the card to the given point and waits again after the animation ends
    suspend fun animateCardTo(card: Card, xy: Pair<Float, Float>, startDelay: Long, endDelay: Long, duration: Int) {
        /**
         * Delays of zero or less are skipped.
         */
        if (startDelay > 0L) {
            delay(startDelay)
        }
        /**
         * A null animator makes the suspension fail with an exception that propagates out of
         * animateCardTo. Cancelling the coroutine cancels the running animation.
         */
        suspendCancellableCoroutine<Unit> { continuation ->
            val animator = card.animateTo(
                this@MultiplayerActivity,
                PointF(xy.first, xy.second),
                0,
                0,
                duration
            ) { continuation.resume(Unit) }
            if (animator == null) {
                continuation.resumeWith(Result.failure(Exception("animator is null")))
            } else {
                continuation.invokeOnCancellation { animator.cancel() }
            }
        }
        if (endDelay > 0L) {
            delay(endDelay)
        }
    }

    /**
     * Lays out a hand by card index for seat position 0 to 3. Position 0 reads cardModels and
     * cardHolders and is sorted with cardComparator. The other positions read backCardModels and
     * backCardViews in the given order. Every index must already be filled, or the !! throws.
     */
    fun layoutCardHolders(position: Int, cards: List<Int>) {
        when (position) {
            0 -> { // Bottom hand layout
                val size = cards.size
                var step = cardWidth2
                val totalWidth = size * step
                var x = cardHeight
                val rotationStep: Float
                val arcStep: Float
                var arc: Float
                var rotation = 0f
                // The row is laid flat and centred only when every card fits between margins of
                // cardHeight on both sides. Otherwise the step shrinks so the last card's right
                // edge lands at areaSize - cardHeight. Example: areaSize 1000, cardHeight 50,
                // cardWidth2 100 and 13 cards give 1300 > 900, so step = (1000 - 200) / 12 ≈ 66.7
                // and the last card spans 850 to 950.
                if (totalWidth <= areaSize - 2 * x) {
                    x = (areaSize - totalWidth) / 2.0f
                    rotationStep = 0f
                    arcStep = 0f
                    arc = 0f
                } else {
                    val gaps = (size - 1).toFloat()
                    step = (areaSize - (step + 2 * x)) / gaps
                    rotationStep = fanStep
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                    // Rotation runs symmetrically from -gaps * fanStep / 2 to +gaps * fanStep / 2,
                    // so the middle card stays upright. The arc runs from +range/2 down to
                    // -range/2 and its absolute value is used, so the outer cards sit lowest. With
                    // 13 cards and range 60 the offsets are 30, 25, ... 0 ... 25, 30.
                    rotation = -gaps * rotationStep / 2.0f
                }

                // This reorders the caller's list in place, so the list must allow element
                // replacement. The sorted order fixes both the x positions and the stacking.
                Collections.sort(cards, cardComparator)

                for (index in cards) {
                    val card = cardModels[index]!!
                    val holder = cardHolders[index]!!
                    holder.y = bottomMargin2 + Math.abs(arc)
                    holder.x = x
                    holder.rotation = rotation
                    holder.visibility = View.VISIBLE
                    // Raising each card in loop order puts every card above the one before it, so
                    // the overlap reads left to right.
                    bringToFront(card.attachedView)
                    x += step
                    rotation += rotationStep
                    arc -= arcStep
                }
            }
            1 -> { // Left hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                // This centres the column. Its length is one full cardWidth2 plus gaps steps of
                // cardWidth, and it is then shifted up by eastCardsBottomMargin.
                var y = areaHeight / 2.0f - (cardWidth2 + gaps * cardWidth) / 2.0f - eastCardsBottomMargin
                var rotation = -90 + gaps * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                // A single card gets no arc. This also keeps cardsMarginRange / gaps from dividing
                // by zero when gaps is 0.
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (index in cards) {
                    val card = backCardModels[index]!!
                    val holder = backCardViews[index]!!
                    holder.y = y
                    // The arc pushes the outer cards further right, and the middle card stays at
                    // the margin.
                    holder.x = areaSize - eastWestCardsMargin + Math.abs(arc)
                    holder.rotation = rotation
                    holder.visibility = View.VISIBLE
                    bringToFront(card.attachedView)
                    y += cardWidth
                    rotation -= fanStep
                    arc -= arcStep
                }
            }
            2 -> { // Top hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var x = areaSize / 2.0f - (cardWidth2 + gaps * handOffsetY) / 2.0f - cardOffsetX
                var rotation = size * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (index in cards) {
                    val card = backCardModels[index]!!
                    val holder = backCardViews[index]!!
                    // The arc raises the outer cards above the middle one.
                    holder.y = lastTouchX - cardHeight3 - Math.abs(arc)
                    holder.x = x
                    holder.rotation = rotation
                    holder.visibility = View.VISIBLE
                    bringToFront(card.attachedView)
                    x += handOffsetY
                    rotation -= fanStep
                    arc -= arcStep
                }
            }
            3 -> { // Right hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var y = areaHeight / 2.0f - (cardWidth2 + gaps * cardWidth) / 2.0f - eastCardsBottomMargin
                var rotation = 90 - size * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (index in cards) {
                    val card = backCardModels[index]!!
                    val holder = backCardViews[index]!!
                    holder.y = y
                    // The arc pushes the outer cards further left, and the middle card stays at
                    // the margin.
                    holder.x = eastWestCardsMargin - cardWidth2 - Math.abs(arc)
                    holder.rotation = rotation
                    holder.visibility = View.VISIBLE
                    bringToFront(card.attachedView)
                    y += cardWidth
                    rotation += fanStep
                    arc -= arcStep
                }
            }
        }
    }

    /**
     * Uses the same layout as layoutCardHolders but moves the views of the given cards directly.
     * Position 0 sorts the list in place with ascendingComparator.
     */
    fun layoutCardViews(position: Int, cards: List<Card>) {
        when (position) {
            0 -> { // Bottom hand layout
                val size = cards.size
                var step = cardWidth2
                val totalWidth = size * step
                var x = cardHeight
                val rotationStep: Float
                val arcStep: Float
                var arc: Float
                var rotation = 0f
                if (totalWidth <= areaSize - 2 * x) {
                    x = (areaSize - totalWidth) / 2.0f
                    rotationStep = 0f
                    arcStep = 0f
                    arc = 0f
                } else {
                    val gaps = (size - 1).toFloat()
                    step = (areaSize - (step + 2 * x)) / gaps
                    rotationStep = fanStep
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                    rotation = -gaps * rotationStep / 2.0f
                }

                Collections.sort(cards, ascendingComparator)

                for (card in cards) {
                    card.attachedView.y = bottomMargin2 + Math.abs(arc)
                    card.attachedView.x = x
                    card.attachedView.rotation = rotation
                    card.attachedView.visibility = View.VISIBLE
                    bringToFront(card.attachedView)
                    x += step
                    rotation += rotationStep
                    arc -= arcStep
                }
            }
            1 -> { // Left hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var y = areaHeight / 2.0f - (cardWidth2 + gaps * cardWidth) / 2.0f - eastCardsBottomMargin
                var rotation = -90 + gaps * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (card in cards) {
                    card.attachedView.y = y
                    card.attachedView.x = areaSize - eastWestCardsMargin + Math.abs(arc)
                    card.attachedView.rotation = rotation
                    card.attachedView.visibility = View.VISIBLE
                    bringToFront(card.attachedView)
                    y += cardWidth
                    rotation -= fanStep
                    arc -= arcStep
                }
            }
            2 -> { // Top hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var x = areaSize / 2.0f - (cardWidth2 + gaps * handOffsetY) / 2.0f - cardOffsetX
                var rotation = size * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (card in cards) {
                    card.attachedView.y = lastTouchX - cardHeight3 - Math.abs(arc)
                    card.attachedView.x = x
                    card.attachedView.rotation = rotation
                    card.attachedView.visibility = View.VISIBLE
                    bringToFront(card.attachedView)
                    x += handOffsetY
                    rotation -= fanStep
                    arc -= arcStep
                }
            }
            3 -> { // Right hand layout
                val size = cards.size
                val gaps = (size - 1).toFloat()
                var y = areaHeight / 2.0f - (cardWidth2 + gaps * cardWidth) / 2.0f - eastCardsBottomMargin
                var rotation = 90 - size * fanStep / 2.0f
                var arc = 0f
                val arcStep: Float
                if (size <= 1) {
                    arcStep = 0f
                } else {
                    arc = cardsMarginRange / 2.0f
                    arcStep = cardsMarginRange / gaps
                }

                for (card in cards) {
                    card.attachedView.y = y
                    card.attachedView.x = eastWestCardsMargin - cardWidth2 - Math.abs(arc)
                    card.attachedView.rotation = rotation
                    card.attachedView.visibility = View.VISIBLE
                    bringToFront(card.attachedView)
                    y += cardWidth
                    rotation += fanStep
                    arc -= arcStep
                }
            }
        }
    }

    // Collects and animates the cards to the collection area
    fun collectCardsTo(table: List<Int>, xy: Pair<Float, Float>) {
        val cards = table.map { cardModels[it]!! }

        for (card in cards) {
            // Over 300 ms the card shrinks to zero width and half height while it fades and moves
            // to xy. It is set to GONE once the animation ends. The view animator starts by itself
            // without a call to start().
            card.attachedView.animate()
                .setStartDelay(0L)
                .scaleX(0.0f)
                .scaleY(0.5f)
                .x(xy.first)
                .y(xy.second)
                .alpha(0.0f)
                .setDuration(300L)
                .withEndAction { card.attachedView.visibility = View.GONE }
        }
    }

    // Cards of the lead suit if the player has any, otherwise the whole hand
    fun filterLegalCards(inHand: List<Int>, table: List<Int>): List<Int> {
        val filteredCardIds = ArrayList<Int>()
        if (table.isNotEmpty()) {
            // The lead suit comes from the first card on the table. For example, table[0] = 27
            // gives suit 2, which matches hand cards 26..38.
            val firstCardSuit = table[0] / 13
            for (cardIndex in inHand) {
                if (cardIndex / 13 == firstCardSuit) {
                    filteredCardIds.add(cardIndex)
                }
            }
            if (filteredCardIds.isNotEmpty()) {
                return filteredCardIds
            }
        }
        // With an empty table, or with no card of the lead suit, every card in hand is legal. The
        // result is always a new list.
        filteredCardIds.addAll(inHand)
        return filteredCardIds
    }

    /**
     * For seats 0..3, adding 4 keeps the result in 0..3 when to < from. For example, from 3 to 1
     * gives (1 - 3 + 4) % 4 = 2.
     */
    fun seatDistance(from: Int, to: Int): Int = (to - from + 4) % 4

    /**
     * Returns the first player at that position, or null when no player sits there.
     */
    fun MultiplayerActivity.playerAt(players: List<Player>, position: Int): Player? {
        for (player in players) {
            if (player.position == position) {
                return player
            }
        }
        return null
    }

    companion object
}
