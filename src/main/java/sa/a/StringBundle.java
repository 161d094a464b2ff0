package sa.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class StringBundle extends
        GeneratedMessageLite<StringBundle, StringBundle.Builder> implements
        StringBundleOrBuilder {
    private StringBundle() {
        data_ = "";
    }

    public static final int DATA_FIELD_NUMBER = 1;
    private java.lang.String data_;

    /**
     * <code>string data = 1;</code>
     */
    @java.lang.Override
    public java.lang.String getData() {
        return data_;
    }

    /**
     * <code>string data = 1;</code>
     */
    @java.lang.Override
    public ByteString getDataBytes() {
        return ByteString.copyFromUtf8(data_);
    }

    /**
     * <code>string data = 1;</code>
     */
    private void setData(
            java.lang.String value) {
        value.getClass();

        data_ = value;
    }

    /**
     * <code>string data = 1;</code>
     */
    private void setDataBytes(
            ByteString value) {
        AbstractMessageLite.checkByteStringIsUtf8(value);
        data_ = value.toStringUtf8();

    }

    /**
     * <code>string data = 1;</code>
     */
    private void clearData() {

        data_ = getDefaultInstance().getData();
    }

    public static StringBundle parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return (StringBundle) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StringBundle parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (StringBundle) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static StringBundle parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (StringBundle) GeneratedMessageLite.parseFrom
                (DEFAULT_INSTANCE, data);
    }

    public static StringBundle parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (StringBundle) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Creates and returns a new {@link Builder}.
     */
    public static Builder newBuilder() {
        return DEFAULT_INSTANCE.createBuilder();
    }


    /**
     * Returns the default instance.
     */
    public static StringBundle getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<StringBundle> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final StringBundle DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new StringBundle();
        GeneratedMessageLite.registerDefaultInstance(
                StringBundle.class, DEFAULT_INSTANCE);
    }

    /**
     * Builder for {@link StringBundle}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    StringBundle, StringBundle.Builder>
            implements
            StringBundleOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }


        /**
         * <code>string data = 1;</code>
         *
         * @return The data.
         */
        @java.lang.Override
        public java.lang.String getData() {
            return instance.getData();
        }

        /**
         * <code>string data = 1;</code>
         *
         * @return The bytes for data.
         */
        @java.lang.Override
        public ByteString getDataBytes() {
            return instance.getDataBytes();
        }

        /**
         * <code>string data = 1;</code>
         *
         * @param value The data to set.
         * @return This builder for chaining.
         */
        public Builder setData(
                String value) {
            copyOnWrite();
            instance.setData(value);
            return this;
        }

        /**
         * <code>string data = 1;</code>
         *
         * @param value The bytes for data to set.
         * @return This builder for chaining.
         */
        public Builder setDataBytes(
                ByteString value) {
            copyOnWrite();
            instance.setDataBytes(value);
            return this;
        }

        /**
         * <code>string data = 1;</code>
         *
         * @return This builder for chaining.
         */
        public Builder clearData() {
            copyOnWrite();
            instance.clearData();
            return this;
        }
    }

    public static StringBundle parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StringBundle parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringBundle parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StringBundle parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringBundle parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static StringBundle parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static StringBundle parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static StringBundle parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Creates and returns a new {@link Builder} with the same initial values.
     */
    public static Builder newBuilder(StringBundle prototype) {
        return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new StringBundle();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objects = new Object[]{
                        "data_",
                };
                String info =
                        "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u0208";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, objects);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<StringBundle> parser = PARSER;
                if (parser == null) {
                    synchronized (StringBundle.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            StringBundle>(DEFAULT_INSTANCE);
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


    private static volatile Parser<StringBundle> PARSER;
}
