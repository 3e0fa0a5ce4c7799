package mutex

import kotlinx.coroutines.CancellationException

/**
 * Cancels a mutation that a newer one of equal or higher priority replaced.
 */
internal class MutatorCancellation : CancellationException("Mutation interrupted")
