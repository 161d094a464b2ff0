/*
 * Shows the trick-by-trick history of the last round in a dialog. newInstance packs a serialized
 * State and the local player's absolute seat into the arguments. onCreateView parses them and
 * walks the tricks in order, keeping a running per-team count. It wraps each Trick in a TrickEntry
 * that rotates seats so the local player is at index 0. TrickAdapter then draws one row per entry
 * with the four cards, the hand number with the score at that point, and frames marking who led
 * and who won. If the arguments cannot be read, the bare layout is returned with no history.
 */
package app.dialog;

import app.calvotor.text.CardFormatter;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.ImageLoader;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.makeramen.roundedimageview.RoundedImageView;

import ir.lorlevio.hokm.R;

import java.util.ArrayList;
import java.util.List;

import sa.a.State;
import sa.a.Trick;

import game.model.Card;

import app.layout.Dimens;
import app.layout.DrawableFactory;
import app.layout.ViewScaler;

public class LastRoundFragment extends DialogFragment
{

    ListView historyList;
    TextView trickStarterView;
    TextView trickWinnerView;
    TextView hokmText;

    View greenSquare;
    View redSquare;
    LinearLayout hokmLayout;
    LinearLayout helpLayout;
    /**
     * Absolute seat 0–3 of the local player. It is set in onCreateView and must be set before any
     * TrickEntry is built, since the entry constructor reads it.
     */
    private int myPosition;
    private State state;

    // Seat index as seen from the local player's position
    private int relativeSeat(int myPosition, int seat)
    {
        // Adding 4 keeps the left side non-negative before the modulo. For example, myPosition 3
        // and seat 1 give (1 - 3 + 4) % 4 = 2, the seat across from the local player.
        return (seat - myPosition + 4) % 4;
    }

