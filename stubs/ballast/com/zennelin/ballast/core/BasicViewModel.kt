// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast.core

import com.zennelin.ballast.BallastViewModel
import com.zennelin.ballast.BallastViewModelConfiguration
import com.zennelin.ballast.EventHandler
import com.zennelin.ballast.EventHandlerScope
import com.zennelin.ballast.InputHandlerScope
import com.zennelin.ballast.SideJobScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.ChannelResult
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.flow.updateAndGet
import kotlinx.coroutines.launch

/**
 * Handles inputs one at a time, in the order sent, and events likewise, each on one coroutine of
 * [coroutineScope]. An exception or error thrown by a handler or a side job is printed and the view
 * model carries on.
 */
public open class BasicViewModel<Inputs : Any, Events : Any, State : Any>(
    private val config: BallastViewModelConfiguration<Inputs, Events, State>,
    private val eventHandler: EventHandler<Inputs, Events, State>,
    private val coroutineScope: CoroutineScope,
) : BallastViewModel<Inputs, Events, State> {
    private val inputs = Channel<Inputs>(Channel.UNLIMITED)
    private val events = Channel<Events>(Channel.UNLIMITED)
    private val states = MutableStateFlow(config.initialState)
    private val sideJobs = mutableMapOf<String, Job>()

    private val inputScope = object : InputHandlerScope<Inputs, Events, State> {
        override fun getCurrentState(): State = states.value

        override fun updateState(block: (State) -> State) = states.update(block)

        override fun updateStateAndGet(block: (State) -> State): State = states.updateAndGet(block)

        override fun postEvent(event: Events) {
            events.trySend(event)
        }

        override fun sideJob(key: String, block: suspend SideJobScope<Inputs, Events, State>.() -> Unit) {
            synchronized(sideJobs) {
                sideJobs[key]?.cancel()
                sideJobs[key] = coroutineScope.launch {
                    runCatchingFailure { SideJob(this).block() }
                }
            }
        }

        override fun cancelSideJob(key: String) {
            synchronized(sideJobs) { sideJobs.remove(key)?.cancel() }
        }
    }

    private val eventScope = object : EventHandlerScope<Inputs, Events, State> {}

    private inner class SideJob(scope: CoroutineScope) :
        SideJobScope<Inputs, Events, State>, CoroutineScope by scope {
        override fun postInput(input: Inputs) {
            inputs.trySend(input)
        }

        override fun postEvent(event: Events) {
            events.trySend(event)
        }
    }

    init {
        coroutineScope.launch {
            for (input in inputs) {
                runCatchingFailure { with(config.inputHandler) { inputScope.handleInput(input) } }
            }
        }
        coroutineScope.launch {
            for (event in events) {
                runCatchingFailure { with(eventHandler) { eventScope.handleEvent(event) } }
            }
        }
    }

    override fun trySend(input: Inputs): ChannelResult<Unit> = inputs.trySend(input)

    override fun observeStates(): StateFlow<State> = states.asStateFlow()

    /**
     * Runs [block] in a scope of its own, so a failing child coroutine ends only [block]; the
     * failure is printed unless this coroutine itself was cancelled.
     */
    private suspend fun runCatchingFailure(block: suspend CoroutineScope.() -> Unit) {
        try {
            coroutineScope(block)
        } catch (e: Throwable) {
            currentCoroutineContext().ensureActive()
            e.printStackTrace()
        }
    }
}
