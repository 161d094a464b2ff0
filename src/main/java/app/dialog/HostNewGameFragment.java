/*
 * Builds the form for hosting a new game: a name field, private-game and anti-cheat switches, a
 * player-count picker and two bot-name fields. onCreateView reads each setting from Prefs, binds
 * the views and styles them for the current GameText.localeMode, where 0 selects left-to-right
 * fonts and sizes and any other value selects right-to-left. It then attaches listeners. Each
 * listener updates its field and writes the new value back to Prefs under the key it was read
 * from. The player count also decides which bot rows stay editable.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;

import app.layout.Dimens;
import app.layout.LayoutCallback;
import app.layout.LayoutWatcher;
import app.layout.ViewScaler;

import app.storage.Prefs;

import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.Fragment;

import com.shawnlin.numberpicker.NumberPicker;

import ir.lorlevio.hokm.R;

/**
 * Its fields hold both the bound views and the current settings, and the settings are filled in
 * only when onCreateView runs.
 */
public class HostNewGameFragment extends Fragment {

    public static final int WHITE = Color.parseColor("#FFFFFF");
    /**
     * Text color for the titles, the three text inputs and the player-count picker.
     */
    public static final int TEXT_DARK = Color.parseColor("#212121");
    public static final int TRANSPARENT_WHITE = Color.parseColor("#30FFFFFF");

    /**
     * Root container whose layout direction and padding are set from the locale in onCreateView.
     */
    LinearLayout content;
    RelativeLayout nameLayout;
    TextView nameTitle;
    RelativeLayout privateGameLayout;
    TextView privateGameTitle, privateGameTitleHelp;
    SwitchCompat privateGameEnabled;
    RelativeLayout antiCheatLayout;
    TextView antiCheatTitle, antiCheatTitleHelp;
    SwitchCompat antiCheatEnabled;
    RelativeLayout numPlayersLayout;
    RelativeLayout bot1Layout;
    RelativeLayout bot2Layout;
    TextView numPlayersTitle;
    TextView bot1Title;
    TextView bot2Title;

    String playerName;
    AppCompatEditText nameValue;
    NumberPicker numPlayersValue;
    AppCompatEditText bot1Value;
    AppCompatEditText bot2Value;

    /**
     * Current setting values, loaded from Prefs in onCreateView and kept in step by the listeners;
     * the name strings hold trimmed text.
     */
    boolean privateGame, antiCheat;
    int numPlayers;
    String bot1Name, bot2Name;

    // row layouts whose heights are scaled together
    ViewGroup[] v;

    /*
     * -----------------------------------------------------------------------
     * -------------------- staff
     * -----------------------------------------------------------------------
     */

    private void moveNameCursorToEnd() {
        // Moves the caret past the last character; onCreateView queues it through post after
        // setting the loaded text.
        nameValue.setSelection(nameValue.getText().length());
    }

    private void moveBot1CursorToEnd() {
        bot1Value.setSelection(bot1Value.getText().length());
    }

    private void moveBot2CursorToEnd() {
        bot2Value.setSelection(bot2Value.getText().length());
    }

    /**
     * Switch listener that copies the new state into privateGame and writes it to Prefs under the
     * key onCreateView reads it from.
     */
    private void onPrivateGameChanged(CompoundButton buttonView, boolean isChecked) {
        privateGame = isChecked;
        Prefs.with(requireContext()).putBoolean("multiplayer_host_private_game", privateGame).apply();
    }

    /**
     * Same pattern as the private-game switch, for the anti-cheat setting.
     */
    private void onAntiCheatChanged(CompoundButton buttonView, boolean isChecked) {
        antiCheat = isChecked;
        Prefs.with(requireContext()).putBoolean("multiplayer_host_anti_cheat", antiCheat).apply();
    }

    /*
     * -----------------------------------------------------------------------
     * -------------------- callbacks
     * -----------------------------------------------------------------------
     */

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to container, because the fragment framework adds the
        // returned view itself.
        View view = inflater.inflate(R.layout.fragment_host_new_game, container, false);

        // Values used when nothing is stored: an empty name, a public game, anti-cheat on, two
        // players and the bot names GameText gives as defaults.
        playerName = Prefs.with(requireContext()).getString("multiplayer_name", "");
        privateGame = Prefs.with(requireContext()).getBoolean("multiplayer_host_private_game", false);
        antiCheat = Prefs.with(requireContext()).getBoolean("multiplayer_host_anti_cheat", true);
        numPlayers = Prefs.with(requireContext()).getInt("multiplayer_num_players", 2);
        bot1Name = Prefs.with(requireContext()).getString("multiplayer_bot1_name", GameText.getText(GameText.TextKey.bot_1_default_name));
        bot2Name = Prefs.with(requireContext()).getString("multiplayer_bot2_name", GameText.getText(GameText.TextKey.bot_2_default_name));

