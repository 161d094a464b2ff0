package ir.lorlevio.hokm

import android.graphics.Point
import android.graphics.Typeface
import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.makeramen.roundedimageview.RoundedImageView
import app.calvotor.text.FontProvider
import common.GameStateDispatcher
import app.calvotor.text.ImageLoader
import common.Strings
import common.applyBackdrop
import common.density
import common.formatText
import game.Card
import sa.a.State
import theme.findBackgroundById
import theme.getCardResource
import app.layout.ViewScaler
import ui.dpFloatToPx
import ui.dpToPx
import ui.dpToPxInt
import kotlin.math.roundToInt

class MultiplayerActivity : AppCompatActivity(), GameStateDispatcher.GameStateListener {

    private lateinit var northLayout: LinearLayout
    private lateinit var southLayout: LinearLayout
    private lateinit var eastLayout: LinearLayout
    private lateinit var westLayout: LinearLayout
    private lateinit var pointsUsLayout: LinearLayout
    private lateinit var pointsThemLayout: LinearLayout

    private lateinit var hokm: ImageView
    private lateinit var hokmTitle: TextView
    private lateinit var pointsUsTitle: TextView
    private lateinit var pointsThemTitle: TextView

    private val clickListener: View.OnClickListener
    private val cardClickListener: View.OnClickListener
    private lateinit var mainLayout: RelativeLayout
    private var isSinglePlayer = false
    private var initialized = false
    private lateinit var hokmLayout: LinearLayout
    private lateinit var nameNorth: TextView
    private lateinit var nameSouth: TextView
    private lateinit var nameEast: TextView
    private lateinit var nameWest: TextView
    private lateinit var crownNorth: ImageView
    private lateinit var crownSouth: ImageView
    private lateinit var crownEast: ImageView
    private lateinit var crownWest: ImageView
    private lateinit var pointsUs: TextView
    private lateinit var pointsThem: TextView
    lateinit var handler: Handler
    private lateinit var waitLayout: LinearLayout
    private lateinit var waitText: TextView
    private lateinit var warningLayout: LinearLayout
    private lateinit var warningText: TextView

    private val cardModels = arrayOfNulls<Card>(52)
    private val cardHolders = arrayOfNulls<CardAnimator>(52)
    private val backCardModels = arrayOfNulls<Card>(45)
    private val backCardViews = arrayOfNulls<CardAnimator>(45)
    private val playedCardViews = arrayOfNulls<View>(14)
    private val playedCardSlots = arrayOfNulls<PlayedCardData>(14)

    private var cardFlipDelay: Long = 0
    private var delayShort: Long = 0
    private var maxRetries: Int = 0
    private var delayLong: Long = 0
    private var delayMedium: Long = 0
    private var gameEndDelay: Long = 0
    private var cardDelay: Long = 0
    private var animationDelay: Long = 0
    private var southCardsLeftRightMargin = 0f
    private var southCardsY = 0f
    private var hiddenLeftX = 0f
    private var hiddenRightX = 0f
    private var hiddenTopY = 0f
    private var screenWidth = 0f
    private var screenHeight = 0f
    private var tableCardsSouthMargin = 0f
    private var tableCardsNorthMargin = 0f
    private var tableCardsEastHorMargin = 0f
    private var tableCardsWestHorMargin = 0f
    private var tableCardsEastVerMargin = 0f
    private var tableCardsWestVerMargin = 0f
    private var cardWidth = 0f
    private var cardHeight = 0f
    private var playedCardsNorthSouthMarginRight = 0f
    private var playedCardsNorthSouthMarginBottom = 0f
    private var playedCardsWestEastMarginRight = 0f
    private var playedCardsWestEastMarginBottom = 0f
    private var playedCardWidth = 0f
    private var playedCardHeight = 0f
    private var playedCardsSpace = 0f
    private var setHakemCardsSouthMargin = 0f
    private var setHakemCardsNorthMargin = 0f
    private var setHakemCardsEastMargin = 0f
    private var setHakemCardsWestMargin = 0f
    private var eastWestCardsDistance = 0f
    private var eastWestCardsRightLeftMargin = 0f
    private var eastCardsBottomMargin = 0f
    private var northCardsDistance = 0f
    private var northCardsRightMargin = 0f
    private var northCardsTopMargin = 0f
    private var cardsMarginRange = 0f
    private var hokmIconSize = 0
    private var southAreaHeight = 0
    private var sideCardsOffset = 0
    private var defaultSpacing = 0f

