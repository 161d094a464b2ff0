/*
 * Runs the game's main menu. onCreate localizes and styles four menu buttons, wires their click
 * handlers, and starts a remote config fetch. Whether that fetch succeeds or fails, the work ends
 * in showAdsAndCheckUpdate, which may load a banner ad and then checks for an update. Sizing of
 * the buttons and the crown image waits for the first layout pass. Back presses go through
 * showRateDialogIfDue, and state that outlives the activity (rated flag, rating counter, last
 * update-check time) is kept in Prefs.
 */
package ir.lorlevio.hokm;

import app.ads2.AdsInitializer;
import common.BannerAds;
import app.calvotor.text.ConnectivityCheck;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;
import app.calvotor.text.HistoryFiles;
import app.calvotor.text.Preferences;
import app.dialog.GameTypeDialog;
import app.dialog.GameTypeDialog2;
import app.dialog.HostGameDialog;
import app.dialog.SettingsDialog;
import app.layout.ViewScaler;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.app.ShareCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import backend.services.rc.RemoteConfigService;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

import game.model.Card;

import requests.PendingRequest;

import app.storage.Prefs;

public class MainActivity extends AppCompatActivity {

    Button newGameButton;
    Button continueButton;
    Button shareButton;
    Button settingsButton;
    TextView versionText;
    TextView titleText;
    ImageView crownView;
    /**
     * Created during activity construction, so it posts to the main thread; config callbacks use
     * it to reach the UI thread.
     */
    Handler handler = new Handler();
    /**
     * Holds only the fetch started in onResume, so onPause and the next onResume can cancel it.
     */
    PendingRequest pendingFetch;

    /**
     * Success and failure post the same work, so ads and the update check still run when the
     * config could not be fetched, using stored or default values.
     */
    private void onConfigFetched() {
        handler.post(this::showAdsAndCheckUpdate);
    }

    private void onConfigFetchFailed(Exception e) {
        handler.post(this::showAdsAndCheckUpdate);
    }

    /**
     * A saved game counts only when both history files exist; then a dialog offers the choice,
     * otherwise the game activity starts directly.
     */
    private void onNewGameClicked(View v) {
        if (hasSavedGame()) new GameTypeDialog2(MainActivity.this).show();
        else startActivity(new Intent(this, GameActivity.class));
    }

    private void onContinueGameClicked(View v) {
        new GameTypeDialog(MainActivity.this).show();
    }

    /**
     * Opens the system share chooser with the store link as plain text and a localized chooser
     * title.
     */
    private void onShareClicked(View v) {
        ShareCompat.IntentBuilder.from(this)
            .setText("https://play.google.com/store/apps/details?id=com.example.hokm")
            .setType("text/plain")
            .setChooserTitle(GameText.getText(TextKey.share_using))
            .startChooser();
    }

    private void onSettingsClicked(View v) {
        new SettingsDialog(this).show();
    }

    /**
     * Places the ad in the R.id.banner container under the "main" key, the same key onResume
     * passes to BannerAds.resume.
     */
    private void loadBannerAd(String adUnitId) {
        BannerAds.show(this, (ViewGroup) findViewById(R.id.banner), "main", adUnitId, false);
    }

    private static void doNothing() {
    }

    private static void ignoreError(Exception e) {
    }

