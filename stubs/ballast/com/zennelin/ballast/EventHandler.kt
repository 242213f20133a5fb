// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast

public interface EventHandler<Inputs : Any, Events : Any, State : Any> {
    public suspend fun EventHandlerScope<Inputs, Events, State>.handleEvent(event: Events)
}

public interface EventHandlerScope<Inputs : Any, Events : Any, State : Any>
