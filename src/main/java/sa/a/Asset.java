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

public final class Asset extends GeneratedMessageLite<Asset, Asset.Builder> implements AssetOrBuilder {
  public static final int AUDIO_FIELD_NUMBER = 4;
  public static final int DATA_FIELD_NUMBER = 2;
  public static final int IMAGE_FIELD_NUMBER = 3;
  public static final int NAME_FIELD_NUMBER = 1;
  private static volatile Parser PARSER;
  public static final int TEXT_FIELD_NUMBER = 5;
  private static final Asset DEFAULT_INSTANCE = new Asset();
  private Object content_;
  private int contentCase_ = 0;
  private String name_ = "";
  private ByteString data_ = ByteString.EMPTY;

  static {
    GeneratedMessageLite.registerDefaultInstance(Asset.class, DEFAULT_INSTANCE);
  }

  private Asset() {}

  private void clearAudio() {
    if (this.contentCase_ == 4) {
      this.contentCase_ = 0;
      this.content_ = null;
    }
  }

  private void clearContent() {
    this.contentCase_ = 0;
    this.content_ = null;
  }

  private void clearData() {
    this.data_ = getDefaultInstance().getData();
  }

  private void clearImage() {
    if (this.contentCase_ == 3) {
      this.contentCase_ = 0;
      this.content_ = null;
    }
  }

  private void clearName() {
    this.name_ = getDefaultInstance().getName();
  }

  private void clearText() {
    if (this.contentCase_ == 5) {
      this.contentCase_ = 0;
      this.content_ = null;
    }
  }

  public static Asset getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private void mergeAudio(AudioAsset audioAsset) {
    audioAsset.getClass();
    if (this.contentCase_ == 4
        && this.content_ != AudioAsset.getDefaultInstance()) {
      this.content_ = ((AudioAsset.Builder) AudioAsset.newBuilder((AudioAsset) this.content_).mergeFrom(audioAsset)).buildPartial();
    } else {
      this.content_ = audioAsset;
    }
    this.contentCase_ = 4;
  }

  private void mergeImage(ImageAsset imageAsset) {
    imageAsset.getClass();
    if (this.contentCase_ == 3
        && this.content_ != ImageAsset.getDefaultInstance()) {
      this.content_ = ((ImageAsset.Builder) ImageAsset.newBuilder((ImageAsset) this.content_).mergeFrom(imageAsset)).buildPartial();
    } else {
      this.content_ = imageAsset;
    }
    this.contentCase_ = 3;
  }

  private void mergeText(TextAsset textAsset) {
    textAsset.getClass();
    if (this.contentCase_ == 5
        && this.content_ != TextAsset.getDefaultInstance()) {
      this.content_ = ((TextAsset.Builder) TextAsset.newBuilder((TextAsset) this.content_).mergeFrom(textAsset)).buildPartial();
    } else {
      this.content_ = textAsset;
    }
    this.contentCase_ = 5;
  }

