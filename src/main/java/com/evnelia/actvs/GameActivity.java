package com.evnelia.actvs;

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

import com.evnelia.actvs.classes.Game;

import java.util.List;

import config.RemoteConfig;
import ir.lorlevio.hokm.R;
import model.Player;
import ui.GameAssets;
import ui.ResultDialog;
import prefs.Prefs;
import util.Ads;
import util.AiParser;
import util.Fonts;
import util.SaveFiles;
import util.SoundPlayer;

/**
 * Hosts one table game and keeps the running score across hands. A game ends when either side
 * reaches 7 points.
 */
public class GameActivity extends AppCompatActivity {
    /**
     * Static, so the double-press window is shared by every instance of this activity.
     */
    private static long lastBackPressTime = 0;
    List<Player> players;
    public RelativeLayout mainLayout;
    public boolean active = true;
    public LinearLayout hokmLayout;
    public LinearLayout northLayout;
    public LinearLayout eastLayout;
    public LinearLayout westLayout;
    public LinearLayout pointsUsLayout;
    public LinearLayout pointsThemLayout;
    public TextView nameNorth;
    public TextView nameEast;
    public TextView nameWest;
    public TextView nameSouth;
    public ImageView avatarNorth;
    public ImageView avatarEast;
    public ImageView avatarWest;
    public TextView pointsUs;
    public TextView pointsThem;
    public ImageView crownEast;
    public ImageView crownWest;
    public ImageView crownNorth;
    public int scoreUs = 0;
    public int scoreThem = 0;
    public ImageView hokmImage;
    public TextView hokmTitle;
    public TextView pointsUsTitle;
    public TextView pointsThemTitle;
    public Handler handler;
    RelativeLayout banner;
    Game game;

    /**
     * A tie falls into the losing branch, as it does in getResultMessage and playResultSound.
     */
    private int getResultFaceRes() {
        if (scoreUs > scoreThem) {
            return R.drawable.happy_face;
        } else {
            return R.drawable.sad_face;
        }
    }

    private String getResultMessage() {
        if (scoreUs > scoreThem) {
            return "شما برنده شدید!";
        } else {
            return "شما باختید :(";
        }
    }

    private void superOnBackPressed() {
        super.onBackPressed();
    }

    private void playResultSound() {
        if (scoreUs > scoreThem) {
            SoundPlayer.get(this).playWin();
        } else {
            SoundPlayer.get(this).playLose();
        }
    }

    private void showResultDialog() {
        playResultSound();
        // Team names are in the same order as the scores array below: our side first, then the
        // other side.
        final String[] teams = new String[]{"شما و " + players.get(1).name, players.get(0).name + " و " + players.get(2).name};
        DisplayMetrics d = getResources().getDisplayMetrics();
        // Screen width in dp, e.g. 1080 px at density 3.0 gives 360.
        float width = d.widthPixels / d.density;
        new ResultDialog(this, (int) width, -1, getResultMessage(), getResultFaceRes(), teams, new int[]{scoreUs, scoreThem}, "بازگشت به منوی اصلی", null, GameActivity.this::superOnBackPressed, null).show();
    }

    public boolean isGameOver() {
        return scoreThem >= 7 || scoreUs >= 7;
    }

    /**
     * Adds the finished hand's points to one side and may move the dealer. Dealers 0 and 2 form
     * one pair and 1 and 3 the other. With no game, only the score text is refreshed.
     */
    public void updateScore() {
        if (game != null) {
            // Seven or more tricks means our side won the hand. Any other count is scored for the
            // other side.
            if (game.tricksUs >= 7) {
                // us
                if (game.sweep == 0) {
                    // When sweep is 0 we get 2 points with dealer 1 or 3, and 3 points with dealer
                    // 0 or 2. Example: dealer 2 gives +3 and the dealer moves to 3.
                    if (game.dealer == 3 || game.dealer == 1) {
                        scoreUs += 2;
                    } else {
                        scoreUs += 3;
                    }
                } else {
                    scoreUs += 1;
                }
                // On our win the dealer moves only when it is 0 or 2. Otherwise it stays for the
                // next hand.
                if (game.dealer == 0 || game.dealer == 2) {
                    game.dealer = (game.dealer + 1) % 4;
                }
            } else {
                // them
                if (game.tricksUs == 0) {
                    if (game.dealer == 3 || game.dealer == 1) {
                        scoreThem += 3;
                    } else {
                        scoreThem += 2;
                    }
                } else {
                    scoreThem += 1;
                }
                if (game.dealer == 1 || game.dealer == 3) {
                    game.dealer = (game.dealer + 1) % 4;
                }
            }
        }
        pointsUs.setText(String.format("%d", scoreUs));
        pointsThem.setText(String.format("%d", scoreThem));
    }

