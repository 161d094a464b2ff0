/*
 * Provider that builds a new TransportScheduler on each get from five other providers. get
 * resolves each provider's value and casts it to the type its slot expects. createScheduler then
 * passes those values by position to the TransportScheduler constructor. create only wraps this
 * class's constructor.
 */
package app.transport;

import java.util.concurrent.Executor;

import b9.a_2;

import p3.b_2;

import u3.x_2;

public final class TransportSchedulerFactory implements b_2 {

  /**
   * Holds a provider, not an Executor; the Executor is obtained from it on each get.
   */
  private final a_2 executor;
  private final a_2 backendRegistryProvider;
  private final a_2 eventStoreProvider;
  private final a_2 eventWriterProvider;
  private final a_2 workSchedulerProvider;

  public TransportSchedulerFactory(
          a_2 executor,
          a_2 backendRegistryProvider,
          a_2 eventStoreProvider,
          a_2 eventWriterProvider,
          a_2 workSchedulerProvider) {
    this.executor = executor;
    this.backendRegistryProvider = backendRegistryProvider;
    this.eventStoreProvider = eventStoreProvider;
    this.eventWriterProvider = eventWriterProvider;
    this.workSchedulerProvider = workSchedulerProvider;
  }

  public static TransportSchedulerFactory create(
          a_2 executor,
          a_2 backendRegistryProvider,
          a_2 eventStoreProvider,
          a_2 eventWriterProvider,
          a_2 workSchedulerProvider) {
    return new TransportSchedulerFactory(
            executor,
            backendRegistryProvider,
            eventStoreProvider,
            eventWriterProvider,
            workSchedulerProvider);
  }

  public static TransportScheduler createScheduler(
          Executor executor,
          o3.e_2 backendRegistry,
          x_2 eventStore,
          v3.d_2 eventWriter,
          w3.b_2 workScheduler) {
    // Arguments land by position: the x_2 named eventStore fills the scheduler's jobScheduler
    // field, and the v3.d_2 named eventWriter fills its eventStore field.
    return new TransportScheduler(
            executor,
            backendRegistry,
            eventStore,
            eventWriter,
            workScheduler);
  }

  @Override
  public TransportScheduler get() {
    // Each provider is read once per get. A provider that supplies the wrong type fails here with
    // a ClassCastException.
    return createScheduler(
            (Executor) executor.get(),
            (o3.e_2) backendRegistryProvider.get(),
            (x_2) eventStoreProvider.get(),
            (v3.d_2) eventWriterProvider.get(),
            (w3.b_2) workSchedulerProvider.get());
  }
}
