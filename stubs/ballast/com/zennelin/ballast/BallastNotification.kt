// Stand-in for the ballast MVI library, written from this project's callers.
package com.zennelin.ballast

public sealed class BallastNotification<Inputs : Any, Events : Any, State : Any> {
    public class InputQueued<Inputs : Any, Events : Any, State : Any>(public val input: Inputs) :
        BallastNotification<Inputs, Events, State>()

    public class InputAccepted<Inputs : Any, Events : Any, State : Any>(public val input: Inputs) :
        BallastNotification<Inputs, Events, State>()
}
