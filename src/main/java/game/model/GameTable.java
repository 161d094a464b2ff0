/*
 * Runs a four-seat trick-taking hand on an Android table layout as a state machine: the gameLoop
 * Runnable reads state, does one step, then reschedules itself through the Handler or through card
 * animations. A new hand may begin with a draw that deals single cards until one with value 14
 * sets hakemIndex. It then shuffles, deals five cards to each seat, lets the hakemIndex seat's
 * strategy or the player on seat 3 pick the hokm suit, and deals two more rounds of four. Tricks
 * are played through requestCardPlay and cardCallback, scored by findTrickWinner and piled by
 * showPlayedCard until one team reaches seven. Table state lives in shared fields changed on the
 * UI thread, while strategies choose cards on a background thread; between tricks the state is
 * written to a JSON file that loadGame reads back, and each finished hand adds a summary to
 * preferences.
 */
package game.model;

import app.calvotor.text.ConnectivityCheck;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.HistoryFiles;
import app.calvotor.text.SavedGames;
import app.calvotor.text.Preferences;

import app.dialog.ChooseCardsDialog;
import app.dialog.HakemDialog;
import app.dialog.HandScoresDialogFragment;
import app.dialog.LastTrickDialog;

import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.os.Handler;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.bumptech.glide.Glide;

import ir.lorlevio.hokm.GameActivity;
import ir.lorlevio.hokm.R;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.storage.Prefs;

public class GameTable {

    private final GameActivity activity;
    private GameListener listener;
    /**
     * 0 lets seat 3 play by tapping and pick the suit in a dialog when it holds hakemIndex; 1 lets
     * every seat's strategy play and choose. Any other value makes both FIRST_FIVES_PASSED and
     * GAME_IS_RUNNING return without scheduling anything.
     */
    private int playMode = 0;
    /**
     * A no-argument Handler binds to the looper of the thread that builds the table, so every
     * posted gameLoop step runs on that thread.
     */
    private Handler handler;

    /**
     * Sets only the activity, listener, handler and the static card back that all Card instances
     * share; deck, players, playedCards and sizes stay unset until the new-game constructor or
     * loadGame fills them.
     */
    public GameTable(Context context, GameListener listener) {
        this.listener = listener;
        // The cast fails unless the context is a GameActivity; its views, totals and active flag
        // are read and written directly throughout.
        activity = (GameActivity) context;
        handler = new Handler();
        Card.cardBack = ChooseCardsDialog.getCardBackgroundResource(activity);
    }

    // new game
    public GameTable(Context context, List<Player2> players, GameListener listener, int hakem, int handNumber) {
        // Chains to the two-argument constructor first, so the handler and card back exist before
        // the fields for this hand are set.
        this(context, listener);
        this.hakemIndex = hakem;
        this.players = players;
        deck = Card.createDeck();

        // -1 asks for a draw: turn starts at seat 3 and HAKEM_IS_NOT_SET_YET deals single cards
        // round the table. Any other value is taken as the seat already chosen and skips the draw.
        if (hakem == -1) {
            turn = 3;
            state = GameState2.HAKEM_IS_NOT_SET_YET;
            Toast.makeText(activity, GameText.get(GameText.TextKey.taeen_hakem), Toast.LENGTH_SHORT).show();
        } else {
            turn = hakem;
            state = GameState2.GAME_INIT;
        }

        // Needs players and deck set just above, because it writes the seat names and inflates one
        // view per card.
        loadDimensions();

        handler = new Handler();
        this.handNumber = handNumber;
        // The first step runs a second later; every later step is posted by the loop itself, by an
        // animation callback or by the suit dialog.
        handler.postDelayed(gameLoop, 1000);
    }

    /**
     * Raises v inside its parent so views raised later overlap earlier ones; a failure is ignored
     * so the layout loops that call it keep going.
     */
    private void bringViewToFront(View v) {
        try {
            v.bringToFront();
        } catch (Exception ignored) {
        }
    }

    /**
     * Turns the finished trick into one numbered marker on the winning team's pile. index is the
     * winning seat, and the team's point counter has already been raised, so it gives this
     * marker's slot number.
     */
    private void showPlayedCard(int index) {
        View v = activity.getLayoutInflater().inflate(R.layout.played_cards, null);
        TextView num = (TextView) v.findViewById(R.id.num);
        ImageView icon = (ImageView) v.findViewById(R.id.image);

        if (ConnectivityCheck.isConnected(activity))
            Glide.with(activity).load(Card.cardBack).diskCacheStrategy(DiskCacheStrategy.NONE).into(icon);
        else
            icon.setImageResource(Card.cardBack);

        num.setTypeface(FontProvider.get(activity).getTypeface());

        float x;
        float y;

        // Seats 1 and 3 pile their tricks in a row above seat 3's hand, seats 0 and 2 in a column
        // at the right edge. Slot k sits (k - 3.5) slot sizes from the centre, so tricks 1 to 7
        // span -2.5 to +3.5 slots; e.g. the third trick lands half a slot left of centre.
        if (index == 3 || index == 1) {
            x = screenWidth / 2f + (pointsUs - 3.5f) * (playedCardsWidth + playedCardsSpace) - playedNorthSouthRightMargin;
            y = southY - playedCardsHeight - playedNorthSouthBottomMargin;
            num.setText(String.format("%d", pointsUs));
        } else {
            x = screenWidth - playedWestEastRightMargin - playedCardsWidth;
            y = screenHeight / 2f + (pointsThem - 3.5f) * (playedCardsHeight + playedCardsSpace) - playedWestEastBottomMargin;
            num.setText(String.format("%d", pointsThem));
        }

        // The four table cards shrink and fade toward the new marker; their views stay in the
        // layout. Clearing the list lets the next trick start empty, and requestCardPlay's count
        // guard relies on that.
        for (Card c : playedCards)
            c.view.animate().scaleX(0f).scaleY(.5f).x(x).y(y).alpha(0f).setDuration(300);
        playedCards.clear();
        // Every marker opens the same dialog, which shows lastTrick whichever marker is tapped.
        v.setOnClickListener(playedCardClickListener);
        // Kept so clearTable can take the markers off the layout.
        playedViews.add(v);

        v.setAlpha(0f);
        activity.tableLayout.addView(v);
        v.setX(x);
        v.setY(y);
        v.animate().alpha(1f).setDuration(200);
    }

    /**
     * Stacks the whole deck face down in the centre and resets the deal counters so dealing starts
     * with the hakemIndex seat. Looping from the end raises deck.get(0) last, so it lies on top
     * and is dealt first. It must follow the shuffle in GAME_INIT, since dealCard reads deck from
     * position 0 upward.
     */
    private void startHand() {
        try {
            for (int i = deck.size() - 1; i >= 0; i--) {
                Card c = deck.get(i);
                c.view.setX(screenWidth / 2 - cardWidth / 2);
                c.view.setY(screenHeight / 2 - cardHeight / 2);
                c.showBack(activity);
                bringViewToFront(c.view);
            }

            activity.hokmLayout.setVisibility(View.GONE);

            deckIndex = 0;
            dealCount = 0;

            turn = hakemIndex;
            // Seat 3 has no icon of its own, so all three icons are hidden when it holds
            // hakemIndex.
            switch (hakemIndex) {
                case 0:
                    activity.eastHakemIcon.setVisibility(View.VISIBLE);
                    activity.westHakemIcon.setVisibility(View.GONE);
                    activity.northHakemIcon.setVisibility(View.GONE);
                    break;
                case 1:
                    activity.eastHakemIcon.setVisibility(View.GONE);
                    activity.westHakemIcon.setVisibility(View.GONE);
                    activity.northHakemIcon.setVisibility(View.VISIBLE);
                    break;
                case 2:
                    activity.eastHakemIcon.setVisibility(View.GONE);
                    activity.westHakemIcon.setVisibility(View.VISIBLE);
                    activity.northHakemIcon.setVisibility(View.GONE);
                    break;
                case 3:
                    activity.eastHakemIcon.setVisibility(View.GONE);
                    activity.westHakemIcon.setVisibility(View.GONE);
                    activity.northHakemIcon.setVisibility(View.GONE);
                    break;
            }

            Toast.makeText(activity, GameText.get(GameText.TextKey.hakem) + players.get(hakemIndex).name, Toast.LENGTH_SHORT).show();
        } catch (Exception ignored) {
        }
    }