    /**
     * Runs at the end of each hand and once at startup, with game still null.
     */
    Game.Listener gameListener = new Game.Listener() {
        @Override
        public void onGameChanged() {
            if (game != null) {
                // Take the players from the finished game before releasing it, because the next
                // Game is built from them.
                players = game.players;
                game.release();
            }
            pointsUs.setText(String.format("%d", scoreUs));
            pointsThem.setText(String.format("%d", scoreThem));
            if (isGameOver()) {
                GameActivity.this.showResultDialog();
                // Removing the players file makes hasSavedGame false, so a finished game cannot be
                // continued.
                SaveFiles.playersFile(GameActivity.this).delete();
            } else {
                // Inside the listener, this is the listener itself. The first hand gets dealer -1
                // and round 1; later hands keep the dealer and add one to the round.
                game = new Game(GameActivity.this, players, this, game == null ? -1 : game.dealer, game == null ? 1 : game.round + 1);
            }
        }
    };

    @Override
    public void onBackPressed() {
        try {
            // Exits only if back was pressed within 2000 ms of the previous press. Otherwise it
            // records the time and shows a hint.
            if (lastBackPressTime + 2000 > System.currentTimeMillis()) {
                Log.d("GameActivity", "onBackPressed()");
                active = false;
                if (game != null) {
                    game.release();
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
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_game);

        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        Log.d("GameActivity", "onCreate()");

        Ads.init();

        mainLayout = findViewById(R.id.main_layout);
        nameNorth = findViewById(R.id.name_north);
        nameEast = findViewById(R.id.name_east);
        nameWest = findViewById(R.id.name_west);
        nameSouth = findViewById(R.id.name_south);
        avatarNorth = findViewById(R.id.avatar_north);
        avatarEast = findViewById(R.id.avatar_east);
        avatarWest = findViewById(R.id.avatar_west);
        hokmLayout = findViewById(R.id.hokm_layout);
        crownEast = findViewById(R.id.crown_east);
        crownWest = findViewById(R.id.crown_west);
        crownNorth = findViewById(R.id.crown_north);
        pointsUs = findViewById(R.id.points_us);
        pointsThem = findViewById(R.id.points_them);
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

        nameNorth.setTypeface(Fonts.get(this).regular());
        nameSouth.setTypeface(Fonts.get(this).regular());
        nameEast.setTypeface(Fonts.get(this).regular());
        nameWest.setTypeface(Fonts.get(this).regular());
        pointsUs.setTypeface(Fonts.get(this).regular());
        pointsThem.setTypeface(Fonts.get(this).regular());
        hokmTitle.setTypeface(Fonts.get(this).regular());
        pointsUsTitle.setTypeface(Fonts.get(this).regular());
        pointsThemTitle.setTypeface(Fonts.get(this).regular());

        // The stored index must stay within the BACKGROUNDS range or this lookup throws.
        mainLayout.setBackgroundResource(GameAssets.BACKGROUNDS[Prefs.get(this).getInt("game_background", 0)]);

        northLayout.setVisibility(View.VISIBLE);
        eastLayout.setVisibility(View.VISIBLE);
        westLayout.setVisibility(View.VISIBLE);
        pointsUsLayout.setVisibility(View.VISIBLE);
        pointsThemLayout.setVisibility(View.VISIBLE);

        String bannerId = RemoteConfig.getString(this, "v2.extra.admob.bannerId.2", "ca-app-pub-0000000000000000/0000000002");
        Ads.loadBanner(this, banner, "game", bannerId);

        if (getIntent().getBooleanExtra("continue", false)) {
            // On continue, players is not set here. It is filled from game.players the next time
            // onGameChanged runs.
            game = new Game(this, gameListener);
            // resumes the saved game
            game.restore();
        } else {
            // Three generated players plus the local player. The local player is added at index 3
            // but given seat 0.
            players = Player.createAll(this, 3);
            Player you = new Player();
            you.name = getString(R.string.you);
            you.seat = 0;
            players.add(you);

            for (int i = 0; i < 4; ++i) {
                // Each index gets its AI from remote config key ai.p0 to ai.p3. Even indexes
                // default to random and odd ones to hokm170.
                players.get(i).ai = AiParser.parse(RemoteConfig.getString(this, "ai.p" + i, i % 2 == 0 ? "random" : "hokm170"));
            }

            // With game still null, this builds the first Game.
            gameListener.onGameChanged();
        }
    }
}
