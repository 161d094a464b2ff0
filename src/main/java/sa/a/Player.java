package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class Player extends
        GeneratedMessageLite<Player, Player.Builder> implements
        PlayerOrBuilder {
  private Player() {
    name_ = "";
  }
  public static final int INDEX_FIELD_NUMBER = 1;
  private int index_;
  /**
   * <code>uint32 index = 1;</code>
   * @return The index.
   */
  @Override
  public int getIndex() {
    return index_;
  }
  /**
   * <code>uint32 index = 1;</code>
   * @param value The index to set.
   */
  private void setIndex(int value) {
    
    index_ = value;
  }
  /**
   * <code>uint32 index = 1;</code>
   */
  private void clearIndex() {
    
    index_ = 0;
  }

  public static final int POSITION_FIELD_NUMBER = 2;
  private int position_;
  /**
   * <code>uint32 position = 2;</code>
   * @return The position.
   */
  @Override
  public int getPosition() {
    return position_;
  }
  /**
   * <code>uint32 position = 2;</code>
   * @param value The position to set.
   */
  private void setPosition(int value) {
    
    position_ = value;
  }
  /**
   * <code>uint32 position = 2;</code>
   */
  private void clearPosition() {
    
    position_ = 0;
  }

  public static final int NAME_FIELD_NUMBER = 3;
  private String name_;
  /**
   * <code>string name = 3;</code>
   * @return The name.
   */
  @Override
  public String getName() {
    return name_;
  }
  /**
   * <code>string name = 3;</code>
   * @return The bytes for name.
   */
  @Override
  public ByteString
      getNameBytes() {
    return ByteString.copyFromUtf8(name_);
  }
  /**
   * <code>string name = 3;</code>
   * @param value The name to set.
   */
  private void setName(
      String value) {
    // throws NullPointerException on null
    value.getClass();
  
    name_ = value;
  }
  /**
   * <code>string name = 3;</code>
   */
  private void clearName() {
    
    name_ = getDefaultInstance().getName();
  }
  /**
   * <code>string name = 3;</code>
   * @param value The bytes for name to set.
   */
  private void setNameBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    name_ = value.toStringUtf8();
  }

  public static final int CONNECTED_FIELD_NUMBER = 4;
  private boolean connected_;
  /**
   * <code>bool connected = 4;</code>
   * @return The connected.
   */
  @Override
  public boolean getConnected() {
    return connected_;
  }
  /**
   * <code>bool connected = 4;</code>
   * @param value The connected to set.
   */
  private void setConnected(boolean value) {
    
    connected_ = value;
  }
  /**
   * <code>bool connected = 4;</code>
   */
  private void clearConnected() {
    
    connected_ = false;
  }

  public static final int READY_FIELD_NUMBER = 5;
  private boolean ready_;
  /**
   * <code>bool ready = 5;</code>
   * @return The ready.
   */
  @Override
  public boolean getReady() {
    return ready_;
  }
  /**
   * <code>bool ready = 5;</code>
   * @param value The ready to set.
   */
  private void setReady(boolean value) {
    
    ready_ = value;
  }
  /**
   * <code>bool ready = 5;</code>
   */
  private void clearReady() {
    
    ready_ = false;
  }

  public static final int AFK_FIELD_NUMBER = 6;
  private boolean afk_;
  /**
   * <code>bool afk = 6;</code>
   * @return The afk.
   */
  @Override
  public boolean getAfk() {
    return afk_;
  }
  /**
   * <code>bool afk = 6;</code>
   * @param value The afk to set.
   */
  private void setAfk(boolean value) {
    
    afk_ = value;
  }
  /**
   * <code>bool afk = 6;</code>
   */
  private void clearAfk() {
    
    afk_ = false;
  }

  public static final int BOT_FIELD_NUMBER = 7;
  private boolean bot_;
  /**
   * <code>bool bot = 7;</code>
   * @return The bot.
   */
  @Override
  public boolean getBot() {
    return bot_;
  }
  /**
   * <code>bool bot = 7;</code>
   * @param value The bot to set.
   */
  private void setBot(boolean value) {
    
    bot_ = value;
  }
  /**
   * <code>bool bot = 7;</code>
   */
  private void clearBot() {
    
    bot_ = false;
  }

  public static Player parseFrom(
      ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Player parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Player parseFrom(byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Player parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Player parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Player parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Player parseDelimitedFrom(InputStream input) throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Player parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Player parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Player parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Player parseFrom(ByteBuffer input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Player parseFrom(
      ByteBuffer input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Player prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }
  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Player, Builder> implements
      PlayerOrBuilder {
    // Construct using sa.a.Player.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }

    /**
     * <code>uint32 index = 1;</code>
     * @return The index.
     */
    @Override
    public int getIndex() {
      return instance.getIndex();
    }
    /**
     * <code>uint32 index = 1;</code>
     * @param value The index to set.
     * @return This builder for chaining.
     */
    public Builder setIndex(int value) {
      copyOnWrite();
      instance.setIndex(value);
      return this;
    }
    /**
     * <code>uint32 index = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearIndex() {
      copyOnWrite();
      instance.clearIndex();
      return this;
    }

    /**
     * <code>uint32 position = 2;</code>
     * @return The position.
     */
    @Override
    public int getPosition() {
      return instance.getPosition();
    }
    /**
     * <code>uint32 position = 2;</code>
     * @param value The position to set.
     * @return This builder for chaining.
     */
    public Builder setPosition(int value) {
      copyOnWrite();
      instance.setPosition(value);
      return this;
    }
    /**
     * <code>uint32 position = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearPosition() {
      copyOnWrite();
      instance.clearPosition();
      return this;
    }

    /**
     * <code>string name = 3;</code>
     * @return The name.
     */
    @Override
    public String getName() {
      return instance.getName();
    }
    /**
     * <code>string name = 3;</code>
     * @return The bytes for name.
     */
    @Override
    public ByteString
        getNameBytes() {
      return instance.getNameBytes();
    }
    /**
     * <code>string name = 3;</code>
     * @param value The name to set.
     * @return This builder for chaining.
     */
    public Builder setName(
        String value) {
      copyOnWrite();
      instance.setName(value);
      return this;
    }
    /**
     * <code>string name = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearName() {
      copyOnWrite();
      instance.clearName();
      return this;
    }
    /**
     * <code>string name = 3;</code>
     * @param value The bytes for name to set.
     * @return This builder for chaining.
     */
    public Builder setNameBytes(
        ByteString value) {
      copyOnWrite();
      instance.setNameBytes(value);
      return this;
    }

    /**
     * <code>bool connected = 4;</code>
     * @return The connected.
     */
    @Override
    public boolean getConnected() {
      return instance.getConnected();
    }
    /**
     * <code>bool connected = 4;</code>
     * @param value The connected to set.
     * @return This builder for chaining.
     */
    public Builder setConnected(boolean value) {
      copyOnWrite();
      instance.setConnected(value);
      return this;
    }
    /**
     * <code>bool connected = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearConnected() {
      copyOnWrite();
      instance.clearConnected();
      return this;
    }

    /**
     * <code>bool ready = 5;</code>
     * @return The ready.
     */
    @Override
    public boolean getReady() {
      return instance.getReady();
    }
    /**
     * <code>bool ready = 5;</code>
     * @param value The ready to set.
     * @return This builder for chaining.
     */
    public Builder setReady(boolean value) {
      copyOnWrite();
      instance.setReady(value);
      return this;
    }
    /**
     * <code>bool ready = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearReady() {
      copyOnWrite();
      instance.clearReady();
      return this;
    }

    /**
     * <code>bool afk = 6;</code>
     * @return The afk.
     */
    @Override
    public boolean getAfk() {
      return instance.getAfk();
    }
    /**
     * <code>bool afk = 6;</code>
     * @param value The afk to set.
     * @return This builder for chaining.
     */
    public Builder setAfk(boolean value) {
      copyOnWrite();
      instance.setAfk(value);
      return this;
    }
    /**
     * <code>bool afk = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearAfk() {
      copyOnWrite();
      instance.clearAfk();
      return this;
    }

    /**
     * <code>bool bot = 7;</code>
     * @return The bot.
     */
    @Override
    public boolean getBot() {
      return instance.getBot();
    }
    /**
     * <code>bool bot = 7;</code>
     * @param value The bot to set.
     * @return This builder for chaining.
     */
    public Builder setBot(boolean value) {
      copyOnWrite();
      instance.setBot(value);
      return this;
    }
    /**
     * <code>bool bot = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearBot() {
      copyOnWrite();
      instance.clearBot();
      return this;
    }
  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new Player();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "index_",
            "position_",
            "name_",
            "connected_",
            "ready_",
            "afk_",
            "bot_",
          };
          String info =
              "\u0000\u0007\u0000\u0000\u0001\u0007\u0007\u0000\u0000\u0000\u0001\u000b\u0002\u000b"
              + "\u0003\u0208\u0004\u0007\u0005\u0007\u0006\u0007\u0007\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Player> parser = PARSER;
        if (parser == null) {
          synchronized (Player.class) {
            parser = PARSER;
            if (parser == null) {
              PARSER =
                  parser = new DefaultInstanceBasedParser<Player>(
                      DEFAULT_INSTANCE);
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final Player DEFAULT_INSTANCE;
  static {
    Player defaultInstance = new Player();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Player.class, defaultInstance);
  }

  public static Player getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Player> PARSER;

  public static Parser<Player> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