    /**
     * bytes must be what State.parseFrom accepts. Both values travel in the arguments Bundle, so
     * they are still there when the fragment is recreated.
     */
    public static LastRoundFragment newInstance(byte[] bytes, int myPosition)
    {
        LastRoundFragment f = new LastRoundFragment();
        Bundle args = new Bundle();
        args.putByteArray("state", bytes);
        args.putInt("my_position", myPosition);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onStart()
    {
        try
        {
            // Done in onStart because the dialog's window exists by then. If anything fails, the
            // exception is swallowed and the window keeps its default size.
            WindowManager.LayoutParams lp = requireDialog().getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            requireDialog().getWindow().setAttributes(lp);
        }
        catch (Exception e)
        {

        }
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState)
    {
        View rootView = inflater.inflate(R.layout.dialog_last_round, container, false);

        try
        {
            myPosition = requireArguments().getInt("my_position", 0);
            // If the bytes are missing or cannot be parsed, the catch returns the raw layout with
            // no texts, fonts, scaling or history.
            state = State.parseFrom(requireArguments().getByteArray("state"));
        }
        catch (Exception e)
        {
            return rootView;
        }

        // localeMode 0 means left-to-right; any other value means right-to-left. The same test
        // picks the fonts below and is passed to the adapter.
        int layoutDirection = (GameText.localeMode == 0) ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL;
        rootView.setLayoutDirection(layoutDirection);

        historyList = (ListView) rootView.findViewById(R.id.game_history);
        trickStarterView = (TextView) rootView.findViewById(R.id.trick_starter);
        trickWinnerView = (TextView) rootView.findViewById(R.id.trick_winner);
        hokmText = (TextView) rootView.findViewById(R.id.hokm_text);
        hokmLayout = (LinearLayout) rootView.findViewById(R.id.hokmLayout);
        helpLayout = (LinearLayout) rootView.findViewById(R.id.helpLayout);
        greenSquare = rootView.findViewById(R.id.green_square);
        redSquare = rootView.findViewById(R.id.red_square);

        // The directional helpers take layoutDirection so that padding and margins land on the
        // correct side when the layout is right-to-left.
        ViewScaler.setBottomPaddingDirectional(hokmLayout, 8, layoutDirection);
        ViewScaler.setHorizontalMargins(helpLayout, 8);
        ViewScaler.setBottomPaddingDirectional(helpLayout, 8, layoutDirection);
        ViewScaler.setPaddingAllDp(greenSquare, 12);
        ViewScaler.setRightOrLeftMargin(greenSquare, 5, layoutDirection);
        ViewScaler.setTextSize(trickStarterView, 13);
        ViewScaler.setTextSize(trickWinnerView, 13);
        ViewScaler.setPaddingAllDp(redSquare, 12);
        ViewScaler.setRightOrLeftMargin(redSquare, 5, layoutDirection);
        ViewScaler.setTextSize(hokmText, 13);

        trickStarterView.setText(GameText.getText(GameText.TextKey.trick_starter));
        trickWinnerView.setText(GameText.getText(GameText.TextKey.trick_winner));
        if (GameText.localeMode == 0)
        {
            trickStarterView.setTypeface(FontProvider.forContext(requireContext()).getRegularFont());
            trickWinnerView.setTypeface(FontProvider.forContext(requireContext()).getRegularFont());
            hokmText.setTypeface(FontProvider.forContext(requireContext()).getRegularFont());
        }
        else
        {
            trickStarterView.setTypeface(FontProvider.forContext(requireContext()).getPersianBoldFont());
            trickWinnerView.setTypeface(FontProvider.forContext(requireContext()).getPersianBoldFont());
            hokmText.setTypeface(FontProvider.forContext(requireContext()).getPersianBoldFont());
        }

        List<TrickEntry> tricks = new ArrayList<>();

        // scores[0]: tricks won by our team, scores[1]: by the opponents
        int[] scores = new int[2];

        // Tricks are walked in stored order so the counts grow trick by trick, and each row shows
        // the score right after that trick.
        for (int i = 0; i < state.getData().getShowScores().getTricksCount(); i++)
        {
            Trick t = state.getData().getShowScores().getTricks(i);
            // Teammates share seat parity, so comparing winner % 2 with myPosition % 2 decides the
            // team. For example, with myPosition 1 and winner 3, both give 1, so scores[0] goes
            // up.
            int team = t.getWinner() % 2;
            if (team == myPosition % 2)
            {
                scores[0]++;
            }
            else
            {
                scores[1]++;
            }
            // A new array captures the current counts. Passing scores itself would make every
            // entry share one array, and every row would show the final totals.
            TrickEntry te = new TrickEntry(t, new int[]{scores[0], scores[1]});
            tricks.add(te);
        }

        TrickAdapter historyAdapter = new TrickAdapter(getContext(), tricks, layoutDirection);

        historyList.setAdapter(historyAdapter);

        // The localized label is joined with a %s placeholder, which is filled with the formatted
        // suit taken from the state.
        hokmText.setText(CardFormatter.format(GameText.getText(GameText.TextKey.hokm_semicolon) + "%s", CardFormatter.formatSuit(state.getData().getHokm())));

        return rootView;
    }

    /**
     * Declared as an inner, non-static class because its constructor reads the fragment's
     * myPosition. That means entries must be created after onCreateView has set it.
     */
    class TrickEntry
    {
        public int starterSeat;
        public int winnerSeat;

        public int[] scores;
        public Trick trick;

        public Card[] tableCards;

        public TrickEntry(Trick trick, int[] scores)
        {
            this.trick = trick;
            this.scores = scores;

            // Both seats are converted to relative indexes so they can index tableCards and the
            // adapter's cardViews directly.
            this.starterSeat = relativeSeat(myPosition, trick.getStarter());
            this.winnerSeat = relativeSeat(myPosition, trick.getWinner());

            tableCards = new Card[4];

            // Table cards are in play order, starting from the trick starter
            for (int i = 0; i < 4; i++)
            {
                int cardId = trick.getTable(i);

                // Rotates play order into relative seats. For example, with starterSeat 3 the four
                // cards go to indexes 3, 0, 1, 2. cardId indexes Card.ALL_CARDS, so it must be a
                // valid index into that array.
                tableCards[(starterSeat + i) % 4] = Card.ALL_CARDS[cardId];

            }

        }
    }


    /**
     * Static, so it sees only what it is given: the entries and a layout direction, not fragment
     * state.
     */
    static class TrickAdapter extends BaseAdapter
    {
        Context context;
        List<TrickEntry> entries;
        int direction;

        /**
         * Both frames are built once per adapter and shared by every row rather than created on
         * each bind.
         */
        Drawable winnerBackground = DrawableFactory.createDrawable(-2147418368, Dimens.getStrokeWidth(3));
        Drawable starterBackground = DrawableFactory.createDrawable(0x80FF0000, Dimens.getStrokeWidth(3));

        TrickAdapter(Context context, List<TrickEntry> items, int direction)
        {
            this.context = context;
            this.entries = items;
            this.direction = direction;
        }

        @Override
        public int getCount()
        {
            return entries.size();
        }

        @Override
        public Object getItem(int position)
        {
            return entries.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            TrickViewHolder holder;
            // A new row view is inflated only when there is no recycled view to reuse. All sizing
            // and scaling happens here once and stays with the view through its holder tag.
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_last_round, null);
                holder = new TrickViewHolder();
                holder.cardsLayout = (RelativeLayout) convertView.findViewById(R.id.cards);
                holder.handNumber = (TextView) convertView.findViewById(R.id.hand_number);
                // Indexes 0–3 are bottom, right, top and left, matching the relative seats from
                // relativeSeat. So tableCards[i], starterSeat and winnerSeat all point at the
                // right view.
                holder.cardViews[0] = (RoundedImageView) convertView.findViewById(R.id.card_bottom);
                holder.cardViews[1] = (RoundedImageView) convertView.findViewById(R.id.card_right);
                holder.cardViews[2] = (RoundedImageView) convertView.findViewById(R.id.card_top);
                holder.cardViews[3] = (RoundedImageView) convertView.findViewById(R.id.card_left);

                ViewScaler.setTextSize(holder.handNumber, (GameText.localeMode == 0) ? 16 : 18);
                ViewScaler.setRightOrLeftMargin(holder.handNumber, 20, direction);

                ViewScaler.setSize(holder.cardsLayout, 183, 189);
                ViewScaler.setPaddingDp(holder.cardsLayout, 10);
                for (int i = 0; i < 4; i++)
                {
                    ViewScaler.setSize(holder.cardViews[i], 60, 83);
                    ViewScaler.setTopMarginPx(holder.cardViews[i], 1);
                    holder.cardViews[i].setCornerRadius(Dimens.getCornerRadius(1));
                }

                // Runs after the loop, so for the bottom card this setting replaces the
                // setTopMarginPx value the loop applied.
                ViewScaler.setTopMargin(holder.cardViews[0], 1);
                convertView.setTag(holder);
            }
            else
            {
                holder = (TrickViewHolder) convertView.getTag();
            }

            TrickEntry entry = entries.get(position);

            // The font is set on every bind, not just at inflation, so a recycled view always
            // matches the current localeMode.
            if (GameText.localeMode == 0)
            {
                holder.handNumber.setTypeface(FontProvider.forContext(context).getRegularFont());
            }
            else
            {
                holder.handNumber.setTypeface(FontProvider.forContext(context).getPersianRegularFont());
            }
            // The hand number is position + 1, and the pair is our team's tricks, then the
            // opponents', as counted after this trick.
            holder.handNumber.setText(CardFormatter.format("%s\n(%d-%d)", CardFormatter.formatHandNumber(position + 1), entry.scores[0], entry.scores[1]));
            for (int i = 0; i < 4; i++)
            {
                // Clears the frame left over from a recycled row. Without this, an earlier row's
                // starter or winner highlight would stay on the wrong card.
                holder.cardViews[i].setBackgroundColor(0);
                ImageLoader.load(context, Card.imageUrlOf(entry.tableCards[i]), holder.cardViews[i]);
            }
            // The winner frame is applied after the starter frame, so when one seat both led and
            // won, only the winner frame shows.
            holder.cardViews[entry.starterSeat].setBackground(starterBackground);
            holder.cardViews[entry.winnerSeat].setBackground(winnerBackground);
            return convertView;
        }

        class TrickViewHolder
        {
            RelativeLayout cardsLayout;
            TextView handNumber;
            RoundedImageView[] cardViews = new RoundedImageView[4];
        }

    }
}
