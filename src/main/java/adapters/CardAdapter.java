/*
 * Wraps each card item of the picker dialog as a non-immersive picture backdrop and hands the
 * array to ImageGridAdapter, which draws the cells. Each cell shows that item's drawable, and its
 * item id is the item's index.
 */
package adapters;

import android.content.Context;

import app.adapter.ImageGridAdapter;
import app.calvotor.text.Backdrop;
import app.calvotor.text.CardBackOption;
import app.dialog.ChooseCardsDialog.CardItem;

/**
 * The cells of the card back picker: each card back's picture.
 */
public class CardAdapter extends ImageGridAdapter {

    public CardAdapter(Context context, CardItem[] items) {
        super(context, pictures(items));
    }

    /**
     * Builds one option per item, in the same order, so grid position i always shows items[i].
     */
    private static Backdrop[] pictures(CardItem[] items) {
        Backdrop[] pictures = new Backdrop[items.length];
        for (int i = 0; i < items.length; i++) {
            pictures[i] = new CardBackOption(items[i].drawableRes, items[i].index, false);
        }
        return pictures;
    }
}