    /**
     * Size of playedCards at the last accepted play request; starting at -1 lets the very first
     * request through.
     */
    private int lastSeenPlayedCount = -1;

    /**
     * Accepts at most one request per trick position: a call while playedCards has the same size
     * as last time returns at once, so repeated loop steps or taps cannot play twice. A given card
     * goes straight to the callback; otherwise the strategy of the seat in turn is asked on a new
     * thread.
     */
    private void requestCardPlay(CardCallback callback, Card card) {
        if (playedCards.size() == lastSeenPlayedCount) return;
        lastSeenPlayedCount = playedCards.size();

        if (card != null) {
            callback.onCardChosen(card);
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // A full trick, a null choice or a card outside filterLegalCards ends the
                    // thread without calling back; the callback itself then runs on this
                    // background thread.
                    if (playedCards.size() == 4) return;
                    Card chosenCard = (Card) players.get(turn).strategy.chooseCard();
                    if (chosenCard == null) return;
                    if (!filterLegalCards(players.get(turn).hand).contains(chosenCard)) return;
                    callback.onCardChosen(chosenCard);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Cards of the current trick in play order, the leader's first; created by loadDimensions and
     * emptied by showPlayedCard.
     */
    public List<Card> playedCards;

    /**
     * Total outward offset spread over a fanned hand: arrangePlayerCards gives the two end cards
     * half of it each and the middle card none.
     */
    float cardsMarginRange;

    /**
     * Reads lastTrick, lastTrickWinner and lastTrickStarter at tap time, so it always shows the
     * latest finished trick.
     */
    private View.OnClickListener playedCardClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            try {
                new LastTrickDialog(activity, lastTrick, lastTrickWinner, lastTrickStarter).show();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Called at most once, from onContinueClicked, when the player leaves the end-of-hand dialog.
     */
    public interface GameListener {
        void onGameOver();
    }

    /**
     * Besides reading sizes, it creates playedCards, sets the animation timings, writes seat names
     * and inflates one view per deck card. It needs players and deck already set and must run
     * before any layout or play step; calling it twice would add a second set of card views.
     */
    private void loadDimensions() {
        playedCards = new ArrayList<>();
        tableEastHorMargin = activity.getResources().getDimension(R.dimen.table_cards_east_hor_margin);
        tableEastVerMargin = activity.getResources().getDimension(R.dimen.table_cards_east_ver_margin);
        tableWestHorMargin = activity.getResources().getDimension(R.dimen.table_cards_west_hor_margin);
        tableWestVerMargin = activity.getResources().getDimension(R.dimen.table_cards_west_ver_margin);
        tableNorthMargin = activity.getResources().getDimension(R.dimen.table_cards_north_margin);
        tableSouthMargin = activity.getResources().getDimension(R.dimen.table_cards_south_margin);
        cardWidth = activity.getResources().getDimension(R.dimen.cards_width);
        cardHeight = activity.getResources().getDimension(R.dimen.cards_height);
        southCardsLeftRightMargin = activity.getResources().getDimension(R.dimen.south_cards_left_right_margin);
        playedNorthSouthBottomMargin = activity.getResources().getDimension(R.dimen.played_cards_north_south_margin_bottom);
        playedNorthSouthRightMargin = activity.getResources().getDimension(R.dimen.played_cards_north_south_margin_right);
        playedWestEastBottomMargin = activity.getResources().getDimension(R.dimen.played_cards_west_east_margin_bottom);
        playedWestEastRightMargin = activity.getResources().getDimension(R.dimen.played_cards_west_east_margin_right);
        playedCardsWidth = activity.getResources().getDimension(R.dimen.played_cards_width);
        playedCardsHeight = activity.getResources().getDimension(R.dimen.played_cards_height);
        playedCardsSpace = activity.getResources().getDimension(R.dimen.played_cards_space);
        setHakemSouthMargin = activity.getResources().getDimension(R.dimen.set_hakem_cards_south_margin);
        setHakemNorthMargin = activity.getResources().getDimension(R.dimen.set_hakem_cards_north_margin);
        setHakemEastMargin = activity.getResources().getDimension(R.dimen.set_hakem_cards_east_margin);
        setHakemWestMargin = activity.getResources().getDimension(R.dimen.set_hakem_cards_west_margin);
        eastWestCardsDistance = activity.getResources().getDimension(R.dimen.east_west_cards_distance);
        eastWestRightLeftMargin = activity.getResources().getDimension(R.dimen.east_west_cards_right_left_margin);
        eastCardsBottomMargin = activity.getResources().getDimension(R.dimen.east_cards_bottom_margin);
        northCardsDistance = activity.getResources().getDimension(R.dimen.north_cards_distance);
        northCardsRightMargin = activity.getResources().getDimension(R.dimen.north_cards_right_margin);
        northCardsTopMargin = activity.getResources().getDimension(R.dimen.north_cards_top_margin);
        cardsMarginRange = activity.getResources().getDimension(R.dimen.cards_margin_range);

        // screen dimensions
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        // Screen size in pixels of the default display; every layout position below is derived
        // from these two values.
        screenWidth = size.x;
        screenHeight = size.y;
        // southY puts the top of seat 3's cards one card height plus a margin above the screen
        // bottom. The other three values lie just off-screen, where dealt cards fly before
        // arrangePlayerCards fans them.
        southY = screenHeight - (activity.getResources().getDimension(R.dimen.south_cards_bottom_margin) + cardHeight);
        northY = -cardHeight;
        eastX = screenWidth;
        westX = -cardWidth;

        // animation speed; other values keep the defaults
        switch (Prefs.getInstance(activity).getInt("game_speed", 66)) {
            case 0:
                dealDuration = 150;
                pauseDelay = 300;
                moveDuration = 200;
                handDelay = 1000;
                playDuration = 600;
                gameOverDelay = 4000;
                trickDelay = 2000;
                cardPlayDelay = 800;
                break;
            case 33:
                dealDuration = 125;
                pauseDelay = 250;
                moveDuration = 150;
                handDelay = 750;
                playDuration = 450;
                gameOverDelay = 3000;
                trickDelay = 1500;
                cardPlayDelay = 600;
                break;
            case 66:
                dealDuration = 100;
                pauseDelay = 200;
                moveDuration = 100;
                handDelay = 500;
                playDuration = 300;
                gameOverDelay = 2000;
                trickDelay = 1000;
                cardPlayDelay = 400;
                break;
            case 100:
                dealDuration = 50;
                pauseDelay = 100;
                moveDuration = 50;
                handDelay = 250;
                playDuration = 150;
                gameOverDelay = 1000;
                trickDelay = 500;
                cardPlayDelay = 200;
                break;
        }

        // player names
        for (int i = 0; i < 4; i++) {
            // Index order fixes the seats as 0 east, 1 north, 2 west and 3 south; every per-seat
            // switch in this class uses the same mapping.
            Player2 p = players.get(i);
            TextView t;
            switch (i) {
                case 0:
                    t = activity.eastName;
                    break;
                case 1:
                    t = activity.northName;
                    break;
                case 2:
                    t = activity.westName;
                    break;
                case 3:
                    t = activity.southName;
                    break;
                default:
                    continue;
            }
            t.setText(p.name);
        }

        // Each card gets a centred face-down view stored on the card and reused for the whole
        // hand, including the draw for hakemIndex.
        for (Card c : deck) {
            View view = activity.getLayoutInflater().inflate(R.layout.card, null);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, -1);
            view.setLayoutParams(layoutParams);
            ImageView image = (ImageView) view.findViewById(R.id.image);

            // Glide loads the back only when the device is connected, with disk caching off;
            // otherwise the resource is set directly. The same choice repeats wherever a card back
            // or suit image is drawn.
            if (ConnectivityCheck.isConnected(activity))
                Glide.with(activity).load(Card.cardBack).diskCacheStrategy(DiskCacheStrategy.NONE).into(image);
            else
                image.setImageResource(Card.cardBack);

            view.setSoundEffectsEnabled(false);
            c.view = view;
        }

        // Added in reverse so deck.get(0) ends up topmost, the same stacking startHand restores.
        for (int i = deck.size() - 1; i >= 0; i--)
            activity.tableLayout.addView(deck.get(i).view);
    }

    /**
     * Off-screen targets for dealt cards: x for east and west, y for north and south.
     */
    float westX;
    float eastX;
    float northY;
    float southY;

    // screen dimensions
    float screenWidth;
    float screenHeight;
    // north, south, east, west cards margin
    float tableSouthMargin;
    float tableNorthMargin;
    float tableEastHorMargin;
    float tableWestHorMargin;
    float tableEastVerMargin;
    float tableWestVerMargin;
    // card width and height
    float cardWidth;
    float cardHeight;
    // south cards margin from left and right
    float southCardsLeftRightMargin;
    // north & south won tricks margins from bottom and right
    float playedNorthSouthBottomMargin;
    float playedNorthSouthRightMargin;
    // west & east won tricks margins from bottom and right
    float playedWestEastBottomMargin;
    float playedWestEastRightMargin;
    // played cards width and height
    float playedCardsWidth;
    float playedCardsHeight;
    // played cards distance
    float playedCardsSpace;
    // hakem card margins
    float setHakemSouthMargin;
    float setHakemNorthMargin;
    float setHakemEastMargin;
    float setHakemWestMargin;
    // east & west cards distance
    float eastWestCardsDistance;
    // east & west cards right & left margin
    float eastWestRightLeftMargin;
    // east cards bottom margin
    float eastCardsBottomMargin;
    // north cards distance
    float northCardsDistance;
    // north cards right margin
    float northCardsRightMargin;
    // north cards top margin
    float northCardsTopMargin;

    // file
    private JSONObject readSavedGame() {
        // Reads the whole save file in 1 KB chunks and parses it as one JSON object. A missing
        // file, read error or bad JSON returns null, which loadGame treats as nothing to load;
        // bytes are decoded with the platform default charset.
        try {
            File file = HistoryFiles.getHistoryFile(activity);
            BufferedInputStream bis;
            byte[] buffer = new byte[1024];
            bis = new BufferedInputStream(new FileInputStream(file));
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            while (true) {
                int length = bis.read(buffer);
                if (length == -1) break;
                byteArrayOutputStream.write(buffer, 0, length);
                byteArrayOutputStream.flush();
            }
            bis.close();
            byteArrayOutputStream.close();
            return new JSONObject(new String(byteArrayOutputStream.toByteArray()));
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Cards given to the seat in turn during the current deal round; set back to 0 when the round
     * moves on.
     */
    private int dealCount;
    private final List<View> playedViews = new ArrayList<>();
    public List<Card> deck;
    /**
     * Cards of the latest finished trick indexed by seat, not by play order.
     */
    private final Card[] lastTrick = new Card[4];
    public List<Player2> players;
    /**
     * Finished tricks of this hand; LOAD_GAME uses them to remove played cards, and loadGame
     * passes them to strategies on resume.
     */
    private final ArrayList<Trick2> tricks = new ArrayList<>();
    /**
     * Seat 0 to 3; seat 3 until a constructor or loadGame sets it.
     */
    public int hakemIndex = 3;

    private int trickDelay = 1000;
    private int cardPlayDelay = 400;
    /**
     * The suit that beats every other in findTrickWinner; set by setHokm or loadGame.
     */
    public int hokm;
    /**
     * Current step of gameLoop; only its ordinal is saved.
     */
    private GameState2 state = GameState2.GAME_INIT;
    /**
     * Hand 1 makes saveGameHistory start a fresh list.
     */
    public int handNumber = 0;

    /**
     * Parses the form written by tricksToJson: each entry has c, four cards with t and v, plus s
     * and w for starter and winner seats. An entry equal to one already read, by Trick2's equals,
     * is skipped. A parse error stops reading and keeps the tricks read so far.
     */
    private void readTricks(JSONArray jarrayTricks) {
        tricks.clear();
        try {
            for (int i = 0; i < jarrayTricks.length(); i++) {
                JSONObject jTrick = jarrayTricks.getJSONObject(i);
                JSONArray jCards = jTrick.getJSONArray("c");
                Card[] cards = new Card[4];
                for (int j = 0; j < 4; j++) {
                    cards[j] = Card.of(jCards.getJSONObject(j).getInt("t"), jCards.getJSONObject(j).getInt("v"));
                }
                int starter = jTrick.getInt("s");
                int winner = jTrick.getInt("w");
                Trick2 trick = new Trick2(cards, starter, winner);
                if (!tricks.contains(trick)) tricks.add(trick);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * Orders cards by descending type, then descending value; e.g. a type 2 value 5 card sorts
     * before type 1 value 14, and type 2 value 12 before type 2 value 5.
     */
    private static int compareCards(Card c1, Card c2) {
        if (c1.type != c2.type) return c1.type > c2.type ? -1 : 1;
        if (c1.value != c2.value) return c1.value > c2.value ? -1 : 1;
        return 0;
    }

    /**
     * Plays the tapped card only while the loop waits for seat 3, the card is in seat 3's hand and
     * it is seat 3's turn. awaitingPlay is cleared only after a legal card, so an illegal tap just
     * shows a toast and the player may tap again.
     */
    private void onCardClicked(Card card, View v) {
        if (!awaitingPlay) return;
        if (players.get(3).hand.contains(card) && turn == 3) {
            if (filterLegalCards(players.get(3).hand).contains(card)) {
                requestCardPlay(cardCallback, card);
                awaitingPlay = false;
            } else {
                Toast.makeText(activity, GameText.get(GameText.TextKey.invalid_card), Toast.LENGTH_SHORT).show();
            }
        }
    }
    private Comparator<Card> cardComparator = (o1, o2) -> compareCards(o1, o2);
    /**
     * Set by GAME_IS_RUNNING when seat 3 must play; taps are ignored while it is false.
     */
    private boolean awaitingPlay;
    /**
     * Card dealt by the previous step of the draw for hakemIndex; null before the first one.
     */
    private Card lastCardPlayed;
    /**
     * Keeps onContinueClicked from calling the listener more than once.
     */
    private boolean continueShown;

    /**
     * Once a trick has begun, keeps only cards of the type led; if none match, or nothing has been
     * played, the hand list itself is returned, so callers must not change the result. E.g. led
     * type 2 with hand types 1, 2, 2 gives the two type 2 cards; hand types 1, 3 gives the whole
     * hand.
     */
    public List filterLegalCards(List<Card> hand) {
        List<Card> legal = new ArrayList<>();
        if (!playedCards.isEmpty()) {
            for (Card c : hand) if (c.type == playedCards.get(0).type) legal.add(c);
            return legal.isEmpty() ? hand : legal;
        }
        return hand;
    }

    /**
     * Seat before turn, wrapping 0 to 3; the deal steps use it after advanceTurn to fan the seat
     * just served.
     */
    private int previousTurn() {
        return turn > 0 ? turn - 1 : 3;
    }

    /**
     * Writes tricks in the exact form readTricks parses; returns null if any put fails.
     */
    private JSONArray tricksToJson() {
        try {
            JSONArray jarrayTricks = new JSONArray();
            for (Trick2 trick : tricks) {
                JSONArray jCards = new JSONArray();
                for (Card card : trick.cards)
                    jCards.put(new JSONObject()
                            .put("t", card.type)
                            .put("v", card.value));
                JSONObject jTrick = new JSONObject()
                        .put("c", jCards)
                        .put("s", trick.starter)
                        .put("w", trick.winner);
                jarrayTricks.put(jTrick);
            }
            return jarrayTricks;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Snapshot for writeSaveFile. Cards are written in deck order, and hands and lastTrick as
     * indexes into it, so loadGame must rebuild deck first; an empty lastTrick slot is not in deck
     * and becomes -1. state is stored by ordinal, so reordering GameState2 changes the meaning of
     * existing files. Its callers here save only between tricks, when playedCards is empty.
     */
    private JSONObject buildStateJson() {
        try {
            JSONObject json = new JSONObject();
            JSONArray jcards = new JSONArray();
            for (Card card : deck) jcards.put(card.toJson());
            json.put("cards", jcards);
            JSONArray players = new JSONArray();
            for (Player2 player : this.players) {
                JSONObject p = player.toJson();
                JSONArray jcs = new JSONArray();
                for (Card card : player.hand) jcs.put(deck.indexOf(card));
                p.put("cards", jcs);
                players.put(p);
            }
            json.put("players", players);
            json.put("hakem", hakemIndex);
            json.put("hokm", hokm);
            json.put("turn", turn);
            json.put("pointsUs", pointsUs);
            json.put("pointsThem", pointsThem);
            json.put("pus", activity.totalUs);
            json.put("pth", activity.totalThem);
            json.put("handNumber", handNumber);
            JSONArray lastTrick = new JSONArray();
            for (int i = 0; i < 4; i++) lastTrick.put(deck.indexOf(this.lastTrick[i]));
            json.put("lastTrick", lastTrick);
            json.put("lastTrickWinner", lastTrickWinner);
            json.put("lastTrickStarter", lastTrickStarter);
            json.put("state", state.ordinal());
            json.put("tricks", tricksToJson());
            return json;
        } catch (Exception ignored) {
            return null;
        }
    }

    /**
     * Appends one summary of the finished hand to the game_history preference. Hand 1 discards the
     * old list; an existing entry whose num equals handNumber makes it return, so a repeated
     * HAND_IS_OVER step adds nothing.
     */
    private void saveGameHistory() {
        try {
            Prefs p = Prefs.getInstance(activity);

            JSONArray history;
            if (handNumber == 1) {
                history = new JSONArray();
            } else {
                history = new JSONArray(p.getString("game_history", "[]"));
            }

            for (int i = 0; i < history.length(); i++) {
                if (history.getJSONObject(i).getInt("num") == handNumber) return;
            }

            // 1 when a team won 7-0, 2 when the hakem's team lost 7-0
            int rule = (pointsUs == 7 && pointsThem == 0 || pointsThem == 7 && pointsUs == 0)
                    ? 1 : 0;

            // An even hakemIndex means the team of seats 0 and 2, whose tricks count in
            // pointsThem. E.g. hakemIndex 2 with a 7-0 win for us gives rule 2, while hakemIndex 1
            // with the same score stays rule 1.
            if (rule == 1) {
                if (hakemIndex % 2 == 0 && pointsThem == 0 ||
                        hakemIndex % 2 == 1 && pointsUs == 0)
                    rule = 2;
            }

            // total[1] is our total and total[0] theirs, so winner indexes it directly and the
            // winning side gains 1, 2 or 3 for rule 0, 1 or 2. E.g. totals us 4, them 2 and a 7-3
            // win give total0 5, total1 2. The activity totals are only read here.
            int[] total = {activity.totalThem, activity.totalUs};
            int winner = pointsUs > pointsThem ? 1 : 0;
            if (rule == 0) total[winner] += 1;
            else if (rule == 1) total[winner] += 2;
            else total[winner] += 3;

            JSONObject json = new JSONObject()
                    .put("num", handNumber)
                    .put("score0", pointsUs)
                    .put("score1", pointsThem)
                    .put("total0", total[1])
                    .put("total1", total[0])
                    .put("rule", rule);
            history.put(json);

            p.putString("game_history", history.toString()).apply();
        } catch (Exception ignored) {
        }
    }

    /**
     * Creates the save directory if needed and overwrites the save file with the current snapshot;
     * a null snapshot or any I/O error only prints a stack trace.
     */
    private void writeSaveFile() {
        try {
            File folder = HistoryFiles.getHistoryDir(activity);
            if (!folder.exists()) folder.mkdir();

            File file = HistoryFiles.getHistoryFile(activity);
            PrintWriter printWriter = new PrintWriter(new FileOutputStream(file));
            printWriter.write(buildStateJson().toString());
            printWriter.flush();
            printWriter.close();
        } catch (Exception ignored) {
            ignored.printStackTrace();
        }
    }

    /**
     * Replaces any fragment tagged dialog with the hand-scores dialog and records the transaction
     * on the back stack; action is handed to the dialog.
     */
    private void showContinueDialog(Runnable action) {
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction();
        Fragment prev = activity.getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            transaction.remove(prev);
        }
        transaction.addToBackStack(null);
        HandScoresDialogFragment newFragment = HandScoresDialogFragment.newInstance(hokm, handNumber, action);
        transaction.add(newFragment, "dialog").commit();
    }

    /**
     * gameLoop goes from HAKEM_IS_NOT_SET_YET, only when a draw is needed, to GAME_INIT, through
     * HOKM_IS_NOT_SET_YET, FIRST_FIVES_PASSED, HOKM_JUST_SET and FIRST_FOURS_PASSED while dealing,
     * then alternates GAME_IS_RUNNING and TRICK_IS_OVER until HAND_IS_OVER. LOAD_GAME is set only
     * by loadGame. Save files store the ordinal.
     */
    public enum GameState2 {
        LOAD_GAME,
        HAKEM_IS_NOT_SET_YET,
        GAME_INIT,
        HOKM_IS_NOT_SET_YET,
        FIRST_FIVES_PASSED,
        HOKM_JUST_SET,
        FIRST_FOURS_PASSED,
        GAME_IS_RUNNING,
        TRICK_IS_OVER,
        HAND_IS_OVER
    }

    /**
     * Applies a chosen card. Strategies hear of it first on the calling thread, a background
     * thread for strategy choices; the table changes then run on the UI thread. Seats other than 3
     * wait cardPlayDelay before the card moves beside the centre, and gameLoop goes to animateTo
     * because nothing else reposts the loop after a play.
     */
    private CardCallback cardCallback = new CardCallback() {
        @Override
        public void onCardChosen(Card card) {
            for (int i = 0; i < 4; i++)
                players.get(i).strategy.onCardPlayed(turn, card);

            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    playedCards.add(card);
                    int delay = cardPlayDelay;
                    bringViewToFront(card.view);
                    card.showFace(activity);
                    players.get(turn).hand.remove(card);
                    switch (turn) {
                        case 0:
                            card.animateTo(activity, new PointF(
                                    screenWidth / 2 + tableEastHorMargin,
                                    screenHeight / 2 - cardHeight / 2 + tableEastVerMargin
                            ), delay, 0, moveDuration, gameLoop);
                            break;
                        case 1:
                            card.animateTo(activity, new PointF(
                                    screenWidth / 2 - cardWidth / 2,
                                    screenHeight / 2 - cardHeight - tableNorthMargin
                            ), delay, 0, moveDuration, gameLoop);
                            break;
                        case 2:
                            card.animateTo(activity, new PointF(
                                    screenWidth / 2 - cardWidth - tableWestHorMargin,
                                    screenHeight / 2 - cardHeight / 2 + tableWestVerMargin
                            ), delay, 0, moveDuration, gameLoop);
                            break;
                        case 3:
                            card.animateTo(activity, new PointF(
                                    screenWidth / 2 - cardWidth / 2,
                                    screenHeight / 2 + tableSouthMargin
                            ), 0, 0, moveDuration, gameLoop);
                            break;
                    }

                    // Re-fans the hand of the seat that just played before turn moves on; the next
                    // gameLoop run then serves the following seat.
                    arrangePlayerCards(turn);
                    advanceTurn();
                }
            });
        }
    };

    private int moveDuration = 100;
    private int dealDuration = 100;

    private int turn;
    /**
     * Seat that received the latest draw card; it becomes hakemIndex when that card's value is 14.
     */
    private int lastDealer;
    private int handDelay = 500;
    private int playDuration = 300;
    private int gameOverDelay = 2000;

    /**
     * Each run handles one step of the current state, then schedules the next run through handler
     * or an animation callback and returns; TRICK_IS_OVER alone breaks out to the trick-ending
     * code below. While activity.active is false a run does nothing and reposts nothing, so the
     * loop stays stopped until it is posted again.
     */
    final Runnable gameLoop = new Runnable() {
        @Override
        public void run() {
            if (!activity.active) return;
            try {
                switch (state) {
                    // Rebuilds a resumed hand on screen: totals, hakem icon, one pile marker per
                    // won trick, then the hands. Markers use the same slot formulas as
                    // showPlayedCard but appear at once without fading.
                    case LOAD_GAME: {
                        activity.totalUsText.setText(String.format("%d", activity.totalUs));
                        activity.totalThemText.setText(String.format("%d", activity.totalThem));
                        deckIndex = 0;
                        dealCount = 0;

                        switch (hakemIndex) {
                            case 0:
                                activity.eastHakemIcon.setVisibility(View.VISIBLE);
                                activity.westHakemIcon.setVisibility(View.GONE);
                                activity.northHakemIcon.setVisibility(View.GONE);
                                break;
                            case 1:
                                activity.eastHakemIcon.setVisibility(View.GONE);
                                activity.westHakemIcon.setVisibility(View.GONE);
                                activity.northHakemIcon.setVisibility(View.VISIBLE);
                                break;
                            case 2:
                                activity.eastHakemIcon.setVisibility(View.GONE);
                                activity.westHakemIcon.setVisibility(View.VISIBLE);
                                activity.northHakemIcon.setVisibility(View.GONE);
                                break;
                            case 3:
                                activity.eastHakemIcon.setVisibility(View.GONE);
                                activity.westHakemIcon.setVisibility(View.GONE);
                                activity.northHakemIcon.setVisibility(View.GONE);
                                break;
                        }

                        for (int i = 1; i <= pointsUs; i++) {
                            View v = activity.getLayoutInflater().inflate(R.layout.played_cards, null);
                            TextView num = (TextView) v.findViewById(R.id.num);
                            ImageView icon = (ImageView) v.findViewById(R.id.image);

                            if (ConnectivityCheck.isConnected(activity))
                                Glide.with(activity).load(Card.cardBack).diskCacheStrategy(DiskCacheStrategy.NONE).into(icon);
                            else
                                icon.setImageResource(Card.cardBack);

                            num.setTypeface(FontProvider.get(activity).getTypeface());

                            float x = screenWidth / 2f + (i - 3.5f) * (playedCardsWidth + playedCardsSpace) - playedNorthSouthRightMargin;
                            float y = southY - playedCardsHeight - playedNorthSouthBottomMargin;
                            num.setText(String.format("%d", i));
                            v.setOnClickListener(playedCardClickListener);
                            playedViews.add(v);
                            activity.tableLayout.addView(v);
                            v.setX(x);
                            v.setY(y);
                        }

                        for (int i = 1; i <= pointsThem; i++) {
                            View v = activity.getLayoutInflater().inflate(R.layout.played_cards, null);
                            TextView num = (TextView) v.findViewById(R.id.num);
                            ImageView icon = (ImageView) v.findViewById(R.id.image);

                            if (ConnectivityCheck.isConnected(activity))
                                Glide.with(activity).load(Card.cardBack).diskCacheStrategy(DiskCacheStrategy.NONE).into(icon);
                            else
                                icon.setImageResource(Card.cardBack);

                            num.setTypeface(FontProvider.get(activity).getTypeface());

                            float x = screenWidth - playedWestEastRightMargin - playedCardsWidth;
                            float y = screenHeight / 2f + (i - 3.5f) * (playedCardsHeight + playedCardsSpace) - playedWestEastBottomMargin;
                            num.setText(String.format("%d", i));
                            v.setOnClickListener(playedCardClickListener);
                            playedViews.add(v);
                            activity.tableLayout.addView(v);
                            v.setX(x);
                            v.setY(y);
                        }

                        // Cards of finished tricks leave the layout, where loadDimensions added
                        // every card; removing one that a saved hand no longer holds leaves the
                        // hand unchanged.
                        for (Trick2 trick : tricks) {
                            for (int i = 0; i < 4; i++) {
                                Card card = trick.cards[i];
                                players.get(i).hand.remove(card);
                                activity.tableLayout.removeView(card.view);
                            }
                        }

                        // Remaining cards start at their seat's off-screen edge, as freshly dealt
                        // cards do, before arrangePlayerCards fans them.
                        for (int i = 0; i < 4; i++) {
                            for (Card c : players.get(i).hand) {
                                bringViewToFront(c.view);
                                switch (i) {
                                    case 0:
                                        c.view.setX(eastX);
                                        c.view.setY(screenHeight / 2 - cardHeight / 2);
                                        break;
                                    case 1:
                                        c.view.setX(screenWidth / 2 - cardWidth / 2);
                                        c.view.setY(northY);
                                        break;
                                    case 2:
                                        c.view.setX(westX);
                                        c.view.setY(screenHeight / 2 - cardHeight / 2);
                                        break;
                                    case 3:
                                        c.view.setX(screenWidth / 2 - cardWidth / 2);
                                        c.view.setY(southY);
                                        break;
                                }
                            }
                        }

                        if (ConnectivityCheck.isConnected(activity))
                            Glide.with(activity).load(getHokmImage()).diskCacheStrategy(DiskCacheStrategy.NONE).into(activity.hokmImage);
                        else
                            activity.hokmImage.setImageResource(getHokmImage());
                        activity.hokmLayout.setVisibility(View.VISIBLE);

                        for (int i = 0; i < 4; i++) {
                            arrangePlayerCards(i);
                        }

                        // Play resumes a second later; GAME_IS_RUNNING then asks the seat in turn
                        // for a card.
                        state = GameState2.GAME_IS_RUNNING;
                        handler.postDelayed(this, 1000);
                        return;
                    }
                    case HAKEM_IS_NOT_SET_YET: {
                        // deal one card at a time until an ace decides the hakem
                        if (lastCardPlayed != null) {
                            lastCardPlayed.showFace(activity);
                            bringViewToFront(lastCardPlayed.view);
                            if (lastCardPlayed.value == 14) {
                                hakemIndex = lastDealer;
                                state = GameState2.GAME_INIT;
                                handler.postDelayed(this, handDelay);
                                return;
                            }
                        }
                        // Otherwise the next deck card slides toward the current seat's side and
                        // its animation reruns this loop; turn advances so draw cards go round the
                        // table.
                        lastCardPlayed = deck.get(deckIndex++);
                        Card card = lastCardPlayed;
                        switch (turn) {
                            case 0:
                                card.animateTo(activity, new PointF(
                                        screenWidth - setHakemEastMargin - cardWidth,
                                        card.view.getY()
                                ), playDuration, 0, moveDuration, this);
                                break;
                            case 1:
                                card.animateTo(activity, new PointF(
                                        card.view.getX(),
                                        setHakemNorthMargin
                                ), playDuration, 0, moveDuration, this);
                                break;
                            case 2:
                                card.animateTo(activity, new PointF(
                                        setHakemWestMargin,
                                        card.view.getY()
                                ), playDuration, 0, moveDuration, this);
                                break;
                            case 3:
                                card.animateTo(activity, new PointF(
                                        card.view.getX(),
                                        screenHeight - setHakemSouthMargin - cardHeight
                                ), playDuration, 0, moveDuration, this);
                                break;
                        }
                        lastDealer = turn;
                        advanceTurn();
                        return;
                    }
                    case GAME_INIT: {
                        // Strategies learn their seat and hakemIndex before any card moves; the
                        // deck is then shuffled three times and restacked by startHand, which also
                        // points turn at hakemIndex.
                        for (int i = 0; i < 4; i++) {
                            Player2 player = players.get(i);
                            player.strategy.onHandDealt(i);
                            player.strategy.onHakemSet(hakemIndex);
                        }

                        Collections.shuffle(deck);
                        Collections.shuffle(deck);
                        Collections.shuffle(deck);

                        startHand();

                        state = GameState2.HOKM_IS_NOT_SET_YET;
                        handler.post(this);
                        return;
                    }
                    case HOKM_IS_NOT_SET_YET: {
                        // first five cards for each player
                        if (dealCount == 5) {
                            advanceTurn();
                            if (turn == hakemIndex) state = GameState2.FIRST_FIVES_PASSED;
                            arrangePlayerCards(previousTurn());
                            dealCount = 0;
                            handler.postDelayed(this, pauseDelay);
                            return;
                        }
                        // dealCard's animation reruns the loop, so each card takes one run.
                        dealCard();
                        return;
                    }
                    case FIRST_FIVES_PASSED: {
                        // Chooses the suit once every seat holds five cards. In playMode 0 with
                        // seat 3 holding hakemIndex, a dialog asks the player and its listener
                        // resumes the loop; this step posts nothing, so the loop waits on the
                        // dialog. Otherwise setHokm(0) lets the hakemIndex seat's strategy pick
                        // from its hand. Both paths tell all strategies and show the suit image.
                        switch (playMode) {
                            case 0:
                                if (hakemIndex == 3) {
                                    HakemDialog d = new HakemDialog(activity, new HakemDialog.SuitListener() {
                                        @Override
                                        public void onSuitSelected(int suit) {
                                            setHokm(suit);
                                            for (Player2 player : players) player.strategy.onHokmSet(suit);
                                            if (ConnectivityCheck.isConnected(activity))
                                                Glide.with(activity).load(getHokmImage()).diskCacheStrategy(DiskCacheStrategy.NONE).into(activity.hokmImage);
                                            else
                                                activity.hokmImage.setImageResource(getHokmImage());
                                            activity.hokmLayout.setVisibility(View.VISIBLE);
                                            state = GameState2.HOKM_JUST_SET;
                                            handler.post(gameLoop);
                                        }
                                    }, false);
                                    d.show();
                                } else {
                                    setHokm(0);
                                    for (Player2 player : players) player.strategy.onHokmSet(hokm);
                                    if (ConnectivityCheck.isConnected(activity))
                                        Glide.with(activity).load(getHokmImage()).diskCacheStrategy(DiskCacheStrategy.NONE).into(activity.hokmImage);
                                    else
                                        activity.hokmImage.setImageResource(getHokmImage());
                                    activity.hokmLayout.setVisibility(View.VISIBLE);
                                    state = GameState2.HOKM_JUST_SET;
                                    handler.post(this);
                                }
                                break;
                            case 1:
                                setHokm(0);
                                for (Player2 player : players) player.strategy.onHokmSet(hokm);
                                if (ConnectivityCheck.isConnected(activity))
                                    Glide.with(activity).load(getHokmImage()).diskCacheStrategy(DiskCacheStrategy.NONE).into(activity.hokmImage);
                                else
                                    activity.hokmImage.setImageResource(getHokmImage());
                                activity.hokmLayout.setVisibility(View.VISIBLE);
                                state = GameState2.HOKM_JUST_SET;
                                handler.post(this);
                                break;
                        }
                        return;
                    }
                    case HOKM_JUST_SET: {
                        // second round: four cards for each player
                        if (dealCount == 4) {
                            advanceTurn();
                            if (turn == hakemIndex) state = GameState2.FIRST_FOURS_PASSED;
                            arrangePlayerCards(previousTurn());
                            dealCount = 0;
                            handler.postDelayed(this, pauseDelay);
                            return;
                        }
                        dealCard();
                        return;
                    }
                    case FIRST_FOURS_PASSED: {
                        // last round: four cards for each player, then the game starts
                        if (dealCount == 4) {
                            advanceTurn();
                            dealCount = 0;
                            arrangePlayerCards(previousTurn());
                            if (turn == hakemIndex) {
                                attachCardClickListeners();
                                for (int i = hakemIndex; i < hakemIndex + 4; i++) {
                                    players.get(i % 4).strategy.setHand(players.get(i % 4).hand);
                                }
                                state = GameState2.GAME_IS_RUNNING;
                                writeSaveFile();
                                handler.post(this);
                                return;
                            }
                            handler.postDelayed(this, pauseDelay);
                            return;
                        }
                        dealCard();
                        return;
                    }
                    case GAME_IS_RUNNING: {
                        // Runs after every played card. With four cards down, turn is back at the
                        // seat that led, because each play advanced it once.
                        if (playedCards.size() == 4) {
                            // lastTrick is filled by seat: play position p belongs to seat (turn +
                            // p) % 4. E.g. turn 2 puts the first card at lastTrick[2] and the
                            // third at lastTrick[0].
                            for (int i = turn; i < turn + 4; i++) {
                                lastTrick[i % 4] = playedCards.get(i - turn);
                            }
                            lastTrickStarter = turn;
                            turn = lastTrickWinner = findTrickWinner(turn);

                            // Seats 1 and 3 score pointsUs, seats 0 and 2 pointsThem; the winner
                            // leads the next trick.
                            if (turn != 1 && turn != 3) pointsThem++;
                            else pointsUs++;

                            Trick2 trick = new Trick2(lastTrick, lastTrickStarter, lastTrickWinner);
                            if (!tricks.contains(trick))
                                tricks.add(trick);

                            state = GameState2.TRICK_IS_OVER;
                            handler.postDelayed(this, trickDelay);
                        } else {
                            // Fewer than four cards: ask the strategy in turn, or in playMode 0
                            // wait for a tap when it is seat 3's turn.
                            if (playMode == 1) requestCardPlay(cardCallback, null);
                            else if (playMode == 0) {
                                if (turn == 3) awaitingPlay = true;
                                else requestCardPlay(cardCallback, null);
                            }
                        }
                        return;
                    }
                    // The only state that falls through to the trick-ending code after the switch,
                    // reached trickDelay after the fourth card.
                    case TRICK_IS_OVER:
                        break;
                    case HAND_IS_OVER: {
                        // Reached gameOverDelay after the deciding trick, or on loading a finished
                        // hand; the duplicate check in saveGameHistory keeps a repeat from adding
                        // a second entry, then the scores dialog waits for the player.
                        saveGameHistory();

                        activity.onHandOver();

                        if (!activity.isGameSaved()) {
                            SavedGames.markGameOver(activity, "game");
                        }

                        showContinueDialog(this::onContinueClicked);
                        return;
                    }
                    default:
                        return;
                }
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }

            // the trick is over: move it to the winner's pile and go on
            try {
                // turn holds the trick winner here, so that team's pile gains a marker and
                // playedCards is emptied.
                showPlayedCard(turn);
                // The first team to 7 tricks ends the hand. Preferences records only a hand won by
                // us.
                if (pointsUs >= 7 || pointsThem >= 7) {
                    if (pointsUs >= 7) {
                        Preferences.getInstance(activity).recordWin();
                    }
                    state = GameState2.HAND_IS_OVER;
                    writeSaveFile();
                    handler.postDelayed(this, gameOverDelay);
                    return;
                }
                // The hand goes on: saved after each trick, and the winner leads at once.
                SavedGames.markInProgress(activity, "game");
                state = GameState2.GAME_IS_RUNNING;
                writeSaveFile();
                handler.post(this);
            } catch (Exception ignored) {
            }
        }

        // gives the next card of the deck to the player in turn
        private void dealCard() {
            // Advances deckIndex and adds the card to the seat's hand at once; the card keeps its
            // cross-axis position and flies straight to that seat's off-screen edge, and the
            // animation's callback is this loop.
            Card card = deck.get(deckIndex++);
            players.get(turn).hand.add(card);
            switch (turn) {
                case 0:
                    card.animateTo(activity, new PointF(eastX, card.view.getY()), dealDuration, 0, moveDuration, this);
                    break;
                case 1:
                    card.animateTo(activity, new PointF(card.view.getX(), northY), dealDuration, 0, moveDuration, this);
                    break;
                case 2:
                    card.animateTo(activity, new PointF(westX, card.view.getY()), dealDuration, 0, moveDuration, this);
                    break;
                case 3:
                    card.animateTo(activity, new PointF(card.view.getX(), southY), dealDuration, 0, moveDuration, this);
                    break;
            }
            dealCount++;
        }

        // Calls the listener only the first time, however often the dialog runs its action.
        private void onContinueClicked() {
            if (!continueShown) {
                GameTable.this.listener.onGameOver();
                continueShown = true;
            }
        }
    };

    private int pauseDelay = 200;

    /**
     * Only seat 3's cards get listeners, each bound to its own card; cards of other seats never
     * react to taps.
     */
    private void attachCardClickListeners() {
        for (Card card : players.get(3).hand)
            card.view.setOnClickListener(view -> onCardClicked(card, view));
    }

    /**
     * Tricks won this hand by seats 1 and 3; pointsThem counts seats 0 and 2, and seven ends the
     * hand.
     */
    public int pointsUs = 0;
    public int pointsThem = 0;
    private int lastTrickWinner;
    private int lastTrickStarter;
    /**
     * Next deck position to deal; reset by startHand and LOAD_GAME.
     */
    private int deckIndex;

    /**
     * Resource for the current hokm suit, looked up by Card.
     */
    public int getHokmImage() {
        return Card.getSuitResource(hokm);
    }

    /**
     * Scans playedCards, whose first card was led by seat turn, keeping the best index: a hokm
     * card beats any other, otherwise only a higher card of the best card's type wins, so an
     * off-suit card never takes the lead. E.g. hokm 2, turn 1, cards (1,10), (1,14), (2,3),
     * (1,12): index moves to 1, then 2 and stays, giving seat (1 + 2) % 4 = 3.
     */
    public int findTrickWinner(int turn) {
        int index = 0;
        for (int i = 0; i < 4; i++) {
            Card card = playedCards.get(i);
            Card max = playedCards.get(index);
            if (max.type == hokm) {
                if (card.type == hokm && card.value > max.value)
                    index = i;
            } else {
                if (card.type == hokm || card.type == max.type && card.value > max.value)
                    index = i;
            }
        }
        return (turn + index) % 4;
    }

    /**
     * Restores a table saved by writeSaveFile. deck is rebuilt first because hands and lastTrick
     * are stored as deck indexes, and loadDimensions runs only after players and deck exist. If no
     * file can be read, deck and players stay empty and the loop is never posted; any later
     * exception is printed and loading stops there.
     */
    public void loadGame() {
        deck = new ArrayList<>();
        players = new ArrayList<>();
        try {
            JSONObject json = readSavedGame();
            if (json == null) return;

            JSONArray jcards = json.getJSONArray("cards");
            for (int i = 0; i < jcards.length(); i++) {
                JSONObject jcard = (JSONObject) jcards.get(i);
                deck.add(Card.of(jcard.getInt("type"), jcard.getInt("value")));
            }

            JSONArray jplayers = json.getJSONArray("players");
            for (int i = 0; i < jplayers.length(); i++) {
                JSONObject jplayer = (JSONObject) jplayers.get(i);
                Player2 player = Player2.fromJson(jplayer);
                JSONArray jcs = (JSONArray) jplayer.get("cards");
                player.hand = new ArrayList<>();
                for (int j = 0; j < jcs.length(); j++) {
                    player.hand.add(deck.get(jcs.getInt(j)));
                }
                players.add(player);
            }

            readTricks(json.getJSONArray("tricks"));
            hakemIndex = json.getInt("hakem");
            hokm = json.getInt("hokm");
            turn = json.getInt("turn");
            pointsUs = json.getInt("pointsUs");
            pointsThem = json.getInt("pointsThem");
            activity.totalUs = json.getInt("pus");
            activity.totalThem = json.getInt("pth");
            handNumber = json.getInt("handNumber");

            JSONArray jLastTrick = json.getJSONArray("lastTrick");
            for (int i = 0; i < jLastTrick.length(); i++) {
                int index = jLastTrick.getInt(i);
                lastTrick[i] = index >= 0 ? deck.get(index) : null;
            }
            lastTrickWinner = json.getInt("lastTrickWinner");
            lastTrickStarter = json.getInt("lastTrickStarter");

            loadDimensions();
            attachCardClickListeners();

            // Only GAME_IS_RUNNING and HAND_IS_OVER are resumed; any other saved state leaves
            // state as it was, GAME_INIT for a table built by the two-argument constructor. A
            // running hand goes through LOAD_GAME, and strategies resume with the newly created,
            // empty playedCards.
            GameState2 savedState = GameState2.values()[json.getInt("state")];
            if (savedState == GameState2.GAME_IS_RUNNING) {
                state = GameState2.LOAD_GAME;
                Toast.makeText(activity, GameText.get(GameText.TextKey.turn) + players.get(turn).name, Toast.LENGTH_SHORT).show();
                for (int i = 0; i < 4; i++) {
                    players.get(i).strategy.resumeState(tricks, playedCards, players.get(i).hand, turn, hokm, hakemIndex, i);
                }
            } else if (savedState == GameState2.HAND_IS_OVER) {
                state = GameState2.HAND_IS_OVER;
            }
            handler.postDelayed(gameLoop, 1000);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Fans one seat's hand: each card steps by d along the seat's edge, turns by cardSpacingScale
     * degrees and is offset outward by |m|, where m runs from half of cardsMarginRange down to
     * minus half. The middle card gets the least offset, so the ends curve away; with one card m
     * and its step stay 0.
     */
    public void arrangePlayerCards(int player) {
        float x, y;
        float d;
        float r;
        float stepR;
        float m = 0;
        float stepOfM;
        int size;

        switch (player) {
            case 0:
                size = players.get(0).hand.size();
                d = eastWestCardsDistance;
                // Centres a column cardWidth + (size - 1) * d long, cardWidth because the cards
                // lie near -90 degrees. With 13 cards and step 1.5, rotation runs from -81 to -99,
                // and the larger |m| at the ends pushes those cards further right.
                y = screenHeight / 2 - (cardWidth + (size - 1) * d) / 2 - eastCardsBottomMargin;
                stepR = cardSpacingScale;
                r = (size - 1) * stepR / 2 + -90;
                if (size <= 1) {
                    stepOfM = 0;
                } else {
                    m = cardsMarginRange / 2;
                    stepOfM = cardsMarginRange / (size - 1);
                }

                for (Card card : players.get(0).hand) {
                    card.view.setY(y);
                    card.view.setX(screenWidth - eastWestRightLeftMargin + Math.abs(m));
                    card.view.setRotation(r);
                    bringViewToFront(card.view);
                    y += d;
                    r -= stepR;
                    m -= stepOfM;
                }
                break;
            case 1:
                size = players.get(1).hand.size();
                d = northCardsDistance;
                // Centres a row across the top; rotation starts at size * step / 2, e.g. 9.75 for
                // 13 cards down to -8.25, and the ends rise by |m|.
                x = screenWidth / 2 - (cardWidth + (size - 1) * d) / 2 - northCardsRightMargin;
                stepR = cardSpacingScale;
                r = size * stepR / 2;
                if (size <= 1) {
                    stepOfM = 0;
                } else {
                    m = cardsMarginRange / 2;
                    stepOfM = cardsMarginRange / (size - 1);
                }

                for (Card card : players.get(1).hand) {
                    card.view.setY(northCardsTopMargin - cardHeight - Math.abs(m));
                    card.view.setX(x);
                    card.view.setRotation(r);
                    bringViewToFront(card.view);
                    x += d;
                    r -= stepR;
                    m -= stepOfM;
                }
                break;
            case 2:
                size = players.get(2).hand.size();
                d = eastWestCardsDistance;
                // Mirrors the east column on the left edge: rotation runs from 90 - size * step /
                // 2 upward, e.g. 80.25 to 98.25 for 13 cards, and the ends move further left by
                // |m|.
                y = screenHeight / 2 - (cardWidth + (size - 1) * d) / 2 - eastCardsBottomMargin;
                stepR = cardSpacingScale;
                r = 90 - size * stepR / 2;
                if (size <= 1) {
                    stepOfM = 0;
                } else {
                    m = cardsMarginRange / 2;
                    stepOfM = cardsMarginRange / (size - 1);
                }

                for (Card card : players.get(2).hand) {
                    card.view.setY(y);
                    card.view.setX(eastWestRightLeftMargin - cardWidth - Math.abs(m));
                    card.view.setRotation(r);
                    bringViewToFront(card.view);
                    y += d;
                    r += stepR;
                    m -= stepOfM;
                }
                break;
            case 3:
                size = players.get(3).hand.size();
                d = cardWidth;
                x = southCardsLeftRightMargin;
                r = 0;
                // Overlapping cards are spread so the first starts at the side margin and the last
                // ends the same margin from the right edge. E.g. width 1080, card 150, margin 30,
                // 13 cards: 1950 exceeds 1020, so d = (1080 - 210) / 12 = 72.5 and the last card
                // spans 900 to 1050.
                if (size * d <= screenWidth - x * 2) {
                    // the cards fit side by side without rotation
                    x = (screenWidth - size * d) / 2;
                    stepOfM = 0;
                    stepR = 0;
                    m = 0;
                } else {
                    d = (screenWidth - (d + x * 2)) / (size - 1);
                    stepR = cardSpacingScale;
                    m = cardsMarginRange / 2;
                    r = -(size - 1) * stepR / 2;
                    stepOfM = cardsMarginRange / (size - 1);
                }
                // Sorted before layout, so seat 3 sees its cards in compareCards order from left
                // to right, all face up.
                Collections.sort(players.get(3).hand, cardComparator);
                for (Card card : players.get(3).hand) {
                    card.view.setY(southY + Math.abs(m));
                    card.view.setX(x);
                    card.view.setRotation(r);
                    bringViewToFront(card.view);
                    x += d;
                    r += stepR;
                    m -= stepOfM;
                    card.showFace(activity);
                }
                break;
        }
    }

    /**
     * Takes every card view and pile marker off the layout, empties all hands and clears Card's
     * cache; any failure stops the rest silently.
     */
    public void clearTable() {
        try {
            for (Card c : deck)
                activity.tableLayout.removeView(c.view);
            for (Player2 p : players)
                p.hand.clear();
            for (View v : playedViews)
                activity.tableLayout.removeView(v);
            Card.clearCache();
        } catch (Exception ignored) {
        }
    }

    /**
     * Moves clockwise through the seat order east, north, west, south and back to east.
     */
    public void advanceTurn() {
        turn = (turn + 1) % 4;
    }

    /**
     * 0 means let the hakemIndex seat's strategy choose from its current hand; any other value is
     * taken as the suit, so a suit numbered 0 could only come from the strategy.
     */
    public void setHokm(int newHokm) {
        hokm = newHokm != 0 ? newHokm : players.get(hakemIndex).strategy.chooseHokm(players.get(hakemIndex).hand);
    }

    // rotation step between neighbouring cards of a hand
    float cardSpacingScale = 1.5f;
}
