/*
 * Forwards only the accepted-input notifications from a notification stream to the downstream
 * collector and drops every other kind.
 */
package com.zennelin.ballast

import kotlinx.coroutines.flow.FlowCollector

public class InputAcceptedCollector<Input : Any>(
    private val downstream: FlowCollector<BallastNotification.InputAccepted<Input, *, *>>
) : FlowCollector<BallastNotification<Input, *, *>> {
    override suspend fun emit(value: BallastNotification<Input, *, *>) {
        if (value is BallastNotification.InputAccepted<*, *, *>) {
            // Type arguments are erased at runtime, so the check above cannot confirm Input; the
            // cast relies on the upstream's declared type.
            @Suppress("UNCHECKED_CAST")
            downstream.emit(value as BallastNotification.InputAccepted<Input, *, *>)
        }
    }
}
