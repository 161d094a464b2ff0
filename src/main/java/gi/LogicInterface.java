/*
 * Callback taking one byte array; MultiplayerGame hands every outgoing message to send.
 */
package gi;

public interface LogicInterface {
  public void send(byte[] arg0);
}
