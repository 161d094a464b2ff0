/*
 * Builds and shows an end-of-game dialog with a title, an icon, up to two name/score rows and one
 * or two buttons. The constructor does all the setup: window styling, then the content view, then
 * layout direction and typefaces picked from GameText.localeMode, then the row texts and button
 * handlers. Each button dismisses the dialog before running its callback. The caller only needs to
 * call show() afterwards, which returns the underlying Dialog.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import ir.lorlevio.hokm.R;

public class GameFinishedDialog {

    /**
     * Owned by this wrapper and shared by both click handlers, which dismiss it before running
     * their callbacks.
     */
    private Dialog dialog;

    /**
     * names must hold at least two entries. scores needs a value at each index whose name is
     * non-null. negativeCallback is required whenever negativeText is non-null.
     */
    public GameFinishedDialog(Context context, 
                              int width, 
                              int height, 
                              String title, 
                              int iconId,
                              String[] names, 
                              int[] scores, 
                              String positiveText, 
                              String negativeText, 
                              final ActionCallback positiveCallback, 
                              final ActionCallback negativeCallback) {
        dialog = new Dialog(context);
        if (dialog.getWindow() != null) {
            // A transparent window background lets the layout's own background shape show. The
            // no-title feature has to be requested here, before setContentView, because Android
            // rejects feature requests once content has been added.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);

            WindowManager.LayoutParams lp = new WindowManager.LayoutParams();
            // The current attributes are copied first so that only the size and the dim flag
            // change and the window's other settings are kept.
            lp.copyFrom(dialog.getWindow().getAttributes());
            lp.width = width;
            lp.height = height;
            lp.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
            dialog.getWindow().setAttributes(lp);
        }
        dialog.setContentView(R.layout.dialog_game_finished);

        // Mode 0 gets left-to-right layout and English typefaces. Any other value gets
        // right-to-left layout and the default or text typefaces.
        if (GameText.localeMode == 0) {
            dialog.findViewById(R.id.root).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            dialog.findViewById(R.id.root).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }

        ImageView dialogIcon = (ImageView) dialog.findViewById(R.id.dialog_icon);
        TextView dialogTitle = (TextView) dialog.findViewById(R.id.dialog_title);
        TextView[] textNames = new TextView[] {
                (TextView) dialog.findViewById(R.id.name0),
                (TextView) dialog.findViewById(R.id.name1)
        };
        TextView[] textScores = new TextView[] {
                (TextView) dialog.findViewById(R.id.score0),
                (TextView) dialog.findViewById(R.id.score1)
        };
        TextView[] textDots = new TextView[] {
                (TextView) dialog.findViewById(R.id.dots0),
                (TextView) dialog.findViewById(R.id.dots1)
        };
        Button dismissButton = (Button) dialog.findViewById(R.id.button_1);
        Button restartButton = (Button) dialog.findViewById(R.id.button_2);

        if (GameText.localeMode == 0) {
            dialogTitle.setTypeface(FontProvider.getInstance(context).getEnglishTitleTypeface());
            dismissButton.setTypeface(FontProvider.getInstance(context).getEnglishTypeface());
            // The extra top and bottom padding from resources is applied only in mode 0 and only
            // to the first button.
            int padding = (int) context.getResources().getDimension(R.dimen.game_finished_dismiss_button_top_bottom_padding);
            dismissButton.setPadding(dismissButton.getPaddingLeft(), padding, dismissButton.getPaddingRight(), padding);
        } else {
            dialogTitle.setTypeface(FontProvider.getInstance(context).getTitleTypeface());
            dismissButton.setTypeface(FontProvider.getInstance(context).getDefaultTypeface());
        }


        // The loop bound is fixed at two to match the two view rows, so any extra entries in names
        // or scores are ignored.
        for (int i = 0; i < 2; i++) {
            // A null name hides the whole row: the name, the score and the dots. Its score is
            // never read in that case.
            if (names[i] == null) {
                textScores[i].setVisibility(View.GONE);
                textNames[i].setVisibility(View.GONE);
                textDots[i].setVisibility(View.GONE);
            } else {
                if (GameText.localeMode == 0) {
                    textScores[i].setTypeface(FontProvider.getInstance(context).getEnglishTypeface());
                    textNames[i].setTypeface(FontProvider.getInstance(context).getEnglishTypeface());
                    textDots[i].setTypeface(FontProvider.getInstance(context).getEnglishTypeface());
                } else {
                    textScores[i].setTypeface(FontProvider.getInstance(context).getTextTypeface());
                    textNames[i].setTypeface(FontProvider.getInstance(context).getTextTypeface());
                    textDots[i].setTypeface(FontProvider.getInstance(context).getTextTypeface());
                }
                textNames[i].setText(names[i]);
                // The score is formatted under the default locale, so its digits follow that
                // locale.
                textScores[i].setText(String.format("%d", scores[i]));
            }
        }

        dialogTitle.setText(title);
        dialogIcon.setImageResource(iconId);
        dismissButton.setText(positiveText);
        // The first button is always wired, and a null positiveCallback would fail only when the
        // button is tapped.
        dismissButton.setOnClickListener(v -> dismissAndRun(positiveCallback, v));
        // The second button is only made visible when negativeText is given. In that case the
        // first button switches to the red background to set the pair apart.
        if (negativeText != null) {
            dismissButton.setBackgroundResource(R.drawable.dialog_button_red);
            restartButton.setVisibility(View.VISIBLE);
            restartButton.setTypeface(FontProvider.getInstance(context).getDefaultTypeface());
            restartButton.setText(negativeText);
            restartButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    negativeCallback.onAction();
                }
            });
        }
        // Back presses and outside touches will not close the dialog, so the buttons are the
        // normal way out.
        dialog.setCancelable(false);
    }

    private void dismissAndRun(ActionCallback runnable, View v) {
        dialog.dismiss();
        runnable.onAction();
    }

    public Dialog show() {
        dialog.show();
        return dialog;
    }

    public interface ActionCallback {
        public void onAction();
    }
}
