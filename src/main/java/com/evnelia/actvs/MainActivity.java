/*
 * Runs the main menu: it starts a remote config fetch, styles and wires the menu buttons, and
 * shows the rules dialog on first run. Whether the first fetch succeeds or fails, onFetchFinished2
 * is posted to the main thread. There it reads the ad switch and banner id and requests consent,
 * and the consent callback then initializes ads and loads the banner. New game and continue both
 * start GameActivity, and continue adds a flag telling it to load the save. Each onResume cancels
 * the previous fetch and stores a new one, whose callbacks only log, in fetchTask, and onPause
 * cancels it. A back press may be held back by the rate prompt, which comes up on every second
 * press until the user rates.
 */
package com.evnelia.actvs;

import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ShareCompat;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.MobileAds;
import com.evnelia.actvs.classes.Card;

import fetch.FetchTask;
import config.RemoteConfig;
import ir.lorlevio.hokm.R;
import prefs.Prefs;
import ui.AboutDialog;
import ui.RulesDialog;
import util.Ads;
import util.Consent;
import util.Device;
import util.Fonts;
import util.SaveFiles;
import util.SoundPlayer;

public class MainActivity extends AppCompatActivity {
    /**
     * The fetch started by the latest onResume, kept so that onPause and the next onResume can
     * cancel it.
     */
    FetchTask fetchTask;
    /**
     * Built while the activity is created on the main thread, so work posted from fetch callbacks
     * runs there.
     */
    Handler handler = new Handler();

    Button newGameButton;
    Button continueButton;
    Button shareButton;
    Button settingsButton;
    TextView versionText;
    TextView titleText;
    ImageView crownImage;
    TextView rulesText;

    /**
     * Success and failure of the first config fetch lead to the same ad setup, which is posted
     * through handler rather than run inside the callback.
     */
    private void onRemoteConfigFetched() {
        Log.d("MainActivity", "onCreate: remote config fetch complete!!");
        handler.post(this::onFetchFinished2);
    }

    private void onRemoteConfigError(Exception e) {
        Log.e("MainActivity", "onCreate: remote config fetch error!!: " + e.getMessage());
        handler.post(this::onFetchFinished2);
    }

    private void onNewGameClicked(View view) {
        startActivity(new Intent(MainActivity.this, GameActivity.class));
    }

