/*
 * Plays hosted games through GameSession: play() drives the host's seat, and three BotPlayer seats
 * play the rest. Every state the host receives is checked for rising seq ids and for a hand with
 * no duplicates, whose size matches the table's count and which holds no played card. The tests
 * read the engine's save file for rounds and scores, check that a fifth player and other protocol
 * versions are refused, and check that an illegal card changes nothing and that a game reopened
 * from its save resumes at the same state.
 */
package ble.notify;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.bot.TrickPlayer;
import app.connection.Api;
import app.connection.ConnectionMessage;
import game.bot.BotPlayer;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.Predicate;
import kotlin.Unit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import sa.a.Action;
import sa.a.ContinueGameAction;
import sa.a.FirstMessage;
import sa.a.PlayCardAction;
import sa.a.SetHokmAction;
import sa.a.StartGameAction;
import sa.a.State;
import sa.a.StateData;
import sa.a.SuperState;
import sa.a.UpdateMeAction;
import sa.a.WelcomeMessage;

/**
 * A hosted game: the host's own seat is played here, as the table screen would, and three bot
 * seats by BotPlayer, all through GameSession and the rules engine behind it.
 */
public class GameSessionTest {
  private static final String HOST = "host-uid";
  private File saves;
  private GameSession session;
  private final List<BotPlayer> bots = new ArrayList<>();
  /**
   * Filled by the session callback and drained by play(), which blocks on it for each next state.
   */
  private final BlockingQueue<State> states = new LinkedBlockingQueue<>();
  /**
   * The last seq id seen, for the rising-order check in play(); zero before the first state.
   */
  private int lastSeq;
  /** The hakem of each hand, as the host saw its first deal. */
  private final List<Integer> hakems = new ArrayList<>();

  @Before
  public void setUp() throws Exception {
    saves = Files.createTempDirectory("saves").toFile();
  }

  @After
  public void tearDown() {
    for (BotPlayer bot : bots) bot.stop();
    if (session != null) session.destroy();
  }

  private GameSession open() {
    // Saves go to the test's temp folder; the resume test calls open() again over the same folder.
    session = new GameSession("game1", false, true, saves.getPath(), 0, 1, 4, null);
    session.registerCallback("server", n -> {
      if (n.hasState()) states.add(n.getState());
      return Unit.INSTANCE;
    });
    return session;
  }

  private Api.Packet join(String clientId, String uuid, int protoVersion) throws Exception {
    BlockingQueue<Api.Packet> answer = new LinkedBlockingQueue<>();
    byte[] first = FirstMessage.newBuilder().setUuid(uuid).setName(uuid).setVersionCode(137).setProtoVersion(protoVersion).build().toByteArray();
    session.sendRequest(clientId, first, p -> {
      answer.add(p);
      return Unit.INSTANCE;
    });
    return answer.poll(5, TimeUnit.SECONDS);
  }

  private void act(Action.Builder action) {
    // Every action is sent from the "server" client under the host's uid, as the host's own seat.
    session.sendData("server", new ConnectionMessage(action.setUid(HOST).build().toByteArray(), app.connection.MessageMode.NORMAL, app.connection.MessageFlag.DATA, 0, 1, 1));
  }

  private void startBots(String... ids) {
    for (String id : ids) {
      BotPlayer bot = new BotPlayer(id, id, session, new TrickPlayer());
      bots.add(bot);
      bot.start();
    }
  }

