package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class WelcomeMessage extends
    GeneratedMessageLite<WelcomeMessage, WelcomeMessage.Builder> implements
    WelcomeMessageOrBuilder {
  private WelcomeMessage() {
    uuid_ = "";
  }
  public static final int UUID_FIELD_NUMBER = 1;
  private String uuid_;
  /**
   * @return The uuid.
   */
  @Override
  public String getUuid() {
    return uuid_;
  }
  /**
   * @return The bytes for uuid.
   */
  @Override
  public ByteString
      getUuidBytes() {
    return ByteString.copyFromUtf8(uuid_);
  }
  /**
   * @param value The uuid to set.
   */
  private void setUuid(
      String value) {
    value.getClass();
  
    uuid_ = value;
  }
  private void clearUuid() {
    
    uuid_ = getDefaultInstance().getUuid();
  }
  /**
   * @param value The uuid to set.
   */
  private void setUuidBytes(
      ByteString value) {
    com.google.protobuf.AbstractMessageLite.checkByteStringIsUtf8(value);
    uuid_ = value.toStringUtf8();
  }

  public static final int INDEX_FIELD_NUMBER = 2;
  private int index_;
  /**
   * @return The index.
   */
  @Override
  public int getIndex() {
    return index_;
  }
  /**
   * @param value The index to set.
   */
  private void setIndex(int value) {
    
    index_ = value;
  }
  private void clearIndex() {

    index_ = 0;
  }

  public static WelcomeMessage parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WelcomeMessage parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WelcomeMessage parseFrom(
      CodedInputStream data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WelcomeMessage parseFrom(
      CodedInputStream data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WelcomeMessage parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WelcomeMessage parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static WelcomeMessage parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static WelcomeMessage parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WelcomeMessage parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static WelcomeMessage parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static WelcomeMessage parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static WelcomeMessage parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(WelcomeMessage prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        WelcomeMessage, Builder> implements
      WelcomeMessageOrBuilder {
    // Construct using WelcomeMessage.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return The uuid.
     */
    @Override
    public String getUuid() {
      return ((WelcomeMessage) instance).getUuid();
    }
    /**
     * @return The bytes for uuid.
     */
    @Override
    public ByteString
        getUuidBytes() {
      return ((WelcomeMessage) instance).getUuidBytes();
    }
    /**
     * @param value The uuid to set.
     * @return This builder for chaining.
     */
    public Builder setUuid(
        String value) {
      copyOnWrite();
      ((WelcomeMessage) instance).setUuid(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearUuid() {
      copyOnWrite();
      ((WelcomeMessage) instance).clearUuid();
      return this;
    }
    /**
     * @param value The bytes for uuid to set.
     * @return This builder for chaining.
     */
    public Builder setUuidBytes(
        ByteString value) {
      copyOnWrite();
      ((WelcomeMessage) instance).setUuidBytes(value);
      return this;
    }

    /**
     * @return The index.
     */
    @Override
    public int getIndex() {
      return ((WelcomeMessage) instance).getIndex();
    }
    /**
     * @param value The index to set.
     * @return This builder for chaining.
     */
    public Builder setIndex(int value) {
      copyOnWrite();
      ((WelcomeMessage) instance).setIndex(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearIndex() {
      copyOnWrite();
      ((WelcomeMessage) instance).clearIndex();
      return this;
    }

  }
  @SuppressWarnings("unchecked")
  @Override
  protected final Object dynamicMethod(
      GeneratedMessageLite.MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new WelcomeMessage();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "uuid_",
            "index_",
          };
          String info =
              "\u0000\u0002\u0000\u0000\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u0208\u0002\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<WelcomeMessage> parser = PARSER;
        if (parser == null) {
          synchronized (WelcomeMessage.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<>(DEFAULT_INSTANCE);
              PARSER = parser;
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


  private static final WelcomeMessage DEFAULT_INSTANCE;
  static {
    WelcomeMessage defaultInstance = new WelcomeMessage();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      WelcomeMessage.class, defaultInstance);
  }

  public static WelcomeMessage getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<WelcomeMessage> PARSER;

  public static Parser<WelcomeMessage> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
