/*
 * Offers New game and Continue buttons, each of which starts GameActivity. The constructor sets up
 * the window before any content exists: a transparent background, no title, and dimming behind the
 * dialog. onCreate inflates the layout, then styles and wires the two buttons. Continue first asks
 * the hosting MainActivity whether a saved game exists, and launches only if one does, with the
 * "continue" extra set to true. The dialog therefore has to be built with a MainActivity context.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Toast;

import ir.lorlevio.hokm.GameActivity;
import ir.lorlevio.hokm.MainActivity;
import ir.lorlevio.hokm.R;

import app.layout.Dimens;
import app.layout.DrawableFactory;
import app.layout.ViewScaler;

public class GameTypeDialog2 extends Dialog {

    Button newGameButton;
    Button continueButton;
    Context context;

    public GameTypeDialog2(Context context) {
        super(context);
        this.context = context;
        if (this.getWindow() != null) {
            this.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // 1 is Window.FEATURE_NO_TITLE. Window features must be requested before content is
            // set, which this constructor call guarantees.
            this.getWindow().requestFeature(1);
            // Copies the current attributes, adds dim-behind, and writes them back so the other
            // flags stay as they were.
            WindowManager.LayoutParams wlp = new WindowManager.LayoutParams();
            wlp.copyFrom(this.getWindow().getAttributes());
            wlp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            this.getWindow().setAttributes(wlp);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_game_type);
        setCancelable(true);

        View mainLayout = findViewById(R.id.main);

        mainLayout.setBackground(DrawableFactory.createRoundedBackground(Color.parseColor("#4CAF50"), Dimens.toPx(5)));
        ViewScaler.setPaddings(mainLayout, 40, 40, 40, 40);

        newGameButton = findViewById(R.id.new_game);
        continueButton = findViewById(R.id.continue_game);

        // Both buttons are styled in the loop below. Its bound of 2 matches the length of this
        // array.
        Button[] buttons = new Button[]{newGameButton, continueButton};
        newGameButton.setText(GameText.getText(TextKey.new_game));
        continueButton.setText(GameText.getText(TextKey.continue_game));

        ViewScaler.setTopMargin(continueButton, 10);

        for (int i = 0; i < 2; i++) {

            Button btn = buttons[i];
            btn.setTextColor(Color.WHITE);
            ViewScaler.setWidth(btn, 160);
            // Mode 0 uses the left-to-right title font with more padding and smaller text (18 and
            // 20) than other modes (10 and 26).
            if (GameText.localeMode == 0) {
                btn.setTypeface(FontProvider.getInstance(context).getLtrTitleFont());
                ViewScaler.setPaddingFloat(btn, 18);
                ViewScaler.setTextSize(btn, 20);
            } else {
                ViewScaler.setPaddingFloat(btn, 10);
                btn.setTypeface(FontProvider.getInstance(context).getRtlButtonFont());
                ViewScaler.setTextSize(btn, 26);
            }
        }

        newGameButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                Intent intent = new Intent(context, GameActivity.class);
                context.startActivity(intent);
                // The dialog closes only once a game launch has been requested.
                dismiss();
            }
        });

        continueButton.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // The cast throws ClassCastException if the context is not a MainActivity. With no
                // saved game, a toast appears and the dialog stays open.
                if (!((MainActivity) context).hasSavedGame()) {
                    Toast.makeText(context, GameText.getText(TextKey.no_saved_game), Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent intent = new Intent(context, GameActivity.class);
                // Only this path sets the "continue" extra. New game starts GameActivity without
                // it.
                intent.putExtra("continue", true);
                context.startActivity(intent);
                dismiss();
            }
        });
    }
}