  /** The host's seat: checks every state it is sent and plays when it is its turn, until done. */
  private State play(Predicate<State> done) throws Exception {
    while (true) {
      State state = states.poll(10, TimeUnit.SECONDS);
      assertNotNull("the game stopped", state);
      assertTrue("seq ids rise", state.getData().getSeqId() > lastSeq);
      lastSeq = state.getData().getSeqId();
      StateData data = state.getData();
      // The first player entry's position is taken as the seat this state was sent for.
      int seat = state.getPlayers(0).getPosition();
      List<Integer> mine = state.getCards().getCardsList();
      assertEquals("no card twice", mine.size(), new HashSet<>(mine).size());
      if (data.hasGame()) {
        // The hand must match the card count the table shows for this seat, and no card on the
        // table may still be in it.
        assertEquals("my hand as the table counts it", data.getGame().getPlayerNumCards(seat), mine.size());
        for (int card : data.getGame().getTableList()) assertFalse("a played card is not held", mine.contains(card));
      }
      // The hakem is recorded on the first-five state whose turn is the hakem's own, which the
      // first test relies on to hold one entry per round.
      if (data.hasFirstFive() && data.getFirstFive().getTurn() == data.getHakem()) hakems.add(data.getHakem());
      if (done.test(state)) return state;
      if (data.hasEditPositions()) act(Action.newBuilder().setStartGame(StartGameAction.getDefaultInstance()));
      // When the turn is the seat before the hakem and the host is hakem, it must hold 5 cards and
      // names hokm from its first card's suit: card 27 gives 27 / 13 + 1 = 3.
      if (data.hasFirstFive() && data.getFirstFive().getTurn() == (data.getHakem() + 3) % 4 && data.getHakem() == seat) {
        assertEquals(5, mine.size());
        act(Action.newBuilder().setSetHokm(SetHokmAction.newBuilder().setHokm(mine.get(0) / 13 + 1)));
      }
      // lead is the hakem's play in the second-four phase under the same turn rule; turn is any
      // play of the host's while both scores are under 7.
      boolean lead = data.hasSecondFour() && data.getSecondFour().getTurn() == (data.getHakem() + 3) % 4 && data.getHakem() == seat;
      boolean turn = data.hasGame() && data.getGame().getTurn() == seat && data.getGame().getScores(0) < 7 && data.getGame().getScores(1) < 7;
      if (lead || turn) {
        List<Integer> table = data.hasGame() ? data.getGame().getTableList() : List.of();
        // Follows suit with the first held card of the led suit, else plays the first card: with
        // 14 led (suit 1) and a hand of 3, 20, 30 it plays 20.
        int card = mine.stream().filter(c -> table.isEmpty() || c / 13 == table.get(0) / 13).findFirst().orElse(mine.get(0));
        act(Action.newBuilder().setStateId(data.getSeqId()).setPlayCard(PlayCardAction.newBuilder().setCard(card)));
      }
      // On a score screen, asks to continue while the first continue flag is still unset.
      if (data.hasShowScores() && !data.getShowScores().getPlayersContinue(0)) {
        act(Action.newBuilder().setContinueGame(ContinueGameAction.getDefaultInstance()));
      }
    }
  }

  private void openTableOfFour() throws Exception {
    open();
    // The host joins first and takes index 0; UpdateMe then asks for a state before the bots fill
    // the other three seats.
    Api.Packet welcome = join("server", HOST, 1);
    assertTrue(welcome.getFlag());
    assertEquals(0, WelcomeMessage.parseFrom(welcome.getPayload()).getIndex());
    act(Action.newBuilder().setUpdateMe(UpdateMeAction.getDefaultInstance()));
    startBots("bot-a", "bot-b", "bot-c");
  }

  /** The save as of the given state or later; the game may be rewriting it while it is read. */
  private SuperState saved(int seqId) throws Exception {
    // Up to 201 reads, 5 ms apart, returning once the save reaches seqId or on the last try; a
    // read error, including a half-written file that fails to parse, is retried and only rethrown
    // on the last try.
    for (int i = 0; ; i++) {
      try (FileInputStream in = new FileInputStream(new File(saves, "game1"))) {
        SuperState game = SuperState.parseFrom(in);
        if (game.getData().getSeqId() >= seqId || i == 200) return game;
      } catch (IOException e) {
        if (i == 200) throw e;
      }
      Thread.sleep(5);
    }
  }

