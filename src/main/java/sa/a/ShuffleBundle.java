package sa.a;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public  final class ShuffleBundle extends
    GeneratedMessageLite<
        ShuffleBundle, ShuffleBundle.Builder> implements
    ShuffleBundleOrBuilder {
  private ShuffleBundle() {
    cards_ = emptyIntList();
  }
  public static final int CARDS_FIELD_NUMBER = 1;
  private Internal.IntList cards_;
  /**
   * @return A list containing the cards.
   */
  @Override
  public List<Integer>
      getCardsList() {
    return cards_;
  }
  @Override
  public int getCardsCount() {
    return cards_.size();
  }
  @Override
  public int getCards(int index) {
    return cards_.getInt(index);
  }
  private int cardsMemoizedSerializedSize = -1;
  private void ensureCardsIsMutable() {
    Internal.IntList tmp = cards_;
    if (!tmp.isModifiable()) {
      cards_ =
          GeneratedMessageLite.mutableCopy(tmp);
    }
  }

  /**
   * @param index The index to set the value at.
   * @param value The cards to set.
   */
  private void setCards(
      int index, int value) {
    ensureCardsIsMutable();
    cards_.setInt(index, value);
  }
  /**
   * @param value The cards to add.
   */
  private void addCards(int value) {
    ensureCardsIsMutable();
    cards_.addInt(value);
  }
  /**
   * @param values The cards to add.
   */
  private void addAllCards(
      Iterable<? extends Integer> values) {
    ensureCardsIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, cards_);
  }
  private void clearCards() {
    cards_ = emptyIntList();
  }

  public static ShuffleBundle parseFrom(
      ByteString data) throws InvalidProtocolBufferException
      {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ShuffleBundle parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException
{
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ShuffleBundle parseFrom(CodedInputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ShuffleBundle parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ShuffleBundle parseFrom(ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ShuffleBundle parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ShuffleBundle parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static ShuffleBundle parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static ShuffleBundle parseFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static ShuffleBundle parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static ShuffleBundle parseDelimitedFrom(InputStream input)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static ShuffleBundle parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return GeneratedMessageLite.parseDelimitedFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(ShuffleBundle prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        ShuffleBundle, Builder> implements
      ShuffleBundleOrBuilder {
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return A list containing the cards.
     */
    @Override
    public List<Integer>
        getCardsList() {
      return Collections.unmodifiableList(
          instance.getCardsList());
    }
    /**
     * @return The count of cards.
     */
    @Override
    public int getCardsCount() {
      return instance.getCardsCount();
    }
    /**
     * @param index The index of the element to return.
     * @return The cards at the given index.
     */
    @Override
    public int getCards(int index) {
      return instance.getCards(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The cards to set.
     * @return This builder for chaining.
     */
    public Builder setCards(
        int index, int value) {
      copyOnWrite();
      instance.setCards(index, value);
      return this;
    }
    /**
     * @param value The cards to add.
     * @return This builder for chaining.
     */
    public Builder addCards(int value) {
      copyOnWrite();
      instance.addCards(value);
      return this;
    }
    /**
     * @param values The cards to add.
     * @return This builder for chaining.
     */
    public Builder addAllCards(
        Iterable<? extends Integer> values) {
      copyOnWrite();
      instance.addAllCards(values);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearCards() {
      copyOnWrite();
      instance.clearCards();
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
        return new ShuffleBundle();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "cards_",
          };
          String info =
              "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001+";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        // Lazily create the parser with double-checked locking.
        Parser<ShuffleBundle> parser = PARSER;
        if (parser == null) {
          synchronized (ShuffleBundle.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new GeneratedMessageLite.DefaultInstanceBasedParser<
                      ShuffleBundle>(DEFAULT_INSTANCE);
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


  private static final ShuffleBundle DEFAULT_INSTANCE;
  static {
    ShuffleBundle defaultInstance = new ShuffleBundle();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
        ShuffleBundle.class, defaultInstance);
  }

  public static ShuffleBundle getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<ShuffleBundle> PARSER;

  public static Parser<ShuffleBundle> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
