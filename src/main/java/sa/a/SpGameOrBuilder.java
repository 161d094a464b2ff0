package sa.a;

import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view shared by SpGame and its Builder: a single-player game as saved.
 */
public interface SpGameOrBuilder extends
        MessageLiteOrBuilder {

    /** <code>repeated uint32 cards = 1;</code> */
    List<Integer> getCardsList();

    int getCardsCount();

    int getCards(int index);

    /** <code>repeated .SpPlayer players = 2;</code> */
    List<SpPlayer> getPlayersList();

    int getPlayersCount();

    SpPlayer getPlayers(int index);

    /** <code>uint32 hakem = 3;</code> */
    int getHakem();

    /** <code>uint32 hokm = 4;</code> */
    int getHokm();

    /** <code>uint32 turn = 5;</code> */
    int getTurn();

    /** <code>uint32 points_us = 6;</code> */
    int getPointsUs();

    /** <code>uint32 points_them = 7;</code> */
    int getPointsThem();

    /** <code>uint32 pus = 8;</code> */
    int getPus();

    /** <code>uint32 pth = 9;</code> */
    int getPth();

    /** <code>uint32 hand_number = 10;</code> */
    int getHandNumber();

    /** <code>repeated uint32 last_trick = 11;</code> */
    List<Integer> getLastTrickList();

    int getLastTrickCount();

    int getLastTrick(int index);

    /** <code>uint32 last_trick_winner = 12;</code> */
    int getLastTrickWinner();

    /** <code>uint32 last_trick_starter = 13;</code> */
    int getLastTrickStarter();

    /** <code>uint32 state = 14;</code> */
    int getState();

    /** <code>repeated .SpTrick tricks = 15;</code> */
    List<SpTrick> getTricksList();

    int getTricksCount();

    SpTrick getTricks(int index);
}