  @Test
  public void hostAndBotsPlayAWholeGameToSevenPoints() throws Exception {
    openTableOfFour();
    State end = play(s -> s.getData().hasShowScores() && (s.getData().getScores(0) >= 7 || s.getData().getScores(1) >= 7));

    SuperState game = saved(end.getData().getSeqId());
    int[] points = new int[2];
    for (sa.a.Round round : game.getRoundsList()) {
      // A round's winner is the team at 7; rule is 1 when the loser took any trick and above 1, a
      // kot, when it took none; totals add up rules, so rules 1 then 2 for team 0 give totals 1
      // then 3.
      int winner = round.getScores(0) == 7 ? 0 : 1;
      assertTrue(round.getRule() >= 1 && round.getRule() <= 3);
      if (round.getScores(1 - winner) > 0) assertEquals("a plain win", 1, round.getRule());
      else assertTrue("a kot", round.getRule() > 1);
      points[winner] += round.getRule();
      assertEquals(points[0], round.getTotalScores(0));
      assertEquals(points[1], round.getTotalScores(1));
    }
    assertEquals(end.getData().getScoresList(), List.of(points[0], points[1]));
    assertEquals(game.getRoundsCount(), hakems.size());
    for (int hand = 1; hand < hakems.size(); hand++) {
      int hakem = hakems.get(hand - 1);
      // hakem % 2 is the hakem's team, so seat 3 is team 1; if that team lost, the next hand's
      // hakem is (3 + 1) % 4 = 0.
      boolean hakemWon = game.getRounds(hand - 1).getScores(hakem % 2) == 7;
      assertEquals("the hakem stays after a win and passes on after a loss", hakemWon ? hakem : (hakem + 1) % 4, (int) hakems.get(hand));
    }
    assertEquals(4, game.getPlayersCount());
  }

  @Test
  public void fifthPlayerAndOtherVersionsAreRefused() throws Exception {
    openTableOfFour();
    play(s -> s.getData().hasEditPositions());
    Api.Packet fifth = join("phone-5", "uid-5", 1);
    assertFalse(fifth.getFlag());
    assertEquals("server is full", new String(fifth.getPayload()));
    // Protocol 2 is refused as "my version is old" and 0 as "your version is old", around the 1
    // the host joins with.
    assertEquals("my version is old", new String(join("phone-6", "uid-6", 2).getPayload()));
    assertEquals("your version is old", new String(join("phone-7", "uid-7", 0).getPayload()));
  }

  @Test
  public void illegalCardIsRefusedAndASavedGameGoesOn() throws Exception {
    openTableOfFour();
    // Waits for a host turn with a trick led and a hand holding both that suit and another, so an
    // off-suit card breaks the follow rule.
    State mine = play(s -> {
      if (!s.getData().hasGame() || s.getData().getGame().getTableCount() == 0) return false;
      int seat = s.getPlayers(0).getPosition();
      int led = s.getData().getGame().getTable(0) / 13;
      List<Integer> hand = s.getCards().getCardsList();
      return s.getData().getGame().getTurn() == seat && hand.stream().anyMatch(c -> c / 13 == led)
          && hand.stream().anyMatch(c -> c / 13 != led);
    });
    int led = mine.getData().getGame().getTable(0) / 13;
    int offSuit = mine.getCards().getCardsList().stream().filter(c -> c / 13 != led).findFirst().get();
    act(Action.newBuilder().setStateId(mine.getData().getSeqId()).setPlayCard(PlayCardAction.newBuilder().setCard(offSuit)));
    // A refused play sends no state within 500 ms and leaves the save at the same seq id.
    assertEquals("nothing changes", null, states.poll(500, TimeUnit.MILLISECONDS));
    assertEquals(mine.getData().getSeqId(), saved(mine.getData().getSeqId()).getData().getSeqId());

    // the host closes the game mid-hand and opens it again: the engine loads the save
    for (BotPlayer bot : bots) bot.stop();
    bots.clear();
    // A new session opened over the same saves folder makes the engine load game1's save.
    session.destroy();
    open();
    assertTrue(join("server", HOST, 1).getFlag());
    act(Action.newBuilder().setUpdateMe(UpdateMeAction.getDefaultInstance()));
    State resumed = states.poll(5, TimeUnit.SECONDS);
    assertEquals(mine.getData().getSeqId(), resumed.getData().getSeqId());
    assertEquals(mine.getCards(), resumed.getCards());
    assertEquals(mine.getData().getGame(), resumed.getData().getGame());
    startBots("bot-a", "bot-b", "bot-c");
    // The resumed state goes back into the queue for play() to answer; lastSeq is reset because
    // this state repeats a seq id already seen.
    states.add(resumed);
    lastSeq = 0;
    int tricks = resumed.getTricksCount();
    // Plays until one more trick is recorded, showing the loaded game goes on.
    play(s -> s.getTricksCount() == tricks + 1);
  }
}
