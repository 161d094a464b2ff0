/*
 * All game data lives in one SuperState builder: the seated players, a shuffled deck read from
 * cardIndex, a hand per seat position, the tricks and rounds played, and a StateData whose set
 * parts mark the phase. newGame must run first, since it creates that builder, the save file and
 * the output callback the other handlers use. onAction tests the phase with StateData's has
 * methods and steps through findHakem, dealFirstFive, dealRest, play, endHand and continueGame,
 * which deals the next hand. Each step ends in broadcast, which raises seqId, saves the whole
 * state and sends each connected player his own view. The public handlers are synchronized on
 * this, so one call with all its sends finishes before the next starts.
 */
package gi;

import go.Seq;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import sa.a.Action;
import sa.a.CardDeck;
import sa.a.ClientConnectedBundle;
import sa.a.ClientDisconnectedBundle;
import sa.a.EditPositionsState;
import sa.a.FirstFiveState;
import sa.a.FirstFourState;
import sa.a.FirstMessage;
import sa.a.GameState;
import sa.a.IndexOrError;
import sa.a.Notification;
import sa.a.Player;
import sa.a.PlayerReadyState;
import sa.a.ReadySetHakemState;
import sa.a.Round;
import sa.a.SecondFourState;
import sa.a.SendStateOrNotificationBundle;
import sa.a.SetHakemState;
import sa.a.ShowScoresState;
import sa.a.State;
import sa.a.StateData;
import sa.a.StateOrNotification;
import sa.a.StatusUpdateNotification;
import sa.a.SuperPlayer;
import sa.a.SuperState;
import sa.a.Trick;

/**
 * The rules engine of a multiplayer game, run by the host: it seats the players, deals, takes their
 * actions by the rules of Hokm and sends every player the state he may see after each change. It
 * keeps the shape of the proxy it was, with its reference number.
 */
public final class MultiplayerGame implements Seq.Proxy {
    static { Gi.touch(); }
    
    private final int refnum;
    
    @Override public final int incRefnum() {
        Seq.incGoRef(refnum, this);
        return refnum;
    }
    
    public MultiplayerGame() { this.refnum = __New(); Seq.trackGoRef(refnum, this); }
    
    /**
     * Takes a reference number that already exists instead of drawing a new one.
     */
    MultiplayerGame(int refnum) { this.refnum = refnum; Seq.trackGoRef(refnum, this); }
    
    /** The protocol this engine speaks; clients send theirs in their first message. */
    private static final int PROTO_VERSION = 1;

    private App app;
    /**
     * Null before newGame and after destroy; send drops every message while it is null.
     */
    private LogicInterface out;
    private File saveFile;
    /**
     * Edited in place through toBuilder and set calls and built only in save; null until newGame,
     * so any other handler called first fails on it.
     */
    private SuperState.Builder state;
    /**
     * Unseeded, so the shuffles in findHakem and dealFirstFive differ from run to run.
     */
    private final Random random = new Random();

    /**
     * Takes a fresh game, or the one saved under saveDirPath/stateName when there is one, and
     * saves it there after every change. Nobody is connected to a game just opened.
     */
    public synchronized void newGame(NewGameArgs args) throws IOException {
        out = args.getI();
        saveFile = new File(args.getSaveDirPath(), args.getStateName());
        SuperState saved = null;
        // A save that can't be read or parsed is dropped and the fresh state used instead;
        // protobuf reports parse errors as InvalidProtocolBufferException, an IOException.
        if (saveFile.exists()) {
            try (InputStream in = new FileInputStream(saveFile)) {
                saved = SuperState.parseFrom(in);
            } catch (IOException e) {
                saved = null;
            }
        }
        // A fresh state that fails to parse is not caught here and leaves newGame through its
        // throws clause.
        state = (saved != null ? saved : SuperState.parseFrom(args.getNewState())).toBuilder();
        // Resets connected on each loaded player, so broadcast and notifyStatus reach nobody until
        // each comes back through onPlayerConnected.
        for (int i = 0; i < state.getPlayersCount(); i++) {
            updatePlayer(i, state.getPlayers(i).getPlayer().toBuilder().setConnected(false));
        }
        save();
    }

