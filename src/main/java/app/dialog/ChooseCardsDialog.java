/*
 * Lets the player pick a card-back image from a grid and remembers the choice. The static table
 * cardBackgrounds pairs each drawable with a numeric index. Only the index is stored in Prefs
 * under "card_background_id", and the static lookups turn a stored index back into a drawable,
 * falling back to index 1. Selecting a cell both saves the index and sets Card.cardBack directly,
 * so the new back takes effect without re-reading Prefs.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import adapters.CardAdapter;
import game.model.Card;
import ir.lorlevio.hokm.R;
import app.storage.Prefs;

public class ChooseCardsDialog extends Dialog {
    GridView gridView;
    Context context;
    CardAdapter cardAdapter;

    /**
     * Array order is the grid order, and onCardSelected reads this array by adapter position, so
     * the adapter must show the items in the same order. Indexes are not contiguous (13, for
     * example, has no entry), so lookups search by index rather than by position.
     */
    public static CardItem[] cardBackgrounds = {
            new CardItem(R.drawable.card_back_1, 1),
            new CardItem(R.drawable.card_back_17, 17),
            new CardItem(R.drawable.card_back_15, 15),
            new CardItem(R.drawable.card_back_38, 38),
            new CardItem(R.drawable.card_back_3, 3),
            new CardItem(R.drawable.card_back_32, 32),
            new CardItem(R.drawable.card_back_12, 12),
            new CardItem(R.drawable.card_back_14, 14),
            new CardItem(R.drawable.card_back_28, 28),
            new CardItem(R.drawable.card_back_4, 4),
            new CardItem(R.drawable.card_back_34, 34),
            new CardItem(R.drawable.card_back_24, 24),
            new CardItem(R.drawable.card_back_18, 18),
            new CardItem(R.drawable.card_back_2, 2),
            new CardItem(R.drawable.card_back_7, 7),
            new CardItem(R.drawable.card_back_10, 10),
            new CardItem(R.drawable.card_back_20, 20),
            new CardItem(R.drawable.card_back_33, 33),
            new CardItem(R.drawable.card_back_23, 23),
            new CardItem(R.drawable.card_back_26, 26),
            new CardItem(R.drawable.card_back_27, 27),
            new CardItem(R.drawable.card_back_31, 31),
            new CardItem(R.drawable.card_back_36, 36),
            new CardItem(R.drawable.card_back_37, 37),
            new CardItem(R.drawable.card_back_30, 30),
            new CardItem(R.drawable.card_back_16, 16),
            new CardItem(R.drawable.card_back_9, 9),
            new CardItem(R.drawable.card_back_11, 11),
            new CardItem(R.drawable.card_back_5, 5),
            new CardItem(R.drawable.card_back_19, 19),
            new CardItem(R.drawable.card_back_39, 39),
            new CardItem(R.drawable.card_back_21, 21),
            new CardItem(R.drawable.card_back_8, 8),
            new CardItem(R.drawable.card_back_25, 25),
            new CardItem(R.drawable.card_back_6, 6),
    };

    public ChooseCardsDialog(Context context) {
        super(context);
        this.context = context;
    }

    public static int getSavedCardBackground(Context context) {
        Prefs prefs = Prefs.getInstance(context);
        // Returns the stored index, not a drawable id, or 1 when nothing was ever saved.
        return prefs.getInt("card_background_id", 1);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.choose_cards_dialog);

        setCancelable(true);

        gridView = findViewById(R.id.rv_images);

        cardAdapter = new CardAdapter(context, cardBackgrounds);
        gridView.setAdapter(cardAdapter);
        gridView.setOnItemClickListener(this::onCardSelected);
    }

    /**
     * Does a linear search by index, and an unknown index falls back to index 1. For example,
     * getCardResource(13) finds no match, is not 1, and recurses once as getCardResource(1), which
     * returns card_back_1. If the table had no entry 1, that second call would return 0 instead of
     * recursing again.
     */
    public static int getCardResource(int index) {
        for (CardItem c : cardBackgrounds) {
            if (c.index == index) {
                return c.drawableRes;
            }
        }
        if (index == 1) {
            return 0;
        }
        return getCardResource(1);
    }

    private void onCardSelected(AdapterView<?> parent, View view, int position, long id) {
        Prefs prefs = Prefs.getInstance(context);
        // Saves the index rather than the drawable id. The clicked position is used directly as an
        // array index into cardBackgrounds.
        prefs.putInt("card_background_id", cardBackgrounds[position].index).apply();

        // Updates the shared static so cards drawn from now on use the new back without going
        // through Prefs.
        Card.cardBack = cardBackgrounds[position].drawableRes;

        dismiss();
    }

    public static int getCardBackgroundResource(Context context) {
        Prefs prefs = Prefs.getInstance(context);
        int index = prefs.getInt("card_background_id", 1);
        return getCardResource(index);
    }

    public static class CardItem {

        public int drawableRes;
        public int index;

        public CardItem(int drawableRes, int index) {
            this.drawableRes = drawableRes;
            this.index = index;
        }
    }
}
