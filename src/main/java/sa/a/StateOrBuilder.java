/*
 * Read accessors that State and State.Builder both implement; the Builder forwards each call to
 * the State it wraps.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StateOrBuilder extends
        MessageLiteOrBuilder {

    boolean hasData();
    /**
     * Returns the default StateData rather than null while hasData is false, and getCards does the
     * same for CardDeck.
     */
    StateData getData();

    List<Player>
    getPlayersList();
    Player getPlayers(int index);
    int getPlayersCount();

    boolean hasCards();
    CardDeck getCards();

    List<Trick>
    getTricksList();
    Trick getTricks(int index);
    int getTricksCount();

    @Override
    MessageLite getDefaultInstanceForType();

    boolean isInitialized();
}