    companion object

    data object StartGame : Action()
    data object ContinueGameClicked : Action()
    data class EditPositions(val index: Int, val position: Int) : Action()

    private suspend fun initializeLayout(state: State) {
        // Prevent multiple initialization
        if(initialized) return
        /**
         * The flag is set before any work, so an exception further down leaves it true and a later
         * call will not retry the setup.
         */
        initialized = true

        if(!isSinglePlayer) {
            // Only multiplayer applies the chosen table background. Any failure here is swallowed,
            // so the layout keeps its default background and the rest of the setup still runs.
            try {
                setScope(findBackgroundById(state.data.gameBg))
                applyBackdrop(this, getResourceEntity(), mainLayout)
            } catch (ignored: Exception) {
            }
        }

        cardWidth = resources.getDimension(R.dimen.cards_width)
        cardHeight = resources.getDimension(R.dimen.cards_height)
        tableCardsEastHorMargin = resources.getDimension(R.dimen.table_cards_east_hor_margin)
        tableCardsEastVerMargin = resources.getDimension(R.dimen.table_cards_east_ver_margin)
        tableCardsWestHorMargin = resources.getDimension(R.dimen.table_cards_west_hor_margin)
        tableCardsWestVerMargin = resources.getDimension(R.dimen.table_cards_west_ver_margin)
        tableCardsNorthMargin = resources.getDimension(R.dimen.table_cards_north_margin)
        tableCardsSouthMargin = resources.getDimension(R.dimen.table_cards_south_margin)
        southCardsLeftRightMargin = resources.getDimension(R.dimen.south_cards_left_right_margin)
        playedCardsNorthSouthMarginBottom =
            if(getResourceEntity().isImmersive) dpFloatToPx(density(this) + 4.090909f) else resources.getDimension(
                R.dimen.played_cards_north_south_margin_bottom
            )
        playedCardsNorthSouthMarginRight = resources.getDimension(R.dimen.played_cards_north_south_margin_right)
        playedCardsWestEastMarginBottom = resources.getDimension(R.dimen.played_cards_west_east_margin_bottom)
        playedCardWidth = resources.getDimension(R.dimen.played_cards_width)
        playedCardHeight = resources.getDimension(R.dimen.played_cards_height)
        playedCardsSpace = resources.getDimension(R.dimen.played_cards_space)
        setHakemCardsSouthMargin = resources.getDimension(R.dimen.set_hakem_cards_south_margin)
        setHakemCardsNorthMargin = resources.getDimension(R.dimen.set_hakem_cards_north_margin)
        setHakemCardsEastMargin = resources.getDimension(R.dimen.set_hakem_cards_east_margin)
        setHakemCardsWestMargin = resources.getDimension(R.dimen.set_hakem_cards_west_margin)
        eastWestCardsDistance = resources.getDimension(R.dimen.east_west_cards_distance)
        eastWestCardsRightLeftMargin = resources.getDimension(R.dimen.east_west_cards_right_left_margin)
        eastCardsBottomMargin = resources.getDimension(R.dimen.east_cards_bottom_margin)
        northCardsDistance = resources.getDimension(R.dimen.north_cards_distance)
        northCardsRightMargin = resources.getDimension(R.dimen.north_cards_right_margin)
        northCardsTopMargin = resources.getDimension(R.dimen.north_cards_top_margin)
        cardsMarginRange = resources.getDimension(R.dimen.cards_margin_range)

        val screenSize = Point()
        windowManager.defaultDisplay.getSize(screenSize)
        screenWidth = screenSize.x.toFloat()
        screenHeight = screenSize.y.toFloat()

        /**
         * This is the top edge of the south hand. For example, a 1920 px screen with a 30 px
         * bottom margin and 150 px cards gives 1920 - 180 = 1740.
         */
        southCardsY = screenHeight - (resources.getDimension(R.dimen.south_cards_bottom_margin) + cardHeight)
        /**
         * These positions sit just past the screen edges, so a card moved there is fully out of
         * view.
         */
        hiddenTopY = (-cardHeight)
        hiddenRightX = screenWidth
        hiddenLeftX = (-cardWidth)
        hokmIconSize = dpToPxInt(22)
        southAreaHeight = (cardHeight + dpToPx(if(Strings.lang == 0) 52 else 50)).roundToInt()
        /**
         * This takes half the height/width difference of a card. For example, 150 x 100 px cards
         * with a 20 px margin give 20 + 25 = 45 when lang is not 0.
         */
        sideCardsOffset = (eastWestCardsRightLeftMargin + (if(Strings.lang == 0) dpToPx(2) else 0f) + (cardHeight - cardWidth) / 2f).roundToInt()
        defaultSpacing = dpToPx(15)
        /**
         * This must come after sideCardsOffset. The density-based part is capped at about 17.8% of
         * the width, so on a 1080 px screen it adds at most about 192.5 px.
         */
        playedCardsWestEastMarginRight = if(getResourceEntity().isImmersive) {
            sideCardsOffset + dpFloatToPx(density(this) + 11.090909f).coerceAtMost(screenWidth * 0.17824075f)
        } else {
            resources.getDimension(R.dimen.played_cards_west_east_margin_right)
        }

        nameNorth = findViewById<TextView>(R.id.name_north)
        nameSouth = findViewById<TextView>(R.id.name_south)
        nameEast = findViewById<TextView>(R.id.name_east)
        nameWest = findViewById<TextView>(R.id.name_west)
        hokmLayout = findViewById<LinearLayout>(R.id.hokm_layout)
        crownEast = findViewById<ImageView>(R.id.crown_east)
        crownWest = findViewById<ImageView>(R.id.crown_west)
        crownNorth = findViewById<ImageView>(R.id.crown_north)
        crownSouth = findViewById<ImageView>(R.id.crown_south)
        pointsUs = findViewById<TextView>(R.id.points_us)
        pointsThem = findViewById<TextView>(R.id.points_them)

        hokm = findViewById<ImageView>(R.id.hokm)
        hokmTitle = findViewById<TextView>(R.id.hokm_title)
        pointsUsTitle = findViewById<TextView>(R.id.points_us_title)
        pointsThemTitle = findViewById<TextView>(R.id.points_them_title)

        northLayout = findViewById<LinearLayout>(R.id.north_layout)
        southLayout = findViewById<LinearLayout>(R.id.south_layout)
        eastLayout = findViewById<LinearLayout>(R.id.east_layout)
        westLayout = findViewById<LinearLayout>(R.id.west_layout)
        pointsUsLayout = findViewById<LinearLayout>(R.id.points_us_layout)
        pointsThemLayout = findViewById<LinearLayout>(R.id.points_them_layout)

        waitLayout = findViewById<LinearLayout>(R.id.wait_layout)
        waitText = findViewById<TextView>(R.id.wait_text)

        warningLayout = findViewById<LinearLayout>(R.id.warning_layout)
        warningText = findViewById<TextView>(R.id.warning_text)

        if(Strings.lang == 0) {
            hokmLayout.setLayoutDirection(View.LAYOUT_DIRECTION_LTR)
            val typeface: Typeface = FontProvider.forContext(this).usTypeface()
            nameNorth.setTypeface(typeface)
            nameSouth.setTypeface(typeface)
            nameEast.setTypeface(typeface)
            nameWest.setTypeface(typeface)
            pointsUs.setTypeface(typeface)
            pointsThem.setTypeface(typeface)
            hokmTitle.setTypeface(typeface)
            pointsUsTitle.setTypeface(typeface)
            pointsThemTitle.setTypeface(typeface)
        } else {
            hokmLayout.setLayoutDirection(View.LAYOUT_DIRECTION_RTL)
            nameNorth.setTypeface(FontProvider.forContext(this).iranTypeface())
            nameSouth.setTypeface(FontProvider.forContext(this).iranTypeface())
            nameEast.setTypeface(FontProvider.forContext(this).iranTypeface())
            nameWest.setTypeface(FontProvider.forContext(this).iranTypeface())
            pointsUs.setTypeface(FontProvider.forContext(this).iranTypeface())
            pointsThem.setTypeface(FontProvider.forContext(this).iranTypeface())
            hokmTitle.setTypeface(FontProvider.forContext(this).iranTypeface())
            pointsUsTitle.setTypeface(FontProvider.forContext(this).iranTypeface())
            pointsThemTitle.setTypeface(FontProvider.forContext(this).iranTypeface())
        }

        hokmTitle.setText(Strings.get(Strings.Key.hokm_title))
        val viewScaler = ViewScaler
        /**
         * This must follow setLayoutDirection above, because it picks the right or left side from
         * the direction just set.
         */
        viewScaler.setRightOrLeftMargin(hokmTitle, 10, hokmLayout.layoutDirection)

        /**
         * INVISIBLE rather than GONE keeps the space of these layouts reserved while they are
         * hidden.
         */
        northLayout.visibility = View.INVISIBLE
        viewScaler.setHorizontalPadding(northLayout, 10)
        viewScaler.setTopMargin(northLayout, 0)
        southLayout.visibility = View.INVISIBLE
        viewScaler.setHorizontalPadding(southLayout, 10)
        viewScaler.setBottomMargin(northLayout, 0)
        eastLayout.visibility = View.INVISIBLE
        viewScaler.setRightMargin(eastLayout, 0)
        viewScaler.setTopAndBottomPadding(eastLayout, 10)
        westLayout.visibility = View.INVISIBLE
        viewScaler.setLeftMargin(westLayout, 0)
        viewScaler.setTopAndBottomPadding(westLayout, 10)

        val pointsPadding = resources.getDimension(R.dimen.game_points_padding)

        pointsUsLayout.visibility = View.INVISIBLE
        viewScaler.setMargins(pointsUsLayout, 5, 5, 0, 0)
        pointsUsTitle.setText(Strings.get(Strings.Key.points_us))
        viewScaler.setTopMargin(pointsUs, 5)
        pointsThemLayout.visibility = View.INVISIBLE
        viewScaler.setMargins(pointsThemLayout, 0, 5, 5, 0)
        pointsThemTitle.setText(Strings.get(Strings.Key.points_them))
        viewScaler.setTopMargin(pointsThem, 5)
        viewScaler.setTopMargin(hokmLayout, 75)
        if(getResourceEntity().isImmersive) {
            viewScaler.setPadding(hokmLayout, 10)
        } else {
            viewScaler.setPaddingFloat(hokmLayout, resources.getDimension(R.dimen.game_hokm_layout_padding))
        }

        viewScaler.setSquareSize(hokm, 30)

        viewScaler.setSquareSize(crownNorth, 24)
        viewScaler.setLeftMargin(crownNorth, 10)
        ImageLoader.load(this, R.drawable.crown, crownNorth)
        viewScaler.setSquareSize(crownSouth, 24)
        viewScaler.setLeftMargin(crownSouth, 10)
        ImageLoader.load(this, R.drawable.crown, crownSouth)
        viewScaler.setSquareSize(crownEast, 24)
        viewScaler.setBottomMargin(crownEast, 5)
        ImageLoader.load(this, R.drawable.crown, crownEast)
        viewScaler.setSquareSize(crownWest, 24)
        viewScaler.setBottomMargin(crownWest, 5)
        ImageLoader.load(this, R.drawable.crown, crownWest)

        viewScaler.setTopMargin(waitLayout, 120)
        viewScaler.setHorizontalMargins(waitLayout, 15)
        viewScaler.setPadding(waitLayout, 5)
        waitText.typeface = if(Strings.lang == 0) FontProvider.forContext(this).usTypeface() else FontProvider.forContext(this).iranTypeface()

        viewScaler.setTopMargin(warningLayout, 170)
        viewScaler.setHorizontalMargins(warningLayout, 15)
        viewScaler.setPadding(warningLayout, 5)
        warningText.typeface = if(Strings.lang == 0) FontProvider.forContext(this).usTypeface() else FontProvider.forContext(this).iranTypeface()

        val cardResource = getCardResource(state.data.cardsBg)
        val inflater = layoutInflater
        var width: Float
        var height: Float
        var i = 0
        var num: TextView
        var img: ImageView
        /**
         * cardModels and cardHolders hold 52 entries. A cardPool with more cards would throw
         * ArrayIndexOutOfBoundsException here.
         */
        for(card in Card.cardPool) {
            cardModels[i] = card

            val image = inflater.inflate(R.layout.card, null)
            // A value of -2 is WRAP_CONTENT for both width and height.
            image.layoutParams = RelativeLayout.LayoutParams(-2, -2)
            val cardImage = image.findViewById<RoundedImageView>(R.id.image)
            cardImage.setCornerRadius(dpToPx(3))
            image.isSoundEffectsEnabled = false
            card.view = image
            image.elevation = 0f
            val card2 = image
            card2.visibility = View.INVISIBLE
            ImageLoader.load(this, card.resourceId(), cardImage)
            // The tag links the view back to its model, so the shared cardClickListener can tell
            // which card was tapped.
            image.tag = card

            image.setOnClickListener(cardClickListener)
            // All card views use elevation 0, so the drawing order follows the add order. Face
            // cards come first, the back cards are drawn over them, and the played-card slots are
            // drawn over both.
            mainLayout.addView(image)
            cardHolders[i] = CardAnimator(0f, 0f, 0f, 4)
            i++
        }

        val length = backCardModels.size
        var i2 = 0
        for(i2 in 0 until length) {
            // Back cards use Card(0, 0) models and share the card-back image. They get no tag and
            // no click listener.
            val card = Card(0, 0)
            backCardModels[i2] = card

            val image = inflater.inflate(R.layout.card, null)
            image.layoutParams = RelativeLayout.LayoutParams(-2, -2)
            val cardImage = image.findViewById<RoundedImageView>(R.id.image)
            cardImage.setCornerRadius(dpToPx(3))
            ImageLoader.load(this, cardResource, cardImage)
            image.isSoundEffectsEnabled = false
            card.view = image
            image.elevation = 0f
            val card2 = image
            card2.visibility = View.INVISIBLE
            mainLayout.addView(image)
            backCardViews[i2] = CardAnimator(0f, 0f, 0f, 4)
        }

        // North/south played-card slots; each tag holds the slot's position
        i2 = 1
        while(i2 < 8) {
            val view2 = inflater.inflate(R.layout.played_cards, null)
            num = view2.findViewById<TextView>(R.id.num)
            img = view2.findViewById<ImageView>(R.id.image)
            ImageLoader.load(this, cardResource, img)
            num.setTypeface(if(Strings.lang == 0) FontProvider.forContext(this).usTypeface() else FontProvider.forContext(this).iranTypeface())
            // Slot i2 runs from 1 to 7, so its offset runs from -2.5 to +3.5 steps. For example,
            // with a width of 1080, a step of 60 and a right margin of 0, slot 1 lands at x = 390
            // and slot 7 at x = 750.
            width = screenWidth / 2f + (i2 - 3.5f) * (playedCardWidth + playedCardsSpace) - playedCardsNorthSouthMarginRight
            // All seven slots share one y, just above the south hand.
            height = southCardsY - playedCardHeight - playedCardsNorthSouthMarginBottom
            num.setText(formatText("%d", i2))
            view2.setOnClickListener(clickListener)
            view2.visibility = View.INVISIBLE
            // The tag stores the slot position as a Pair of x then y, under the names width and
            // height.
            view2.tag = width to height
            view2.elevation = 0f
            // North/south slots fill indices 0 to 6 of playedCardViews.
            playedCardViews[i2 - 1] = view2
            mainLayout.addView(view2)
            i2++
        }

        // East/west played-card slots
        i2 = 1
        while(i2 < 8) {
            val view3 = inflater.inflate(R.layout.played_cards, null)
            num = view3.findViewById<TextView>(R.id.num)
            img = view3.findViewById<ImageView>(R.id.image)
            ImageLoader.load(this, cardResource, img)
            num.setTypeface(if(Strings.lang == 0) FontProvider.forContext(this).usTypeface() else FontProvider.forContext(this).iranTypeface())
            // All east/west slots share one x and are spread vertically with the same i2 - 3.5
            // offset used for the north/south slots.
            width = screenWidth - playedCardsWestEastMarginRight - playedCardWidth
            height = screenHeight / 2f + (i2 - 3.5f) * (playedCardHeight + playedCardsSpace) - playedCardsWestEastMarginBottom
            num.setText(formatText("%d", i2))
            view3.setOnClickListener(clickListener)
            view3.visibility = View.INVISIBLE
            view3.tag = width to height
            view3.elevation = 0f
            // East/west slots fill indices 7 to 13. Together with the first loop, this fills all
            // 14 entries.
            playedCardViews[7 + (i2 - 1)] = view3
            mainLayout.addView(view3)
            i2++
        }

        i2 = 0
        while(i2 < 14) {
            // There is one data entry per played-card view, matching the 14 indices of
            // playedCardViews.
            playedCardSlots[i2] = PlayedCardData(0f, 0f, 4)
            i2++
        }

        /**
         * This runs after the base margins set earlier, so in immersive mode it replaces those
         * margins with zero and moves the spacing into padding instead.
         */
        if(getResourceEntity().isImmersive) {
            val padding2 = dpToPx(5) + pointsPadding
            viewScaler.setPaddingsFloat(pointsUsLayout, padding2, padding2, pointsPadding, pointsPadding)
            viewScaler.setPaddingsFloat(pointsThemLayout, pointsPadding, padding2, padding2, pointsPadding)

            viewScaler.setAllMargins(pointsUsLayout, 0)
            viewScaler.setAllMargins(pointsThemLayout, 0)

            pointsUsLayout.setBackgroundColor(0x10ffffff)
            pointsThemLayout.setBackgroundColor(0x10ffffff)

            hokmLayout.setBackgroundColor(0x10ffffff)

            northLayout.setBackgroundColor(0x00000000)
            southLayout.setBackgroundColor(0x00000000)
            westLayout.setBackgroundColor(0x00000000)
            eastLayout.setBackgroundColor(0x00000000)

            nameNorth.setTextColor(0xa0ffffff.toInt())
            nameSouth.setTextColor(0xa0ffffff.toInt())
            nameWest.setTextColor(0xa0ffffff.toInt())
            nameEast.setTextColor(0xa0ffffff.toInt())

            waitLayout.setBackgroundColor(0x10ffffff)
            warningLayout.setBackgroundColor(0x10ffffff)
        }

        // Timings for the chosen game speed
        val gameSpeed = state.data.gameSpeed
        /**
         * Every timing scales with 5 - gameSpeed. For example, cardDelay is 500 * (5 - s), giving
         * 2000 at speed 1 and 500 at speed 4. The other timings follow the same scale:
         * gameEndDelay uses 1000, delayLong 250, animationDelay 200, delayMedium 150 and
         * maxRetries 50. A speed outside 1 to 4 matches no branch, so the timings keep their zero
         * initial values.
         */
        if(gameSpeed != 1) {
            if(gameSpeed != 2) {
                if(gameSpeed != 3) {
                    if(gameSpeed == 4) {
                        cardFlipDelay = 50
                        delayShort = 100
                        maxRetries = 50
                        delayLong = 250
                        delayMedium = 150
                        gameEndDelay = 1000
                        cardDelay = 500
                        animationDelay = 200.toLong()
                    }
                } else {
                    cardFlipDelay = 100
                    delayShort = 200
                    maxRetries = 100
                    delayLong = 500
                    delayMedium = 300
                    gameEndDelay = 2000
                    cardDelay = 1000
                    animationDelay = 400.toLong()
                }
            } else {
                maxRetries = 150
                delayLong = 750
                delayMedium = 450
                gameEndDelay = 3000
                cardDelay = 1500
                animationDelay = 600.toLong()
            }
        } else {
            maxRetries = 200
            delayLong = 1000
            delayMedium = 600
            gameEndDelay = 4000
            cardDelay = 2000
            animationDelay = 800.toLong()
        }
    }

    sealed class ConnectionEvent

    /**
     * The default timestamp is taken when each instance is built. The data objects StartGame and
     * ContinueGameClicked are single instances, so each keeps the one timestamp from its first
     * initialization.
     */
    sealed class Action(val timestamp: Long = System.currentTimeMillis())

}