    /**
     * A player (re)joins: one known by its uuid takes its seat back; a new one gets the next seat
     * while the game waits for players. The answer is the player's index or why it can't join.
     */
    public synchronized byte[] onPlayerConnected(byte[] arg0) throws IOException {
        ClientConnectedBundle bundle = ClientConnectedBundle.parseFrom(arg0);
        FirstMessage first = bundle.getFirstMessage();
        IndexOrError.Builder answer = IndexOrError.newBuilder();
        // Both version answers return before anything changes or is saved: a client sending 2 gets
        // "my version is old", one sending 0 gets "your version is old".
        if (first.getProtoVersion() > PROTO_VERSION) return answer.setErr("my version is old").build().toByteArray();
        if (first.getProtoVersion() < PROTO_VERSION) return answer.setErr("your version is old").build().toByteArray();
        int index = playerIndex(first.getUuid());
        // A known uuid keeps its index, seat and cards and only gets the new client id and
        // connected=true; this call broadcasts nothing, so the client gets no state from it.
        if (index >= 0) {
            SuperPlayer known = state.getPlayers(index);
            state.setPlayers(index, known.toBuilder().setClientId(bundle.getClientId())
                    .setPlayer(known.getPlayer().toBuilder().setConnected(true)));
        } else if (state.getPlayersCount() >= 4 || !inLobby()) {
            // A new uuid is refused once four are seated, or when the phase is neither GameStarted
            // nor PlayerReady (see inLobby).
            return answer.setErr("server is full").build().toByteArray();
        } else {
            // The new player takes index and position equal to the count before adding: with 2
            // seated it becomes index 2 at position 2. A client id starting with "bot-" marks it
            // as a bot.
            index = state.getPlayersCount();
            state.addPlayers(SuperPlayer.newBuilder()
                    .setClientId(bundle.getClientId())
                    .setHashId(first.getUuid())
                    .setPlayer(Player.newBuilder().setIndex(index).setPosition(index).setName(first.getName())
                            .setConnected(true).setBot(bundle.getClientId().startsWith("bot-"))));
        }
        save();
        // The answer is the player's place in the players list; the seat he plays from is his
        // position, which movePlayer may change.
        return answer.setIndex(index).build().toByteArray();
    }

    public synchronized byte[] onPlayerDisconnected(byte[] arg0) throws IOException {
        String clientId = ClientDisconnectedBundle.parseFrom(arg0).getClientId();
        // Each player with this client id is marked disconnected with its own save and status
        // notice; an id with no match changes nothing and still gets an empty array back.
        for (int i = 0; i < state.getPlayersCount(); i++) {
            if (state.getPlayers(i).getClientId().equals(clientId)) {
                updatePlayer(i, state.getPlayers(i).getPlayer().toBuilder().setConnected(false));
                save();
                notifyStatus();
            }
        }
        return new byte[0];
    }

    /** One action of the player whose uuid it carries; one that the rules don't allow now is dropped. */
    public synchronized void onAction(byte[] arg0) throws IOException {
        Action action = Action.parseFrom(arg0);
        int index = playerIndex(action.getUid());
        // Actions whose uid matches no seated player are dropped without a reply.
        if (index < 0) return;
        // player and data are read once here, before any update; the branches build their changes
        // on these values.
        Player player = state.getPlayers(index).getPlayer();
        StateData data = state.getData();
        switch (action.getActionTypeCase()) {
            case UPDATE_ME:
                // A repeated UPDATE_ME from a ready player only resends the current state to that
                // player, without raising seqId.
                if (player.getReady()) {
                    sendState(state.getPlayers(index));
                } else {
                    updatePlayer(index, player.toBuilder().setReady(true));
                    // The call that makes all four seated players ready switches to EditPositions;
                    // each earlier one records its player's index in PlayerReady.
                    if (allReady()) setData(data.toBuilder().setEditPositions(EditPositionsState.getDefaultInstance()));
                    else setData(data.toBuilder().setPlayerReady(PlayerReadyState.newBuilder().setIndex(index)));
                    broadcast();
                }
                break;
            case EDIT_POSITIONS:
                // Only the player at index 0 may rearrange seats or start, and only while in
                // EditPositions.
                if (index == 0 && data.hasEditPositions()) movePlayer(action.getEditPositions().getIndex(), action.getEditPositions().getPosition());
                break;
            case START_GAME:
                if (index == 0 && data.hasEditPositions()) findHakem();
                break;
            case SET_HOKM: {
                int hokm = action.getSetHokm().getHokm();
                // The hokm is taken only once the first five have reached the last seat dealt,
                // (hakem + 3) % 4, e.g. seat 1 when the hakem is 2; only from the player at the
                // hakem's position; and only as a suit from 1 to 4.
                if (data.hasFirstFive() && data.getFirstFive().getTurn() == (data.getHakem() + 3) % 4
                        && player.getPosition() == data.getHakem() && hokm >= 1 && hokm <= 4) {
                    dealRest(hokm);
                }
                break;
            }
            case PLAY_CARD: {
                // lead admits the hakem's first card of a hand, right after dealing ended in
                // SecondFour on (hakem + 3) % 4; turn admits each later card from the seat whose
                // turn the game holds.
                boolean lead = data.hasSecondFour() && data.getSecondFour().getTurn() == (data.getHakem() + 3) % 4
                        && player.getPosition() == data.getHakem();
                boolean turn = data.hasGame() && data.getGame().getTurn() == player.getPosition();
                // Hands, turns and seats all go by position, not by player index.
                if ((lead || turn) && isLegal(player.getPosition(), action.getPlayCard().getCard())) {
                    play(player.getPosition(), action.getPlayCard().getCard());
                }
                break;
            }
            case LEFT:
            case IS_BACK:
                // Acted on only with anti-cheat on; afk becomes true for LEFT and false for
                // IS_BACK, followed by a status notice but no new state.
                if (data.getAntiCheat()) {
                    updatePlayer(index, player.toBuilder().setAfk(action.hasLeft()));
                    save();
                    notifyStatus();
                }
                break;
            case CONTINUE_GAME:
                // playersContinue is indexed by player index; a second CONTINUE_GAME from the same
                // player is ignored.
                if (data.hasShowScores() && !data.getShowScores().getPlayersContinue(index)) continueGame(index);
                break;
            default:
                break;
        }
    }

