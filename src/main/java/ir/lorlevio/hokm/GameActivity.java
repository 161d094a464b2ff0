/*
 * Runs a card game against three bots and keeps the match score. onCreate binds views, fonts and
 * the banner, then either loads a saved table or seats three bots and the local player. In the
 * second case it calls the listener directly to start the first table. Each time a GameTable
 * finishes, gameListener.onGameOver either shows the result dialog, once a side has 7 points, or
 * builds the next table, carrying over the hakem and the next hand number. onHandOver adds a
 * hand's result to totalUs or totalThem and may pass the hakem on, writing the new index back into
 * the table.
 */
package ir.lorlevio.hokm;

import android.os.Bundle;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import app.calvotor.text.CardBackOption;
import backend.services.rc.RemoteConfigService;
import common.BannerAds;
import app.calvotor.text.FontProvider;
import app.calvotor.text.GameText;
import app.calvotor.text.GameText.TextKey;
import app.calvotor.text.SoundPlayer;
import app.dialog.ChooseCardsDialog2;
import app.dialog.GameFinishedDialog;
import common.PlayerNames;
import game.model.GameTable;
import game.model.Player2;

public class GameActivity extends AppCompatActivity {
    /**
     * Static, so the two-press window survives across GameActivity instances; 0 means there was no
     * earlier press.
     */
    private static long lastBackPressTime = 0;
    /**
     * Seats in index order: index 3 is the local player, and 1 is the partner, as the team strings
     * in showResultDialog pair them.
     */
    List<Player2> players;
    public RelativeLayout tableLayout;
    /**
     * Set to false when the player leaves through a confirmed back press.
     */
    public boolean active = true;
    public LinearLayout hokmLayout;
    public LinearLayout northLayout;
    public LinearLayout eastLayout;
    public LinearLayout westLayout;
    public LinearLayout pointsUsLayout;
    public LinearLayout pointsThemLayout;
    public TextView northName;
    public TextView eastName;
    public TextView westName;
    public TextView southName;
    public ImageView avatarNorth;
    public ImageView avatarEast;
    public ImageView avatarWest;
    public TextView totalUsText;
    public TextView totalThemText;
    public ImageView eastHakemIcon;
    public ImageView westHakemIcon;
    public ImageView northHakemIcon;
    /**
     * Match totals across hands, changed only by onHandOver; a side wins the match at 7 (see
     * isGameOver).
     */
    public int totalUs = 0;
    public int totalThem = 0;
    public ImageView hokmImage;
    public TextView hokmTitle;
    public TextView pointsUsTitle;
    public TextView pointsThemTitle;
    public Handler handler;
    RelativeLayout banner;
    GameTable game;

    /**
     * A tie falls to the losing branch here, in getResultMessage and in playResultSound, since
     * each tests totalUs > totalThem strictly.
     */
    private int getResultFaceRes() {
        if (totalUs > totalThem) {
            return R.drawable.happy_face;
        } else {
            return R.drawable.sad_face;
        }
    }

    private String getResultMessage() {
        if (totalUs > totalThem) {
            return GameText.getText(TextKey.you_won);
        } else {
            return GameText.getText(TextKey.you_lose);
        }
    }

    /**
     * Lets the result dialog leave the screen through the plain back behaviour, skipping the
     * two-press check in onBackPressed.
     */
    private void superOnBackPressed() {
        super.onBackPressed();
    }

    private void playResultSound() {
        if (totalUs > totalThem) {
            SoundPlayer.getInstance(this).playWinSound();
        } else {
            SoundPlayer.getInstance(this).playLoseSound();
        }
    }

    private void showResultDialog() {
        playResultSound();
        String and = " " + GameText.getText(TextKey.and) + " ";
        // Index 0 is the local team (you and players[1]) and index 1 is players[0] with
        // players[2], matching the {totalUs, totalThem} order of the scores passed below.
        final String[] teams = new String[]{GameText.getText(TextKey.you) + and + players.get(1).name, players.get(0).name + and + players.get(2).name};
        DisplayMetrics d = getResources().getDisplayMetrics();
        // Screen width in dp, pixels over density; for example, 1080 px at density 2.75 gives 392
        // after the int cast.
        float width = d.widthPixels / d.density;
        new GameFinishedDialog(this, (int) width, -1, getResultMessage(), getResultFaceRes(), teams, new int[]{totalUs, totalThem}, GameText.getText(TextKey.return_to_main_menu), null, GameActivity.this::superOnBackPressed, null).show();
    }

