/*
 * Offers the choice between hosting and joining a game as two styled buttons on a rounded panel.
 * The constructor prepares the window (transparent background, no title, dim behind) before any
 * content exists. onCreate builds the panel and styles both buttons in one loop, with sizes and
 * fonts chosen by GameText.localeMode. Host hands off to MainActivity.showDialogFragment and join
 * opens a JoinGameDialog; either one then dismisses this dialog.
 */
package app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import ir.lorlevio.hokm.MainActivity;
import ir.lorlevio.hokm.R;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.layout.Dimens;
import app.layout.DrawableFactory;
import app.layout.ViewScaler;

// اضافه کردن فاصله بین دکمه ها
// رفتاری که زمان کلیک روی دکمه اولی اتفاق میوفته
// و همینطور برای دکمه دوم
public class GameTypeDialog extends Dialog {

    /**
     * Must be a MainActivity, because the host button casts it; any other Context throws
     * ClassCastException there.
     */
    Context context;

    Button newGameButton;
    Button continueGameButton;

    public GameTypeDialog(Context context) {
        super(context);

        this.context = context;

        if (getWindow() != null) {
            getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // requestFeature must run before content is set, which is why it is done here in the
            // constructor.
            getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            WindowManager.LayoutParams params = new WindowManager.LayoutParams();
            params.copyFrom(getWindow().getAttributes());
            params.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            getWindow().setAttributes(params);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(R.layout.dialog_game_type);

        setCancelable(true);

        View main = findViewById(R.id.main);
        main.setBackground(DrawableFactory.createRoundedRect(Color.parseColor("#4CAF50"), Dimens.toPixels(5)));
        ViewScaler.setPaddings(main, 40, 40, 40, 40);

        newGameButton = findViewById(R.id.new_game);
        continueGameButton = findViewById(R.id.continue_game);

        final Button[] buttons = {newGameButton, continueGameButton};

        newGameButton.setText(GameText.getText(GameText.TextKey.host_game));
        continueGameButton.setText(GameText.getText(GameText.TextKey.join_game));

        ViewScaler.setTopMargin(continueGameButton, 10);

        // LTR uses text size 20 with the title font and padding 18, while RTL uses size 26 with
        // padding 10 and the button font. The text size is applied after the branch so both cases
        // share one call.
        for (Button button : buttons) {
            button.setTextColor(Color.WHITE);
            ViewScaler.setWidth(button, 160);

            int textSize;
            if (GameText.localeMode == 0) {
                textSize = 20;
                button.setTypeface(FontProvider.getInstance(context).getLtrTitleTypeface());
                ViewScaler.setPaddingFloat(button, 18);
            } else {
                textSize = 26;
                ViewScaler.setPaddingFloat(button, 10);
                button.setTypeface(FontProvider.getInstance(context).getRtlButtonTypeface());
            }
            ViewScaler.setTextSize(button, textSize);
        }

        newGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((MainActivity) context).showDialogFragment();
                GameTypeDialog.this.dismiss();
            }
        });
        continueGameButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The join dialog is shown with the same context before this one is dismissed.
                new JoinGameDialog(context).show();
                GameTypeDialog.this.dismiss();
            }
        });
    }
}
