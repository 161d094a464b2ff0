/*
 * Shows the history of past hands as a table, read from the "game_history" JSON string in Prefs.
 * onCreateView sets the layout direction and the localized column headers, then loads the records
 * and sorts them by hand number. It gives them to ScoreAdapter and scrolls to the last row once
 * layout has finished, through ScrollToEndListener. In each row, the total of the team with the
 * higher hand score is highlighted. onStart widens the dialog window to full width, and dismissing
 * runs the optional dismissAction passed to newInstance.
 */
package app.dialog;

import app.calvotor.text.CardFormatter;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;

import game.model.GameRecord;

import app.storage.Prefs;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import ir.lorlevio.hokm.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class ScoreboardDialog extends DialogFragment {

    ListView gameHistoryList;
    TextView handTitle;
    TextView ruleTitle;
    TextView totalTitle;
    TextView scoresTitle;
    TextView usScoreTitle;
    TextView themScoreTitle;
    TextView usTotalTitle;
    TextView themTotalTitle;
    /**
     * Set only by newInstance and kept in a field rather than in the arguments. It is therefore
     * not restored if the system recreates the fragment.
     */
    Runnable dismissAction;

    /**
     * Scales only the alpha channel, with rounding, and keeps red, green and blue as they are. For
     * example, opaque 255 at 0.8 gives Math.round(204.0) = 204.
     */
    public static int withAlpha(int color, float ratio) {
        int a = Math.round(Color.alpha(color) * ratio);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        return Color.argb(a, r, g, b);
    }

    /**
     * An inner, non-static class, so getView can call the fragment's requireContext to load fonts.
     * records holds GameRecord objects.
     */
    class ScoreAdapter extends BaseAdapter {

        Context context;
        List records;

        ScoreAdapter(Context context, List records) {
            this.context = context;
            this.records = records;
        }

        @Override
        public int getCount() {
            return records.size();
        }

        @Override
        public Object getItem(int position) {
            return records.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View view, ViewGroup vg) {
            ScoreRowHolder holder;
            // Row recycling: on first use the row is inflated and its child views are cached in a
            // ScoreRowHolder stored as the tag. Recycled rows reuse that tag instead of looking
            // the views up again.
            if ((view) == null) {
                LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = inflater.inflate(R.layout.item_scoreboard, null);
                holder = new ScoreRowHolder();
                holder.handView = view.findViewById(R.id.hand);
                holder.scoreViews[0] = (TextView) view.findViewById(R.id.score_0);
                holder.scoreViews[1] = (TextView) view.findViewById(R.id.score_1);
                holder.totalViews[0] = (TextView) view.findViewById(R.id.total_0);
                holder.totalViews[1] = (TextView) view.findViewById(R.id.total_1);
                holder.ruleView = (TextView) view.findViewById(R.id.rule);
                view.setTag(holder);
            } else {
                holder = (ScoreRowHolder) view.getTag();
            }
            GameRecord game = (GameRecord) records.get(position);
            // In mode 0 the rule text is 14sp for rule 2 and 16sp otherwise. Other modes set no
            // size here.
            if (GameText.localeMode == 0) {
                holder.handView.setTypeface(FontProvider.getInstance(requireContext()).getLtrListFont());
                holder.scoreViews[0].setTypeface(FontProvider.getInstance(requireContext()).getLtrListFont());
                holder.scoreViews[1].setTypeface(FontProvider.getInstance(requireContext()).getLtrListFont());
                holder.totalViews[0].setTypeface(FontProvider.getInstance(requireContext()).getLtrListFont());
                holder.totalViews[1].setTypeface(FontProvider.getInstance(requireContext()).getLtrListFont());
                holder.ruleView.setTypeface(FontProvider.getInstance(requireContext()).getLtrListFont());
                holder.ruleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, game.rule == 2 ? 14 : 16);
            } else {
                holder.handView.setTypeface(FontProvider.getInstance(requireContext()).getRtlTextFont());
                holder.scoreViews[0].setTypeface(FontProvider.getInstance(requireContext()).getRtlTextFont());
                holder.scoreViews[1].setTypeface(FontProvider.getInstance(requireContext()).getRtlTextFont());
                holder.totalViews[0].setTypeface(FontProvider.getInstance(requireContext()).getRtlTextFont());
                holder.totalViews[1].setTypeface(FontProvider.getInstance(requireContext()).getRtlTextFont());
                holder.ruleView.setTypeface(FontProvider.getInstance(requireContext()).getRtlTextFont());
            }
            // The team with the higher hand score gets the accent color at 80% alpha and white
            // text. The other total column is cleared and given dark text. Both columns are set
            // every time because a recycled row may still show another record's colors. On a tie,
            // such as 3 and 3, the comparison is false, so column 1 is highlighted.
            holder.totalViews[game.scores[0] > game.scores[1] ? 0 : 1].setBackgroundColor(withAlpha(requireContext().getResources().getColor(R.color.colorAccent), 0.8f));
            holder.totalViews[game.scores[0] > game.scores[1] ? 1 : 0].setBackgroundColor(0x00000000);
            holder.totalViews[game.scores[0] > game.scores[1] ? 0 : 1].setTextColor(0xFFFFFFFF);
            holder.totalViews[game.scores[0] > game.scores[1] ? 1 : 0].setTextColor(0xFF212121);
            holder.handView.setText(CardFormatter.formatNumber(game.num));
            holder.scoreViews[0].setText(String.format("%d", game.scores[0]));
            holder.scoreViews[1].setText(String.format("%d", game.scores[1]));
            holder.totalViews[0].setText(String.format("%d", game.totals[0]));
            holder.totalViews[1].setText(String.format("%d", game.totals[1]));
            holder.ruleView.setText(String.format("%s", game.getRuleName()));
            view.setEnabled(false);
            return view;
        }

        class ScoreRowHolder {

            TextView handView;
            TextView[] scoreViews = new TextView[2];
            TextView[] totalViews = new TextView[2];
            TextView ruleView;
        }
    }

    /**
     * Registers a one-time layout listener so the selection is applied only after the list has
     * been laid out.
     */
    private void scrollToEnd(ScoreAdapter adapter) {
        gameHistoryList.getViewTreeObserver().addOnGlobalLayoutListener(new ScrollToEndListener(this, adapter));
    }

    /**
     * Parses the stored array, defaulting to "[]" when nothing is stored. Each entry needs num,
     * score0, score1, total0, total1 and rule. A missing key or malformed JSON is caught silently,
     * and only the entries parsed before it are returned. Duplicates are skipped through contains,
     * so what counts as a duplicate depends on how GameRecord defines equals.
     */
    private List loadHistory() {
        List records = new ArrayList();
        try {
            Prefs prefs = Prefs.getInstance(requireContext());
            JSONArray arr = new JSONArray(prefs.getString("game_history", "[]"));
            for (int i = 0; i < arr.length(); i++) {
                JSONObject obj = arr.getJSONObject(i);
                GameRecord gr = new GameRecord();
                gr.num = obj.getInt("num");
                gr.scores[0] = obj.getInt("score0");
                gr.scores[1] = obj.getInt("score1");
                gr.totals[0] = obj.getInt("total0");
                gr.totals[1] = obj.getInt("total1");
                gr.rule = obj.getInt("rule");
                if (!records.contains(gr)) {
                    records.add(gr);
                }
            }
        } catch (Exception ex) {
        }
        return records;
    }

    /**
     * The Bundle stays empty, and the callback is passed only through the field.
     */
    public static ScoreboardDialog newInstance(Runnable dismissAction) {
        ScoreboardDialog dialog = new ScoreboardDialog();
        Bundle args = new Bundle();
        dialog.setArguments(args);
        dialog.dismissAction = dismissAction;
        return dialog;
    }

    /**
     * -1 is MATCH_PARENT and -2 is WRAP_CONTENT, giving full width and a height that fits the
     * content. Any exception, for example when there is no dialog window, is ignored so the dialog
     * still starts.
     */
    public void onStart() {
        try {
            WindowManager.LayoutParams params = requireDialog().getWindow().getAttributes();
            params.width = -1;
            params.height = -2;
            requireDialog().getWindow().setAttributes(params);
        } catch (Exception ex) {
        }
        super.onStart();
    }

    /**
     * The caller's action runs after the base class has handled the dismissal.
     */
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissAction != null) {
            dismissAction.run();
        }
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.dialog_scoreboard, container, false);
        // The direction is set from localeMode, so the order of the us and them columns follows
        // the game's language rather than the device setting.
        if (GameText.localeMode == 0) {
            root.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            root.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        gameHistoryList = (ListView) root.findViewById(R.id.game_history);
        handTitle = (TextView) root.findViewById(R.id.hand_title);
        themScoreTitle = (TextView) root.findViewById(R.id.score_them_title);
        usScoreTitle = (TextView) root.findViewById(R.id.score_us_title);
        scoresTitle = (TextView) root.findViewById(R.id.scores_title);
        totalTitle = (TextView) root.findViewById(R.id.total_title);
        usTotalTitle = (TextView) root.findViewById(R.id.total_us_title);
        themTotalTitle = (TextView) root.findViewById(R.id.total_them_title);
        ruleTitle = (TextView) root.findViewById(R.id.rule_title);
        handTitle.setText(GameText.getText(TextKey.round));
        ruleTitle.setText(GameText.getText(TextKey.rule));
        totalTitle.setText(GameText.getText(TextKey.total_score));
        scoresTitle.setText(GameText.getText(TextKey.round_score));
        themScoreTitle.setText(GameText.getText(TextKey.them));
        themTotalTitle.setText(GameText.getText(TextKey.them));
        usScoreTitle.setText(GameText.getText(TextKey.us));
        usTotalTitle.setText(GameText.getText(TextKey.us));
        TextView[] enTtexts = new TextView[]{handTitle, ruleTitle, totalTitle, scoresTitle, themScoreTitle, themTotalTitle, usScoreTitle, usTotalTitle};
        // The bound of 8 matches the length of enTtexts.
        for (int i = 0; i < 8; i++) {
            enTtexts[i].setTypeface(GameText.localeMode == 0 ? FontProvider.getInstance(requireContext()).getLtrTitleFont() : FontProvider.getInstance(requireContext()).getRtlTitleFont());
        }
        List records = loadHistory();
        // Sorts ascending by num, so the highest-numbered hand ends up last, which is where the
        // list is scrolled to.
        Collections.sort(records, new Comparator<GameRecord>() {
            @Override
            public int compare(GameRecord g1, GameRecord g2) {
                if (g1.num > g2.num) {
                    return 1;
                } else if (g1.num < g2.num) {
                    return -1;
                }
                return 0;
            }
        });
        ScoreAdapter adapter = new ScoreAdapter(getContext(), records);
        gameHistoryList.setAdapter(adapter);
        // post waits until the list is attached, and scrollToEnd then waits for the next layout
        // pass.
        gameHistoryList.post(() -> scrollToEnd(adapter));
        return root;
    }
}
