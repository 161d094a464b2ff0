/*
 * Turns a tracker's readings into constraint decisions, both as a one-off check and as a flow of
 * states. Subclasses supply the test and the limit; a met test maps to Limited with that limit,
 * anything else to Unlimited.
 */
package app.constraints.tracking

import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import model.WorkSpec
import trackers.StateTracker
import tracking.ConstraintState
import tracking.StateListener
import work.Constraints

abstract class ConstraintController<T>(
    private val tracker: StateTracker<T>
) : ConstraintChecker {

    protected abstract val constraintLimit: Int

    protected abstract fun isConstraintMet(currentValue: T): Boolean

    override fun isWorkSpecConstrained(workSpec: WorkSpec): Boolean {
        return appliesTo(workSpec) && isConstraintMet(tracker.readState())
    }

    // Emits a state for every change reported by the tracker until the flow is closed
    override fun track(constraints: Constraints): Flow<ConstraintState> = callbackFlow {
        val callback = object : StateListener<T> {
            override fun onStateChanged(value: T) {
                val state = when {
                    isConstraintMet(value) -> ConstraintState.Limited(constraintLimit)
                    else -> ConstraintState.Unlimited
                }
                // trySend never suspends the tracker's callback; a value the channel cannot take
                // is dropped.
                channel.trySend(state)
            }
        }

        tracker.addListener(callback)
        // Unregistering on close keeps the tracker from calling into a finished flow.
        awaitClose { tracker.removeListener(callback) }
    }
}
