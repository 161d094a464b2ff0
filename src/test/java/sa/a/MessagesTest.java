/*
 * Sends the protobuf messages Action and State through their byte form and checks what comes back:
 * the oneof cases, nested messages, repeated fields and full equality. It also checks that
 * truncated bytes are refused.
 */
package sa.a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import com.google.protobuf.InvalidProtocolBufferException;
import java.util.List;
import org.junit.Test;

public class MessagesTest {

  @Test
  public void actionAndStateSurviveTheWire() throws Exception {
    // setPlayCard selects PLAY_CARD in the action's oneof, which the parsed copy must report.
    Action action = Action.newBuilder().setUid("u1").setStateId(7)
        .setPlayCard(PlayCardAction.newBuilder().setCard(51)).build();
    Action readAction = Action.parseFrom(action.toByteArray());
    assertEquals(Action.ActionTypeCase.PLAY_CARD, readAction.getActionTypeCase());
    assertEquals(51, readAction.getPlayCard().getCard());
    // Generated messages compare by value, so this equality shows that every field survived.
    assertEquals(action, readAction);

    Trick trick = Trick.newBuilder().addAllTable(List.of(12, 25, 38, 51)).setStarter(1).setWinner(3).build();
    State state = State.newBuilder()
        .setData(StateData.newBuilder().setSeqId(9).addScores(2).addScores(5).setHakem(1).setHokm(4)
            .setGame(GameState.newBuilder().setTurn(2).addTable(0).setLastTrick(trick)))
        .addPlayers(Player.newBuilder().setIndex(0).setPosition(2).setName("Sara").setConnected(true))
        .addPlayers(Player.newBuilder().setIndex(1).setName("bot").setBot(true))
        .setCards(CardDeck.newBuilder().addAllCards(List.of(3, 17, 44)))
        .addTricks(trick)
        .build();
    // The state goes out inside StateOrNotification and is read back through its getState.
    StateOrNotification sent = StateOrNotification.newBuilder().setState(state).build();
    State read = StateOrNotification.parseFrom(sent.toByteArray()).getState();

    // Setting game in the data chose the GAME case.
    assertEquals(StateData.StateTypeCase.GAME, read.getData().getStateTypeCase());
    assertEquals(2, read.getData().getGame().getTurn());
    assertEquals(3, read.getData().getGame().getLastTrick().getWinner());
    assertEquals(List.of(2, 5), read.getData().getScoresList());
    assertEquals("Sara", read.getPlayers(0).getName());
    assertEquals(true, read.getPlayers(1).getBot());
    assertEquals(List.of(3, 17, 44), read.getCards().getCardsList());
    assertEquals(List.of(12, 25, 38, 51), read.getTricks(0).getTableList());
    assertEquals(state, read);
  }

  @Test
  public void malformedBytesAreRefused() {
    // The bytes announce field 1 as length-delimited with length 0x10 = 16, but only one byte
    // follows, so parsing runs out of input.
    byte[] truncated = {0x0a, 0x10, 0x01};
    assertThrows(InvalidProtocolBufferException.class, () -> State.parseFrom(truncated));
    assertThrows(InvalidProtocolBufferException.class, () -> Action.parseFrom(truncated));
  }
}
