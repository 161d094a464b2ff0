/*
 * Shows an update prompt built from a layout resource. showUpdateDialog scales padding, margins,
 * heights and text sizes through ViewScaler and picks sizes and fonts by GameText.localeMode. It
 * then sets the message and button labels and wires the two buttons before showing the dialog. The
 * negative button only dismisses; the positive button dismisses and then tries the store page,
 * first through a store app and then through a web link.
 */
package ui.update;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import ir.lorlevio.hokm.R;

import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.layout.ViewScaler;

public abstract class UpdateDialog{
	private static void dismissDialog(Dialog dialog,View view){
		dialog.dismiss();
	}

	/**
	 * Dismisses first, so the dialog closes even when neither link can be opened. Both launch
	 * attempts catch ActivityNotFoundException, so a tap does not throw it.
	 */
	private static void openStore(Dialog dialog,Context context,View view){
		dialog.dismiss();
	 
		try{
			context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.example.cardgame")));
		}catch(ActivityNotFoundException e){
			// No store app installed: open the store page in a browser instead
			try{
				context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=com.example.cardgame")));
			}catch(ActivityNotFoundException e2){
				// Neither a store app nor a browser: nothing to open
			}
		}
	}
   
    public static final void showUpdateDialog(final Context context,String textStr){
    	final Dialog dialog = new Dialog(context);
        Window window = dialog.getWindow();
        // Color 0 is fully transparent, so the window draws no default background behind the
        // layout.
        window.setBackgroundDrawable(new ColorDrawable(0));
        dialog.setContentView(R.layout.dialog_update);
        LinearLayout mainLayout = (LinearLayout)dialog.findViewById(R.id.main);
        TextView textView = (TextView)dialog.findViewById(R.id.dialog_update_text);
        Button noButton = (Button)dialog.findViewById(R.id.dialog_update_no_button);
        Button yesButton = (Button)dialog.findViewById(R.id.dialog_update_yes_button);
        LinearLayout buttonsLayout = (LinearLayout)dialog.findViewById(R.id.buttons);
        // The numbers below go through the scaler instead of being applied directly, so their
        // final pixel size depends on ViewScaler.
        ViewScaler.Scaler scaler = ViewScaler.helper;
        scaler.setPadding(mainLayout,5);
        scaler.setTopMargin(textView,5);
        scaler.setPadding(textView,10);
        // localeMode 0 gets the smaller sizes, 20 for the message and 18 for the buttons. Any
        // other value adds 2 to each, giving 22 and 20.
        if(GameText.localeMode==0){
            scaler.setTextSizeScaled(textView,20);
            scaler.setTextSizeScaled(noButton,18);
            scaler.setTextSizeScaled(yesButton,18);
        }else{
        	scaler.setTextSizeScaled(textView,22);
            scaler.setTextSizeScaled(noButton,20);
            scaler.setTextSizeScaled(yesButton,20);
        }
    
        scaler.setTopMargin(buttonsLayout,15);
        scaler.setHeight(noButton,48);
        scaler.setHeight(yesButton,48);

        // The same localeMode test picks the typefaces: the English title and button faces for 0,
        // the Iranian ones for any other value.
        if(GameText.localeMode==0){
            textView.setTypeface(FontProvider.getInstance(context).getEnglishTitleTypeface());
            noButton.setTypeface(FontProvider.getInstance(context).getEnglishButtonTypeface());
            yesButton.setTypeface(FontProvider.getInstance(context).getEnglishButtonTypeface());
        }else{
            textView.setTypeface(FontProvider.getInstance(context).getIranianTitleTypeface());
            noButton.setTypeface(FontProvider.getInstance(context).getIranianButtonTypeface());
            yesButton.setTypeface(FontProvider.getInstance(context).getIranianButtonTypeface());
        }
    
        // An empty text falls back to the default update message
        textView.setText("".equals(textStr) ? GameText.getText(GameText.TextKey.update_text) : textStr);

        // The button labels always come from GameText, whatever textStr holds.
        yesButton.setText(GameText.getText(GameText.TextKey.update));
        noButton.setText(GameText.getText(GameText.TextKey.not_yet));
        noButton.setOnClickListener(new View.OnClickListener(){
            @Override
            public final void onClick(View view){
                UpdateDialog.dismissDialog(dialog,view);
            }
        });

        yesButton.setOnClickListener(new View.OnClickListener(){
           @Override
           public final void onClick(View view){
                UpdateDialog.openStore(dialog,context,view);
           }
        });

        // Called last, after every view has been styled and wired.
        dialog.show();
    }
}