        // ------------- connect to views
        content = (LinearLayout) view.findViewById(R.id.content);
        nameLayout = (RelativeLayout) view.findViewById(R.id.name_layout);
        nameTitle = (TextView) view.findViewById(R.id.name_title);
        nameValue = (AppCompatEditText) view.findViewById(R.id.name_value);
        privateGameLayout = (RelativeLayout) view.findViewById(R.id.private_game_layout);
        privateGameTitle = (TextView) view.findViewById(R.id.private_game_title);
        privateGameTitleHelp = (TextView) view.findViewById(R.id.private_game_title_help);
        privateGameEnabled = (SwitchCompat) view.findViewById(R.id.private_game_enabled);
        antiCheatLayout = (RelativeLayout) view.findViewById(R.id.anti_cheat_layout);
        antiCheatTitle = (TextView) view.findViewById(R.id.anti_cheat_title);
        antiCheatTitleHelp = (TextView) view.findViewById(R.id.anti_cheat_title_help);
        antiCheatEnabled = (SwitchCompat) view.findViewById(R.id.anti_cheat_enabled);
        numPlayersTitle = (TextView) view.findViewById(R.id.num_players_title);
        numPlayersValue = (NumberPicker) view.findViewById(R.id.num_players_value);
        numPlayersLayout = (RelativeLayout) view.findViewById(R.id.num_players_layout);
        bot1Layout = (RelativeLayout) view.findViewById(R.id.bot1_layout);
        bot1Title = (TextView) view.findViewById(R.id.bot1_title);
        bot1Value = (AppCompatEditText) view.findViewById(R.id.bot1_value);
        bot2Layout = (RelativeLayout) view.findViewById(R.id.bot2_layout);
        bot2Title = (TextView) view.findViewById(R.id.bot2_title);
        bot2Value = (AppCompatEditText) view.findViewById(R.id.bot2_value);

        // All six settings rows, collected so that the locale branch below can give them one
        // shared height.
        v = new ViewGroup[]{nameLayout, privateGameLayout, antiCheatLayout, numPlayersLayout, bot1Layout, bot2Layout
        };

        // bot rows are only editable when there are seats left for bots
        bot1Value.setEnabled(numPlayers != 4);
        // Disabled rows are dimmed to 0.3 opacity. The rule matches the picker listener: 4 players
        // disables both bot rows, 3 disables only bot 2, and 2 enables both.
        bot1Layout.setAlpha(numPlayers == 4 ? 0.3f : 1f);
        bot2Value.setEnabled(numPlayers == 2);
        bot2Layout.setAlpha(numPlayers != 2 ? 0.3f : 1f);

        // ------------- update positions and texts based on localeMode

        int layoutDirection = GameText.localeMode == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL;

        // Mirrors the whole form for right-to-left locales; the margin helpers further down
        // receive the same direction value.
        content.setLayoutDirection(layoutDirection);

        // Both branches use the same padding and differ only in the unscaled row height given to
        // ViewScaler: 46 for localeMode 0 and 50 otherwise.
        if (GameText.localeMode == 0) {
            ViewScaler.setPadding(content, 20, 4, 20, 0);
            for (ViewGroup vi : v) {
                ViewScaler.setHeight(vi, 46);
            }
        } else {
            ViewScaler.setPadding(content, 20, 4, 20, 0);
            for (ViewGroup vi : v) {
                ViewScaler.setHeight(vi, 50);
            }
        }

        // gone/visible

        numPlayersLayout.setVisibility(View.VISIBLE);

        antiCheatLayout.setVisibility(View.VISIBLE);

        // fonts
        TextView[] t = new TextView[]{nameTitle, privateGameTitle, antiCheatTitle,
                numPlayersTitle, bot1Title, bot2Title
        };
        // Labels in the same order as t, because the loop pairs them by index; reordering one
        // array without the other puts the wrong label on a row.
        String[] s = new String[]{GameText.getText(GameText.TextKey.your_name),
                GameText.getText(GameText.TextKey.private_game),
                GameText.getText(GameText.TextKey.anti_cheat),
                (GameText.getText(GameText.TextKey.num_players)),
                (GameText.getText(GameText.TextKey.bot_1_name)),
                (GameText.getText(GameText.TextKey.bot_2_name))
        };
        // Each title gets the locale's typeface, the dark color and a text size of 18 for
        // localeMode 0 or 22 otherwise.
        for (int i = 0; i < t.length; i++) {
            t[i].setTypeface(GameText.localeMode == 0 ? FontProvider.get(requireContext()).getLtrTypeface() :
                    FontProvider.get(requireContext()).getRtlTypeface());
            t[i].setTextColor(TEXT_DARK);
            if (GameText.localeMode == 0) {
                ViewScaler.setTextSize(t[i], 18);
            } else {
                ViewScaler.setTextSize(t[i], 22);
            }
            t[i].setText(s[i]);
        }