  public static Parser parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }

  private void setAudio(AudioAsset audioAsset) {
    audioAsset.getClass();
    this.content_ = audioAsset;
    this.contentCase_ = 4;
  }

  private void setData(ByteString byteString) {
    byteString.getClass();
    this.data_ = byteString;
  }

  private void setImage(ImageAsset imageAsset) {
    imageAsset.getClass();
    this.content_ = imageAsset;
    this.contentCase_ = 3;
  }

  private void setName(String str) {
    str.getClass();
    this.name_ = str;
  }

  private void setNameBytes(ByteString byteString) {
    AbstractMessageLite.checkByteStringIsUtf8(byteString);
    this.name_ = byteString.toStringUtf8();
  }

  private void setText(TextAsset textAsset) {
    textAsset.getClass();
    this.content_ = textAsset;
    this.contentCase_ = 5;
  }

  @Override // com.google.protobuf.GeneratedMessageLite
  protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
    switch (methodToInvoke) {
      case NEW_MUTABLE_INSTANCE:
        return new Asset();
      case NEW_BUILDER:
        return new Builder();
      case BUILD_MESSAGE_INFO:
        Object[] objects = new Object[]{"content_", "contentCase_", "name_", "data_", ImageAsset.class, AudioAsset.class, TextAsset.class};
        return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0005\u0001\u0000\u0001\u0005\u0005\u0000\u0000\u0000\u0001\u0208\u0002\n\u0003<\u0000\u0004<\u0000\u0005<\u0000", objects);
      case GET_DEFAULT_INSTANCE:
        return DEFAULT_INSTANCE;
      case GET_PARSER:
        Parser parser = PARSER;
        if (parser == null) {
          synchronized (Asset.class) {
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

  @Override // sa.a.AssetOrBuilder
  public AudioAsset getAudio() {
    return this.contentCase_ == 4 ? (AudioAsset) this.content_ : AudioAsset.getDefaultInstance();
  }

  @Override // sa.a.AssetOrBuilder
  public ContentCase getContentCase() {
    return ContentCase.forNumber(this.contentCase_);
  }

  @Override // sa.a.AssetOrBuilder
  public ByteString getData() {
    return this.data_;
  }

  @Override // sa.a.AssetOrBuilder
  public ImageAsset getImage() {
    return this.contentCase_ == 3 ? (ImageAsset) this.content_ : ImageAsset.getDefaultInstance();
  }

  @Override // sa.a.AssetOrBuilder
  public String getName() {
    return this.name_;
  }

  @Override // sa.a.AssetOrBuilder
  public ByteString getNameBytes() {
    return ByteString.copyFromUtf8(this.name_);
  }

  @Override // sa.a.AssetOrBuilder
  public TextAsset getText() {
    return this.contentCase_ == 5 ? (TextAsset) this.content_ : TextAsset.getDefaultInstance();
  }

  @Override // sa.a.AssetOrBuilder
  public boolean hasAudio() {
    return this.contentCase_ == 4;
  }

  @Override // sa.a.AssetOrBuilder
  public boolean hasImage() {
    return this.contentCase_ == 3;
  }

  @Override // sa.a.AssetOrBuilder
  public boolean hasText() {
    return this.contentCase_ == 5;
  }

  public enum ContentCase {
    IMAGE(3),
    AUDIO(4),
    TEXT(5),
    CONTENT_NOT_SET(0);

    private final int value;

    @Deprecated
    public static ContentCase valueOf(int i) {
      return forNumber(i);
    }

    ContentCase(int i) {
      this.value = i;
    }

    public static ContentCase forNumber(int i) {
      if (i == 0) {
        return CONTENT_NOT_SET;
      }
      if (i == 3) {
        return IMAGE;
      }
      if (i == 4) {
        return AUDIO;
      }
      if (i != 5) {
        return null;
      }
      return TEXT;
    }

    public int getNumber() {
      return this.value;
    }
  }

  public static final class Builder extends GeneratedMessageLite.Builder<Asset, Builder> implements AssetOrBuilder {
    private Builder() {
      super(Asset.DEFAULT_INSTANCE);
    }

    public Builder setAudio(AudioAsset.Builder builder) {
      copyOnWrite();
      ((Asset) this.instance).setAudio((AudioAsset) builder.build());
      return this;
    }

    public Builder setImage(ImageAsset.Builder builder) {
      copyOnWrite();
      ((Asset) this.instance).setImage((ImageAsset) builder.build());
      return this;
    }

    public Builder setText(TextAsset.Builder builder) {
      copyOnWrite();
      ((Asset) this.instance).setText((TextAsset) builder.build());
      return this;
    }

    public Builder setAudio(AudioAsset audioAsset) {
      copyOnWrite();
      ((Asset) this.instance).setAudio(audioAsset);
      return this;
    }

    public Builder setImage(ImageAsset imageAsset) {
      copyOnWrite();
      ((Asset) this.instance).setImage(imageAsset);
      return this;
    }

    public Builder setText(TextAsset textAsset) {
      copyOnWrite();
      ((Asset) this.instance).setText(textAsset);
      return this;
    }

    public Builder clearAudio() {
      copyOnWrite();
      ((Asset) this.instance).clearAudio();
      return this;
    }

    public Builder clearContent() {
      copyOnWrite();
      ((Asset) this.instance).clearContent();
      return this;
    }

    public Builder clearData() {
      copyOnWrite();
      ((Asset) this.instance).clearData();
      return this;
    }

    public Builder clearImage() {
      copyOnWrite();
      ((Asset) this.instance).clearImage();
      return this;
    }

    public Builder clearName() {
      copyOnWrite();
      ((Asset) this.instance).clearName();
      return this;
    }

    public Builder clearText() {
      copyOnWrite();
      ((Asset) this.instance).clearText();
      return this;
    }

    @Override // sa.a.AssetOrBuilder
    public AudioAsset getAudio() {
      return ((Asset) this.instance).getAudio();
    }

    @Override // sa.a.AssetOrBuilder
    public ContentCase getContentCase() {
      return ((Asset) this.instance).getContentCase();
    }

    @Override // sa.a.AssetOrBuilder
    public ByteString getData() {
      return ((Asset) this.instance).getData();
    }

    @Override // sa.a.AssetOrBuilder
    public ImageAsset getImage() {
      return ((Asset) this.instance).getImage();
    }

    @Override // sa.a.AssetOrBuilder
    public String getName() {
      return ((Asset) this.instance).getName();
    }

    @Override // sa.a.AssetOrBuilder
    public ByteString getNameBytes() {
      return ((Asset) this.instance).getNameBytes();
    }

    @Override // sa.a.AssetOrBuilder
    public TextAsset getText() {
      return ((Asset) this.instance).getText();
    }

    @Override // sa.a.AssetOrBuilder
    public boolean hasAudio() {
      return ((Asset) this.instance).hasAudio();
    }

    @Override // sa.a.AssetOrBuilder
    public boolean hasImage() {
      return ((Asset) this.instance).hasImage();
    }

    @Override // sa.a.AssetOrBuilder
    public boolean hasText() {
      return ((Asset) this.instance).hasText();
    }

    public Builder mergeAudio(AudioAsset audioAsset) {
      copyOnWrite();
      ((Asset) this.instance).mergeAudio(audioAsset);
      return this;
    }

    public Builder mergeImage(ImageAsset imageAsset) {
      copyOnWrite();
      ((Asset) this.instance).mergeImage(imageAsset);
      return this;
    }

    public Builder mergeText(TextAsset textAsset) {
      copyOnWrite();
      ((Asset) this.instance).mergeText(textAsset);
      return this;
    }

    public Builder setData(ByteString byteString) {
      copyOnWrite();
      ((Asset) this.instance).setData(byteString);
      return this;
    }

    public Builder setName(String str) {
      copyOnWrite();
      ((Asset) this.instance).setName(str);
      return this;
    }

    public Builder setNameBytes(ByteString byteString) {
      copyOnWrite();
      ((Asset) this.instance).setNameBytes(byteString);
      return this;
    }
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }

  public static Builder newBuilder(Asset asset) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(asset);
  }

  public static Asset parseDelimitedFrom(InputStream inputStream) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Asset parseDelimitedFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static Asset parseFrom(ByteString byteString) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString);
  }

  public static Asset parseFrom(ByteString byteString, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, byteString, extensionRegistry);
  }

  public static Asset parseFrom(CodedInputStream codedInputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream);
  }

  public static Asset parseFrom(CodedInputStream codedInputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, codedInputStream, extensionRegistry);
  }

  public static Asset parseFrom(InputStream inputStream) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream);
  }

  public static Asset parseFrom(InputStream inputStream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, inputStream, extensionRegistry);
  }

  public static Asset parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
  }

  public static Asset parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
  }

  public static Asset parseFrom(byte[] bytes) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes);
  }

  public static Asset parseFrom(byte[] bytes, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, bytes, extensionRegistry);
  }
}
