package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Shared by GetTwBundle and its Builder, whose getCList is an unmodifiable view. Unset s and h
 * read as 0.
 */
public interface GetTwBundleOrBuilder  extends MessageLiteOrBuilder {
    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * @return A list containing the c.
     */
    List<Integer> getCList();
    /**
     * @return The count of c.
     */
    int getCCount();
    /**
     * @param index The index of the element to return.
     * @return The c at the given index.
     */
    int getC(int index);

    /**
     * @return The s.
     */
    int getS();

    /**
     * @return The h.
     */
    int getH();

    boolean isInitialized();
}