    private void onContinueClicked(View view) {
        // Both save files must exist (see hasSavedGame); otherwise a short toast appears and
        // GameActivity is not started.
        if (!hasSavedGame()) {
            Toast.makeText(this, "بازی ذخیره شده وجود ندارد", Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(MainActivity.this, GameActivity.class);
        // GameActivity reads this extra and loads the saved table instead of seating new players.
        intent.putExtra("continue", true);
        startActivity(intent);
    }

    private void onShareClicked(View view) {
        // Opens the system share chooser with a plain-text store link, titled from a string
        // resource.
        ShareCompat.IntentBuilder.from(this)
                .setText("https://cafebazaar.ir/app/com.example.hokm/?l=fa")
                .setType("text/plain")
                .setChooserTitle(getResources().getString(R.string.share_using))
                .startChooser();
    }

    private void onSettingsClicked(View view) {
        new AboutDialog(this).show();
    }

    /**
     * The dialog is 90% of the screen width and 80% of its height in pixels; for example,
     * 1080x1920 gives 972x1536.
     */
    private void onRulesClicked(DisplayMetrics d, View view) {
        new RulesDialog(this).show((int) (d.widthPixels * 0.9f), (int) (d.heightPixels * 0.8f));
    }

    /**
     * Runs as the consent callback. The error flag is only logged, so ads are initialized and the
     * banner is loaded whether or not consent succeeded.
     */
    private void initAds(String bannerId, boolean error) {
        Log.d("MainActivity", "UMP consent onFinished: error: " + error);

        Log.d("MainActivity", "MobileAds.initialize()");
        MobileAds.initialize(this);

        Ads.loadBanner(this, findViewById(R.id.banner), "main", bannerId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Ads.init();
        // The callbacks of this fetch drive the ad setup through onFetchFinished2; unlike the
        // fetch in onResume, it is not kept in fetchTask.
        RemoteConfig.fetch(this, this::onRemoteConfigFetched, this::onRemoteConfigError);

        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Logs the screen size in dp, which is pixels divided by density.
        Log.d("MainActivity", "screen size : " + displayMetrics.widthPixels / displayMetrics.density + "/" + displayMetrics.heightPixels / displayMetrics.density);

        newGameButton = findViewById(R.id.new_game);
        continueButton = findViewById(R.id.continue_game);
        shareButton = findViewById(R.id.share);
        settingsButton = findViewById(R.id.settings);
        versionText = findViewById(R.id.game_version);
        titleText = findViewById(R.id.game_title);
        crownImage = findViewById(R.id.crown);
        rulesText = findViewById(R.id.rules);

        newGameButton.setTypeface(Fonts.get(this).regular());
        continueButton.setTypeface(Fonts.get(this).regular());
        shareButton.setTypeface(Fonts.get(this).regular());
        settingsButton.setTypeface(Fonts.get(this).regular());
        rulesText.setTypeface(Fonts.get(this).bold());
        rulesText.setPaintFlags(rulesText.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        // The crown is loaded through Glide only on tablets; on other devices the view keeps what
        // the layout sets.
        if (Device.isTablet(this)) {
            Glide.with(this)
                    .load(R.drawable.crown)
                    .into(crownImage);
        }

        // Shows versionName prefixed with "v"; if the lookup throws, the version text stays as
        // laid out.
        try {
            PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
            String version = pInfo.versionName;
            versionText.setText(String.format("v%s", version));
        } catch (Exception ignore) {
        }

        newGameButton.setOnClickListener(this::onNewGameClicked);
        continueButton.setOnClickListener(this::onContinueClicked);
        shareButton.setOnClickListener(this::onShareClicked);
        settingsButton.setOnClickListener(this::onSettingsClicked);
        // The lambda captures the metrics read above so it can size the rules dialog when tapped.
        rulesText.setOnClickListener((View view) -> onRulesClicked(displayMetrics, view));

        // Obtains the shared SoundPlayer ahead of the game screen; the returned value is not kept.
        SoundPlayer.get(this);

        // Uses the same 90% by 80% sizing as the rules link.
        showRulesIfFirstRun((int) (displayMetrics.widthPixels * 0.9f), (int) (displayMetrics.heightPixels * 0.8f));

        rulesText.setVisibility(View.GONE);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Log.d("MainActivity", "onPause()");
        // Stops the fetch from the last onResume while the screen is not in front.
        if (fetchTask != null) {
            fetchTask.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        Card.init();
        Ads.resume(this, "main");
        // Any earlier fetch is cancelled before a new one replaces it, so only one fetch is
        // tracked; its callbacks only log.
        if (fetchTask != null) {
            fetchTask.cancel();
        }
        fetchTask = RemoteConfig.fetch(
                this,
                MainActivity::logFetchComplete,
                MainActivity::logFetchError
        );
    }

    void onFetchFinished2() {
        Log.d("MainActivity", "onFetchFinished()");
        // The posted callback can arrive after the activity is destroyed; in that case no consent
        // or ad work starts.
        if (isDestroyed()) return;
        String appId = RemoteConfig.getString(this, "v2.extra.admob.appId", "ca-app-pub-0000000000000000~0000000000");
        // The banner unit id comes from remote config, falling back to the given default.
        String bannerId = RemoteConfig.getString(this, "v2.extra.admob.bannerId.1", "ca-app-pub-0000000000000000/0000000001");

        // Ads default to enabled, so only a false config value skips the consent request and the
        // ads.
        if (RemoteConfig.getBoolean(this, "v1.ad.enabled", true)) {
            Consent.get().requestConsent(this, handler, 3, (error) -> initAds(bannerId, error));
        }
    }

    public boolean hasSavedGame() {
        // A saved game needs both the state file and the players file; either one alone counts as
        // no save.
        return SaveFiles.stateFile(this).exists() && SaveFiles.playersFile(this).exists();
    }

    public boolean showRateDialogIfNeeded() {
        // Once the user has tapped rate, the prompt never shows again.
        if (Prefs.get(this).getBoolean("rate", false)) return false;
        int rate_number = Prefs.get(this).getInt("rate_number", 0);
        // The counter cycles between 0 and 1. For example, with count 0, 0 % 3 is 0, so 1 is
        // stored and the back press proceeds; on the next press 1 % 3 is 1, so the dialog shows.
        if (rate_number % 3 != 1) {
            Prefs.get(this).putInt("rate_number", rate_number + 1).apply();
            return false;
        }

        // Reset to 0 so the next back press is let through again.
        Prefs.get(this).putInt("rate_number", 0).apply();

        final Dialog dialog = new Dialog(this);
        // A transparent window background lets the dialog_rate layout draw its own frame.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_rate);
        TextView t = dialog.findViewById(R.id.dialog_rate_text);
        Button button1 = dialog.findViewById(R.id.dialog_rate_exit_button);
        Button button2 = dialog.findViewById(R.id.dialog_rate_rate_button);

        t.setTypeface(Fonts.get(this).light());
        button1.setTypeface(Fonts.get(this).regular());
        button2.setTypeface(Fonts.get(this).regular());

        // The store name fills the placeholder in the rate_text format string.
        t.setText(getString(R.string.rate_text, "کافه بازار"));

        // Exit closes both the dialog and the activity; rate opens the store and records that the
        // user rated.
        button1.setOnClickListener((view -> onRateExitClicked(dialog, view)));

        button2.setOnClickListener((view -> onRateClicked(dialog, view)));

        dialog.show();

        return true;
    }

    void showRulesIfFirstRun(int width, int height) {
        Prefs prefs = Prefs.get(this);
        boolean firstRun = !prefs.getBoolean("game_rules", false);
        if (firstRun) {
            new RulesDialog(this).show(width, height);
            // The flag is set right after show, so the rules appear automatically only once, even
            // if dismissed at once.
            prefs.putBoolean("game_rules", true).apply();
        }
    }

    @Override
    public void onBackPressed() {
        // When the rate dialog is shown, the press is consumed and the activity stays; the
        // dialog's exit button finishes it.
        if (!showRateDialogIfNeeded()) {
            super.onBackPressed();
        }
    }

    private void onRateExitClicked(Dialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void onRateClicked(Dialog dialog, View view) {
        dialog.dismiss();
        try {
            // Opens the store's details page, pinned to the store app's package; if no activity
            // matches, startActivity throws and the toast is shown.
            Intent intent = new Intent(Intent.ACTION_EDIT);
            intent.setData(Uri.parse("bazaar://details?id=com.example.hokm"));
            intent.setPackage("com.farsitel.bazaar");
            startActivity(intent);
        } catch (Exception e) {
            Toast.makeText(this, "برنامه کافه بازار را نصب ندارید", Toast.LENGTH_SHORT).show();
        }
        // Runs whether or not the store opened, so the prompt is never shown again either way.
        Prefs.get(this).putBoolean("rate", true).apply();
    }

    /**
     * Callbacks for the fetch started in onResume; they only log its outcome.
     */
    private static void logFetchComplete() {
        Log.d("MainActivity", "fetch complete!!");
    }

    private static void logFetchError(Exception e) {
        Log.e("MainActivity", "fetch error!!: " + e.getMessage());
    }
}