    public boolean isGameOver() {
        // Either side at 7 or more ends the match; totals only grow, so once this is true it stays
        // true.
        return totalThem >= 7 || totalUs >= 7;
    }

    /**
     * The game stays saved for continuing until a side has 7 points.
     */
    public boolean isGameSaved() {
        return !isGameOver();
    }

    /**
     * Adds the finished hand's points to one side and may move the hakem. Hakems 0 and 2 form
     * one pair and 1 and 3 the other. With no game, only the score text is refreshed.
     */
    public void onHandOver() {
        if (game != null) {
            // A hand with pointsUs at 7 or more goes to us; any other hand counts for them, and
            // pointsThem is not checked.
            if (game.pointsUs >= 7) {
                // us
                if (game.pointsThem == 0) {
                    // A shutout for us is worth 2 when the hakem is 1 or 3, our pair, and 3 when
                    // the hakem is 0 or 2; for example, hakem 2 and a 7-0 hand give totalUs += 3.
                    if (game.hakemIndex == 3 || game.hakemIndex == 1) {
                        totalUs += 2;
                    } else {
                        totalUs += 3;
                    }
                } else {
                    // A hand in which they took any points is worth one.
                    totalUs += 1;
                }
                // The hakem passes to the next index only when the winning side did not hold it: a
                // losing hakem 2 becomes 3, while a winning hakem 1 stays 1.
                if (game.hakemIndex == 0 || game.hakemIndex == 2) {
                    game.hakemIndex = (game.hakemIndex + 1) % 4;
                }
            } else {
                // them
                if (game.pointsUs == 0) {
                    // Mirrors the shutout rule for them: 3 against hakem 1 or 3, and 2 when their
                    // own pair, 0 or 2, holds it.
                    if (game.hakemIndex == 3 || game.hakemIndex == 1) {
                        totalThem += 3;
                    } else {
                        totalThem += 2;
                    }
                } else {
                    totalThem += 1;
                }
                // The modulo wraps the seat; for example, a losing hakem 3 becomes 0.
                if (game.hakemIndex == 1 || game.hakemIndex == 3) {
                    game.hakemIndex = (game.hakemIndex + 1) % 4;
                }
            }
        }
        // Also runs when there is no table, in which case it only refreshes the score text.
        totalUsText.setText(String.format("%d", totalUs));
        totalThemText.setText(String.format("%d", totalThem));
    }

    /**
     * Called when a table finishes, and once directly from onCreate to start the first table.
     */
    GameTable.GameListener gameListener = new GameTable.GameListener() {
        @Override
        public void onGameOver() {
            if (game != null) {
                // Takes the seats back from the finished table; for a loaded game this is the
                // first time players is filled.
                players = game.players;
                game.clearTable();
            }
            totalUsText.setText(String.format("%d", totalUs));
            totalThemText.setText(String.format("%d", totalThem));
            if (isGameOver()) {
                // The table marked the saved game as over, so it cannot be continued.
                GameActivity.this.showResultDialog();
            } else {
                // Inside the listener, this is the listener itself. The first hand gets hakem -1
                // and hand 1; later hands keep the hakem and add one to the hand.
                game = new GameTable(GameActivity.this, players, this, game == null ? -1 : game.hakemIndex, game == null ? 1 : game.handNumber + 1);
            }
        }
    };

