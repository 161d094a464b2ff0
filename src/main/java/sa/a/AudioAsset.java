package sa.a;

import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;
import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;

import java.io.InputStream;
import java.nio.ByteBuffer;

public final class AudioAsset extends GeneratedMessageLite<AudioAsset, AudioAsset.Builder> implements AudioAssetOrBuilder {
   public static final int EXT_FIELD_NUMBER = 1;
   private static final AudioAsset DEFAULT_INSTANCE = new AudioAsset();
   private static volatile Parser PARSER;
   private int ext_;

   static {
      GeneratedMessageLite.registerDefaultInstance(AudioAsset.class, DEFAULT_INSTANCE);
   }

   public static Builder newBuilder() {
      return (Builder)DEFAULT_INSTANCE.createBuilder();
   }

   public static AudioAsset parseDelimitedFrom(InputStream stream) throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream);
   }

   public static AudioAsset parseFrom(ByteString input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static Builder newBuilder(AudioAsset prototype) {
      return (Builder)DEFAULT_INSTANCE.createBuilder(prototype);
   }

   public static AudioAsset parseDelimitedFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws java.io.IOException {
      return GeneratedMessageLite.parseDelimitedFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static AudioAsset parseFrom(ByteString input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AudioAsset parseFrom(CodedInputStream input) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input);
   }

   public static AudioAsset parseFrom(CodedInputStream input, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
   }

   public static AudioAsset parseFrom(InputStream stream) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream);
   }

   public static AudioAsset parseFrom(InputStream stream, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, stream, extensionRegistry);
   }

   public static AudioAsset parseFrom(ByteBuffer buffer) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer);
   }

   public static AudioAsset parseFrom(ByteBuffer buffer, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, buffer, extensionRegistry);
   }

   public static AudioAsset parseFrom(byte[] data) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data);
   }

   public static AudioAsset parseFrom(byte[] data, ExtensionRegistryLite extensionRegistry) throws InvalidProtocolBufferException {
      return GeneratedMessageLite.parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
   }

   private AudioAsset() {
   }

   private void clearExt() {
      this.ext_ = 0;
   }

   public static AudioAsset getDefaultInstance() {
      return DEFAULT_INSTANCE;
   }

   public static Parser parser() {
      return DEFAULT_INSTANCE.getParserForType();
   }

   private void setExt(int value) {
      this.ext_ = value;
   }

   @Override
   protected final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
      Object[] objects;
      switch(method) {
      case NEW_MUTABLE_INSTANCE:
         return new AudioAsset();
      case NEW_BUILDER:
         return new Builder();
      case BUILD_MESSAGE_INFO:
         objects = new Object[]{"ext_"};
         return GeneratedMessageLite.newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0001\u0000\u0000\u0001\u0001\u0001\u0000\u0000\u0000\u0001\u000b", objects);
      case GET_DEFAULT_INSTANCE:
         return DEFAULT_INSTANCE;
      case GET_PARSER:
         Parser parser = PARSER;
         if (parser == null) {
            synchronized(AudioAsset.class) {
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
   public int getExt() {
      return this.ext_;
   }

   public static final class Builder extends GeneratedMessageLite.Builder<AudioAsset, Builder> implements AudioAssetOrBuilder {
      private Builder() {
         super(AudioAsset.DEFAULT_INSTANCE);
      }

      public Builder clearExt() {
         this.copyOnWrite();
         ((AudioAsset)this.instance).clearExt();
         return this;
      }

      @Override
      public int getExt() {
         return ((AudioAsset)this.instance).getExt();
      }

      public Builder setExt(int value) {
         this.copyOnWrite();
         ((AudioAsset)this.instance).setExt(value);
         return this;
      }
   }
}
