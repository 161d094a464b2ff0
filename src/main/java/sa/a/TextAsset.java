package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.nio.ByteBuffer;

public final class TextAsset extends
        GeneratedMessageLite<TextAsset, TextAsset.Builder> implements
        TextAssetOrBuilder {
    private TextAsset() {
    }

    public static TextAsset parseFrom(ByteBuffer data)
            throws InvalidProtocolBufferException {
        return (TextAsset) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static TextAsset parseFrom(
            ByteBuffer data,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return (TextAsset) GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static TextAsset parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return (TextAsset) GeneratedMessageLite.parseFrom
                (DEFAULT_INSTANCE, data);
    }

    public static TextAsset parseFrom(
            byte[] data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return (TextAsset) GeneratedMessageLite.parseFrom(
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
    public static TextAsset getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<TextAsset> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private static final TextAsset DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new TextAsset();
        GeneratedMessageLite.registerDefaultInstance(
                TextAsset.class, DEFAULT_INSTANCE);
    }

    /**
     * Builder for {@link TextAsset}.
     */
    public static final class Builder extends
            GeneratedMessageLite.Builder<
                    TextAsset, TextAsset.Builder>
            implements
            TextAssetOrBuilder {
        private Builder() {
            super(DEFAULT_INSTANCE);
        }
    }

    public static TextAsset parseFrom(
            CodedInputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static TextAsset parseFrom(
            CodedInputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextAsset parseFrom(java.io.InputStream input)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input);
    }

    public static TextAsset parseFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry)
            throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextAsset parseDelimitedFrom(java.io.InputStream input) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input);
    }

    public static TextAsset parseDelimitedFrom(
            java.io.InputStream input,
            ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(
                DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static TextAsset parseFrom(
            ByteString data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data);
    }

    public static TextAsset parseFrom(
            ByteString data,
            ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(
                DEFAULT_INSTANCE, data, extensionRegistry);
    }

    /**
     * Creates and returns a new {@link Builder} with the same initial values.
     */
    public static Builder newBuilder(TextAsset prototype) {
        return DEFAULT_INSTANCE.createBuilder(prototype);
    }

    @java.lang.Override
    protected final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method,
            Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new TextAsset();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                String info =
                        "\u0000\u0000";
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, info, null);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<TextAsset> parser = PARSER;
                if (parser == null) {
                    synchronized (TextAsset.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser =
                                    new GeneratedMessageLite.DefaultInstanceBasedParser<
                                            TextAsset>(DEFAULT_INSTANCE);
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


    private static volatile Parser<TextAsset> PARSER;
}
