package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

/**
 * Implemented by both Trick and its Builder; the Builder returns the table list wrapped as
 * unmodifiable.
 */
public interface TrickOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return A list containing the table.
   */
  List<Integer> getTableList();
  /**
   * @return The count of table.
   */
  int getTableCount();
  /**
   * @param index The index of the element to return.
   * @return The table at the given index.
   */
  int getTable(int index);

  /**
   * @return The starter.
   */
  int getStarter();

  /**
   * @return The winner.
   */
  int getWinner();

  boolean isInitialized();
}
