// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast

import kotlinx.coroutines.CoroutineScope

/**
 * The scope of one running side job; coroutines started in it are cancelled with the job.
 */
public interface SideJobScope<Inputs : Any, Events : Any, State : Any> : CoroutineScope {
    /**
     * Queues [input] behind the inputs already sent to the view model.
     */
    public fun postInput(input: Inputs)

    public fun postEvent(event: Events)
}
