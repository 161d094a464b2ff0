package sa.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class Pack
extends GeneratedMessageLite<Pack, Pack.Builder>
implements PackOrBuilder {
    public static final int ASSETS_FIELD_NUMBER = 1;
    private static final Pack DEFAULT_INSTANCE;
    private static volatile Parser<Pack> PARSER;
    private Internal.ProtobufList<ByteString> assets_ = GeneratedMessageLite.emptyProtobufList();

    static {
        DEFAULT_INSTANCE = new Pack();
        GeneratedMessageLite.registerDefaultInstance(Pack.class, DEFAULT_INSTANCE);
    }

    public static Builder newBuilder() {
        return (Builder)DEFAULT_INSTANCE.createBuilder();
    }

    public static Pack parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
        return (Pack)GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Pack parseFrom(ByteString data) throws InvalidProtocolBufferException {
        return (Pack)GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Builder newBuilder(Pack pack) {
        return (Builder)DEFAULT_INSTANCE.createBuilder(pack);
    }

    public static Pack parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
        return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Pack parseFrom(ByteString data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    public static Pack parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
    }

    public static Pack parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
    }

    public static Pack parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public static Pack parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
    }

    public static Pack parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
    }

    public static Pack parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
    }

    public static Pack parseFrom(byte[] data) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
    }

    public static Pack parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
        return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
    }

    private Pack() {
    }

    private void addAllAssets(Iterable<? extends ByteString> iterable) {
        this.ensureAssetsIsMutable();
        AbstractMessageLite.addAll(iterable, this.assets_);
    }

    private void addAssets(ByteString value) {
        value.getClass();
        this.ensureAssetsIsMutable();
        this.assets_.add(value);
    }

    private void clearAssets() {
        this.assets_ = GeneratedMessageLite.emptyProtobufList();
    }

    private void ensureAssetsIsMutable() {
        Internal.ProtobufList<ByteString> assets = this.assets_;
        if (assets.isModifiable()) return;
        this.assets_ = GeneratedMessageLite.mutableCopy(assets);
    }

    public static Pack getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Parser<Pack> parser() {
        return DEFAULT_INSTANCE.getParserForType();
    }

    private void setAssets(int index, ByteString value) {
        value.getClass();
        this.ensureAssetsIsMutable();
        this.assets_.set(index, value);
    }

    @Override
    protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new Pack();
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case BUILD_MESSAGE_INFO: {
                Object[] objectArray = new Object[]{"assets_"};
                return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001c", objectArray);
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                Parser<Pack> parser = PARSER;
                if (parser != null) return parser;
                synchronized (Pack.class) {
                    parser = PARSER;
                    if (parser != null) return parser;
                    PARSER = parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                }
                return parser;
            }
            case GET_MEMOIZED_IS_INITIALIZED: {
                return (byte)1;
            }
            case SET_MEMOIZED_IS_INITIALIZED: {
                return null;
            }
            default: {
                throw new UnsupportedOperationException();
            }
        }
    }

    @Override
    public ByteString getAssets(int index) {
        return this.assets_.get(index);
    }

    @Override
    public int getAssetsCount() {
        return this.assets_.size();
    }

    @Override
    public List<ByteString> getAssetsList() {
        return this.assets_;
    }

    public static final class Builder
    extends GeneratedMessageLite.Builder<Pack, Builder>
    implements PackOrBuilder {
        private Builder() {
            super(Pack.DEFAULT_INSTANCE);
        }

        public Builder addAllAssets(Iterable<? extends ByteString> iterable) {
            this.copyOnWrite();
            ((Pack)this.instance).addAllAssets(iterable);
            return this;
        }

        public Builder addAssets(ByteString value) {
            this.copyOnWrite();
            ((Pack)this.instance).addAssets(value);
            return this;
        }

        public Builder clearAssets() {
            this.copyOnWrite();
            ((Pack)this.instance).clearAssets();
            return this;
        }

        @Override
        public ByteString getAssets(int index) {
            return ((Pack)this.instance).getAssets(index);
        }

        @Override
        public int getAssetsCount() {
            return ((Pack)this.instance).getAssetsCount();
        }

        @Override
        public List<ByteString> getAssetsList() {
            return Collections.unmodifiableList(((Pack)this.instance).getAssetsList());
        }

        public Builder setAssets(int index, ByteString value) {
            this.copyOnWrite();
            ((Pack)this.instance).setAssets(index, value);
            return this;
        }
    }

}