    /**
     * Tries the store app's market URI first and falls back to the web page when no app handles
     * it.
     */
    private void onRateClicked(Dialog d, View v) {
        d.dismiss();
        try {
            startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.hokm")
                )
            );
        } catch (ActivityNotFoundException e) {
            startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=com.example.hokm")
                )
            );
        }
        // Once true, showRateDialogIfDue returns false at once, so the rating prompt never comes
        // back.
        Prefs.of(this).putBoolean("rate", true).save();
    }

    /**
     * Wired to the rating dialog's "later" button; the dialog only appears from a back press, so
     * this finishes the activity to complete that exit.
     */
    private void onRateExitClicked(Dialog d, View v) {
        d.dismiss();
        finish();
    }

    private static void onLaterClicked(Dialog d, View v) {
        d.dismiss();
    }

    /**
     * Same store-then-web order as rating; when neither can open, the dialog is simply gone and
     * nothing is saved.
     */
    private void onUpdateClicked(Dialog d, View v) {
        d.dismiss();
        try {
            startActivity(
                new Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=com.example.hokm")
                )
            );
        } catch (ActivityNotFoundException e) {
            try {
                startActivity(
                        new Intent(
                                Intent.ACTION_VIEW,
                                Uri.parse("https://play.google.com/store/apps/details?id=com.example.hokm")
                        )
                );
            } catch (ActivityNotFoundException e2) {
                // Neither a store app nor a browser: nothing to open
            }
        }
    }

    /**
     * Called from both the first global layout and window focus changes; layoutDone makes only the
     * first call act, after views have measured sizes.
     */
    public void resizeMenuViews() {
        if (layoutDone) return;
        layoutDone = true;

        int newGameWidth = newGameButton.getMeasuredWidth();
        int shareWidth = shareButton.getMeasuredWidth();
        // Widths step evenly from new game to share, e.g. 300 and 360 give diffW 60, continue 320
        // and settings 340; integer division truncates.
        int diffW = shareWidth - newGameWidth;

        continueButton.setWidth(newGameWidth + diffW / 3);
        settingsButton.setWidth(newGameWidth + 2 * diffW / 3);

        float r = 0.72222f;
        // The crown is twice as wide as high, e.g. a 65 px title gives h = 90 and w = 180.
        int h = (int) (titleText.getMeasuredHeight() / r);
        int w = 2 * h;

        ViewGroup.LayoutParams params = crownView.getLayoutParams();
        params.width = w;
        params.height = h;
        crownView.setLayoutParams(params);
    }

    /**
     * Set on the first resizeMenuViews call and never cleared, so resizing happens once per
     * activity instance.
     */
    boolean layoutDone = false;

    void showAdsAndCheckUpdate() {
        // The config callback can arrive after the activity is gone, and dialogs or ads must not
        // be attached then.
        if (isDestroyed()) return;
        String unitId = RemoteConfigService.getString(this, "v2.extra.admob.bannerId.1", "YOUR_BANNER_AD_UNIT_ID");
        final MainActivity activity = this;
        // Ads are on unless the config says otherwise; the banner loads only from the
        // initializer's completion callback.
        if (RemoteConfigService.getBoolean(activity, "v2.ad.enabled", true)) {
            AdsInitializer.start(this, handler, 3, true, () -> {
                loadBannerAd(unitId);
            });
        }
        // Runs whether or not ads are enabled.
        checkForUpdate();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Must run before the localeMode checks below, which pick fonts and sizes.
        GameText.refreshLocaleMode();
        BannerAds.init();
        ViewScaler.init(this);

        MainActivity activity = this;

        // Starts the config fetch early; its callbacks go through handler, so they run after
        // onCreate returns.
        RemoteConfigService.fetch(
                this,
                activity::onConfigFetched,
                error -> onConfigFetchFailed((Exception) error)
        );

        int height = getResources().getDisplayMetrics().heightPixels;

        newGameButton = findViewById(R.id.new_game);
        continueButton = findViewById(R.id.continue_game);
        shareButton = findViewById(R.id.share);
        settingsButton = findViewById(R.id.settings);
        versionText = findViewById(R.id.game_version);
        titleText = findViewById(R.id.game_title);
        crownView = findViewById(R.id.crown);

        Button[] buttons = new Button[]{newGameButton, continueButton, shareButton, settingsButton};

        // Mode 0 uses the primary font with dimension-based vertical padding and 21sp text; other
        // modes only swap in the secondary font.
        if (GameText.localeMode == 0) {
            for (Button b : buttons) {
                b.setTypeface(FontProvider.get(this).getPrimaryButtonFont());

                int p = (int) (getResources().getDimension(R.dimen.menu_buttons_top_bottom_padding));

                b.setPadding(b.getPaddingLeft(), p, b.getPaddingRight(), p);

                b.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            }
        }
        else {
            for (Button b : buttons) {
                b.setTypeface(FontProvider.get(this).getSecondaryButtonFont());
            }
        }

        newGameButton.setText(GameText.getText(TextKey.start));
        continueButton.setText(GameText.getText(TextKey.multiplayer_game));
        settingsButton.setText(GameText.getText(TextKey.settings));
        shareButton.setText(GameText.getText(TextKey.share));

        // The crown image is loaded only with a connection, and Glide is told not to disk-cache
        // it.
        if (ConnectivityCheck.isConnected(this)) {
            Glide.with(this)
                    .load(R.drawable.crown)
                    .diskCacheStrategy(DiskCacheStrategy.NONE)
                    .into(crownView);
        }

        // If the package info lookup fails, the version label keeps its layout text.
        try {
            PackageInfo i = getPackageManager().getPackageInfo(getPackageName(), 0);
            versionText.setText(String.format("v%s", i.versionName));
        } catch (Exception ignored) {
        }

        newGameButton.setOnClickListener(this::onNewGameClicked);
        continueButton.setOnClickListener(this::onContinueGameClicked);
        shareButton.setOnClickListener(this::onShareClicked);
        settingsButton.setOnClickListener(this::onSettingsClicked);

        Preferences.load(this);

        requestNotificationPermission();

        View content = findViewById(android.R.id.content);

        // The listener removes itself first so resizing is tried only on the first layout pass;
        // the layoutDone guard covers the focus-change path.
        content.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                content.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                resizeMenuViews();
            }
        });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cancels the resume fetch so its callbacks don't run while the activity is paused.
        if (pendingFetch != null) {
            pendingFetch.cancel();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume clears the card cache and starts a fresh config fetch whose result is
        // ignored, after cancelling any fetch still pending.
        Card.clearCache();
        BannerAds.resume(this, "main");
        if (pendingFetch != null) {
            pendingFetch.cancel();
        }
        pendingFetch = RemoteConfigService.fetch(this, MainActivity::doNothing, error -> ignoreError((Exception) error));
    }

    void requestNotificationPermission() {
        // The notification permission exists only from Android 13 (TIRAMISU), so older versions
        // skip the request.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) return;

        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_DENIED) {
            ActivityCompat.requestPermissions(this, new String[]{android.Manifest.permission.POST_NOTIFICATIONS}, 1);
        }
    }

    public boolean hasSavedGame() {
        // Both files are needed; if only one exists, the new-game button skips the choice dialog.
        return HistoryFiles.getSavedGameFile(this).exists() && HistoryFiles.getSavedStateFile(this).exists();
    }

    public void showDialogFragment() {
        // Removing any fragment tagged "dialog" keeps at most one host dialog; the back stack
        // entry lets back dismiss it.
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        Fragment prev = getSupportFragmentManager().findFragmentByTag("dialog");
        if (prev != null) {
            ft.remove(prev);
        }
        ft.addToBackStack(null);

        HostGameDialog newFragment = new HostGameDialog();
        ft.add(newFragment, "dialog").commit();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // Covers the case where focus arrives after layout; by then layoutDone usually makes this
        // return at once.
        resizeMenuViews();
    }

    public boolean showRateDialogIfDue() {
        if (Prefs.of(this).getBoolean("rate", false)) {
            return false;
        }

        // the rating dialog comes up on every third call
        int n = (Prefs.of(this).getInt("rate_number", 0) + 1) % 3;

        // Stored 0 becomes 1, 1 becomes 2 (shown), 2 becomes 0, so the prompt appears on the
        // second back press and then every third.
        Prefs.of(this).putInt("rate_number", n).save();

        // The counter is saved before this test, so skipped presses still advance it.
        if (n != 2) return false;

        Dialog d = new Dialog(this);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_rate);

        TextView txt = d.findViewById(R.id.dialog_rate_text);
        Button no = d.findViewById(R.id.dialog_rate_exit_button);
        Button yes = d.findViewById(R.id.dialog_rate_rate_button);

        no.setText(GameText.getText(TextKey.later));
        yes.setText(GameText.getText(TextKey.rate));

        if (GameText.localeMode == 0) {
            txt.setTypeface(FontProvider.get(this).getPrimaryTextFont());
            no.setTypeface(FontProvider.get(this).getPrimaryButtonFont());
            yes.setTypeface(FontProvider.get(this).getPrimaryButtonFont());
        }
        else {
            txt.setTypeface(FontProvider.get(this).getSecondaryTextFont());
            no.setTypeface(FontProvider.get(this).getSecondaryButtonFont());
            yes.setTypeface(FontProvider.get(this).getSecondaryButtonFont());
        }

        // The store name is inserted into the localized rating message.
        txt.setText(GameText.getFormattedText(TextKey.rate_text, GameText.getText(TextKey.play_store)));

        no.setOnClickListener(v -> onRateExitClicked(d, v));

        yes.setOnClickListener(v -> onRateClicked(d, v));

        d.show();

        return true;
    }

    @Override
    public void onBackPressed() {
        // A shown dialog consumes the back press; leaving then happens through the dialog's
        // button.
        if (!showRateDialogIfDue()) super.onBackPressed();
    }

    public void checkForUpdate() {
        long now = System.currentTimeMillis();

        long lastCheck = Prefs.of(this).getLong("last_update_check", 0L);

        // The config value is in seconds, so the default 86400 becomes 86,400,000 ms.
        long interval = RemoteConfigService.getLong(this, "v3.update.check.interval", 86400) * 1000L;

        // A stored 0 means no earlier check, so the check runs; otherwise it waits until more than
        // the interval has passed.
        if (lastCheck != 0 && now - lastCheck <= interval) {
            // not to check
            return;
        }

        // The timestamp is saved before the version comparison, so the wait applies even when no
        // newer version is found.
        Prefs.of(this).putLong("last_update_check", now).save();

        // A missing key gives 0, which is never above the local code, so no dialog appears.
        long remoteVersion = RemoteConfigService.getLong(this, "v3.version.code.google", 0);

        int localVersion = 137;

        if (remoteVersion <= localVersion) {
            // no new version
            return;
        }

        Dialog d = new Dialog(this);
        d.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        d.setContentView(R.layout.dialog_update);

        TextView txt = d.findViewById(R.id.dialog_update_text);
        Button no = d.findViewById(R.id.dialog_update_no_button);
        Button yes = d.findViewById(R.id.dialog_update_yes_button);

        if (GameText.localeMode == 0) {
            txt.setTypeface(FontProvider.get(this).getPrimaryTextFont());
            no.setTypeface(FontProvider.get(this).getPrimaryButtonFont());
            yes.setTypeface(FontProvider.get(this).getPrimaryButtonFont());
        }
        else {
            txt.setTypeface(FontProvider.get(this).getSecondaryTextFont());
            no.setTypeface(FontProvider.get(this).getSecondaryButtonFont());
            yes.setTypeface(FontProvider.get(this).getSecondaryButtonFont());
        }

        txt.setText(GameText.getText(TextKey.update_text));
        yes.setText(GameText.getText(TextKey.update));
        no.setText(GameText.getText(TextKey.not_yet));

        // The "not yet" button only closes the dialog, and the next prompt waits for the next
        // interval.
        no.setOnClickListener(v -> onLaterClicked(d, v));

        yes.setOnClickListener(v -> onUpdateClicked(d, v));

        d.show();
    }
}
