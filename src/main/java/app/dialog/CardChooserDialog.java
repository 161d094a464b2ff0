/*
 * Shows a grid of table backgrounds and saves the tapped one's id in preferences under
 * "multiplayer_background_id". The static backgrounds array is the only catalogue. The grid
 * adapter draws it in array order, and a tap turns the clicked position back into an entry and
 * stores that entry's id. The static lookups turn a stored id back into a Backdrop, so other
 * screens can read the current choice without opening the dialog. Entries are either image-based
 * CardBackOption or color-based ColorBackdrop.
 */
package app.dialog;

import app.calvotor.text.Backdrop;
import app.calvotor.text.CardBackOption;
import app.calvotor.text.ColorBackdrop;

import app.adapter.ImageGridAdapter;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.GridView;

import ir.lorlevio.hokm.R;

import app.storage.Prefs;

public class CardChooserDialog extends Dialog
{

    /**
     * Array order is the grid's display order and also how a clicked position becomes an id.
     * Reordering entries changes which cell shows which backdrop, but not saved choices, because
     * those are stored by id. Two entries may share a color value as long as their ids differ,
     * since lookups go by id only.
     */
    private static Backdrop[] backgrounds = {
            new CardBackOption(R.drawable.t_4, 1, false),
            new CardBackOption(R.drawable.t_19, 50, false),
            new CardBackOption(R.drawable.t_50, 51, false),
            new CardBackOption(R.drawable.t_56, 53, false),
            new ColorBackdrop(-13730510, 16, true),
            new ColorBackdrop(-16746133, 18, true),
            new ColorBackdrop(-16728065, 6, true),
            new ColorBackdrop(-2448096, 7, true),
            new ColorBackdrop(-12799119, 8, true),
            new ColorBackdrop(-40121, 9, true),
            new ColorBackdrop(-9807155, 10, true),
            new ColorBackdrop(-9614271, 19, true),
            new ColorBackdrop(-9823334, 20, true),
            new ColorBackdrop(-12434878, 21, true),
            new ColorBackdrop(-16741120, 5, true),
            new ColorBackdrop(-5242848, 22, true),
            new ColorBackdrop(-43230, 23, true),
            new ColorBackdrop(-10496, 24, true),
            new ColorBackdrop(-16121, 25, true),
            new ColorBackdrop(-37023, 26, true),
            new ColorBackdrop(-16764058, 27, true),
            new ColorBackdrop(-16746133, 28, true),
            new ColorBackdrop(-12627531, 29, true),
            new ColorBackdrop(-11457112, 30, true),
            new ColorBackdrop(-12156236, 31, true),
            new ColorBackdrop(-7667573, 32, true),
            new ColorBackdrop(-14267077, 33, true),
            new ColorBackdrop(-12490271, 34, true),
            new ColorBackdrop(-9823334, 35, true),
            new ColorBackdrop(-14013132, 36, true),
            new ColorBackdrop(-16738680, 37, true),
            new ColorBackdrop(-12693972, 38, true),
            new ColorBackdrop(-6270362, 39, true),
            new ColorBackdrop(-10913650, 40, true),
            new ColorBackdrop(-11842741, 41, true),
    };

    /**
     * Kept so onCreate can build the adapter and the click listener can reach preferences after
     * construction.
     */
    private Context context;

    CardChooserDialog(Context context)
    {
        super(context);
        this.context = context;
    }

    // Falls back to the background with id 1 when the id is unknown
    public static Backdrop findBackgroundById(int id)
    {
        // Linear scan over the whole catalogue. The first entry whose id matches is returned.
        for (Backdrop b : backgrounds)
        {
            if (b.getId() == id)
            {
                return b;
            }
        }
        return findBackgroundById(1);
    }

    public static Backdrop currentBackground(Context context)
    {
        // 18 is the default when nothing has been stored yet, so a fresh install gets the
        // ColorBackdrop with id 18.
        return findBackgroundById(Prefs.getInstance(context).getInt("multiplayer_background_id", 18));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.choose_cards_dialog);
        setCancelable(true);

        GridView rv = (GridView) findViewById(R.id.rv_images);

        ImageGridAdapter adapter = new ImageGridAdapter(context, backgrounds);
        rv.setAdapter(adapter);
        AdapterView.OnItemClickListener gridviewOnItemClickListener = new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                // The position indexes backgrounds directly, which works because the adapter was
                // built from this same array in the same order. Saving happens before dismiss, so
                // the choice is recorded even though the dialog closes right away.
                Prefs.getInstance(CardChooserDialog.this.context).putInt("multiplayer_background_id", backgrounds[position].getId()).apply();
                CardChooserDialog.this.dismiss();
            }
        };
        rv.setOnItemClickListener(gridviewOnItemClickListener);
    }

}
