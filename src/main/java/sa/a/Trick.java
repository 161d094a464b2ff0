package sa.a;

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

public final class Trick extends
    GeneratedMessageLite<Trick, Trick.Builder> implements
    TrickOrBuilder {
  private Trick() {
    table_ = emptyIntList();
  }
  public static final int TABLE_FIELD_NUMBER = 1;
  private Internal.IntList table_;
  /**
   * @return A list containing the table.
   */
  @Override
  public List<Integer>
      getTableList() {
    return table_;
  }
  /**
   * @return The count of table.
   */
  @Override
  public int getTableCount() {
    return table_.size();
  }
  /**
   * @param index The index of the element to return.
   * @return The table at the given index.
   */
  @Override
  public int getTable(int index) {
    return table_.getInt(index);
  }
  private int tableMemoizedSerializedSize = -1;
  /**
   * @param index The index to set the value at.
   * @param value The table to set.
   */
  private void setTable(
      int index, int value) {

    ensureTableIsMutable();
    table_.setInt(index, value);
  }
  /**
   * @param value The table to add.
   */
  private void addTable(int value) {

    ensureTableIsMutable();
    table_.addInt(value);
  }
  /**
   * @param values The table to add.
   */
  private void addAllTable(
      Iterable<? extends Integer> values) {
    ensureTableIsMutable();
    com.google.protobuf.AbstractMessageLite.addAll(
        values, table_);
  }
  private void clearTable() {
    table_ = emptyIntList();
  }
  // Replaces a shared, unmodifiable list with a mutable copy before changing it.
  private void ensureTableIsMutable() {
    Internal.IntList tmp = table_;
    if (!tmp.isModifiable()) {
      table_ =
          mutableCopy(tmp);
    }
  }

  public static final int STARTER_FIELD_NUMBER = 2;
  private int starter_;
  /**
   * @return The starter.
   */
  @Override
  public int getStarter() {
    return starter_;
  }
  /**
   * @param value The starter to set.
   */
  private void setStarter(int value) {
    
    starter_ = value;
  }
  private void clearStarter() {

    starter_ = 0;
  }

  public static final int WINNER_FIELD_NUMBER = 3;
  private int winner_;
  /**
   * @return The winner.
   */
  @Override
  public int getWinner() {
    return winner_;
  }
  /**
   * @param value The winner to set.
   */
  private void setWinner(int value) {
    
    winner_ = value;
  }
  private void clearWinner() {

    winner_ = 0;
  }

  public static Trick parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Trick parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Trick parseFrom(
      CodedInputStream data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Trick parseFrom(
      CodedInputStream data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Trick parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Trick parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static Trick parseFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
  }
  public static Trick parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Trick parseDelimitedFrom(InputStream input)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static Trick parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static Trick parseFrom(ByteString data)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
  }
  public static Trick parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return GeneratedMessageLite.parseFrom(
        DEFAULT_INSTANCE, data, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(Trick prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        Trick, Builder> implements
      TrickOrBuilder {
    // Construct using Trick.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * @return A list containing the table.
     */
    @Override
    public List<Integer>
        getTableList() {
      return Collections.unmodifiableList(
            ((Trick) instance).getTableList());
    }
    /**
     * @return The count of table.
     */
    @Override
    public int getTableCount() {
      return ((Trick) instance).getTableCount();
    }
    /**
     * @param index The index of the element to return.
     * @return The table at the given index.
     */
    @Override
    public int getTable(int index) {
      return ((Trick) instance).getTable(index);
    }
    /**
     * @param index The index to set the value at.
     * @param value The table to set.
     * @return This builder for chaining.
     */
    public Builder setTable(
        int index, int value) {
      copyOnWrite();
      ((Trick) instance).setTable(index, value);
      return this;
    }
    /**
     * @param value The table to add.
     * @return This builder for chaining.
     */
    public Builder addTable(int value) {
      copyOnWrite();
      ((Trick) instance).addTable(value);
      return this;
    }
    /**
     * @param values The table to add.
     * @return This builder for chaining.
     */
    public Builder addAllTable(
        Iterable<? extends Integer> values) {
      copyOnWrite();
      ((Trick) instance)
          .addAllTable(values);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearTable() {
      copyOnWrite();
      ((Trick) instance).clearTable();
      return this;
    }

    /**
     * @return The starter.
     */
    @Override
    public int getStarter() {
      return ((Trick) instance).getStarter();
    }
    /**
     * @param value The starter to set.
     * @return This builder for chaining.
     */
    public Builder setStarter(int value) {
      copyOnWrite();
      ((Trick) instance).setStarter(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearStarter() {
      copyOnWrite();
      ((Trick) instance).clearStarter();
      return this;
    }

    /**
     * @return The winner.
     */
    @Override
    public int getWinner() {
      return ((Trick) instance).getWinner();
    }
    /**
     * @param value The winner to set.
     * @return This builder for chaining.
     */
    public Builder setWinner(int value) {
      copyOnWrite();
      ((Trick) instance).setWinner(value);
      return this;
    }
    /**
     * @return This builder for chaining.
     */
    public Builder clearWinner() {
      copyOnWrite();
      ((Trick) instance).clearWinner();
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
        return new Trick();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "table_",
            "starter_",
            "winner_",
          };
          String info =
              "\u0000\u0003\u0000\u0000\u0001\u0003\u0003\u0000\u0001\u0000\u0001\u002b\u0002\u000b"
              + "\u0003\u000b";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        Parser<Trick> parser = PARSER;
        if (parser == null) {
          synchronized (Trick.class) {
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


  private static final Trick DEFAULT_INSTANCE;
  static {
    Trick defaultInstance = new Trick();
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      Trick.class, defaultInstance);
  }

  public static Trick getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile Parser<Trick> PARSER;

  public static Parser<Trick> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
