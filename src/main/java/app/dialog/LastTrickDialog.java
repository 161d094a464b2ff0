/*
 * Shows the four cards of one trick in a cross layout and marks which seat led and which won. The
 * caller passes the cards and two seat numbers. onCreate sets text direction and fonts from
 * GameText.localeMode and loads card images with Glide only when online. It then colors the
 * background of the winner's and starter's card views. Card and seat indexes share one fixed
 * mapping: 0 right, 1 top, 2 left, 3 bottom.
 */
package app.dialog;

import app.calvotor.text.ConnectivityCheck;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import ir.lorlevio.hokm.R;

import game.model.Card;

public class LastTrickDialog extends Dialog
{
    Context context;
    Card[] cards;
    int starterSeat;
    int winnerSeat;

    TextView lastTrickText;
    TextView trickStarterText;
    TextView trickWinnerText;
    ImageView topCard;
    ImageView rightCard;
    ImageView leftCard;
    ImageView bottomCard;

    /**
     * cards needs at least four entries, indexed by the mapping used in onCreate. A seat outside
     * 0–3 matches no switch case and leaves no highlight.
     */
    public LastTrickDialog(Context context, Card[] cards, int starterSeat, int winnerSeat)
    {
        super(context);
        this.context = context;
        this.cards = cards;
        this.starterSeat = starterSeat;
        this.winnerSeat = winnerSeat;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, because Android rejects window features requested after
        // content has been added.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_last_trick);
        if (GameText.localeMode == 0)
        {
            findViewById(R.id.root).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        else
        {
            findViewById(R.id.root).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        topCard = (ImageView) findViewById(R.id.card_top);
        rightCard = (ImageView) findViewById(R.id.card_right);
        leftCard = (ImageView) findViewById(R.id.card_left);
        bottomCard = (ImageView) findViewById(R.id.card_bottom);
        lastTrickText = (TextView) findViewById(R.id.last_trick_text);
        trickStarterText = (TextView) findViewById(R.id.trick_starter);
        trickWinnerText = (TextView) findViewById(R.id.trick_winner);

        lastTrickText.setText(GameText.getText(GameText.TextKey.last_trick));
        trickStarterText.setText(GameText.getText(GameText.TextKey.trick_starter));
        trickWinnerText.setText(GameText.getText(GameText.TextKey.trick_winner));
        if (GameText.localeMode == 0)
        {
            lastTrickText.setTypeface(FontProvider.forContext(context).getBoldFont());
            trickStarterText.setTypeface(FontProvider.forContext(context).getRegularFont());
            trickWinnerText.setTypeface(FontProvider.forContext(context).getRegularFont());
        }
        else
        {
            lastTrickText.setTypeface(FontProvider.forContext(context).getPersianRegularFont());
            trickStarterText.setTypeface(FontProvider.forContext(context).getPersianRegularFont());
            trickWinnerText.setTypeface(FontProvider.forContext(context).getPersianRegularFont());
        }

        // When offline, the image views keep whatever the layout gives them, but the seat
        // highlights below are still applied.
        if (ConnectivityCheck.isOnline(context))
        {
            // DiskCacheStrategy.NONE keeps Glide from storing these images on disk, so they are
            // fetched again each time the dialog opens.
            Glide.with(context).load(cards[1].getImageUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(topCard);
            Glide.with(context).load(cards[3].getImageUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(bottomCard);
            Glide.with(context).load(cards[0].getImageUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(rightCard);
            Glide.with(context).load(cards[2].getImageUrl()).diskCacheStrategy(DiskCacheStrategy.NONE).into(leftCard);
        }

        // The winner is colored first. Each case maps a seat to the same view its card was loaded
        // into above.
        switch (winnerSeat)
        {
            case 0:
                rightCard.setBackgroundColor(Color.RED);
                break;
            case 1:
                topCard.setBackgroundColor(Color.RED);
                break;
            case 2:
                leftCard.setBackgroundColor(Color.RED);
                break;
            case 3:
                bottomCard.setBackgroundColor(Color.RED);
                break;
        }
        // The starter is applied second, so when the same seat both led and won, green replaces
        // the red set just above.
        switch (starterSeat)
        {
            case 0:
                rightCard.setBackgroundColor(Color.GREEN);
                break;
            case 1:
                topCard.setBackgroundColor(Color.GREEN);
                break;
            case 2:
                leftCard.setBackgroundColor(Color.GREEN);
                break;
            case 3:
                bottomCard.setBackgroundColor(Color.GREEN);
                break;
        }
    }
}