    public final App getApp() {
        return app;
    }

    public final void setApp(App v) {
        app = v;
    }

    // the lobby: the host moves a player to a seat, and whoever sat there takes the player's old one
    private void movePlayer(int index, int position) {
        // Index 0 can't be moved and position 0 can't be a target, so only positions 1 to 3 change
        // hands here.
        if (index <= 0 || index >= state.getPlayersCount() || position < 1 || position > 3) return;
        int old = state.getPlayers(index).getPlayer().getPosition();
        for (int i = 0; i < state.getPlayersCount(); i++) {
            Player p = state.getPlayers(i).getPlayer();
            // Whoever holds the target seat gets the mover's old one: moving the player at
            // position 1 to 3 sends the one at 3 to 1.
            if (p.getPosition() == position) updatePlayer(i, p.toBuilder().setPosition(old));
        }
        updatePlayer(index, state.getPlayers(index).getPlayer().toBuilder().setPosition(position));
        setData(state.getData().toBuilder().setEditPositions(EditPositionsState.getDefaultInstance()));
        broadcast();
    }

    // the hakem is the seat that is dealt the first ace, face up, one card a seat
    private void findHakem() {
        setData(state.getData().toBuilder().setReadySetHakem(ReadySetHakemState.getDefaultInstance()));
        broadcast();
        List<Integer> deck = shuffledDeck();
        // Turns cycle 0, 1, 2, 3, one card each; the deck holds four aces (cards 12, 25, 38 and
        // 51, rank 14), so the loop stops by card 48 at the latest.
        for (int i = 0, turn = 0; i < deck.size(); i++, turn = (turn + 1) % 4) {
            int card = deck.get(i);
            // tableCards holds up to the three cards dealt just before this one: at i = 5 that is
            // deck[2] to deck[4].
            StateData.Builder data = state.getData().toBuilder().setSetHakem(SetHakemState.newBuilder()
                    .setTurn(turn).setCard(card).setCardIndex(i).addAllTableCards(deck.subList(Math.max(0, i - 3), i)));
            // The hakem is the seat the ace fell to: an ace at i = 6 gives seat 6 % 4 = 2.
            if (rank(card) == 14) data.setHakem(turn);
            setData(data);
            broadcast();
            if (rank(card) == 14) break;
        }
        dealFirstFive();
    }

