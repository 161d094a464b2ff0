/*
 * Shows a confirm-exit dialog with a caller-supplied message and two localized buttons, and
 * reports the choice through the exitGame callback. Exit dismisses the dialog and passes true.
 * Continue cancels it, which fires the cancel listener and passes false. Any other cancel of the
 * dialog, such as the back key, passes false the same way. Text sizes and fonts depend on
 * GameText.localeMode, and mode 0 uses the left-to-right set.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.lorlevio.hokm.R;

import app.layout.ViewScaler;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public abstract class ExitDialogHelper {

    public static final void show(Activity activity, String txt, Function1<Boolean, Unit> exitGame) {
        Dialog dialog = new Dialog(activity);
        Window window = dialog.getWindow();
        // Color 0 is fully transparent, so only the layout's own background is drawn.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_exit);

        TextView textView = dialog.findViewById(R.id.dialog_exit_text);
        Button exitButton = dialog.findViewById(R.id.dialog_exit_exit_button);
        Button continueButton = dialog.findViewById(R.id.dialog_exit_continue_button);
        LinearLayout buttonsLayout = dialog.findViewById(R.id.buttons);

        ViewScaler.Scaler scaler = ViewScaler.helper;
        View mainView = dialog.findViewById(R.id.main);
        scaler.setPadding(mainView, 5);
        scaler.setPadding(textView, 10);

        // Mode 0 uses smaller text than other modes: 20 and 18 against 22 and 20.
        if (GameText.localeMode == 0) {
            scaler.setTextSizeScaled(textView, 20);
            scaler.setTextSizeScaled(exitButton, 18);
            scaler.setTextSizeScaled(continueButton, 18);
        } else {
            scaler.setTextSizeScaled(textView, 22);
            scaler.setTextSizeScaled(exitButton, 20);
            scaler.setTextSizeScaled(continueButton, 20);
        }

        scaler.setTopMargin(buttonsLayout, 10);
        exitButton.setText(GameText.getText(TextKey.exit_dialog_exit));
        continueButton.setText(GameText.getText(TextKey.exit_dialog_continue));
        textView.setText(txt);

        if (GameText.localeMode == 0) {
            textView.setTypeface(FontProvider.getInstance(activity).getLtrTextFont());
            exitButton.setTypeface(FontProvider.getInstance(activity).getLtrTitleFont());
            continueButton.setTypeface(FontProvider.getInstance(activity).getLtrTitleFont());
        } else {
            textView.setTypeface(FontProvider.getInstance(activity).getRtlTextFont());
            exitButton.setTypeface(FontProvider.getInstance(activity).getRtlButtonFont());
            continueButton.setTypeface(FontProvider.getInstance(activity).getRtlButtonFont());
        }

        exitButton.setOnClickListener(view -> onExitConfirm(dialog, exitGame, view));
        continueButton.setOnClickListener(view -> onContinueClick(dialog, view));
        dialog.setOnCancelListener(dialogInterface -> onCancel(exitGame, dialogInterface));

        dialog.show();
    }

    /**
     * Uses dismiss rather than cancel so the cancel listener does not also report false after true
     * has been sent.
     */
    private static final void onExitConfirm(Dialog dialog, Function1<Boolean, Unit> exitGame, View view) {
        dialog.dismiss();
        exitGame.invoke(true);
    }

    /**
     * Uses cancel rather than dismiss so that onCancel runs and the callback receives false.
     */
    private static final void onContinueClick(Dialog dialog, View view) {
        dialog.cancel();
    }

    /**
     * The only place that reports false. It is reached from Continue and from any other cancel of
     * the dialog.
     */
    private static final void onCancel(Function1<Boolean, Unit> exitGame, DialogInterface dialogInterface) {
        exitGame.invoke(false);
    }
}