    @Override
    public void onBackPressed() {
        try {
            // Two presses within 2000 ms exit. For example, a press at 10000 then another at 11500
            // passes (12000 > 11500), while a second press at 12500 only shows the toast again and
            // restarts the window.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                Log.d("GameActivity", "onBackPressed()");
                // Marks the activity inactive and clears the table before handing the press to the
                // default behaviour.
                active = false;
                if (game != null) {
                    game.clearTable();
                }
                super.onBackPressed();
            } else {
                Toast.makeText(getBaseContext(), R.string.press_agin_to_exit, Toast.LENGTH_SHORT).show();
                lastBackPressTime = System.currentTimeMillis();
            }
        } catch (Exception ignore) {
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fullscreen hides the status bar, and the keep-screen-on flag below stops the display
        // from sleeping during play.
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Log.d("GameActivity", "onCreate()");

        tableLayout = findViewById(R.id.main_layout);
        northName = findViewById(R.id.name_north);
        eastName = findViewById(R.id.name_east);
        westName = findViewById(R.id.name_west);
        southName = findViewById(R.id.name_south);
        avatarNorth = findViewById(R.id.avatar_north);
        avatarEast = findViewById(R.id.avatar_east);
        avatarWest = findViewById(R.id.avatar_west);
        hokmLayout = findViewById(R.id.hokm_layout);
        eastHakemIcon = findViewById(R.id.crown_east);
        westHakemIcon = findViewById(R.id.crown_west);
        northHakemIcon = findViewById(R.id.crown_north);
        totalUsText = findViewById(R.id.points_us);
        totalThemText = findViewById(R.id.points_them);
        hokmImage = findViewById(R.id.hokm);
        hokmTitle = findViewById(R.id.hokm_title);
        pointsUsTitle = findViewById(R.id.points_us_title);
        pointsThemTitle = findViewById(R.id.points_them_title);
        northLayout = findViewById(R.id.north_layout);
        eastLayout = findViewById(R.id.east_layout);
        westLayout = findViewById(R.id.west_layout);
        westLayout = findViewById(R.id.west_layout);
        pointsUsLayout = findViewById(R.id.points_us_layout);
        pointsThemLayout = findViewById(R.id.points_them_layout);
        banner = findViewById(R.id.banner);
        handler = new Handler();

        northName.setTypeface(FontProvider.get(this).regular());
        southName.setTypeface(FontProvider.get(this).regular());
        eastName.setTypeface(FontProvider.get(this).regular());
        westName.setTypeface(FontProvider.get(this).regular());
        totalUsText.setTypeface(FontProvider.get(this).regular());
        totalThemText.setTypeface(FontProvider.get(this).regular());
        hokmTitle.setTypeface(FontProvider.get(this).regular());
        pointsUsTitle.setTypeface(FontProvider.get(this).regular());
        pointsThemTitle.setTypeface(FontProvider.get(this).regular());
        hokmTitle.setText(GameText.getText(TextKey.hokm_title));
        pointsUsTitle.setText(GameText.getText(TextKey.points_us));
        pointsThemTitle.setText(GameText.getText(TextKey.points_them));

        // The table background chosen in the settings; every single-player choice is a picture.
        tableLayout.setBackgroundResource(((CardBackOption) ChooseCardsDialog2.getSavedCard(this)).getResId());

        northLayout.setVisibility(View.VISIBLE);
        eastLayout.setVisibility(View.VISIBLE);
        westLayout.setVisibility(View.VISIBLE);
        pointsUsLayout.setVisibility(View.VISIBLE);
        pointsThemLayout.setVisibility(View.VISIBLE);

        // Uses a different banner key from the main menu, with its own fallback default.
        String bannerId = RemoteConfigService.getString(this, "v2.extra.admob.bannerId.2", "ca-app-pub-0000000000000000/0000000002");
        BannerAds.show(this, banner, "game", bannerId, false);

        // The continue extra is set by the main menu's continue button.
        if (getIntent().getBooleanExtra("continue", false)) {
            // This constructor takes only the listener, so players stays null until onGameOver
            // copies it from the table.
            game = new GameTable(this, gameListener);
            // resumes the saved game
            game.loadGame();
        } else {
            // Three bots with generated names plus the local player, who sits south, at index 3.
            players = new ArrayList<>();
            // Seats 0 to 2 are bots, so the local player added next lands at index 3.
            for (int i = 0; i < 3; i++) {
                players.add(new Player2(PlayerNames.random()));
            }
            players.add(new Player2(GameText.getText(TextKey.you)));

            // game is still null and both totals are 0 here, so the listener keeps the players
            // just built and creates the first table.
            gameListener.onGameOver();
        }
    }
}
