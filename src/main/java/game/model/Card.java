package game.model;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.graphics.PointF;
import android.view.View;
import android.widget.ImageView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import app.calvotor.text.ImageLoader;
import ir.lorlevio.hokm.R;

/**
 * A playing card on the table: its suit (type 1..4: hearts, spades, diamonds, clubs) and value
 * (2..14, the ace high), and the view that shows it. There is one Card for each of the 52 cards
 * until clearCache() is called at the end of a hand.
 */
public class Card extends app.cards.Card {
    /** The card back drawable chosen in the settings, which every face-down card shows. */
    public static int cardBack;

    /** The face drawables by card index, (type - 1) * 13 + value - 2. */
    private static final int[] FACES = {
            R.drawable.card_face_0, R.drawable.card_face_1, R.drawable.card_face_2, R.drawable.card_face_3,
            R.drawable.card_face_4, R.drawable.card_face_5, R.drawable.card_face_6, R.drawable.card_face_7,
            R.drawable.card_face_8, R.drawable.card_face_9, R.drawable.card_face_10, R.drawable.card_face_11,
            R.drawable.card_face_12, R.drawable.card_face_13, R.drawable.card_face_14, R.drawable.card_face_15,
            R.drawable.card_face_16, R.drawable.card_face_17, R.drawable.card_face_18, R.drawable.card_face_19,
            R.drawable.card_face_20, R.drawable.card_face_21, R.drawable.card_face_22, R.drawable.card_face_23,
            R.drawable.card_face_24, R.drawable.card_face_25, R.drawable.card_face_26, R.drawable.card_face_27,
            R.drawable.card_face_28, R.drawable.card_face_29, R.drawable.card_face_30, R.drawable.card_face_31,
            R.drawable.card_face_32, R.drawable.card_face_33, R.drawable.card_face_34, R.drawable.card_face_35,
            R.drawable.card_face_36, R.drawable.card_face_37, R.drawable.card_face_38, R.drawable.card_face_39,
            R.drawable.card_face_40, R.drawable.card_face_41, R.drawable.card_face_42, R.drawable.card_face_43,
            R.drawable.card_face_44, R.drawable.card_face_45, R.drawable.card_face_46, R.drawable.card_face_47,
            R.drawable.card_face_48, R.drawable.card_face_49, R.drawable.card_face_50, R.drawable.card_face_51
    };
    private static final int[] SUITS = {R.drawable.hearts, R.drawable.spades, R.drawable.diamonds, R.drawable.clubs};
    private static final Card[] cache = new Card[52];
    /** Every card by index, apart from the cache: a table that keeps a view for each card uses these. */
    public static final Card[] ALL_CARDS = new Card[52];

    static {
        for (int i = 0; i < 52; i++) ALL_CARDS[i] = new Card(i / 13 + 1, i % 13 + 2);
    }

    public final int type;
    public final int value;
    public View view;

    public Card(int type, int value) {
        super(type, value);
        this.type = type;
        this.value = value;
    }

    /** The one Card of this suit and value. */
    public static synchronized Card of(int type, int value) {
        int index = (type - 1) * 13 + value - 2;
        if (cache[index] == null) cache[index] = new Card(type, value);
        return cache[index];
    }

    public static List<Card> createDeck() {
        List<Card> deck = new ArrayList<>();
        for (int type = 1; type <= 4; type++) {
            for (int value = 2; value <= 14; value++) deck.add(of(type, value));
        }
        Collections.shuffle(deck);
        return deck;
    }

    public static synchronized void clearCache() {
        Arrays.fill(cache, null);
    }

    public static int getSuitResource(int suit) {
        return SUITS[suit - 1];
    }

    public static int imageUrlOf(Card card) {
        return card.getImageUrl();
    }

    public int getImageUrl() {
        return FACES[getIndex()];
    }

    public void showFace(Activity activity) {
        ImageLoader.load(activity, getImageUrl(), (ImageView) view.findViewById(R.id.image));
    }

    public void showBack(Activity activity) {
        ImageLoader.load(activity, cardBack, (ImageView) view.findViewById(R.id.image));
    }

    /** Moves the view to the point and turns it to the rotation, then runs onEnd. */
    public Animator animateTo(Activity activity, PointF to, int delay, int rotation, int duration, Runnable onEnd) {
        AnimatorSet animator = new AnimatorSet();
        animator.playTogether(
                ObjectAnimator.ofFloat(view, View.X, to.x),
                ObjectAnimator.ofFloat(view, View.Y, to.y),
                ObjectAnimator.ofFloat(view, View.ROTATION, rotation));
        animator.setStartDelay(delay);
        animator.setDuration(duration);
        if (onEnd != null) {
            animator.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    onEnd.run();
                }
            });
        }
        animator.start();
        return animator;
    }

    public JSONObject toJson() throws JSONException {
        return new JSONObject().put("type", type).put("value", value);
    }
}
