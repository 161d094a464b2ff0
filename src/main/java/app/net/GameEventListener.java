package app.net;

import app.connection.ConnectionMessage;

/**
 * Every method is abstract, so each implementer must handle round starts, round changes and
 * messages.
 */
public interface GameEventListener{

    void onRoundStarted();
    void onRoundChanged(int who, int newRoundId);
    void onMessageReceived(ConnectionMessage message);
}
