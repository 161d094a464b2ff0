package sa.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class IndexOrError extends
        GeneratedMessageLite<IndexOrError, IndexOrError.Builder> implements
    IndexOrErrorOrBuilder {
  private IndexOrError() {
  }
  private int bitField0_;
  public static final int INDEX_FIELD_NUMBER = 1;
  private int index_;
  @Override
  public boolean hasIndex() {
    return ((bitField0_ & 1) != 0);
  }
  @Override
  public int getIndex() {
    return index_;
  }
  private void setIndex(int value) {
    bitField0_ |= 1;
    index_ = value;
  }
  private void clearIndex() {
    bitField0_ = (bitField0_ & ~1);
    index_ = 0;
  }

  public static final int ERR_FIELD_NUMBER = 2;
  private String err_ = "";
  @Override
  public String getErr() {
    return err_;
  }
  @Override
  public ByteString
      getErrBytes() {
    return ByteString.copyFromUtf8(err_);
  }
  private void setErr(
      String value) {
    value.getClass();
  
    err_ = value;
  }
  private void clearErr() {
    
    err_ = getDefaultInstance().getErr();
  }
  private void setErrBytes(
      ByteString value) {
    AbstractMessageLite.checkByteStringIsUtf8(value);
    err_ = value.toStringUtf8();
    
  }

  public static IndexOrError parseFrom(
          byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
            DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IndexOrError parseFrom(
          byte[] data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static IndexOrError parseFrom(
      InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IndexOrError parseFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IndexOrError parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IndexOrError parseFrom(
      ByteBuffer data, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IndexOrError parseFrom(
      ByteString data) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data);
  }
  public static IndexOrError parseFrom(
      ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static IndexOrError parseFrom(
      CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IndexOrError parseFrom(
      CodedInputStream input, ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static IndexOrError parseDelimitedFrom(
      InputStream input) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input);
  }
  public static IndexOrError parseDelimitedFrom(
      InputStream input, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  /** Returns a new Builder for building this type. */
  public static Builder newBuilder() {
    return DEFAULT_INSTANCE.createBuilder();
  }

  /** Returns a new Builder initialized from the given message. */
  public static Builder newBuilder(IndexOrError prototype) {
    return DEFAULT_INSTANCE.createBuilder(prototype);
  }

  /** Builder for this message type. */
  public static final class Builder extends
      GeneratedMessageLite.Builder<IndexOrError, Builder> implements
      IndexOrErrorOrBuilder {
    // Construct using sa.a.IndexOrError.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }
    @Override
    public boolean hasIndex() {
      return ((IndexOrError) instance).hasIndex();
    }
    @Override
    public int getIndex() {
      return ((IndexOrError) instance).getIndex();
    }
    public Builder setIndex(int value) {

      copyOnWrite();
      ((IndexOrError) instance).setIndex(value);
      return this;
    }
    public Builder clearIndex() {

      copyOnWrite();
      ((IndexOrError) instance).clearIndex();
      return this;
    }

    @Override
    public String getErr() {
      return ((IndexOrError) instance).getErr();
    }
    @Override
    public ByteString
        getErrBytes() {
      return ((IndexOrError) instance).getErrBytes();
    }
    public Builder setErr(
        String value) {
      copyOnWrite();
      ((IndexOrError) instance).setErr(value);
      return this;
    }
    public Builder clearErr() {
      copyOnWrite();
      ((IndexOrError) instance).clearErr();
      return this;
    }
    public Builder setErrBytes(
        ByteString value) {
      copyOnWrite();
      ((IndexOrError) instance).setErrBytes(value);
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
        return new IndexOrError();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "bitField0_",
            "index_",
            "err_",
          };
          String info =
              "\u0000\u0002\u0000\u0001\u0001\u0002\u0002\u0000\u0000\u0000\u0001\u100b\u0000" +
              "\u0002\u0208";
          return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<IndexOrError> parser = PARSER;
        if (parser == null) {
          synchronized (IndexOrError.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<
                      IndexOrError>(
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


  private static final IndexOrError DEFAULT_INSTANCE;
  static {
    // New instances are implicitly initialized to their default values, so we
    // need to do nothing.
    IndexOrError defaultInstance = new IndexOrError();
    GeneratedMessageLite.registerDefaultInstance(
            IndexOrError.class,
        defaultInstance);
    DEFAULT_INSTANCE = defaultInstance;
  }

  public static IndexOrError getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<IndexOrError> PARSER;

  public static Parser<IndexOrError> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
