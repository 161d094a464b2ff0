package app.net;

import app.connection.ConnectionMessage;

/**
 * Every method is abstract, so each implementer must handle a lost link, transfer progress and
 * messages.
 */
public interface GameEventListener{

    void onDisconnected();
    void onProgress(int current, int total);
    void onMessageReceived(ConnectionMessage message);
}
