/*
 * Shows a settings dialog for sound effects, game speed and three background previews, all built
 * in onCreate. onCreate loads each stored backdrop choice and the card back, sets titles, fonts
 * and layout direction by GameText.localeMode, and draws the previews only when online. Tapping a
 * preview opens its picker dialog; when that picker is dismissed, a handler reads the stored
 * choice back and redraws that preview. The sound switch writes the mute flag through Preferences,
 * and the speed bar snaps user moves to one of four steps saved under "game_speed".
 */
package app.dialog;

import app.calvotor.text.Backdrop;
import app.calvotor.text.CardBackOption;
import app.calvotor.text.ColorBackdrop;
import app.calvotor.text.ConnectivityCheck;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.ImageLoader;
import app.calvotor.text.Preferences;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import game.model.Card;

import ir.lorlevio.hokm.R;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import app.storage.Prefs;

public class SettingsDialog extends Dialog {

    /**
     * Used for preferences, fonts and image loading, and as the context for the picker dialogs.
     */
    Context context;
    TextView soundTitle;
    TextView gameTitle;
    TextView graphicTitle;
    TextView sfxEnabledTitle;
    TextView animationSpeedTitle;
    TextView animationSpeed;
    TextView cardsBackgroundTitle;
    TextView gameBackgroundTitle;
    TextView mpBackgroundTitle;
    SwitchCompat sfxEnabled;
    ImageView cardsBackground;
    ImageView gameBackground;
    ImageView mpBackground;
    SeekBar gameSpeedBar;
    RelativeLayout cardsBackgroundLayout;
    RelativeLayout gameBackgroundLayout;
    RelativeLayout mpBackgroundLayout;

    /**
     * Current choices shown in the game and mp previews; each is reloaded from storage whenever
     * its picker closes.
     */
    Backdrop gameBackdrop;
    Backdrop mpBackdrop;

    public SettingsDialog(Context context) {
        super(context);
        this.context = context;
    }

    /**
     * The switch means "enabled", so the stored flag is its inverse: checked means not muted.
     */
    private void onSfxToggled(CompoundButton button,
            boolean isChecked) {
        Preferences.getInstance(context).setSfxMuted(context, !isChecked);
    }

    /**
     * Runs after the card-back picker closes, whether by a pick or a cancel. It reloads the
     * preview from the shared Card.cardBack field as it is at that moment. When offline the
     * old preview stays.
     */
    private void onCardsBackgroundPicked(DialogInterface dialog) {
        if (ConnectivityCheck.isOnline(context)) {
            Glide.with(context)
                    .load(Card.cardBack)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(cardsBackground);
        }
    }

