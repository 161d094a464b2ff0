/*
 * Read accessors for the repeated player list, shared by the message and its builder; the builder
 * hands its list back unmodifiable.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface StatusUpdateNotificationOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    List<Player> getPlayersList();

    int getPlayersCount();

    Player getPlayers(int index);

    boolean isInitialized();
}
