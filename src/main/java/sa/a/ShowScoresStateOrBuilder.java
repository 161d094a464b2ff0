/*
 * Read-only accessors shared by the ShowScoresState message and its Builder, so code can read
 * rounds, tricks, per-player continue flags and player card decks from either one.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface ShowScoresStateOrBuilder extends MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    Round getRounds(int index);

    int getRoundsCount();

    List<Round> getRoundsList();

    List<Trick> getTricksList();

    int getTricksCount();

    Trick getTricks(int index);

    /**
     * The Builder returns this list wrapped as unmodifiable, so changes must go through its add,
     * set and clear methods.
     */
    List<Boolean> getPlayersContinueList();

    boolean getPlayersContinue(int index);

    int getPlayersContinueCount();

    List<CardDeck> getPlayerCardsList();

    CardDeck getPlayerCards(int index);

    int getPlayerCardsCount();

    boolean isInitialized();
}
