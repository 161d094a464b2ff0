/*
 * Read-only accessors shared by Round and its Builder over two int lists and an int rule.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface RoundOrBuilder extends
        MessageLiteOrBuilder {

    @Override
    MessageLite getDefaultInstanceForType();

    /**
     * The Builder wraps this list as unmodifiable.
     */
    List<Integer> getTotalScoresList();

    int getTotalScoresCount();

    int getTotalScores(int index);

    List<Integer> getScoresList();

    int getScoresCount();

    int getScores(int index);

    int getRule();

    boolean isInitialized();
}
