/*
 * Callbacks for room events: joining, leaving, incoming messages and team score changes per round,
 * plus general or room-specific failures.
 */
package app.net;

import app.connection.ConnectionMessage;

public interface ClientCallbacks {
    void onJoined(String roomName);

    void onLeft(String roomName);

    void onMessage(String roomName, ConnectionMessage message);

    void onScoreChanged(String roomName, int team, int round);

    void onFailure(Exception e);

    void onErrorFor(Exception e, String roomName);
}
