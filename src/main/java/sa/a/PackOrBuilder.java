/*
 * Read access to the repeated assets byte strings, implemented by Pack and by its Builder.
 */
package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface PackOrBuilder
extends MessageLiteOrBuilder {
    public ByteString getAssets(int index);

    public int getAssetsCount();

    /**
     * The Builder returns an unmodifiable view; Pack returns its internal list.
     */
    public List<ByteString> getAssetsList();

    @Override
    public MessageLite getDefaultInstanceForType();

    @Override
    public boolean isInitialized();
}
