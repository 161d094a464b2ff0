/*
 * Schedules events asynchronously: send only queues dispatch on the executor and returns. dispatch
 * looks up a backend by the context's b() value, lets that backend produce a decorated event, and
 * passes saveAndSchedule to the work scheduler. saveAndSchedule writes the event to the store and
 * then schedules a job for the context. The callback receives null after the hand-off, an
 * IllegalArgumentException for an unknown backend, or any exception caught on the way.
 */
package app.transport;

import java.util.concurrent.Executor;
import java.util.logging.Logger;

import l3.k_2;

import n3.i_2;
import n3.p_2;
import n3.u_2;

import o3.m_2;

import u3.x_2;

import w3.b_2;

public class TransportScheduler implements Scheduler {
  /**
   * The logger is named after u_2 rather than this class, so its messages appear under that name.
   */
  private static final Logger logger = Logger.getLogger(u_2.class.getName());

  private final Executor executor;
  private final o3.e_2 backendRegistry;
  private final x_2 jobScheduler;
  private final v3.d_2 eventStore;
  private final b_2 workScheduler;

  public TransportScheduler (
          Executor executor,
          o3.e_2 backendRegistry,
          x_2 jobScheduler,
          v3.d_2 eventStore,
          b_2 workScheduler) {
    this.executor = executor;
    this.backendRegistry = backendRegistry;
    this.jobScheduler = jobScheduler;
    this.eventStore = eventStore;
    this.workScheduler = workScheduler;
  }

  private Object saveAndSchedule(p_2 transportContext, i_2 event) {
    // The event is written first, so the job is requested only after the store call has returned.
    this.eventStore.L(transportContext, event);
    this.jobScheduler.b(transportContext, 1);
    return null;
  }

  private void dispatch(p_2 transportContext, k_2 callback, i_2 event) {
    try {
      m_2 backend = this.backendRegistry.a(transportContext.b());
      // An unregistered backend is logged and reported through the callback rather than thrown.
      if (backend == null){
        String message = String.format("Transport backend '%s' is not registered",
                transportContext.b());
        logger.warning(message);
        callback.a(new IllegalArgumentException(message));
      } else {
        i_2 decoratedEvent = backend.a(event);
        this.workScheduler.g(() -> this.saveAndSchedule(transportContext, decoratedEvent));
        // Success is signalled as soon as g returns, which may be before saveAndSchedule has run.
        callback.a(null);
      }

    } catch (Exception exception) {
      // Exceptions from lookup, decoration or g are logged and handed to the callback instead of
      // escaping into the executor.
      logger.warning("Error scheduling event " + exception.getMessage());
      callback.a(exception);
    }
  }

  @Override
  public void send(p_2 transportContext, i_2 event, k_2 callback) {
    // send returns at once; the callback is the only channel for the result.
    this.executor.execute(() -> this.dispatch(transportContext, callback, event));
  }
}
