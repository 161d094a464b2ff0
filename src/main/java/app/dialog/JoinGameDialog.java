/*
 * Shows a dialog where the player enters a name and either starts without a code or, with the
 * private switch on, picks one of two connection types and types a five-digit game code. onCreate
 * binds and styles the views, loads the saved name, switch state, connection type and code from
 * Prefs, and attaches listeners that write each change straight back, so the form is the same when
 * it is reopened. The five code boxes share focus: a digit moves forward, delete on an empty box
 * moves back, and a pasted five-digit clip fills all of them. The start button checks the name and
 * code, then launches MultiplayerActivity with extras that describe the join.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.database.DataSetObserver;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SpinnerAdapter;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import ir.lorlevio.hokm.MultiplayerActivity;
import ir.lorlevio.hokm.R;

import app.layout.DrawableFactory;
import app.layout.Dimens;
import app.layout.LayoutCallback;
import app.layout.LayoutWatcher;
import app.layout.ViewScaler;

import app.storage.Prefs;

public class JoinGameDialog extends Dialog {

    /**
     * Kept because listeners, adapters and helpers need a Context for Prefs, fonts and intents
     * after the constructor returns.
     */
    Context context;

    /**
     * Mirrors of the saved preferences, loaded in onCreate and kept current by the listeners; the
     * start button's click handler reads them when it decides what to launch.
     */
    String playerName;
    boolean isPrivateGame;
    int connectionTypeIndex;

    LayoutInflater inflater;
    LinearLayout mainLayout;
    LinearLayout contentLayout;
    TextView titleView;

    RelativeLayout nameLayout;
    TextView nameTitle;
    AppCompatEditText nameInput;

    RelativeLayout privateGameLayout;
    TextView privateGameTitle;
    SwitchCompat privateGameSwitch;

    RelativeLayout connectionTypeLayout;
    TextView connectionTypeTitle;
    AppCompatSpinner connectionTypeSpinner;

    RelativeLayout gameCodeLayout;
    TextView gameCodeTitle;
    ConstraintLayout gameCodeValueLayout;
    /**
     * Five boxes of one digit each, left to right; the game code is their texts joined in index
     * order. The entries are only filled in onCreate, so every method that reads them must run
     * after it.
     */
    AppCompatEditText codeInputs[] = new AppCompatEditText[5];
    /**
     * Rows that all get the same locale-dependent height in onCreate.
     */
    ViewGroup rowLayouts[];

    Button startButton;

    /**
     * Start and end colors passed together to the start button's pressable rounded background.
     */
    public static final int GREEN_START = Color.parseColor("#33a86b"); // "#33a86b", "#2a8657"
    public static final int GREEN_END = Color.parseColor("#2a8657"); // "#33a86b", "#2a8657"
    public static final int TEXT_COLOR = Color.parseColor("#212121");
    public static final int SCRIM_COLOR = Color.parseColor("#30FFFFFF");

    /**
     * Window changes are made here, before any content is set, because requestFeature must come
     * before setContentView. The transparent background lets the white rounded rectangle on
     * mainLayout show its corners. The attributes are copied first so the dim flag is added to the
     * existing settings instead of replacing them.
     */
    public JoinGameDialog(Context context) {
        super(context);
        this.context = context;
        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            lp.copyFrom(getWindow().getAttributes());
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getWindow().setAttributes(lp);
        }
    }

    /**
     * Run through post from restoreLastCode, so the cursor is placed after the queued focus and
     * text changes have been handled.
     */
    private void moveCodeCursorToEnd(int index) {
        AppCompatEditText editText = codeInputs[index];
        editText.setSelection(editText.getText().length());
    }

    private void moveNameCursorToEnd() {
        nameInput.setSelection(nameInput.getText().length());
    }

    /**
     * Saves the switch at once, then shows or hides the code and connection rows and swaps the
     * button label. Hidden boxes keep their text. Turning the switch on reloads the saved code,
     * which overwrites whatever is in the boxes.
     */
    private void onPrivateGameToggled(CompoundButton buttonView, boolean isChecked) {
        isPrivateGame = isChecked;
        Prefs.getInstance(context)
                .putBoolean("multiplayer_join_private_game", isPrivateGame)
                .apply();
        if (isPrivateGame) {
            gameCodeLayout.setVisibility(View.VISIBLE);
            connectionTypeLayout.setVisibility(View.VISIBLE);
            startButton.setText(GameText.getText(GameText.TextKey.join_dialog_button));
            restoreLastCode();
        } else {
            gameCodeLayout.setVisibility(View.GONE);
            connectionTypeLayout.setVisibility(View.GONE);
            startButton.setText(GameText.getText(GameText.TextKey.start_scan));
        }
    }

    /**
     * Returning true consumes a delete on an empty box and moves focus one box back with the
     * cursor at its end; on box 0 it is consumed with no move. For a non-empty box the saved digit
     * is cleared and false lets the EditText delete the character itself, after which the box's
     * text watcher sees empty text.
     */
    private boolean onCodeKeyDown(int index, View view, int key, KeyEvent event) {
        if (key == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
            if (codeInputs[index].getText().toString().isEmpty()) {
                if (index > 0) {
                    codeInputs[index - 1].requestFocus();
                    AppCompatEditText editText = codeInputs[index - 1];
                    editText.setSelection(editText.getText().length());
                }
                return true;
            } else {
                Prefs.getInstance(getContext()).putString(Prefs.lastCodeKey(index), "").apply();
            }
        }
        return false;
    }

    /**
     * Each setText also fires that box's watcher, which saves the digit and moves focus forward,
     * so focus ends on the last box. The caller must pass text of at least five characters, or
     * charAt throws.
     */
    private void fillCodeFromText(CharSequence text, int index) {
        for (int i = 0; i < 5; i++) {
            codeInputs[i].setText(String.valueOf(text.charAt(i)));
            Prefs.getInstance(getContext()).putString(Prefs.lastCodeKey(i), text.charAt(i) + "").apply();
        }
    }

    /**
     * Only a primary clip whose first item is exactly five digits is used, for example "40213";
     * anything else, including an empty clipboard, leaves the boxes unchanged. The fill runs 100
     * ms later on the Handler of the calling thread.
     */
    private void pasteCode(int index, ContextMenu menu, View view, ContextMenu.ContextMenuInfo info) {
        ClipboardManager clipboard = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null && clip.getItemCount() > 0) {
                ClipData.Item item = clip.getItemAt(0);
                CharSequence text = item.getText();
                if (text != null && text.length() == 5 && text.toString().matches("\\d{5}")) {
                    new Handler().postDelayed(() -> fillCodeFromText(text, index), 100);
                }
            }
        }
    }

    /**
     * Reads the five saved digits under fixed keys, throws all of them away if any entry is
     * malformed, and otherwise puts them back into the boxes.
     */
    private void restoreLastCode() {
        String lastCode[] = new String[5];
        Prefs p = Prefs.getInstance(context);
        lastCode[0] = p.getString("multiplayer_join_last_code_1", "");
        lastCode[1] = p.getString("multiplayer_join_last_code_2", "");
        lastCode[2] = p.getString("multiplayer_join_last_code_3", "");
        lastCode[3] = p.getString("multiplayer_join_last_code_4", "");
        lastCode[4] = p.getString("multiplayer_join_last_code_5", "");

        boolean fix = false;
        for (int i = 0; i < 5; i++) {
            // An entry is malformed if it is longer than one character or is a single non-digit;
            // "12" or "a" sets fix, while "" and "7" pass.
            if (lastCode[i].length() > 1 || (lastCode[i].length() == 1 && !Character.isDigit(lastCode[i].charAt(0)))) {
                fix = true;
                break;
            }
        }

        // On bad data every key is cleared and written in one apply, the boxes are emptied and
        // focus goes to the first box.
        if (fix) {
            p.putString("multiplayer_join_last_code_1", "");
            p.putString("multiplayer_join_last_code_2", "");
            p.putString("multiplayer_join_last_code_3", "");
            p.putString("multiplayer_join_last_code_4", "");
            p.putString("multiplayer_join_last_code_5", "");
            p.apply();
            for (int i = 0; i < 5; i++) {
                codeInputs[i].setText("");
            }
            codeInputs[0].requestFocus();
            return;
        }

        // The descending loop leaves focusIndex on the lowest empty box. Example: saved
        // "1","2","","","" gives 4, 3, then 2, so focus lands on the third box; if every box is
        // filled, focus stays on the last one.
        int focusIndex = 4;
        for (int i = 4; i >= 0; i--) {
            if (lastCode[i].isEmpty()) {
                focusIndex = i;
            }
            codeInputs[i].setText(lastCode[i]);
        }
        codeInputs[focusIndex].requestFocus();
        final int cursorIndex = focusIndex;
        codeInputs[focusIndex].post(() -> moveCodeCursorToEnd(cursorIndex));
    }

    /**
     * Maps spinner positions to labels: 0 and 1 have text, and any other index gives an empty
     * string.
     */
    public String getConnectionTypeLabel(int index) {
        String str = "";
        switch (index) {
            case 0:
                str = GameText.getText(GameText.TextKey.bluetooth);
                break;
            case 1:
                str = GameText.getText(GameText.TextKey.wifi);
                break;
        }
        return str;
    }

    /**
     * Gaps close up: boxes "1","2","","4","5" give "1245". The start button then rejects it
     * because it parses below 11111.
     */
    public String getGameCode() {
        StringBuilder s = new StringBuilder();
        for (AppCompatEditText cdi : codeInputs) s.append(cdi.getText().toString());
        return s.toString();
    }

    /**
     * Order matters here. Views are bound before restoreLastCode reads the boxes, and that first
     * restore runs before the code watchers are attached, so its setText calls neither save digits
     * nor move focus.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_join_game);
        setCancelable(true);

        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Defaults on first use are an empty name, switch off and connection position 0.
        playerName = Prefs.getInstance(context).getString("multiplayer_name", "");
        isPrivateGame = Prefs.getInstance(context).getBoolean("multiplayer_join_private_game", false);
        connectionTypeIndex = Prefs.getInstance(context).getInt("multiplayer_join_connection_type", 0);

        mainLayout = findViewById(R.id.main);
        contentLayout = findViewById(R.id.content);
        titleView = findViewById(R.id.title);

        nameLayout = findViewById(R.id.name_layout);
        nameTitle = findViewById(R.id.name_title);
        nameInput = findViewById(R.id.name_value);

        privateGameLayout = findViewById(R.id.private_game_layout);
        privateGameTitle = findViewById(R.id.private_game_title);
        privateGameSwitch = findViewById(R.id.private_game_enabled);

        connectionTypeLayout = findViewById(R.id.connection_type_layout);
        connectionTypeTitle = findViewById(R.id.connection_type_title);
        connectionTypeSpinner = findViewById(R.id.connection_type_value);

        gameCodeLayout = findViewById(R.id.game_code_layout);
        gameCodeTitle = findViewById(R.id.game_code_title);
        gameCodeValueLayout = findViewById(R.id.game_code_value_layout);
        codeInputs[0] = findViewById(R.id.game_code_value_1);
        codeInputs[1] = findViewById(R.id.game_code_value_2);
        codeInputs[2] = findViewById(R.id.game_code_value_3);
        codeInputs[3] = findViewById(R.id.game_code_value_4);
        codeInputs[4] = findViewById(R.id.game_code_value_5);

        startButton = findViewById(R.id.start);

        rowLayouts = new ViewGroup[]{
                nameLayout,
                privateGameLayout,
                connectionTypeLayout,
                gameCodeLayout,
        };

        mainLayout.setBackground(DrawableFactory.roundedRect(Color.WHITE, Dimens.dpToPx(4)));

        int direction = GameText.localeMode == 0 ? View.LAYOUT_DIRECTION_LTR : View.LAYOUT_DIRECTION_RTL;
        mainLayout.setLayoutDirection(direction);

        // The dialog width is whichever is smaller: 90% of the screen's shortest side or 320
        // scaled dp.
        ViewScaler.setWidthPx(mainLayout, Math.min((int) (ViewScaler.getShortestSideCopy() * 0.9f), Dimens.scaledDp(320)));
        ViewScaler.setPadding(mainLayout, 0, 10, 0, 10);

        // Rows are taller when localeMode is not 0, matching the larger 22 text size used for
        // labels in that mode.
        int rowHeight = GameText.localeMode == 0 ? 46 : 52;

        if (GameText.localeMode == 0) {
            ViewScaler.setPadding(contentLayout, 20, 4, 20, 0);
            for (ViewGroup child : rowLayouts) ViewScaler.setHeight(child, rowHeight);
        } else {
            ViewScaler.setPadding(contentLayout, 20, 4, 20, 0);
            for (ViewGroup child : rowLayouts) ViewScaler.setHeight(child, rowHeight);
        }

        ViewScaler.setTextSize(titleView, 20);
        titleView.setText(GameText.getText(GameText.TextKey.join_game));
        titleView.setTypeface(GameText.localeMode == 0 ? FontProvider.getInstance(context).getLtrFont() : FontProvider.getInstance(context).getRtlTitleFont());
        titleView.setTextColor(TEXT_COLOR);
        ViewScaler.setPadding(titleView, 8);

        final TextView texts[] = {
                nameTitle,
                privateGameTitle,
                connectionTypeTitle,
                gameCodeTitle,
        };

        final String labels[] = {
                GameText.getText(GameText.TextKey.your_name),
                GameText.getText(GameText.TextKey.private_game),
                GameText.getText(GameText.TextKey.connection_type),
                GameText.getText(GameText.TextKey.game_code),
        };

        for (int i = 0; i < texts.length; i++) {
            TextView text = texts[i];
            if (GameText.localeMode == 0) {
                text.setTypeface(FontProvider.getInstance(context).getLtrFont());
                ViewScaler.setTextSize(text, 18);
            } else {
                text.setTypeface(FontProvider.getInstance(context).getRtlFont());
                ViewScaler.setTextSize(text, 22);
            }
            text.setTextColor(TEXT_COLOR);
            text.setText(labels[i]);
        }

        nameInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String text = s.toString();
                // Names longer than 15 characters are cut to 15. The listener is removed around
                // setText so the change does not re-enter this method, and the cursor is moved to
                // the end of the cut text.
                if (text.length() > 15) {
                    text = text.substring(0, 15);
                    nameInput.removeTextChangedListener(this);
                    nameInput.setText(text);
                    nameInput.setSelection(text.length());
                    nameInput.addTextChangedListener(this);
                }

                // The trimmed value is what gets stored and checked, so a name of only spaces
                // becomes "" and the start button refuses it.
                playerName = text.trim();

                Prefs.getInstance(context).putString("multiplayer_name", playerName).apply();
            }
        });

        // Setting the saved name fires the watcher above, which writes the same value back to
        // Prefs.
        nameInput.setText(playerName);
        nameInput.setTypeface(GameText.localeMode == 0 ? FontProvider.getInstance(context).getLtrFont() : FontProvider.getInstance(context).getRtlFont());
        nameInput.setTextColor(TEXT_COLOR);
        if (GameText.localeMode == 0)
            ViewScaler.setTextSize(nameInput, 18);
        else
            ViewScaler.setTextSize(nameInput, 22);

        // Posted so the cursor goes to the end after the text set above has been applied.
        nameInput.post(() -> moveNameCursorToEnd());

        ViewScaler.setRightOrLeftMargin(privateGameSwitch, 6, direction);
        // The saved state is applied before the listener is attached, so restoring it does not
        // write Prefs or change the button.
        privateGameSwitch.setChecked(isPrivateGame);
        privateGameSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> onPrivateGameToggled(buttonView, isChecked));

        // scale the switch to a fixed width once it has been laid out
        LayoutWatcher.observe(privateGameSwitch, new LayoutCallback() {
            @Override
            public void onLayout() {
                // Scales the switch so its drawn width equals the fixed dp target. A width of 0
                // means it has not been measured yet, and dividing by it would give infinity.
                // Example: measured 120 px and a target of 90 px give ratio 0.75 on both axes,
                // which keeps its shape.
                float wh = Dimens.dpToPxFloat(46.545456f);
                int width = privateGameSwitch.getWidth();
                if (width == 0) return;
                float ratio = wh / (float) width;
                privateGameSwitch.setScaleX(ratio);
                privateGameSwitch.setScaleY(ratio);
            }
        });

        // Sets the first visibility without the toggle handler; the matching button label is set
        // near the end of onCreate.
        if (isPrivateGame) {
            gameCodeLayout.setVisibility(View.VISIBLE);
            connectionTypeLayout.setVisibility(View.VISIBLE);
            restoreLastCode();
        } else {
            gameCodeLayout.setVisibility(View.GONE);
            connectionTypeLayout.setVisibility(View.GONE);
        }

        ViewScaler.setWidth(gameCodeValueLayout, 140);
        for (int i = 0; i < 5; i++)
            ViewScaler.setTextSize(codeInputs[i], 18);

        for (int i = 0; i < 5; i++) {
            final int index = i;
            final AppCompatEditText et = codeInputs[index];
            et.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    // Exactly one digit is saved under this box's key and moves focus to the next
                    // box, or stays on box 4. Anything else, such as empty text or a second
                    // character typed into a filled box, empties the box. That branch does not
                    // change the saved value.
                    if (s.length() == 1 && Character.isDigit(s.charAt(0))) {
                        Prefs.getInstance(getContext()).putString(Prefs.lastCodeKey(index), s + "").apply();
                        if (index < 4) codeInputs[index + 1].requestFocus();
                    } else {
                        // Detaching the watcher stops setText("") from firing this method again.
                        et.removeTextChangedListener(this);
                        et.setText("");
                        et.addTextChangedListener(this);
                    }
                }
            });

            // index is captured per box so each listener knows its place in codeInputs. Long-press
            // opens the context menu, which runs the paste check.
            et.setOnKeyListener((v, keyCode, event) -> onCodeKeyDown(index, v, keyCode, event));
            et.setOnCreateContextMenuListener((menu, v, menuInfo) -> pasteCode(index, menu, v, menuInfo));
        }

        if (GameText.localeMode != 0) {
            ViewScaler.setRightOrLeftMargin(connectionTypeSpinner, 8, direction);
        }

        // A fixed two-item adapter. Items and ids are unused and labels come from
        // getConnectionTypeLabel, so the observer methods have nothing to notify.
        connectionTypeSpinner.setAdapter(new SpinnerAdapter() {

            @Override
            public void registerDataSetObserver(DataSetObserver observer) {

            }

            @Override
            public void unregisterDataSetObserver(DataSetObserver observer) {

            }

            @Override
            public View getDropDownView(int position, View convertView, ViewGroup parent) {
                // Dropdown rows use their own layout with a white background and padding; the
                // closed spinner uses getView below.
                View v = inflater.inflate(R.layout.item_connection_type_spinner, null);
                v.setBackgroundColor(Color.WHITE);
                ViewScaler.setPaddingFloat(v, 5);
                ViewScaler.setPaddingSides(v, 10);
                TextView text = v.findViewById(R.id.text);
                text.setTypeface(GameText.localeMode == 0 ? FontProvider.getInstance(context).getLtrFont() : FontProvider.getInstance(context).getRtlFont());
                text.setText(getConnectionTypeLabel(position));
                text.setTextColor(TEXT_COLOR);
                int textSize = GameText.localeMode == 0 ? 18 : 20;
                ViewScaler.setTextSize(text, textSize);

                return v;
            }

            @Override
            public int getCount() {
                return 2;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public boolean hasStableIds() {
                return false;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                View v = inflater.inflate(R.layout.item_spinner_dropdown, null);
                TextView text = v.findViewById(R.id.text);
                text.setTypeface(GameText.localeMode == 0 ? FontProvider.getInstance(context).getLtrFont() : FontProvider.getInstance(context).getRtlFont());
                text.setText(getConnectionTypeLabel(position));
                text.setTextColor(TEXT_COLOR);
                int textSize = GameText.localeMode == 0 ? 18 : 20;
                ViewScaler.setTextSize(text, textSize);
                return v;
            }

            @Override
            public int getItemViewType(int position) {
                return 0;
            }

            @Override
            public int getViewTypeCount() {
                return 1;
            }

            @Override
            public boolean isEmpty() {
                return false;
            }
        });

        // Restores the saved position before the listener is attached; each later selection is
        // saved at once.
        connectionTypeSpinner.setSelection(connectionTypeIndex);
        connectionTypeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                connectionTypeIndex = position;
                Prefs.getInstance(context)
                        .putInt("multiplayer_join_connection_type", connectionTypeIndex)
                        .apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

        startButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // playerName is the trimmed name kept by the name watcher, so only non-blank names
                // get past this check.
                if (!playerName.equals("")) {
                    // Without the private switch, no code or connection type is sent, only
                    // server=false and private=false.
                    if (!isPrivateGame) {
                        Intent i = new Intent(context, MultiplayerActivity.class);
                        i.putExtra("server", false);
                        i.putExtra("private", false);
                        context.startActivity(i);
                        dismiss();
                    } else {
                        String code = getGameCode();
                        if (!code.equals("")) {
                            try {
                                // Accepts values from 11111 to 99999 after parsing. "12345"
                                // passes. "01234" parses to 1234 and fails, and so does any code
                                // with fewer than five digits. Any parse failure also shows the
                                // toast and keeps the dialog open.
                                int codeInt = Integer.parseInt(code);
                                if (codeInt < 11111 || codeInt > 99999) throw new Exception("bad code");
                            } catch (Exception e) {
                                Toast.makeText(context, GameText.getText(GameText.TextKey.enter_game_code), Toast.LENGTH_SHORT).show();
                                return;
                            }
                            // On success the code is sent as the joined string, not the parsed
                            // int, together with the spinner position.
                            Intent i = new Intent(context, MultiplayerActivity.class);
                            i.putExtra("server", false);
                            i.putExtra("code", code);
                            i.putExtra("connection_type", connectionTypeIndex);
                            context.startActivity(i);
                            dismiss();
                        } else {
                            Toast.makeText(context, GameText.getText(GameText.TextKey.enter_game_code), Toast.LENGTH_SHORT).show();
                        }
                    }

                } else {
                    Toast.makeText(context, GameText.getText(GameText.TextKey.enter_your_name), Toast.LENGTH_SHORT).show();
                }
            }
        });

        // Same label choice as onPrivateGameToggled, applied once for the restored switch state.
        startButton.setText(GameText.getText(isPrivateGame ? GameText.TextKey.join_dialog_button : GameText.TextKey.start_scan));
        startButton.setTextColor(Color.WHITE);

        if (GameText.localeMode == 0) {
            ViewScaler.setTextSize(startButton, 20);
        } else {
            ViewScaler.setTextSize(startButton, 22);
        }
        startButton.setBackground(DrawableFactory.pressableRoundedRect(GREEN_START, GREEN_END, Dimens.dpToPx(5), 0));
        startButton.setTypeface(GameText.localeMode == 0 ? FontProvider.getInstance(context).getLtrButtonFont() : FontProvider.getInstance(context).getRtlButtonFont());

        ViewScaler.setTopMargin(startButton, 5);
        ViewScaler.setRightMargin(startButton, 10);
        // Padding is reset to zero first, then only the vertical padding is set per locale: 14
        // when localeMode is 0, 10 otherwise.
        ViewScaler.setPaddingSides(startButton, 0);
        ViewScaler.setPaddingFloat(startButton, 0);

        if (GameText.localeMode == 0) {
            ViewScaler.setPaddingFloat(startButton, 14);
        } else {
            ViewScaler.setPaddingFloat(startButton, 10);
        }
    }
}
