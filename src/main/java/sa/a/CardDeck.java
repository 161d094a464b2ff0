package sa.a;

import com.google.protobuf.AbstractMessageLite;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.Collections;
import java.util.List;

public final class CardDeck extends GeneratedMessageLite<CardDeck, CardDeck.Builder> implements CardDeckOrBuilder {
   public static final int CARDS_FIELD_NUMBER = 1;
   private static final CardDeck DEFAULT_INSTANCE = new CardDeck();
   private static volatile Parser PARSER;
   private int cardsMemoizedSerializedSize = -1;
   private Internal.IntList cards_ = emptyIntList();

   static {
      GeneratedMessageLite.registerDefaultInstance(CardDeck.class, DEFAULT_INSTANCE);
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static CardDeck parseDelimitedFrom(InputStream stream) throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static CardDeck parseFrom(ByteString input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Builder newBuilder(CardDeck prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static CardDeck parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static CardDeck parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CardDeck parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static CardDeck parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static CardDeck parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static CardDeck parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static CardDeck parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static CardDeck parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static CardDeck parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static CardDeck parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   private CardDeck() {
   }

   private void addAllCards(Iterable<? extends Integer> values) {
      this.ensureCardsIsMutable();
      AbstractMessageLite.addAll(values, this.cards_);
   }

   private void addCards(int value) {
      this.ensureCardsIsMutable();
      this.cards_.addInt(value);
   }

   private void clearCards() {
      this.cards_ = emptyIntList();
   }

   private void ensureCardsIsMutable() {
      Internal.IntList cards = this.cards_;
      if (!cards.isModifiable()) {
         this.cards_ = mutableCopy(cards);
      }

   }

   public static CardDeck getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setCards(int index, int value) {
      this.ensureCardsIsMutable();
      this.cards_.setInt(index, value);
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      Object[] objects;
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new CardDeck();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         objects = new Object[]{"cards_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0001\u0000\u0001+", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(CardDeck.class) {
               parser = PARSER;
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                  PARSER = parser;
               }
            }
         }

         return parser;
      case GET_MEMOIZED_IS_INITIALIZED:
         return (byte)1;
      case SET_MEMOIZED_IS_INITIALIZED:
         return null;
      default:
         throw new UnsupportedOperationException();
      }
   }

   @Override
   public int getCards(int index) {
      return this.cards_.getInt(index);
   }

   @Override
   public int getCardsCount() {
      return this.cards_.size();
   }

   @Override
   public List<Integer> getCardsList() {
      return this.cards_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<CardDeck, Builder> implements CardDeckOrBuilder {
      private Builder() {
         super(CardDeck.DEFAULT_INSTANCE);
      }

      public Builder addAllCards(Iterable<? extends Integer> values) {
         this.copyOnWrite();
         ((CardDeck)this.instance).addAllCards(values);
         return this;
      }

      public Builder addCards(int value) {
         this.copyOnWrite();
         ((CardDeck)this.instance).addCards(value);
         return this;
      }

      public Builder clearCards() {
         this.copyOnWrite();
         ((CardDeck)this.instance).clearCards();
         return this;
      }

      @Override
      public int getCards(int index) {
         return ((CardDeck)this.instance).getCards(index);
      }

      @Override
      public int getCardsCount() {
         return ((CardDeck)this.instance).getCardsCount();
      }

      @Override
      public List<Integer> getCardsList() {
         return Collections.unmodifiableList(((CardDeck)this.instance).getCardsList());
      }

      public Builder setCards(int index, int value) {
         this.copyOnWrite();
         ((CardDeck)this.instance).setCards(index, value);
         return this;
      }
   }
}
