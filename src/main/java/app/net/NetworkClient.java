/*
 * Abstract client contract: connect, send a name or room-addressed messages, set a ClientCallbacks
 * listener, reset or disconnect, with subclasses supplying all behavior.
 */
package app.net;

import app.connection.ConnectionMessage;

public abstract class NetworkClient {
    public abstract void connect();
    public abstract void sendName(String name);
    public abstract void sendMessage(String roomName, ConnectionMessage message);
    public abstract void setListener(ClientCallbacks listener);
    public abstract void reset();
    public abstract void disconnect();
}
