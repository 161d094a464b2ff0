/*
 * Contract for sending an event under a transport context, with a callback for the result.
 */
package app.transport;

import l3.k_2;

import n3.i_2;
import n3.p_2;

public interface Scheduler {
  void send(p_2 transportContext, i_2 event, k_2 callback);
}
