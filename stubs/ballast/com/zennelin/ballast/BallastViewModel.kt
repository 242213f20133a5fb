// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast

import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.flow.StateFlow

public interface BallastViewModel<Inputs : Any, Events : Any, State : Any> {
    /**
     * Queues [input] without suspending; inputs are handled one at a time, in the order sent.
     */
    public fun trySend(input: Inputs): ChannelResult<Unit>

    public fun observeStates(): StateFlow<State>
}
