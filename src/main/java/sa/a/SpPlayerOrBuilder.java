package sa.a;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Read view shared by SpPlayer and its Builder. Cards are uint32 held in a Java int, so a card of
 * 4294967295 reads as -1.
 */
public interface SpPlayerOrBuilder extends
        MessageLiteOrBuilder {

    /**
     * <pre>
     * Serializable Player
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The name.
     */
    String getName();

    /**
     * <pre>
     * Serializable Player
     * </pre>
     *
     * <code>string name = 1;</code>
     *
     * @return The bytes for name.
     */
    ByteString
    getNameBytes();

    /**
     * <code>string ai = 2;</code>
     *
     * @return The ai.
     */
    String getAi();

    /**
     * <code>string ai = 2;</code>
     *
     * @return The bytes for ai.
     */
    ByteString
    getAiBytes();

    /**
     * <code>repeated uint32 cards = 3;</code>
     *
     * @return A list containing the cards.
     */
    List<Integer> getCardsList();

    /**
     * <code>repeated uint32 cards = 3;</code>
     *
     * @return The count of cards.
     */
    int getCardsCount();

    /**
     * <code>repeated uint32 cards = 3;</code>
     *
     * @param index The index of the element to return.
     * @return The cards at the given index.
     */
    int getCards(int index);

    /**
     * The default has an empty name and ai and no cards.
     */
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * No field is required, so this is always true.
     */
    boolean isInitialized();
}