        // name
        nameValue.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Caps the name at 15 characters, so a 17-character paste is cut to its first 15.
                // The watcher removes itself before setText, because setText would otherwise call
                // afterTextChanged again from inside this call. It then re-attaches and moves the
                // caret to the end.
                String str = s.toString();
                if (str.length() > 15) {
                    str = str.substring(0, 15);
                    nameValue.removeTextChangedListener(this);
                    nameValue.setText(str);
                    nameValue.setSelection(str.length());
                    nameValue.addTextChangedListener(this);
                }
                // Only the stored value is trimmed, and spaces count toward the 15-character cap:
                // typing " Ana " leaves " Ana " in the field but saves "Ana".
                playerName = str.trim();
                Prefs.with(requireContext()).putString("multiplayer_name", playerName).apply();
            }
        });
        // Set after the watcher is attached, so the loaded name passes through it once and is
        // capped, trimmed and written back to Prefs.
        nameValue.setText(playerName);
        nameValue.setTypeface(GameText.localeMode == 0 ? FontProvider.get(requireContext()).getLtrTypeface() : FontProvider.get(requireContext()).getRtlTypeface());
        nameValue.setTextColor(TEXT_DARK);
        if (GameText.localeMode == 0) {
            ViewScaler.setTextSize(nameValue, 18);
        } else {
            ViewScaler.setTextSize(nameValue, 22);
        }
        // Deferred with post so the caret is placed after the text change above has been handled.
        nameValue.post(this::moveNameCursorToEnd);

        // private game

        privateGameTitleHelp.setTypeface(GameText.localeMode == 0 ? FontProvider.get(requireContext()).getLtrTypeface() :
                FontProvider.get(requireContext()).getRtlTypeface());
        // The same layoutDirection is passed so the helper can choose which side gets the 8-unit
        // margin.
        ViewScaler.setLeftOrRightMargin(privateGameTitleHelp, 8, layoutDirection);
        privateGameTitleHelp.setText(GameText.getText(GameText.TextKey.question_mark));
        ViewScaler.setTextSize(privateGameTitleHelp, GameText.localeMode == 0 ? 16 : 18);
        // The question-mark label opens a MessageDialog with the private-game title and its
        // explanation text.
        privateGameTitleHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog(requireContext(), GameText.getText(GameText.TextKey.private_game),
                        GameText.getText(GameText.TextKey.private_game_explained)).show();
            }
        });

        ViewScaler.setRightOrLeftMargin(privateGameEnabled, 6, layoutDirection);
        // The checked state is restored before the listener is attached, so loading the saved
        // value does not write it to Prefs again.
        privateGameEnabled.setChecked(privateGame);
        privateGameEnabled.setOnCheckedChangeListener(this::onPrivateGameChanged);
        LayoutWatcher.observe(privateGameEnabled, new LayoutCallback() {
            @Override
            public void onLayout() {
                // Scales the switch so its drawn width equals Dimens.scale(46.545456f) whatever
                // its natural width, using the same factor for height to keep its proportions. For
                // example, a target of 93 px on a 62 px-wide switch gives 1.5 on both axes.
                float width = 46.545456f;
                width = Dimens.scale(width);
                int width2 = privateGameEnabled.getWidth();
                if (width2 == 0)
                    return;  // not measured yet
                // Divides a float by the int width; the zero check above stops this from producing
                // an infinite scale.
                float scale = width / width2;
                privateGameEnabled.setScaleX(scale);
                privateGameEnabled.setScaleY(scale);
            }
        });

        // anti cheat

        antiCheatTitleHelp.setTypeface(GameText.localeMode == 0 ? FontProvider.get(requireContext()).getLtrTypeface() :
                FontProvider.get(requireContext()).getRtlTypeface());
        ViewScaler.setLeftOrRightMargin(antiCheatTitleHelp, 8, layoutDirection);
        antiCheatTitleHelp.setText(GameText.getText(GameText.TextKey.question_mark));
        ViewScaler.setTextSize(antiCheatTitleHelp, GameText.localeMode == 0 ? 16 : 18);
        antiCheatTitleHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new MessageDialog(requireContext(), GameText.getText(GameText.TextKey.anti_cheat),
                        GameText.getText(GameText.TextKey.anti_cheat_explained)).show();
            }
        });

        ViewScaler.setRightOrLeftMargin(antiCheatEnabled, 6, layoutDirection);
        // Same order as the private-game switch: restore the saved state first, then listen, then
        // size the switch to the shared target width.
        antiCheatEnabled.setChecked(antiCheat);
        antiCheatEnabled.setOnCheckedChangeListener(this::onAntiCheatChanged);
        LayoutWatcher.observe(antiCheatEnabled, new LayoutCallback() {
            @Override
            public void onLayout() {
                float width = 46.545456f;
                width = Dimens.scale(width);
                int width2 = antiCheatEnabled.getWidth();
                if (width2 == 0)
                    return;  // not measured yet
                float scale = width / width2;
                antiCheatEnabled.setScaleX(scale);
                antiCheatEnabled.setScaleY(scale);
            }
        });

        // num players
        numPlayersValue.setTypeface(GameText.localeMode == 0 ? FontProvider.get(requireContext()).getLtrTypeface() :
                FontProvider.get(requireContext()).getRtlTypeface());
        numPlayersValue.setTextColor(TEXT_DARK);
        // Unlike the text fields, the picker is sized through Dimens.scaleText directly: 18 for
        // localeMode 0 and 20 otherwise.
        numPlayersValue.setTextSize(GameText.localeMode == 0 ? Dimens.scaleText(18) : Dimens.scaleText(20));
        ViewScaler.setWidth(numPlayersValue, 70);
        // Saves every change, then updates the bot rows. For example, moving to 3 enables bot 1 at
        // full opacity and disables bot 2 at 0.3. Values other than 2, 3 or 4 are saved but leave
        // the rows as they were.
        numPlayersValue.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldVal, int newVal) {
                numPlayers = newVal;
                Prefs.with(requireContext()).putInt("multiplayer_num_players", numPlayers).apply();
                switch (numPlayers) {
                    case 4:
                        bot1Layout.setAlpha(0.3f);
                        bot1Value.setEnabled(false);
                        bot2Layout.setAlpha(0.3f);
                        bot2Value.setEnabled(false);
                        break;
                    case 3:
                        bot1Layout.setAlpha(1);
                        bot1Value.setEnabled(true);
                        bot2Layout.setAlpha(0.3f);
                        bot2Value.setEnabled(false);
                        break;
                    case 2:
                        bot1Layout.setAlpha(1);
                        bot1Value.setEnabled(true);
                        bot2Layout.setAlpha(1);
                        bot2Value.setEnabled(true);
                        break;
                }
            }
        });
        // Applies the saved count after the listener is in place; the bot rows were already set
        // from the same value above.
        numPlayersValue.setValue(numPlayers);

        // bot1
        bot1Value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Same 15-character cap, re-entry guard and trimming as the name field, saved
                // under multiplayer_bot1_name.
                String str = s.toString();
                if (str.length() > 15) {
                    str = str.substring(0, 15);
                    bot1Value.removeTextChangedListener(this);
                    bot1Value.setText(str);
                    bot1Value.setSelection(str.length());
                    bot1Value.addTextChangedListener(this);
                }
                bot1Name = str.trim();
                Prefs.with(requireContext()).putString("multiplayer_bot1_name", bot1Name).apply();
            }
        });
        // The loaded or default bot name passes through the watcher once, which saves it back to
        // Prefs.
        bot1Value.setText(bot1Name);
        bot1Value.setTypeface(GameText.localeMode == 0 ? FontProvider.get(requireContext()).getLtrTypeface() : FontProvider.get(requireContext()).getRtlTypeface());
        bot1Value.setTextColor(TEXT_DARK);
        if (GameText.localeMode == 0) {
            ViewScaler.setTextSize(bot1Value, 18);
        } else {
            ViewScaler.setTextSize(bot1Value, 22);
        }
        // Caret placement is queued like the name field's, after the text set above.
        bot1Value.post(this::moveBot1CursorToEnd);

        // bot2
        bot2Value.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Mirrors the bot 1 watcher for the second bot's field and key.
                String str = s.toString();
                if (str.length() > 15) {
                    str = str.substring(0, 15);
                    bot2Value.removeTextChangedListener(this);
                    bot2Value.setText(str);
                    bot2Value.setSelection(str.length());
                    bot2Value.addTextChangedListener(this);
                }
                bot2Name = str.trim();
                Prefs.with(requireContext()).putString("multiplayer_bot2_name", bot2Name).apply();
            }
        });
        // As for bot 1, the initial text goes through the watcher and is written to Prefs.
        bot2Value.setText(bot2Name);
        bot2Value.setTypeface(GameText.localeMode == 0 ? FontProvider.get(requireContext()).getLtrTypeface() : FontProvider.get(requireContext()).getRtlTypeface());
        bot2Value.setTextColor(TEXT_DARK);
        if (GameText.localeMode == 0) {
            ViewScaler.setTextSize(bot2Value, 18);
        } else {
            ViewScaler.setTextSize(bot2Value, 22);
        }
        bot2Value.post(this::moveBot2CursorToEnd);

        // Returns the inflated root, whose children were all bound, styled and given listeners
        // above.
        return view;
    }
}
