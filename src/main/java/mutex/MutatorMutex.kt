package mutex

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.atomic.AtomicReference

class MutatorMutex {

    /**
     * Contains the currently running mutator function and the priority with which it was mutated.
     */
    private val currentMutator = AtomicReference<MutatorJob?>(null)

    /**
     * Used to properly serialize state changes based on `currentMutator` using [Mutex.withLock].
     */
    private val mutex = Mutex()

    /**
     * Invoke this function to replace the currently running mutation, if any, and run [block]
     * with [receiver] as a new mutation. Mutual exclusion is still guaranteed.
     *
     * @param receiver receiver passed to [block]
     * @param mutatePriority mutation priority, if there was an already existing mutation it
     * will only be replaced if it had a lower or equal priority than the priority of the new method.
     */
    suspend fun <T, R> mutate(
        receiver: T,
        mutatePriority: MutatePriority = MutatePriority.Default,
        block: suspend T.() -> R
    ) = coroutineScope {
        // This is the Job of this coroutineScope call, so cancelling it through a later mutate
        // also cancels block. Inside coroutineScope the Job is never null.
        val mutator = MutatorJob(mutatePriority, coroutineContext[Job]!!)
        mutateWith(mutator)
        mutex.withLock {
            try {
                receiver.block()
            } finally {
                // The slot is cleared only if it still holds this job. A mutation that replaced
                // this one has already put itself there and must stay.
                currentMutator.compareAndSet(mutator, null)
            }
        }
    }

    /**
     * Compare and set a new priority job.
     *
     * @param mutatorJob The mutator job we want to switch to
     * @throws [CancellationException] if current mutation has higher priority
     */
    private fun mutateWith(mutatorJob: MutatorJob) {
        var oldMutator: MutatorJob?
        do {
            oldMutator = currentMutator.get()
            // Equal priority wins, so a new call replaces a running mutation of the same or lower
            // priority. A lower-priority caller fails here, before it waits on the lock.
            if (oldMutator != null && !mutatorJob.hasHigherOrEqualPriorityThan(oldMutator)) {
                throw CancellationException("Current mutation had a higher priority")
            }
        } while (!currentMutator.compareAndSet(oldMutator, mutatorJob))
        // The old mutation is cancelled only after the new one is installed. withLock then waits
        // until the old block has finished, so the two blocks never overlap.
        oldMutator?.cancel()
    }

    private class MutatorJob(val priority: MutatePriority, val job: Job) {
        fun hasHigherOrEqualPriorityThan(other: MutatorJob): Boolean =
            priority.ordinal >= other.priority.ordinal

        fun cancel() = job.cancel(MutatorCancellation())
    }
}
