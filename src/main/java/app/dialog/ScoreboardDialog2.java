/*
 * Shows a per-round score table as a dialog. newInstance stores a serialized State and the
 * viewer's seat in the arguments. onCreateView parses them, labels the header, builds one RoundRow
 * per round in the state's score history, binds the rows to a ListView through ScoreboardAdapter,
 * and then scrolls to the last round. Each row lists the viewer's team first, chosen by the seat's
 * parity, and shows round scores, running totals and a rule label. onStart widens the window
 * before the fragment's own start runs.
 */
package app.dialog;

import app.calvotor.text.CardFormatter;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;
import app.layout.ViewScaler;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import java.util.ArrayList;
import java.util.List;

import ir.lorlevio.hokm.R;

import sa.a.Round;
import sa.a.State;

public class ScoreboardDialog2 extends DialogFragment
{

    ListView gameHistory;
    TextView handTitle;
    TextView ruleTitle;
    TextView totalTitle;
    TextView scoreUsTitle;
    TextView scoreThemTitle;
    TextView totalUsTitle;
    TextView totalThemTitle;
    TextView scoresTitle;
    LinearLayout titleLayout;
    LinearLayout youOpponentLayout;
    LinearLayout youOpponentLayout2;

    /**
     * Both are filled from the arguments in onCreateView; RoundRow reads myPosition, so the rows
     * must be built after parsing.
     */
    private State state;
    private int myPosition;

    /**
     * Binds RoundRow objects to recycled item_scoreboard views, keeping the looked-up child views
     * in a ScoreboardRowHolder tag so each inflated view is searched only once.
     */
    class ScoreboardAdapter extends BaseAdapter
    {

        Context context;
        List rows;

        ScoreboardAdapter(Context context, List rows)
        {
            this.context = context;
            this.rows = rows;
        }

        public int getCount()
        {
            return rows.size();
        }

        public Object getItem(int position)
        {
            return rows.get(position);
        }

        public long getItemId(int position)
        {
            return (long) position;
        }

        public View getView(int position, View convertView, ViewGroup parent)
        {
            // Only a fresh view is inflated, searched and given base text sizes and rule padding;
            // a recycled view arrives with its holder already in the tag.
            if (convertView == null)
            {
                convertView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.item_scoreboard, null);
                ScoreboardRowHolder holder = new ScoreboardRowHolder();
                holder.hand = (TextView) convertView.findViewById(R.id.hand);
                holder.scoreViews[0] = (TextView) convertView.findViewById(R.id.score_0);
                holder.scoreViews[1] = (TextView) convertView.findViewById(R.id.score_1);
                holder.totalViews[0] = (TextView) convertView.findViewById(R.id.total_0);
                holder.totalViews[1] = (TextView) convertView.findViewById(R.id.total_1);
                holder.rule = (TextView) convertView.findViewById(R.id.rule);
                ViewScaler.setTextSize(holder.hand, 16);
                ViewScaler.setTextSize(holder.scoreViews[0], 16);
                ViewScaler.setTextSize(holder.scoreViews[1], 16);
                ViewScaler.setTextSize(holder.totalViews[0], 16);
                ViewScaler.setTextSize(holder.totalViews[1], 16);
                ViewScaler.setTextSize(holder.rule, 16);
                ViewScaler.setPaddings(holder.rule, 0, 7, 0, 5);
                convertView.setTag(holder);
            }
            ScoreboardRowHolder h = (ScoreboardRowHolder) convertView.getTag();
            RoundRow row = (RoundRow) rows.get(position);
            TextView[] scoreViews = h.scoreViews;
            // Typefaces are set on every bind rather than at inflation. With a non-zero localeMode
            // the alternate regular face is used, and the rule text keeps the size set at
            // inflation.
            if (GameText.localeMode != 0)
            {
                h.hand.setTypeface(FontProvider.getInstance(requireContext()).getAltRegularTypeface());
                scoreViews[0].setTypeface(FontProvider.getInstance(requireContext()).getAltRegularTypeface());
                scoreViews[1].setTypeface(FontProvider.getInstance(requireContext()).getAltRegularTypeface());
                h.totalViews[0].setTypeface(FontProvider.getInstance(requireContext()).getAltRegularTypeface());
                h.totalViews[1].setTypeface(FontProvider.getInstance(requireContext()).getAltRegularTypeface());
                h.rule.setTypeface(FontProvider.getInstance(requireContext()).getAltRegularTypeface());
            }
            else
            {
                h.hand.setTypeface(FontProvider.getInstance(requireContext()).getRegularTypeface());
                scoreViews[0].setTypeface(FontProvider.getInstance(requireContext()).getRegularTypeface());
                scoreViews[1].setTypeface(FontProvider.getInstance(requireContext()).getRegularTypeface());
                h.totalViews[0].setTypeface(FontProvider.getInstance(requireContext()).getRegularTypeface());
                h.totalViews[1].setTypeface(FontProvider.getInstance(requireContext()).getRegularTypeface());
                h.rule.setTypeface(FontProvider.getInstance(requireContext()).getRegularTypeface());
                // rule 3 has the longer label, so it gets a smaller text size
                if (row.round.getRule() == 3)
                {
                    // Both branches set the size explicitly, because a recycled view may still
                    // carry the size from a row with a different rule.
                    h.rule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                }
                else
                {
                    h.rule.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
                }
            }
            // The highlighted total column is chosen by comparing this round's scores, not the
            // totals: scores 5 and 2 give w = 0, while a tie such as 3 and 3 gives w = 1. The
            // other column is reset to no background and dark text, so a recycled view does not
            // keep an old highlight.
            int w = ((row.scores[0] > row.scores[1]) ? 0 : 1);
            // The accent color with its alpha scaled to 80% fills the winning total cell.
            h.totalViews[w].setBackgroundColor(withAlpha(requireContext().getResources().getColor(R.color.colorAccent), 0.8f));
            h.totalViews[(w == 0) ? 1 : 0].setBackgroundColor(0);
            h.totalViews[w].setTextColor(Color.WHITE);
            h.totalViews[(w == 0) ? 1 : 0].setTextColor(0xff212121);
            h.hand.setText(CardFormatter.formatNumber(row.roundNumber));
            scoreViews[0].setText(CardFormatter.format("%d", row.scores[0]));
            scoreViews[1].setText(CardFormatter.format("%d", row.scores[1]));
            h.totalViews[0].setText(CardFormatter.format("%d", row.totalScores[0]));
            h.totalViews[1].setText(CardFormatter.format("%d", row.totalScores[1]));
            h.rule.setText(CardFormatter.format("%s", row.getRuleLabel()));
            convertView.setEnabled(false);
            return convertView;
        }

