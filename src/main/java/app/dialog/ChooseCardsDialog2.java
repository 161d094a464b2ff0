/*
 * Shows a grid of card-back options and saves the id of the tapped one in Prefs under
 * "game_background_id", which getSavedCard reads back. The static cards array feeds both the id
 * lookups and the dialog's grid adapter. A grid position is used directly as an index into that
 * array. getCardById falls back to the entry with id 1 when no id matches.
 */
package app.dialog;

import app.adapter.ImageGridAdapter;
import app.calvotor.text.Backdrop;
import app.calvotor.text.CardBackOption;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import ir.lorlevio.hokm.R;

import app.storage.Prefs;

public class ChooseCardsDialog2 extends Dialog {

    /**
     * The click handler indexes this array with the clicked grid position, so it assumes the
     * adapter lists the entries in this same order.
     */
    private static Backdrop[] cards = {
        new CardBackOption(R.drawable.t_4, 1, false),
        new CardBackOption(R.drawable.t_19, 50, false),
        new CardBackOption(R.drawable.t_50, 51, false),
        new CardBackOption(R.drawable.t_56, 53, false)};

    private Context context;

    public static Backdrop getCardById(int id) {
        Backdrop[] arr = cards;
        int len = arr.length;
        for (int i = 0; i < len; i++) {
            Backdrop item = arr[i];
            if (item.getId() == id) {
                return item;
            }
        }
        // An unknown id, such as a stale saved 7, recurses with 1 and stops at the first entry.
        // This needs an entry with id 1 to stay in the array.
        return getCardById(1);
    }

    public static Backdrop getSavedCard(Context context) {
        // Uses 1 when no background has been saved yet.
        return getCardById(Prefs.getInstance(context).getInt("game_background_id", 1));
    }

    ChooseCardsDialog2(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_cards_dialog);
        setCancelable(true);
        GridView items = (GridView) findViewById(R.id.rv_images);
        items.setAdapter(new ImageGridAdapter(context, cards));

        items.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long id) {
                // The id is saved before the dialog closes, so the next getSavedCard call returns
                // the new choice.
                Prefs.getInstance(context).putInt("game_background_id", cards[i].getId()).save();
                dismiss();
            }
        });
    }
}
