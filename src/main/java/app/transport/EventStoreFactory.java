/*
 * Provider for a u3.f_2 value. get fetches a client from the stored provider, and create passes it
 * to ConfigModule.createConfig and then through p3.d_2.d before casting the result.
 */
package app.transport;

import b9.a_2;

import p3.b_2;

public final class EventStoreFactory implements b_2 {
  private final a_2 clientProvider;

  public EventStoreFactory(a_2 clientProvider) {
    this.clientProvider = clientProvider;
  }

  public static u3.f_2 create(x3.a_2 client) {
    return (u3.f_2) p3.d_2.d(ConfigModule.createConfig(client));
  }

  public static EventStoreFactory createFactory(a_2 clientProvider) {
    return new EventStoreFactory(clientProvider);
  }

  @Override
  public u3.f_2 get() {
    // Each call reads the client provider again and runs create anew.
    return create((x3.a_2) clientProvider.get());
  }
}