    /**
     * The listener is attached right after show() and runs on any dismissal of the picker, whether
     * a choice was made or not.
     */
    private void openCardsBackgroundPicker(View view) {
        ChooseCardsDialog dialog = new ChooseCardsDialog(context);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> {
            onCardsBackgroundPicked(dialog1);
        });
    }

    /**
     * Reads the saved choice back instead of taking a value from the picker, so the preview
     * follows whatever is stored after the picker closes.
     */
    private void onGameBackdropPicked(DialogInterface dialog) {
        gameBackdrop = ChooseCardsDialog2.getSavedCard(context);
        applyBackdrop(gameBackdrop, gameBackground);
    }

    private void openGameBackdropPicker(View view) {
        ChooseCardsDialog2 dialog = new ChooseCardsDialog2(context);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> onGameBackdropPicked(dialog1));
    }

    /**
     * Same pattern as the game backdrop: the stored choice is reloaded and redrawn once the picker
     * is dismissed.
     */
    private void onMpBackdropPicked(DialogInterface dialog) {
        mpBackdrop = CardChooserDialog.currentBackground(context);
        applyBackdrop(mpBackdrop, mpBackground);
    }

    private void openMpBackdropPicker(View view) {
        CardChooserDialog dialog = new CardChooserDialog(context);
        dialog.show();
        dialog.setOnDismissListener(dialog1 -> onMpBackdropPicked(dialog1));
    }

    /**
     * Maps progress to four labels: above 66 is fast, 34 to 66 is normal, 1 to 33 is slow, and 0
     * is very slow. Each snapped step gets its own label, e.g. 66 is not above 66 so it shows
     * normal, and 33 shows slow.
     */
    private void updateSpeedLabel(int progress) {
        if (progress > 66) {
            animationSpeed.setText(GameText.getText(GameText.TextKey.fast));
        } else if (progress > 33) {
            animationSpeed.setText(GameText.getText(GameText.TextKey.normal));
        } else if (progress > 0) {
            animationSpeed.setText(GameText.getText(GameText.TextKey.slow));
        } else {
            animationSpeed.setText(GameText.getText(GameText.TextKey.very_slow));
        }
    }

    /**
     * The drawing method depends on the backdrop type: a CardBackOption loads its resource id, and
     * a ColorBackdrop becomes a solid ColorDrawable. Any other type, or null, leaves the view as
     * it was.
     */
    private void applyBackdrop(Backdrop bd, ImageView iv) {
        if (bd instanceof CardBackOption) {
            ImageLoader.load(context, ((CardBackOption) bd).getResId(), iv);
        } else if (bd instanceof ColorBackdrop) {
            Glide.with(context)
                    .load(new ColorDrawable(((ColorBackdrop) bd).getColor()))
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(iv);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_settings);
        // localeMode 0 lays the dialog out left-to-right; any other value lays it out
        // right-to-left.
        if (GameText.localeMode == 0) {
            findViewById(R.id.root).setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
        } else {
            findViewById(R.id.root).setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
        }
        // Stored choices are loaded before the previews below use them. Card.cardBack is
        // static, so this assignment is also visible outside the dialog.
        gameBackdrop = ChooseCardsDialog2.getSavedCard(context);
        mpBackdrop = CardChooserDialog.currentBackground(context);
        Card.cardBack = ChooseCardsDialog.getCardBackgroundResource(context);
        soundTitle = findViewById(R.id.sound_title);
        graphicTitle = findViewById(R.id.graphic_title);
        gameTitle = findViewById(R.id.game_title);
        sfxEnabledTitle = findViewById(R.id.sfx_enabled_title);
        animationSpeedTitle = findViewById(R.id.animation_speed_title);
        animationSpeed = findViewById(R.id.animation_speed);
        cardsBackgroundTitle = findViewById(R.id.cards_background_title);
        gameBackgroundTitle = findViewById(R.id.game_background_title);
        mpBackgroundTitle = findViewById(R.id.mp_background_title);
        sfxEnabled = findViewById(R.id.sfx_enabled);
        cardsBackground = findViewById(R.id.cards_background);
        gameBackground = findViewById(R.id.game_background);
        mpBackground = findViewById(R.id.mp_background);
        cardsBackgroundLayout = findViewById(R.id.cards_background_layout);
        gameBackgroundLayout = findViewById(R.id.game_background_layout);
        mpBackgroundLayout = findViewById(R.id.mp_background_layout);
        gameSpeedBar = findViewById(R.id.game_speed_seekbar);

        soundTitle.setText(GameText.getText(GameText.TextKey.sound_settings));
        gameTitle.setText(GameText.getText(GameText.TextKey.game_settings));
        graphicTitle.setText(GameText.getText(GameText.TextKey.gfx_settings));
        sfxEnabledTitle.setText(GameText.getText(GameText.TextKey.sfx_enabled));
        animationSpeedTitle.setText(GameText.getText(GameText.TextKey.game_speed));
        cardsBackgroundTitle.setText(GameText.getText(GameText.TextKey.cards_background));
        gameBackgroundTitle.setText(GameText.getText(GameText.TextKey.game_background));
        mpBackgroundTitle.setText(GameText.getText(GameText.TextKey.mp_background));

        if (GameText.localeMode == 0) {
            soundTitle.setTypeface(FontProvider.getInstance(context).getEnglishBold());
            gameTitle.setTypeface(FontProvider.getInstance(context).getEnglishBold());
            graphicTitle.setTypeface(FontProvider.getInstance(context).getEnglishBold());
            sfxEnabledTitle.setTypeface(FontProvider.getInstance(context).getEnglishRegular());
            animationSpeedTitle.setTypeface(FontProvider.getInstance(context).getEnglishRegular());
            animationSpeed.setTypeface(FontProvider.getInstance(context).getEnglishRegular());
            cardsBackgroundTitle.setTypeface(FontProvider.getInstance(context).getEnglishRegular());
            gameBackgroundTitle.setTypeface(FontProvider.getInstance(context).getEnglishRegular());
            mpBackgroundTitle.setTypeface(FontProvider.getInstance(context).getEnglishRegular());
        } else {
            soundTitle.setTypeface(FontProvider.getInstance(context).getPersianRegular());
            gameTitle.setTypeface(FontProvider.getInstance(context).getPersianRegular());
            graphicTitle.setTypeface(FontProvider.getInstance(context).getPersianRegular());
            sfxEnabledTitle.setTypeface(FontProvider.getInstance(context).getPersianRegular());
            animationSpeedTitle.setTypeface(FontProvider.getInstance(context).getPersianRegular());
            animationSpeed.setTypeface(FontProvider.getInstance(context).getPersianRegular());
            cardsBackgroundTitle.setTypeface(FontProvider.getInstance(context).getPersianRegular());
            gameBackgroundTitle.setTypeface(FontProvider.getInstance(context).getPersianRegular());
            mpBackgroundTitle.setTypeface(FontProvider.getInstance(context).getPersianRegular());
        }

        // Set before the listener is attached, so the initial state is not written back to
        // Preferences.
        sfxEnabled.setChecked(!Preferences.sfxMuted);
        sfxEnabled.setOnCheckedChangeListener((buttonView, isChecked) -> onSfxToggled(buttonView, isChecked));

        // When offline, none of the three previews is loaded here, and each keeps what the layout
        // gives it.
        if (ConnectivityCheck.isOnline(context)) {
            Glide.with(context)
                    .load(Card.cardBack)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(cardsBackground);
            applyBackdrop(gameBackdrop, gameBackground);
            applyBackdrop(mpBackdrop, mpBackground);
        }

        cardsBackgroundLayout.setOnClickListener(view -> openCardsBackgroundPicker(view));
        gameBackgroundLayout.setOnClickListener(view -> openGameBackdropPicker(view));
        mpBackgroundLayout.setOnClickListener(view -> openMpBackdropPicker(view));

        // Falls back to 66 when nothing is saved, which the label shows as normal.
        int currentSpeed = Prefs.getInstance(getContext()).getInt("game_speed", 66);
        gameSpeedBar.setProgress(currentSpeed);
        updateSpeedLabel(currentSpeed);
        gameSpeedBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Ignores changes made in code, including the setProgress below, so the snapping
                // step does not run again on its own result.
                if (!fromUser) return;
                // Snap the user's position to one of four speed steps
                int speed;
                // The thresholds sit halfway between the steps, e.g. 60 is above 50 and snaps to
                // 66, 84 snaps to 100, and 17 snaps to 0.
                if (progress > 83) {
                    speed = 100;
                } else if (progress > 50) {
                    speed = 66;
                } else if (progress > 17) {
                    speed = 33;
                } else {
                    speed = 0;
                }
                // The snapped step is saved first, then the thumb and label are moved to it.
                Prefs.getInstance(context).putInt("game_speed", speed).apply();
                // This setProgress re-enters onProgressChanged with fromUser false, which returns
                // at once.
                gameSpeedBar.setProgress(speed);
                updateSpeedLabel(speed);
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) { }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) { }
        });
    }
}
