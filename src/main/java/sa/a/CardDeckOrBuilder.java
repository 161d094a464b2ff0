/*
 * Read-only view shared by CardDeck and its Builder over a list of int cards.
 */
package sa.a;

import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.List;

public interface CardDeckOrBuilder extends MessageLiteOrBuilder {
   int getCards(int index);

   int getCardsCount();

   /**
    * The Builder wraps this list as unmodifiable, while CardDeck returns its own list directly.
    */
   List<Integer> getCardsList();

   @Override
   MessageLite getDefaultInstanceForType();

   boolean isInitialized();
}
