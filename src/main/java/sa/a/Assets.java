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

public final class Assets extends GeneratedMessageLite<Assets, Assets.Builder> implements AssetsOrBuilder {
  public static final int LIST_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  private static final Assets DEFAULT_INSTANCE = new Assets();
  private Internal.ProtobufList list_ = GeneratedMessageLite.emptyProtobufList();

  public static final class Builder extends GeneratedMessageLite.Builder<Assets, Builder> implements AssetsOrBuilder {
    private Builder() {
      super(Assets.DEFAULT_INSTANCE);
    }

    public Builder addList(int i, Asset.Builder builder) {
      copyOnWrite();
      ((Assets) this.instance).addList(i, (Asset) builder.build());
      return this;
    }

    public Builder setList(int i, Asset.Builder builder) {
      copyOnWrite();
      ((Assets) this.instance).setList(i, (Asset) builder.build());
      return this;
    }

    public Builder addList(int i, Asset asset) {
      copyOnWrite();
      ((Assets) this.instance).addList(i, asset);
      return this;
    }

    public Builder setList(int i, Asset asset) {
      copyOnWrite();
      ((Assets) this.instance).setList(i, asset);
      return this;
    }

    public Builder addList(Asset.Builder builder) {
      copyOnWrite();
      ((Assets) this.instance).addList((Asset) builder.build());
      return this;
    }

    public Builder addList(Asset asset) {
      copyOnWrite();
      ((Assets) this.instance).addList(asset);
      return this;
    }

    public Builder addAllList(Iterable<? extends Asset> iterable) {
      copyOnWrite();
      ((Assets) this.instance).addAllList(iterable);
      return this;
    }

    public Builder clearList() {
      copyOnWrite();
      ((Assets) this.instance).clearList();
      return this;
    }

    @Override // sa.a.AssetsOrBuilder
    public Asset getList(int i) {
      return ((Assets) this.instance).getList(i);
    }

    @Override // sa.a.AssetsOrBuilder
    public int getListCount() {
      return ((Assets) this.instance).getListCount();
    }

    @Override // sa.a.AssetsOrBuilder
    public List<Asset> getListList() {
      return Collections.unmodifiableList(((Assets) this.instance).getListList());
    }

    public Builder removeList(int i) {
      copyOnWrite();
      ((Assets) this.instance).removeList(i);
      return this;
    }
  }

  static {
    GeneratedMessageLite.registerDefaultInstance(Assets.class, DEFAULT_INSTANCE);
  }

  private Assets() {
  }

  private void addAllList(Iterable<? extends Asset> iterable) {
    ensureListIsMutable();
    AbstractMessageLite.addAll(iterable, this.list_);
  }

  private void addList(Asset asset) {
    asset.getClass();
    ensureListIsMutable();
    this.list_.add(asset);
  }

  private void clearList() {
    this.list_ = GeneratedMessageLite.emptyProtobufList();
  }

  private void ensureListIsMutable() {
    Internal.ProtobufList list = this.list_;
    if (list.isModifiable()) {
      return;
    }
    this.list_ = GeneratedMessageLite.mutableCopy(list);
  }

  public static Assets getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void removeList(int i) {
    ensureListIsMutable();
    this.list_.remove(i);
  }

  private void setList(int i, Asset asset) {
    asset.getClass();
    ensureListIsMutable();
    this.list_.set(i, asset);
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object obj, Object obj2) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new Assets();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objArr = {"list_", Asset.class};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001\u001b", objArr);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Assets.class) {
            parser = PARSER;
            if (parser == null) {
              parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
        return (byte) 1;
      case SET_MEMOIZED_IS_INITIALIZED:
        return null;
      default:
        throw new UnsupportedOperationException();
    }
  }

  @Override // sa.a.AssetsOrBuilder
  public Asset getList(int i) {
    return (Asset) this.list_.get(i);
  }

  @Override // sa.a.AssetsOrBuilder
  public int getListCount() {
    return this.list_.size();
  }

  @Override // sa.a.AssetsOrBuilder
  public List<Asset> getListList() {
    return this.list_;
  }

  public AssetOrBuilder getListOrBuilder(int i) {
    return (AssetOrBuilder) this.list_.get(i);
  }

  public List<? extends AssetOrBuilder> getListOrBuilderList() {
    return this.list_;
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(Assets assets) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(assets);
  }

  public static Assets parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Assets parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static Assets parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static Assets parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static Assets parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static Assets parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
  }

  public static Assets parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Assets parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static Assets parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static Assets parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static Assets parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static Assets parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }

  private void addList(int i, Asset asset) {
    asset.getClass();
    ensureListIsMutable();
    this.list_.add(i, asset);
  }
}
