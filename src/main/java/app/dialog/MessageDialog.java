/*
 * Shows an alert that cannot be cancelled by back press or an outside tap, with a title, a message
 * and a single OK button, built from the dialog_alert layout in onCreate. Text sizes, margins and
 * fonts depend on GameText.localeMode: 0 gives the smaller English sizes and fonts, and any other
 * value gives the larger Persian ones. All sizes go through ViewScaler.
 */
package app.dialog;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.lorlevio.hokm.R;

import app.layout.ViewScaler;

public class MessageDialog extends Dialog {

    Context context;
    String title;
    String message;
    TextView titleView;
    TextView messageView;
    Button dismissButton;
    LinearLayout textLayout;

    /**
     * Title and message are only stored here and reach the views in onCreate.
     */
    public MessageDialog(Context context, String title, String message) {
        super(context);
        this.context = context;
        this.title = title;
        this.message = message;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before setContentView, or the window feature request fails.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_alert);
        // Back press and outside taps no longer close the dialog, but the OK button still closes
        // it through cancel().
        setCancelable(false);
        titleView = findViewById(R.id.title);
        messageView = findViewById(R.id.text);
        dismissButton = findViewById(R.id.dismiss);
        textLayout = findViewById(R.id.text_layout);
        // Padding is applied to left, top and right, with zero at the bottom.
        ViewScaler.setPaddings(textLayout, 12, 12, 12, 0);

        if (GameText.localeMode == 0) {
            ViewScaler.setTextSize(messageView, 16);
            ViewScaler.setTopMargin(messageView, 8);
        } else {
            ViewScaler.setTextSize(messageView, 20);
            ViewScaler.setTopMargin(messageView, 12);
        }
        messageView.setText(message);
        ViewScaler.setWidth(messageView, 260);
        ViewScaler.setHorizontalMargins(messageView, 5);

        if (GameText.localeMode == 0) {
            ViewScaler.setTextSize(titleView, 20);
        } else {
            ViewScaler.setTextSize(titleView, 24);
        }
        titleView.setText(title);

        // Only the English branch resets the button's top margin; the Persian branch keeps the
        // margin from the layout.
        if (GameText.localeMode == 0) {
            ViewScaler.setTextSize(dismissButton, 16);
            ViewScaler.setTopMargin(dismissButton, 0);
        } else {
            ViewScaler.setTextSize(dismissButton, 18);
        }
        dismissButton.setOnClickListener(view -> onDismissClicked(view));
        dismissButton.setText(GameText.getText(GameText.TextKey.ok));

        if (GameText.localeMode == 0) {
            titleView.setTypeface(FontProvider.getInstance(context).getEnglishBold());
            messageView.setTypeface(FontProvider.getInstance(context).getEnglishRegular());
            dismissButton.setTypeface(FontProvider.getInstance(context).getEnglishBold());
        } else {
            titleView.setTypeface(FontProvider.getInstance(context).getPersianBold());
            messageView.setTypeface(FontProvider.getInstance(context).getPersianMedium());
            dismissButton.setTypeface(FontProvider.getInstance(context).getPersianRegular());
        }
    }

    /**
     * cancel() also dismisses the dialog and runs any cancel listener the caller has set.
     */
    private void onDismissClicked(View view) {
        cancel();
    }
}
