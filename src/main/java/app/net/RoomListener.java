/*
 * Single-method callback that hands the implementer a ClientMessage through onRoomsUpdated.
 */
package app.net;

import app.connection.ClientMessage;

public interface RoomListener {
    void onRoomsUpdated(ClientMessage clientMessage);
}