        class ScoreboardRowHolder
        {
            TextView hand;
            TextView[] scoreViews = new TextView[2];
            TextView[] totalViews = new TextView[2];
            TextView rule;
        }
    }

    /**
     * One table row: the 1-based round number, the round itself, and two-element score arrays
     * whose index 0 is always the viewer's team.
     */
    class RoundRow
    {
        public int roundNumber;
        public Round round;
        public int[] scores;
        public int[] totalScores;

        public RoundRow(int roundNumber, Round round)
        {
            this.roundNumber = roundNumber;
            this.round = round;
            scores = new int[2];
            // myPosition % 2 picks the viewer's team and 1 minus it picks the other team; for
            // myPosition 3, index 0 reads team 1 and index 1 reads team 0. The values are read
            // once here and not refreshed.
            scores[0] = round.getScores(myPosition % 2);
            scores[1] = round.getScores((1 - (myPosition % 2)));
            totalScores = new int[2];
            totalScores[0] = round.getTotalScores(myPosition % 2);
            totalScores[1] = round.getTotalScores((1 - (myPosition % 2)));
        }

        /**
         * Maps the round's rule code to a label: 1 gives a dash, 2 the kot text, 3 the hakem_kot
         * text, and any other code an empty string.
         */
        public String getRuleLabel()
        {
            int rule = round.getRule();
            switch (rule)
            {
                case 1:
                    return "—";
                case 3:
                    return GameText.getText(TextKey.hakem_kot);
                case 2:
                    return GameText.getText(TextKey.kot);
            }
            return "";
        }
    }

    /**
     * Keeps the color's RGB and scales its existing alpha with rounding: an opaque color (alpha
     * 255) at 0.8 becomes alpha 204.
     */
    public static int withAlpha(int color, float alpha)
    {
        return Color.argb((int) Math.round(Color.alpha(color) * alpha), Color.red(color), Color.green(color), Color.blue(color));
    }

    /**
     * Defers the scroll until the ListView's next global layout, when its rows exist, and removes
     * the listener first so it runs only once; the selection then lands on the last round.
     */
    private void scrollToBottom(final ScoreboardAdapter adapter)
    {
        gameHistory.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener()
        {
            @Override
            public void onGlobalLayout()
            {
                gameHistory.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                gameHistory.setSelection(adapter.rows.size() - 1);
            }
        });
    }

    /**
     * The seat and the serialized state travel in the fragment arguments, so they survive
     * recreation; onCreateView reads them back under the same keys.
     */
    public static ScoreboardDialog2 newInstance(byte[] state, int myPosition)
    {
        ScoreboardDialog2 dialog = new ScoreboardDialog2();
        Bundle args = new Bundle();
        args.putInt("my_position", myPosition);
        args.putByteArray("state", state);
        dialog.setArguments(args);
        return dialog;
    }

    @Override
    public void onStart()
    {
        // Widens the window to the full width. Any failure while doing so is ignored so that
        // super.onStart() still runs.
        try
        {
            WindowManager.LayoutParams params = requireDialog().getWindow().getAttributes();
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            requireDialog().getWindow().setAttributes(params);
        }
        catch (Exception e)
        {
        }
        super.onStart();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View baseView = inflater.inflate(R.layout.dialog_scoreboard, container, false);

        // Missing arguments or a State that fails to parse return the bare layout, with no titles,
        // fonts or rows applied.
        try
        {
            myPosition = requireArguments().getInt("my_position", 0);
            state = State.parseFrom(requireArguments().getByteArray("state"));
        }
        catch (Exception e)
        {
            return baseView;
        }
        // Layout direction follows localeMode: 0 is left-to-right, and any other value is
        // right-to-left.
        if(GameText.localeMode == 0)
            baseView.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        else
            baseView.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);

        gameHistory = baseView.findViewById(R.id.game_history);
        handTitle = baseView.findViewById(R.id.hand_title);
        scoreThemTitle = baseView.findViewById(R.id.score_them_title);
        scoreUsTitle = baseView.findViewById(R.id.score_us_title);
        scoresTitle = baseView.findViewById(R.id.scores_title);
        totalTitle = baseView.findViewById(R.id.total_title);
        totalUsTitle = baseView.findViewById(R.id.total_us_title);
        totalThemTitle = baseView.findViewById(R.id.total_them_title);
        ruleTitle = baseView.findViewById(R.id.rule_title);
        titleLayout = baseView.findViewById(R.id.titleLayout);
        youOpponentLayout = baseView.findViewById(R.id.you_opponent_layout);
        youOpponentLayout2 = baseView.findViewById(R.id.you_opponent_layout2);

        ViewScaler.setPaddingFloat(titleLayout, 5);
        ViewScaler.setTextSize(handTitle, 15);
        ViewScaler.setPadding(scoresTitle, 5);
        ViewScaler.setTextSize(scoresTitle, 15);

        ViewScaler.setPadding(totalTitle, 5);
        ViewScaler.setTextSize(totalTitle, 15);

        ViewScaler.setHorizontalPadding(youOpponentLayout, 5);
        ViewScaler.setHorizontalPadding(youOpponentLayout2, 5);

        ViewScaler.setTextSize(scoreUsTitle, 15);
        ViewScaler.setTextSize(scoreThemTitle, 15);
        ViewScaler.setTextSize(totalUsTitle, 15);
        ViewScaler.setTextSize(totalThemTitle, 15);
        ViewScaler.setTextSize(ruleTitle, 15);

        // The us and them headers appear twice, once over the round scores and once over the
        // totals, matching the two column pairs in each row.
        handTitle.setText(GameText.getText(TextKey.round));
        ruleTitle.setText(GameText.getText(TextKey.rule));
        totalTitle.setText(GameText.getText(TextKey.total_score));
        scoresTitle.setText(GameText.getText(TextKey.round_score));
        scoreThemTitle.setText(GameText.getText(TextKey.them));
        totalThemTitle.setText(GameText.getText(TextKey.them));
        scoreUsTitle.setText(GameText.getText(TextKey.us));
        totalUsTitle.setText(GameText.getText(TextKey.us));

        // All eight header views get the bold face for localeMode 0 and the alternate heading face
        // otherwise.
        TextView[] tvs = { handTitle, ruleTitle, totalTitle, scoresTitle, scoreThemTitle, totalThemTitle ,scoreUsTitle , totalUsTitle};
        for (int i = 0; i < tvs.length; i++)
        {
            tvs[i].setTypeface(GameText.localeMode == 0 ? (FontProvider.getInstance(requireContext()).getBoldTypeface()) : (FontProvider.getInstance(requireContext()).getAltHeadingTypeface()));
        }

        // Rows are numbered from 1 in the order the rounds appear in the state's score history; an
        // empty history leaves the list empty.
        List rows = new ArrayList();
        for (int i = 0; i < state.getData().getShowScores().getRoundsCount(); i++)
        {
            Round round = state.getData().getShowScores().getRounds(i);
            rows.add(new RoundRow(i + 1, round));
        }
        final ScoreboardAdapter adapter = new ScoreboardAdapter(getContext(), rows);
        gameHistory.setAdapter(adapter);
        // Posting waits until the list has its adapter and is queued for layout before the
        // listener that scrolls to the end is registered.
        gameHistory.post(() -> scrollToBottom(adapter));

        return baseView;
    }
}
