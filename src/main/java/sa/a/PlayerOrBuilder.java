package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Shared by Player and Player.Builder, so either can be read alike; unset fields read as 0, "" or
 * false.
 */
public interface PlayerOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>uint32 index = 1;</code>
   * @return The index.
   */
  int getIndex();

  /**
   * <code>uint32 position = 2;</code>
   * @return The position.
   */
  int getPosition();

  /**
   * <code>string name = 3;</code>
   * @return The name.
   */
  String getName();
  /**
   * <code>string name = 3;</code>
   * @return The bytes for name.
   */
  ByteString
      getNameBytes();

  /**
   * <code>bool connected = 4;</code>
   * @return The connected.
   */
  boolean getConnected();

  /**
   * <code>bool ready = 5;</code>
   * @return The ready.
   */
  boolean getReady();

  /**
   * <code>bool afk = 6;</code>
   * @return The afk.
   */
  boolean getAfk();

  /**
   * <code>bool bot = 7;</code>
   * @return The bot.
   */
  boolean getBot();

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * No field is required, so this is always true.
   */
  boolean isInitialized();
}
