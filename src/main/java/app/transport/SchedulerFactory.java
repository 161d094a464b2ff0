/*
 * Provider that builds an x_2 from four other providers. get resolves context, clock, config and
 * store. createEventStore passes them to WorkSchedulerModule.createWorkScheduler and runs the
 * result through p3.d_2.d before casting it. Nothing is cached here, so each get repeats the whole
 * build.
 */
package app.transport;

import android.content.Context;

import b9.a_2;

import p3.b_2;

import u3.x_2;

public final class SchedulerFactory implements b_2 {
  private final a_2 contextProvider;
  private final a_2 clockProvider;
  private final a_2 configProvider;
  private final a_2 storeProvider;

  public SchedulerFactory(
                          a_2 contextProvider,
                          a_2 clockProvider,
                          a_2 configProvider,
                          a_2 storeProvider) {
    this.contextProvider = contextProvider;
    this.clockProvider = clockProvider;
    this.configProvider = configProvider;
    this.storeProvider = storeProvider;
  }

  /**
   * Arguments are matched by position, so wallClockProvider fills the clockProvider slot.
   */
  public static SchedulerFactory create(a_2 contextProvider,
                                             a_2 wallClockProvider,
                                             a_2 configProvider,
                                             a_2 storeProvider) {
    return new SchedulerFactory(contextProvider,
            wallClockProvider,
            configProvider,
            storeProvider);
  }

  public static x_2 createEventStore(
          Context context,
          v3.d_2 wallClock,
          u3.f_2 config,
          x3.a_2 store) {
    return (x_2) p3.d_2.d(WorkSchedulerModule.createWorkScheduler(context, wallClock, config, store));
  }

  @Override
  public x_2 get() {
    // The casts follow the constructor's order. A provider wired to the wrong slot surfaces here,
    // on the first get, as a ClassCastException rather than at construction.
    return createEventStore(
            (Context) contextProvider.get(),
            (v3.d_2) clockProvider.get(),
            (u3.f_2) configProvider.get(),
            (x3.a_2) storeProvider.get());
  }
}
