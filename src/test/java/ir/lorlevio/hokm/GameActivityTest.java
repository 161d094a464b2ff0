/*
 * Drives the offline table in GameActivity under Robolectric, with bots on three seats and the
 * test playing seat 3. The play helper steps the main looper one task at a time, picks a hokm when
 * asked and taps a legal card, until a test's condition holds. The tests then check scoring, the
 * end of the game, saving and resuming, and the card images. They also check the rules for trick
 * winners and legal cards, some by setting GameTable and activity fields directly.
 */
package ir.lorlevio.hokm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.fragment.app.DialogFragment;
import app.calvotor.text.HistoryFiles;
import android.view.View;
import app.dialog.ChooseCardsDialog;
import app.dialog.HakemDialog;
import app.dialog.LastTrickDialog;
import app.storage.Prefs;
import com.makeramen.roundedimageview.RoundedDrawable;
import game.model.Card;
import game.model.GameTable;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;
import org.json.JSONArray;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest {

  @Before
  public void fastGame() {
    Prefs.getInstance(RuntimeEnvironment.getApplication()).putInt("game_speed", 100).save();
  }

  /**
   * Runs the table one main-thread task at a time (waiting for the bots' threads when none is due),
   * answering the hokm dialog and tapping a legal card on the user's turn, until done.
   */
  private static void play(GameActivity activity, BooleanSupplier done) throws InterruptedException {
    ShadowLooper looper = shadowOf(Looper.getMainLooper());
    // The bound of 300000 steps turns a table that never reaches the condition into a failure
    // instead of a hang.
    for (int step = 0; step < 300000; step++) {
      if (looper.getNextScheduledTaskTime().isZero()) Thread.sleep(1);
      else looper.runOneTask();
      // The condition is checked before dialogs are answered or cards tapped, so a test stops at
      // the exact state it waits for.
      if (done.getAsBoolean()) return;
      Dialog dialog = ShadowDialog.getLatestDialog();
      if (dialog instanceof HakemDialog && dialog.isShowing()) ((HakemDialog) dialog).selectSuit(2);
      GameTable game = activity.game;
      // Until the first deal these fields are null and there is nothing to tap.
      if (game == null || game.players == null || game.playedCards == null) continue;
      List<Card> legal = game.filterLegalCards(game.players.get(3).hand);
      // A card is tapped on every step, whether or not seat 3 is to play; filterLegalCards keeps
      // only cards of the led suit when seat 3 holds one.
      if (!legal.isEmpty()) legal.get(0).view.performClick();
    }
    throw new AssertionError("the table stopped");
  }

  private static int tricksPlayed(GameTable game) {
    // Within a hand the two point fields count tricks taken, so their sum is the number of tricks
    // played; after three tricks each hand holds ten cards.
    return game.pointsUs + game.pointsThem;
  }

  @Test
  public void handIsPlayedToSevenTricksScoredAndTheGameEndsAtSevenPoints() throws Exception {
    GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    // With both totals at six, a single hand decides the game.
    activity.totalUs = 6;
    activity.totalThem = 6;
    play(activity, () -> activity.getSupportFragmentManager().findFragmentByTag("dialog") != null);

    GameTable game = activity.game;
    assertTrue(game.pointsUs == 7 || game.pointsThem == 7);
    assertTrue(game.hokm >= 1 && game.hokm <= 4);
    // Every trick takes one card from each seat, so a 7 to 4 hand leaves 13 minus 11, two cards,
    // in every hand.
    for (int seat = 0; seat < 4; seat++) assertEquals(13 - tricksPlayed(game), game.players.get(seat).hand.size());
    boolean weWon = game.pointsUs == 7;
    // Only the side that took seven tricks gains points; the other total stays at six.
    assertTrue(weWon ? activity.totalUs > 6 && activity.totalThem == 6 : activity.totalThem > 6 && activity.totalUs == 6);
    assertEquals(String.valueOf(activity.totalUs), activity.totalUsText.getText().toString());
    JSONArray history = new JSONArray(Prefs.getInstance(activity).getString("game_history", "[]"));
    assertEquals(1, history.length());
    assertEquals(game.pointsUs, history.getJSONObject(0).getInt("score0"));
    assertFalse(HistoryFiles.getSavedStateFile(activity).exists());

    View pile = null;
    // The last table child holding an R.id.num view is kept as the pile; clicking it opens the
    // last trick.
    for (int i = 0; i < activity.tableLayout.getChildCount(); i++) {
      if (activity.tableLayout.getChildAt(i).findViewById(R.id.num) != null) pile = activity.tableLayout.getChildAt(i);
    }
    pile.performClick();
    assertTrue(ShadowDialog.getLatestDialog() instanceof LastTrickDialog);
    assertTrue(ShadowDialog.getLatestDialog().isShowing());
    ShadowDialog.getLatestDialog().dismiss();

    ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag("dialog")).dismiss();
    // Dismissing the fragment and running the queued tasks brings up the result dialog.
    shadowOf(Looper.getMainLooper()).idle();
    Dialog result = ShadowDialog.getLatestDialog();
    assertTrue(result.isShowing());
    assertEquals(weWon ? "YOU WON!" : "You lose :(", ((TextView) result.findViewById(R.id.dialog_title)).getText().toString());
  }

  @Test
  public void offlineTheCardBacksAndTheHokmStillShow() throws Exception {
    ConnectivityManager network = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
    shadowOf(network).setActiveNetworkInfo(null);
    GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    // Playing stops once the hokm layout is visible, and then the hokm image and a bot's card are
    // checked.
    play(activity, () -> activity.hokmLayout.getVisibility() == View.VISIBLE);
    assertNotNull(activity.hokmImage.getDrawable());
    assertNotNull(((ImageView) activity.game.players.get(0).hand.get(0).view.findViewById(R.id.image)).getDrawable());
  }

  @Test
  public void trickWinnerAndFollowingSuit() {
    // Card.of takes a suit and a rank, with 14 for the ace; playedCards is in play order, and
    // findTrickWinner takes the leading seat and returns a seat.
    GameTable game = Robolectric.buildActivity(GameActivity.class).setup().get().game;
    game.hokm = 2;
    game.playedCards = List.of(Card.of(1, 10), Card.of(1, 14), Card.of(3, 14), Card.of(1, 2));
    // Seat 3 led the heart ten, and the heart ace is the second card played, so it belongs to seat
    // (3 + 1) mod 4, which is 0.
    assertEquals("the led suit's highest card wins, led by seat 3", 0, game.findTrickWinner(3));
    game.playedCards = List.of(Card.of(1, 10), Card.of(1, 14), Card.of(2, 3), Card.of(2, 5));
    // With suit 2 as hokm, the spade five is the fourth card from leader 0, so seat 3 wins.
    assertEquals("the highest hokm beats the led ace", 3, game.findTrickWinner(0));
    game.playedCards = List.of(Card.of(2, 4), Card.of(1, 14), Card.of(2, 3), Card.of(3, 14));
    // The led spade four is the highest spade, so leader 1 keeps the trick.
    assertEquals("a led hokm wins over other suits", 1, game.findTrickWinner(1));

    game.playedCards = List.of(Card.of(3, 9));
    List<Card> hand = List.of(Card.of(1, 5), Card.of(3, 2), Card.of(3, 12), Card.of(2, 14));
    // The hand holds the led diamond suit, so only its diamonds are legal, kept in hand order.
    assertEquals(List.of(Card.of(3, 2), Card.of(3, 12)), game.filterLegalCards(hand));
    List<Card> voidHand = List.of(Card.of(1, 5), Card.of(2, 14));
    assertEquals(voidHand, game.filterLegalCards(voidHand));
    game.playedCards = List.of();
    assertEquals(hand, game.filterLegalCards(hand));
  }

  @Test
  public void eachNewDeckHoldsAllCardsShuffled() {
    List<Card> deck = Card.createDeck();
    // Counting distinct cards relies on Card equality; 52 distinct cards means none is missing or
    // repeated.
    assertEquals(52, new HashSet<>(deck).size());
    // Two separate shuffles coming out identical is vanishingly unlikely.
    assertNotEquals("the first hakem is found in a dealt deck, not a fixed one", deck, Card.createDeck());
  }

  @Test
  public void handsScoreOneTwoOrThreeAndTheLosingHakemPassesOn() {
    GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    GameTable game = activity.game;
    // Seats 1 and 3 score for us: when the hakem's side wins the hakem stays, otherwise the next
    // seat takes over. In the third row hakem 0's side takes no trick, so we score three and seat
    // 1 becomes hakem.
    int[][] hands = {
        // hakem, tricks us, tricks them, points us, points them, next hakem
        {1, 7, 3, 1, 0, 1}, {3, 7, 0, 2, 0, 3}, {0, 7, 0, 3, 0, 1}, {2, 7, 5, 1, 0, 3},
        {0, 4, 7, 0, 1, 0}, {2, 0, 7, 0, 2, 2}, {1, 0, 7, 0, 3, 2}, {3, 6, 7, 0, 1, 0}};
    for (int[] hand : hands) {
      activity.totalUs = 0;
      activity.totalThem = 0;
      game.hakemIndex = hand[0];
      game.pointsUs = hand[1];
      game.pointsThem = hand[2];
      activity.onHandOver();
      assertEquals(hand[3], activity.totalUs);
      assertEquals(hand[4], activity.totalThem);
      assertEquals(hand[5], game.hakemIndex);
    }
  }

  @Test
  public void illegalCardIsRefused() throws Exception {
    GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    Card[] refused = new Card[1];
    int[] held = new int[1];
    play(activity, () -> {
      GameTable game = activity.game;
      // Only a trick in progress, with one to three cards played, has a led suit that can be
      // broken.
      if (game == null || game.playedCards == null || game.playedCards.isEmpty() || game.playedCards.size() == 4) return false;
      List<Card> hand = game.players.get(3).hand;
      // This check relies on filterLegalCards returning the hand list itself when nothing is
      // excluded.
      if (game.filterLegalCards(hand) == hand) return false;
      for (Card c : hand) {
        if (c.type != game.playedCards.get(0).type) {
          // The first off-suit card is clicked and recorded along with the hand size at that
          // moment; later steps may click again until the refusal toast shows.
          refused[0] = c;
          held[0] = hand.size();
          c.view.performClick();
          break;
        }
      }
      return "Invalid card".equals(ShadowToast.getTextOfLatestToast());
    });
    // A second of main-thread time lets any queued play of the refused card run before the hand is
    // checked.
    shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    List<Card> hand = activity.game.players.get(3).hand;
    assertEquals(held[0], hand.size());
    assertTrue(hand.contains(refused[0]));
  }

  @Test
  public void savedGameIsContinuedWithTheSameHandsAndScore() throws Exception {
    GameActivity activity = Robolectric.buildActivity(GameActivity.class).setup().get();
    // Stops between tricks, with three played and the table cleared, which is a point at which
    // both save files exist.
    play(activity, () -> activity.game != null && tricksPlayed(activity.game) == 3 && activity.game.playedCards.isEmpty());
    GameTable saved = activity.game;
    List<List<Card>> hands = new ArrayList<>();
    // The hands are copied so that later changes to the table's lists cannot affect the
    // comparison.
    for (int seat = 0; seat < 4; seat++) hands.add(new ArrayList<>(saved.players.get(seat).hand));
    assertTrue(HistoryFiles.getSavedGameFile(activity).exists() && HistoryFiles.getSavedStateFile(activity).exists());
    activity.onBackPressed();
    // It takes two back presses for the activity to finish.
    activity.onBackPressed();
    assertTrue(activity.isFinishing());

    Card.cardBack = 0; // as in a new process
    // The continue extra makes the new activity load the saved table, which the comparisons below
    // confirm.
    GameActivity resumed = Robolectric.buildActivity(GameActivity.class,
        new Intent(RuntimeEnvironment.getApplication(), GameActivity.class).putExtra("continue", true)).setup().get();
    GameTable loaded = resumed.game;
    assertEquals(saved.pointsUs, loaded.pointsUs);
    assertEquals(saved.pointsThem, loaded.pointsThem);
    assertEquals(saved.hokm, loaded.hokm);
    assertEquals(saved.hakemIndex, loaded.hakemIndex);
    for (int seat = 0; seat < 4; seat++) assertEquals(hands.get(seat), loaded.players.get(seat).hand);
    ImageView botCard = loaded.players.get(0).hand.get(0).view.findViewById(R.id.image);
    // The bot card's drawable may arrive later, so the loop idles the looper for up to about five
    // seconds while waiting.
    for (int i = 0; i < 500 && botCard.getDrawable() == null; i++) {
      Thread.sleep(10);
      shadowOf(Looper.getMainLooper()).idle();
    }
    Bitmap back = BitmapFactory.decodeResource(resumed.getResources(), ChooseCardsDialog.getCardBackgroundResource(resumed));
    Bitmap shown = ((RoundedDrawable) botCard.getDrawable()).getSourceBitmap();
    // The centre pixel must match the configured card back, showing that the reset static was set
    // again on resume.
    assertEquals(back.getPixel(back.getWidth() / 2, back.getHeight() / 2), shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2));
    // One more trick shows the resumed table keeps playing.
    play(resumed, () -> tricksPlayed(resumed.game) == 4);
  }
}