    // a hand begins: the cards are shuffled and the first five go to each seat from the hakem on
    private void dealFirstFive() {
        // Each hand starts from a new shuffle read from 0; tricksPlayed is emptied so sendState
        // shows only this hand's tricks.
        state.clearCards().addAllCards(shuffledDeck()).setCardIndex(0).clearTricksPlayed();
        // A builder's set on a repeated field only replaces an existing entry, so the state must
        // already hold four playerCards entries; they are emptied here.
        for (int seat = 0; seat < 4; seat++) state.setPlayerCards(seat, CardDeck.getDefaultInstance());
        // hokm returns to 0, outside the 1 to 4 that SET_HOKM accepts, until the hakem picks one.
        setData(state.getData().toBuilder().setHokm(0));
        for (int i = 0; i < 4; i++) {
            // Dealing starts at the hakem: with hakem 1 the seats go 1, 2, 3, 0, taking deck cards
            // 0-4, 5-9, 10-14 and 15-19.
            int seat = (state.getData().getHakem() + i) % 4;
            deal(seat, 5);
            setData(state.getData().toBuilder().setFirstFive(FirstFiveState.newBuilder().setTurn(seat)));
            // A broadcast per seat shows the cards arriving five at a time; the loop leaves
            // FirstFive on (hakem + 3) % 4, the turn SET_HOKM checks.
            broadcast();
        }
    }

