// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast

public interface InputHandler<Inputs : Any, Events : Any, State : Any> {
    public suspend fun InputHandlerScope<Inputs, Events, State>.handleInput(input: Inputs)
}

public interface InputHandlerScope<Inputs : Any, Events : Any, State : Any> {
    public fun getCurrentState(): State

    public fun updateState(block: (State) -> State)

    public fun updateStateAndGet(block: (State) -> State): State

    /**
     * Hands [event] to the view model's EventHandler, which runs it after the events posted before.
     */
    public fun postEvent(event: Events)

    /**
     * Runs [block] on the view model's coroutine scope, cancelling a still-running job with the
     * same [key] first.
     */
    public fun sideJob(key: String, block: suspend SideJobScope<Inputs, Events, State>.() -> Unit)

    /**
     * Cancels the side job started with [key], if one is still running.
     */
    public fun cancelSideJob(key: String)
}
