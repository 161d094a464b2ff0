/*
 * Checks the server-side hokm game without a network: trick winner and hand scoring are called
 * directly, and the lobby tests drive a game through byte-encoded protobuf messages. A lobby is
 * built from a serialized SuperState, then four players connect and each sends UpdateMe. Every
 * message the game sends back passes through the output callback into a shared list, and the
 * assertions read its last entry.
 */
package gi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import sa.a.Action;
import sa.a.CardDeck;
import sa.a.ClientConnectedBundle;
import sa.a.EditPositionsAction;
import sa.a.FirstMessage;
import sa.a.GameStartedState;
import sa.a.LeftTheGameAction;
import sa.a.SendStateOrNotificationBundle;
import sa.a.StateData;
import sa.a.StateOrNotification;
import sa.a.SuperState;
import sa.a.UpdateMeAction;

public class MultiplayerGameTest {

  @Test
  public void trickWinnerFollowsTheSuitLedUnlessAHokmIsPlayed() {
    // cards are suit * 13 + rank - 2, suits 1 hearts, 2 spades, 3 diamonds, 4 clubs
    int heart10 = 8, heartAce = 12, diamondAce = 38, heart2 = 0, spade3 = 14, spade5 = 16;
    // trickWinner returns a position in the list, not a seat: with suit 2 as hokm and no spade
    // played, the heart ace at position 1 beats the led ten, and the off-suit diamond ace counts
    // for nothing.
    assertEquals(1, MultiplayerGame.trickWinner(List.of(heart10, heartAce, diamondAce, heart2), 2));
    // Both spades trump the hearts and the five outranks the three, so position 3 wins.
    assertEquals(3, MultiplayerGame.trickWinner(List.of(heart10, heartAce, spade3, spade5), 2));
    // A led spade is also hokm, so position 0 beats both aces.
    assertEquals(0, MultiplayerGame.trickWinner(List.of(spade3, heartAce, diamondAce, heart10), 2));
  }

  @Test
  public void handsScoreOneTwoOrThree() {
    // In these cases any nonzero first argument is worth one point, while zero gives two when the
    // flag is true and three when it is false.
    assertEquals(1, MultiplayerGame.handPoints(3, true));
    assertEquals(1, MultiplayerGame.handPoints(6, false));
    assertEquals(2, MultiplayerGame.handPoints(0, true));
    assertEquals(3, MultiplayerGame.handPoints(0, false));
  }

  /**
   * JUnit makes a new instance for each test, so every test starts with an empty list; each lobby
   * a test builds writes into it.
   */
  private final List<StateOrNotification> sent = new ArrayList<>();

  private MultiplayerGame lobbyOfFour(boolean antiCheat) throws Exception {
    MultiplayerGame game = new MultiplayerGame();
    NewGameArgs args = new NewGameArgs();
    args.setNewState(SuperState.newBuilder()
        .addAllPlayerCards(List.of(CardDeck.getDefaultInstance(), CardDeck.getDefaultInstance(), CardDeck.getDefaultInstance(), CardDeck.getDefaultInstance()))
        .setData(StateData.newBuilder().setProtoVersion(1).setSeqId(1).addScores(0).addScores(0).setHakem(4).setAntiCheat(antiCheat)
            .setGameStarted(GameStartedState.getDefaultInstance()))
        .build().toByteArray());
    args.setStateName("lobby");
    args.setSaveDirPath(Files.createTempDirectory("saves").toString());
    args.setI(bytes -> {
      try {
        // A message that fails to parse fails the test instead of being lost inside the game.
        sent.add(SendStateOrNotificationBundle.parseFrom(bytes).getStateOrNotification());
      } catch (Exception e) {
        throw new AssertionError(e);
      }
    });
    game.newGame(args);
    for (int i = 0; i < 4; i++) {
      FirstMessage first = FirstMessage.newBuilder().setUuid("u" + i).setName("p" + i).setProtoVersion(1).build();
      game.onPlayerConnected(ClientConnectedBundle.newBuilder().setClientId("c" + i).setFirstMessage(first).build().toByteArray());
      game.onAction(Action.newBuilder().setUid("u" + i).setUpdateMe(UpdateMeAction.getDefaultInstance()).build().toByteArray());
    }
    return game;
  }

  private StateOrNotification last() {
    return sent.get(sent.size() - 1);
  }

  @Test
  public void onlyTheHostMovesPlayersBetweenSeats() throws Exception {
    MultiplayerGame game = lobbyOfFour(false);
    assertTrue(last().getState().getData().hasEditPositions());
    game.onAction(Action.newBuilder().setUid("u0").setEditPositions(EditPositionsAction.newBuilder().setIndex(1).setPosition(3)).build().toByteArray());
    // Moving player 1 to position 3 swaps two seats, and player 3 takes position 1.
    assertEquals(3, last().getState().getPlayers(1).getPosition());
    assertEquals(1, last().getState().getPlayers(3).getPosition());
    int count = sent.size();
    game.onAction(Action.newBuilder().setUid("u2").setEditPositions(EditPositionsAction.newBuilder().setIndex(1).setPosition(2)).build().toByteArray());
    // The edit from u2 produces no message at all.
    assertEquals(count, sent.size());
  }

  @Test
  public void aPlayerWhoLeavesIsShownAwayOnlyWithAntiCheat() throws Exception {
    byte[] left = Action.newBuilder().setUid("u2").setLeft(LeftTheGameAction.getDefaultInstance()).build().toByteArray();
    MultiplayerGame game = lobbyOfFour(true);
    game.onAction(left);
    assertTrue(last().getNotification().getStatusUpdate().getPlayers(2).getAfk());
    // Both lobbies send into the same list, so it is cleared to read only the second game's
    // messages.
    sent.clear();
    lobbyOfFour(false).onAction(left);
    assertTrue(last().hasState());
  }
}
