// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast

public class BallastViewModelConfiguration<Inputs : Any, Events : Any, State : Any>(
    public val initialState: State,
    public val inputHandler: InputHandler<Inputs, Events, State>,
    public val name: String,
) {
    /**
     * This stub's Builder holds no settings, unlike ballast's, whose Builder collects options such
     * as interceptors for the configuration.
     */
    public class Builder

    /**
     * A [Builder] once the view model's contract types are known.
     */
    public class TypedBuilder<Inputs : Any, Events : Any, State : Any>(
        internal val initialState: State,
        internal val inputHandler: InputHandler<Inputs, Events, State>,
        internal val name: String,
    )
}

public fun <Inputs : Any, Events : Any, State : Any> BallastViewModelConfiguration.Builder.withViewModel(
    initialState: State,
    inputHandler: InputHandler<Inputs, Events, State>,
    name: String,
): BallastViewModelConfiguration.TypedBuilder<Inputs, Events, State> =
    BallastViewModelConfiguration.TypedBuilder(initialState, inputHandler, name)

public fun <Inputs : Any, Events : Any, State : Any> BallastViewModelConfiguration.TypedBuilder<Inputs, Events, State>.build():
    BallastViewModelConfiguration<Inputs, Events, State> =
    BallastViewModelConfiguration(initialState, inputHandler, name)
