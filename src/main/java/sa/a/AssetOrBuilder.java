/*
 * Read-only accessors shared by Asset and its Builder: a name, raw data bytes, and one content
 * choice among image, audio and text.
 */
package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AssetOrBuilder extends MessageLiteOrBuilder {
  /**
   * Returns the default AudioAsset when other content is set.
   */
  AudioAsset getAudio();

  Asset.ContentCase getContentCase();

  ByteString getData();

  @Override // com.google.protobuf.MessageLiteOrBuilder
  MessageLite getDefaultInstanceForType();

  ImageAsset getImage();

  String getName();

  ByteString getNameBytes();

  TextAsset getText();

  boolean hasAudio();

  boolean hasImage();

  boolean hasText();

  boolean isInitialized();
}
