package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class GetTwRBundle extends GeneratedMessageLite<
    GetTwRBundle, GetTwRBundle.Builder> implements
    GetTwRBundleOrBuilder {
  private GetTwRBundle() {
  }
  private int bitField0_;
  public static final int R_FIELD_NUMBER = 1;
  private int r_;
  @Override
  public boolean hasR() {
    return ((bitField0_ & 1) != 0);
  }
  @Override
  public int getR() {
    return r_;
  }
  private void setR(int value) {
    bitField0_ |= 1;
    r_ = value;
  }
  private void clearR() {
    bitField0_ = (bitField0_ & ~1);
    r_ = 0;
  }

  public static GetTwRBundle parseFrom(
          byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTwRBundle parseFrom(
          byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static GetTwRBundle parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetTwRBundle parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTwRBundle parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetTwRBundle parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTwRBundle parseFrom(
      ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static GetTwRBundle parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static GetTwRBundle parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetTwRBundle parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static GetTwRBundle parseDelimitedFrom(
      InputStream input) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static GetTwRBundle parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /** Returns a new Builder for building this type. */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /** Returns a new Builder initialized from the given message. */
  public static Builder newBuilder(GetTwRBundle prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /** Builder for this message type. */
  public static final class Builder extends
      GeneratedMessageLite.Builder<GetTwRBundle, Builder> implements
      GetTwRBundleOrBuilder {
    // Construct using sa.a.GetTwRBundle.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    @Override
    public boolean hasR() {
      return ((GetTwRBundle) instance).hasR();
    }
    @Override
    public int getR() {
      return ((GetTwRBundle) instance).getR();
    }
    public Builder setR(int value) {

      copyOnWrite();
      ((GetTwRBundle) instance).setR(value);
      return this;
    }
    public Builder clearR() {

      copyOnWrite();
      ((GetTwRBundle) instance).clearR();
      return this;
    }
  }

  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new GetTwRBundle();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "r_",
          };
          String info =
              "\u0000\u0001\u0000\u0001\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u100b\u0000";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<GetTwRBundle> parser = PARSER;
        if (parser == null) {
          synchronized (GetTwRBundle.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<
                      GetTwRBundle>(
                      DEFAULT_INSTANCE);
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


  private static final GetTwRBundle DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we
    // need to do nothing.
    GetTwRBundle defaultInstance = new GetTwRBundle();
    GeneratedMessageLite.registerDefaultInstance(
            GetTwRBundle.class,
        defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static GetTwRBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<GetTwRBundle> PARSER;

  public static Parser<GetTwRBundle> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
