/*
 * Checks MutatorMutex's priority rule, passing Unit as the first argument. One mutation is held
 * running at UserInput; then a Default one must fail with a cancellation, and a PreventUserInput
 * one must run and cancel the first.
 */
package mutex

import androidx.compose.foundation.MutatePriority
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitCancellation
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class MutatorMutexTest {
    @Test
    fun aMutationOfEqualOrHigherPriorityReplacesTheRunningOneAndALowerOneFails() = runBlocking {
        val mutex = MutatorMutex()
        val started = CompletableDeferred<Unit>()
        val first = async {
            runCatching { mutex.mutate(Unit, MutatePriority.UserInput) { started.complete(Unit); awaitCancellation() } }
        }
        // Waits until the first mutation is actually running inside the mutex before contending
        // with it.
        started.await()

        val lower = runCatching { mutex.mutate(Unit, MutatePriority.Default) { "lower" } }
        assertTrue(lower.exceptionOrNull() is CancellationException)

        assertEquals("higher", mutex.mutate(Unit, MutatePriority.PreventUserInput) { "higher" })
        // The first mutation's runCatching returns the cancellation as its result instead of
        // rethrowing it.
        assertTrue(first.await().exceptionOrNull() is CancellationException)
    }
}