    // the hokm is set: four more cards, then four more, to each seat; then the hakem leads
    private void dealRest(int hokm) {
        setData(state.getData().toBuilder().setHokm(hokm));
        // Two rounds of four per seat bring each hand to 13 cards and cardIndex from 20 to 36 and
        // then to 52, the end of the deck.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < 4; i++) {
                int seat = (state.getData().getHakem() + i) % 4;
                deal(seat, 4);
                StateData.Builder data = state.getData().toBuilder();
                // The second round ends with SecondFour on (hakem + 3) % 4, the state PLAY_CARD's
                // lead test waits for.
                if (round == 0) data.setFirstFour(FirstFourState.newBuilder().setTurn(seat));
                else data.setSecondFour(SecondFourState.newBuilder().setTurn(seat));
                setData(data);
                broadcast();
            }
        }
    }

    private void deal(int seat, int count) {
        int from = state.getCardIndex();
        // Cards are added to what the seat already holds; the 5 + 4 + 4 cards to each of four
        // seats use exactly the 52 of the deck.
        state.setPlayerCards(seat, state.getPlayerCards(seat).toBuilder().addAllCards(state.getCardsList().subList(from, from + count)));
        state.setCardIndex(from + count);
    }

    // a player must follow the suit led when he holds it
    private boolean isLegal(int seat, int card) {
        List<Integer> hand = state.getPlayerCards(seat).getCardsList();
        if (!hand.contains(card)) return false;
        List<Integer> table = state.getData().hasGame() ? state.getData().getGame().getTableList() : new ArrayList<>();
        // The suit led is that of the first card on the table; on an empty table any held card may
        // lead.
        if (table.isEmpty() || suit(card) == suit(table.get(0))) return true;
        // Example: the table starts with 14 (suit 2) and the hand is 3 and 20; playing 3 (suit 1)
        // is refused, since 20 is suit 2.
        for (int c : hand) if (suit(c) == suit(table.get(0))) return false;
        return true;
    }

    private void play(int seat, int card) {
        List<Integer> hand = new ArrayList<>(state.getPlayerCards(seat).getCardsList());
        // Integer.valueOf makes remove drop the card by value; remove(int) would take the element
        // at that position.
        hand.remove(Integer.valueOf(card));
        state.setPlayerCards(seat, CardDeck.newBuilder().addAllCards(hand));
        // With no GameState in the data yet, play starts one with two team trick counts of 0.
        GameState game = state.getData().hasGame() ? state.getData().getGame()
                : GameState.newBuilder().addScores(0).addScores(0).build();
        List<Integer> table = new ArrayList<>(game.getTableList());
        table.add(card);
        GameState.Builder next = game.toBuilder().clearTable().clearPlayerNumCards().setTurn((seat + 1) % 4);
        if (table.size() == 4) {
            // The fourth card's seat plays last, so the first was (seat + 1) % 4: seat 2 playing
            // fourth means seat 3 led.
            int starter = (seat + 1) % 4;
            // trickWinner gives a place in play order, turned into a seat from the starter:
            // starter 3 with place 1 gives seat 0.
            int winner = (starter + trickWinner(table, state.getData().getHokm())) % 4;
            Trick trick = Trick.newBuilder().addAllTable(table).setStarter(starter).setWinner(winner).build();
            state.addTricksPlayed(trick);
            // Teams are seat % 2, seats 0 and 2 against 1 and 3; the winner's team gains a trick
            // and the winner leads next.
            next.setLastTrick(trick).setTurn(winner).setScores(winner % 2, game.getScores(winner % 2) + 1);
        } else {
            next.addAllTable(table);
        }
        for (int s = 0; s < 4; s++) next.addPlayerNumCards(state.getPlayerCards(s).getCardsCount());
        setData(state.getData().toBuilder().setGame(next));
        broadcast();
        // At 7 tricks the hand ends at once, even with cards left, after the last trick was
        // broadcast.
        if (next.getScores(0) == 7 || next.getScores(1) == 7) endHand(next.build());
    }

    /**
     * The play index of the card that wins the trick: a hokm beats any other suit, and otherwise
     * only a higher card of the suit led wins.
     */
    static int trickWinner(List<Integer> table, int hokm) {
        // best always holds a card of the suit led or a hokm, so comparing with max's suit stands
        // for comparing with the suit led.
        int best = 0;
        for (int i = 1; i < table.size(); i++) {
            int card = table.get(i);
            int max = table.get(best);
            // With hokm 3 and table 5, 10, 27, 40: 10 beats 5 in suit 1 (rank 12 over 7), 27 is a
            // hokm and takes it, 40 is suit 4 and can't; the result is 2.
            if (suit(max) == hokm ? suit(card) == hokm && rank(card) > rank(max)
                    : suit(card) == hokm || suit(card) == suit(max) && rank(card) > rank(max)) {
                best = i;
            }
        }
        return best;
    }

    /**
     * A hand is won by the team that took 7 tricks: 1 point, 2 for a kot (7-0), 3 for a kot against
     * the hakem's team.
     */
    static int handPoints(int loserTricks, boolean hakemWon) {
        // Example: 7-3 calls handPoints(3, ...) and gives 1; a hakem at seat 1 losing 0-7 to team
        // 0 gives handPoints(0, false) = 3.
        if (loserTricks > 0) return 1;
        return hakemWon ? 2 : 3;
    }

    private void endHand(GameState game) {
        StateData data = state.getData();
        int winnerTeam = game.getScores(0) == 7 ? 0 : 1;
        // The hakem's team is hakem % 2, like any seat's; the match totals list must hold an entry
        // for each team, since set throws past its end.
        int points = handPoints(game.getScores(1 - winnerTeam), winnerTeam == data.getHakem() % 2);
        List<Integer> scores = new ArrayList<>(data.getScoresList());
        scores.set(winnerTeam, scores.get(winnerTeam) + points);
        state.addRounds(Round.newBuilder().addAllTotalScores(scores).addAllScores(game.getScoresList()).setRule(points));
        ShowScoresState.Builder show = ShowScoresState.newBuilder().addAllRounds(state.getRoundsList())
                .addAllTricks(state.getTricksPlayedList()).addAllPlayerCards(state.getPlayerCardsList());
        // One false per seated player; continueGame deals the next hand only when none is left.
        for (int i = 0; i < state.getPlayersCount(); i++) show.addPlayersContinue(false);
        setData(data.toBuilder().clearScores().addAllScores(scores).setShowScores(show));
        broadcast();
    }

    // when every player has seen the scores the next hand begins, unless a team has 7 points;
    // the hakem stays while his team wins and passes to the next seat when it loses
    private void continueGame(int index) {
        ShowScoresState show = state.getData().getShowScores();
        List<Boolean> ready = new ArrayList<>(show.getPlayersContinueList());
        ready.set(index, true);
        setData(state.getData().toBuilder().setShowScores(show.toBuilder().clearPlayersContinue().addAllPlayersContinue(ready)));
        broadcast();
        List<Integer> scores = state.getData().getScoresList();
        // Once a team has 7 points no hand is dealt, even when all have continued, and the game
        // stays in ShowScores.
        if (ready.contains(false) || scores.get(0) >= 7 || scores.get(1) >= 7) return;
        Round last = state.getRounds(state.getRoundsCount() - 1);
        int hakem = state.getData().getHakem();
        int winnerTeam = last.getScores(0) == 7 ? 0 : 1;
        // The hakem passes to the next seat only when his team lost the hand: hakem 0 with team 1
        // winning gives hakem 1.
        if (winnerTeam != hakem % 2) setData(state.getData().toBuilder().setHakem((hakem + 1) % 4));
        dealFirstFive();
    }

    private static int suit(int card) {
        // Cards run 0 to 51 in blocks of 13: 0-12 are suit 1, 13-25 suit 2, 26-38 suit 3, 39-51
        // suit 4.
        return card / 13 + 1;
    }

    private static int rank(int card) {
        // Ranks run 2 to 14 in each block, 14 being the ace: card 25 gives 25 % 13 + 2 = 14.
        return card % 13 + 2;
    }

    private List<Integer> shuffledDeck() {
        List<Integer> deck = new ArrayList<>();
        for (int card = 0; card < 52; card++) deck.add(card);
        Collections.shuffle(deck, random);
        return deck;
    }

    private boolean inLobby() {
        StateData data = state.getData();
        // New players join only while the data is in GameStarted or PlayerReady.
        return data.hasGameStarted() || data.hasPlayerReady();
    }

    private boolean allReady() {
        if (state.getPlayersCount() < 4) return false;
        for (SuperPlayer p : state.getPlayersList()) if (!p.getPlayer().getReady()) return false;
        return true;
    }

    private int playerIndex(String uuid) {
        for (int i = 0; i < state.getPlayersCount(); i++) {
            if (state.getPlayers(i).getHashId().equals(uuid)) return i;
        }
        return -1;
    }

    private void updatePlayer(int index, Player.Builder player) {
        state.setPlayers(index, state.getPlayers(index).toBuilder().setPlayer(player));
    }

    private void setData(StateData.Builder data) {
        state.setData(data);
    }

    private List<Player> players() {
        List<Player> players = new ArrayList<>();
        // Only the Player part of each SuperPlayer goes to clients, without client id or hashId.
        for (SuperPlayer p : state.getPlayersList()) players.add(p.getPlayer());
        return players;
    }

    // every change is a new state, with a higher seqId, for every connected player
    private void broadcast() {
        // seqId rises before save, so the file and every copy sent carry the same number.
        setData(state.getData().toBuilder().setSeqId(state.getData().getSeqId() + 1));
        save();
        for (SuperPlayer p : state.getPlayersList()) {
            if (p.getPlayer().getConnected()) sendState(p);
        }
    }

    // a player sees the table, the players and the tricks of the hand, and only his own cards
    private void sendState(SuperPlayer player) {
        int seat = player.getPlayer().getPosition();
        // The cards sent are the hand at the player's position.
        send(player.getClientId(), StateOrNotification.newBuilder().setState(State.newBuilder()
                .setData(state.getData())
                .addAllPlayers(players())
                .setCards(state.getPlayerCards(seat))
                .addAllTricks(state.getTricksPlayedList())).build());
    }

    private void notifyStatus() {
        StateOrNotification status = StateOrNotification.newBuilder().setNotification(Notification.newBuilder()
                .setStatusUpdate(StatusUpdateNotification.newBuilder().addAllPlayers(players()))).build();
        for (SuperPlayer p : state.getPlayersList()) {
            if (p.getPlayer().getConnected()) send(p.getClientId(), status);
        }
    }

    private void send(String clientId, StateOrNotification message) {
        // Before newGame or after destroy there is no callback and the message is dropped.
        if (out != null) {
            out.send(SendStateOrNotificationBundle.newBuilder().setClientId(clientId).setStateOrNotification(message).build().toByteArray());
        }
    }

    private void save() {
        try {
            // Creates the save directory when missing; each save rewrites the whole file with the
            // full state.
            saveFile.getParentFile().mkdirs();
            try (OutputStream file = new FileOutputStream(saveFile)) {
                file.write(state.build().toByteArray());
            }
        } catch (IOException e) {
            // A failed write is printed and not rethrown, so the game goes on in memory.
            e.printStackTrace();
        }
    }

    /**
     * Two engines compare only by their App; the game state plays no part.
     */
    @Override public boolean equals(Object o) {
        if (o == null || !(o instanceof MultiplayerGame)) {
            return false;
        }
        MultiplayerGame that = (MultiplayerGame)o;
        App aApp = this.getApp();
        App bApp = that.getApp();
        if (aApp == null) {
            if (bApp != null) {
                return false;
            }
        } else if (!aApp.equals(bApp)) {
            return false;
        }
        return true;
    }

    @Override public int hashCode() {
        return Arrays.hashCode(new Object[] { getApp() });
    }

    @Override public String toString() {
        StringBuilder b = new StringBuilder();
        b.append("MultiplayerGame").append("{");
        b.append("App:").append(getApp()).append(",");
        return b.append("}").toString();
    }

    /** The game ends: nothing more is sent. */
    public synchronized void destroy() {
        // state and saveFile stay, so later handler calls still change and save the game, but send
        // drops their messages.
        out = null;
    }

    private static int __New() { return Seq.nextRefnum(); }
}
