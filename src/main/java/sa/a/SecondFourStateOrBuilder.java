/*
 * Read-only accessor shared by SecondFourState and its Builder; getTurn returns 0 until set.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface SecondFourStateOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    int getTurn();

    boolean isInitialized();
}
