/*
 * Shows the last round's trick history read from a JSON history file, not from a serialized state.
 * onCreateView gets the file's contents from loadHistoryJson, turns its "tricks" array into Trick2
 * objects with parseTricks, and hands the list to HistoryAdapter. The adapter works out running
 * team scores once in its constructor, then binds one row per trick with four card images and
 * starter and winner highlights. The suit shown in the header comes from the "hokm" argument. A
 * read or parse failure gives a shorter or empty list rather than an error.
 */
package app.dialog;

import app.calvotor.text.CardFormatter;
import app.calvotor.text.ConnectivityCheck;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.HistoryFiles;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import ir.lorlevio.hokm.R;

import game.model.Card;
import game.model.Trick2;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class LegacyLastRoundFragment extends DialogFragment
{
    /**
     * Raw List whose elements are Trick2. HistoryAdapter casts each one when reading it.
     */
    List tricks;

    ListView historyList;
    TextView trickStarterView;
    TextView trickWinnerView;
    TextView hokmText;

    /**
     * Reads the whole history file into memory in 1024-byte chunks and parses it as one JSON
     * object. It returns null on any failure, and the caller relies on its own catch to handle
     * that null. new String uses the platform default charset.
     */
    private JSONObject loadHistoryJson()
    {
        try
        {
            File f = HistoryFiles.getHistoryFile(requireContext());
            BufferedInputStream bis = new BufferedInputStream(
                    new FileInputStream(f));
            byte[] bytes = new byte[1024];
            ByteArrayOutputStream baos = new ByteArrayOutputStream();
            int length = 0;
            // read returns -1 at end of file. Otherwise only the first length bytes of the buffer
            // are valid, so only those are copied.
            while ((length = bis.read(bytes)) != -1)
            {
                baos.write(bytes, 0, length);
                baos.flush();
            }
            bis.close();
            baos.close();
            JSONObject json2 = new JSONObject(new String(baos.toByteArray()));
            return json2;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    /**
     * Each element must hold "c", an array of at least four objects with integer "t" and "v"
     * passed to Card.of, plus integer "s" for the starter seat and "w" for the winner seat.
     */
    private List parseTricks(JSONArray trickArray)
    {
        List tricks = new ArrayList();
        try
        {
            for (int i = 0; i < trickArray.length(); i++)
            {
                JSONObject trickObj = trickArray.getJSONObject(i);
                JSONArray cardsArray = trickObj.getJSONArray("c");
                Card[] cards = new Card[4];
                for (int j = 0; j < 4; j++)
                {
                    cards[j] = Card.of(cardsArray.getJSONObject(j).getInt("t"), cardsArray.getJSONObject(j).getInt("v"));
                }
                int trickStarterSeat = trickObj.getInt("s");
                int trickWinnerSeat = trickObj.getInt("w");

                Trick2 trick = new Trick2(cards, trickStarterSeat, trickWinnerSeat);

                // contains uses Trick2's equals, so an entry it judges equal to one already added
                // is dropped.
                if (!tricks.contains(trick))
                    tricks.add(trick);
            }
        }
        catch (Exception e)
        {

        }
        // A malformed entry stops parsing at that point, and the tricks added before it are still
        // returned.
        return tricks;
    }

    Runnable dismissCallback;
    /**
     * myHokm is read back in onCreateView and passed to CardFormatter.formatSuit for the header
     * line.
     */
    public static LegacyLastRoundFragment newInstance(int myHokm, int lastHandNumber, Runnable dismissCallback)
    {
        LegacyLastRoundFragment f = new LegacyLastRoundFragment();
        Bundle args = new Bundle();
        args.putInt("hand", lastHandNumber);
        args.putInt("hokm", myHokm);
        f.setArguments(args);
        f.dismissCallback = dismissCallback;
        return f;
    }

    @Override
    public void onStart()
    {
        try
        {
            // Done in onStart because the dialog's window exists by then. If anything fails, the
            // exception is swallowed and the default size stays.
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
        if (GameText.localeMode == 0)
        {
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        }
        else
        {
            rootView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        historyList = (ListView) rootView.findViewById(R.id.game_history);
        trickStarterView = (TextView) rootView.findViewById(R.id.trick_starter);
        trickWinnerView = (TextView) rootView.findViewById(R.id.trick_winner);
        hokmText = (TextView) rootView.findViewById(R.id.hokm_text);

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

        int myHokm = requireArguments().getInt("hokm");

        // If the file cannot be read or has no "tricks" array, tricks is left empty.
        try
        {
            // If loadHistoryJson returns null or the key is absent, the call throws, and the catch
            // below leaves an empty list.
            tricks = parseTricks(loadHistoryJson().getJSONArray("tricks"));
        }
        catch (Exception e)
        {
            tricks = new ArrayList();
        }

        HistoryAdapter historyAdapter = new HistoryAdapter(getContext(), tricks);
        historyList.setAdapter(historyAdapter);

        // The localized label is joined with a %s placeholder, which is filled with the formatted
        // myHokm suit.
        hokmText.setText(String.format(GameText.getText(GameText.TextKey.hokm_semicolon) + "%s", CardFormatter.formatSuit(myHokm)));

        return rootView;
    }


    static class HistoryAdapter extends BaseAdapter
    {

        int[][] cumulativeScores;
        Context context;
        List tricks;

        HistoryAdapter(Context context, List items)
        {
            this.context = context;
            this.tricks = items;
            // One row of two counts per trick, filled once here so getView only looks values up.
            cumulativeScores = new int[tricks.size()][2];
            // Running count of tricks won by each team, indexed by winner seat parity
            int[] teamTricks = new int[2];
            for (int i = 0; i < tricks.size(); i++)
            {
                // Seats 0 and 2 form one team and seats 1 and 3 the other, so winner % 2 picks
                // the team.
                teamTricks[(((Trick2) tricks.get(i)).winner % 2)] = teamTricks[(((Trick2) tricks.get(i)).winner % 2)] + 1;
                // Each row is a snapshot taken after trick i. For example, winners 0, 1, 2 give
                // rows [1,0], [1,1], [2,1].
                cumulativeScores[i][0] = teamTricks[0];
                cumulativeScores[i][1] = teamTricks[1];
            }
        }

        @Override
        public int getCount()
        {
            return tricks.size();
        }

        @Override
        public Object getItem(int position)
        {
            return tricks.get(position);
        }

        @Override
        public long getItemId(int position)
        {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent)
        {
            HistoryViewHolder holder;
            if (convertView == null)
            {
                LayoutInflater inflater = (LayoutInflater) context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                convertView = inflater.inflate(R.layout.item_last_round, null);
                holder = new HistoryViewHolder();
                holder.handNumber = (TextView) convertView.findViewById(R.id.hand_number);
                // Card index to position: 0 right, 1 top, 2 left, 3 bottom. starter and
                // winner index this same array.
                holder.cardViews[0] = (RoundedImageView) convertView.findViewById(R.id.card_right);
                holder.cardViews[1] = (RoundedImageView) convertView.findViewById(R.id.card_top);
                holder.cardViews[2] = (RoundedImageView) convertView.findViewById(R.id.card_left);
                holder.cardViews[3] = (RoundedImageView) convertView.findViewById(R.id.card_bottom);
                convertView.setTag(holder);
            }
            else
            {
                holder = (HistoryViewHolder) convertView.getTag();
            }

            Trick2 trick = (Trick2) tricks.get(position);

            if (GameText.localeMode == 0)
            {
                holder.handNumber.setTypeface(FontProvider.forContext(context).getRegularFont());
            }
            else
            {
                holder.handNumber.setTypeface(FontProvider.forContext(context).getPersianRegularFont());
            }
            // The hand number is position + 1. The pair prints cumulativeScores[position][1]
            // first, so the odd-seat team's count comes before the even-seat team's.
            holder.handNumber.setText(String.format("%s\n(%d-%d)", CardFormatter.formatHandNumber(position + 1), cumulativeScores[position][1], cumulativeScores[position][0]));
            for (int i = 0; i < 4; i++)
            {
                // Clears a leftover highlight on a recycled view before the starter and winner
                // colors are set again below.
                holder.cardViews[i].setBackgroundColor(0);
                // Connectivity is checked once per card. Offline, the view keeps whatever image it
                // last showed, which may be from another row.
                if (ConnectivityCheck.isOnline(context))
                {
                    Glide.with(context).load(Card.imageUrlOf(trick.cards[i])).diskCacheStrategy(DiskCacheStrategy.NONE).into(holder.cardViews[i]);
                }
            }
            // starter and winner index cardViews directly using the mapping set at inflation. The
            // winner color is written second, so it wins when both are the same seat.
            holder.cardViews[trick.starter].setBackgroundColor(0x80FF0000);
            holder.cardViews[trick.winner].setBackgroundColor(-2147418368);
            return convertView;
        }

        class HistoryViewHolder
        {
            TextView handNumber;
            /**
             * Four slots, filled at inflation in the order right, top, left, bottom.
             */
            RoundedImageView[] cardViews = new RoundedImageView[4];
        }

    }
}
