/*
 * Unwraps each accepted-input notification to its input value and emits it downstream, one for
 * one, with no filtering.
 */
package com.zennelin.ballast

import kotlinx.coroutines.flow.FlowCollector

public class InputValueCollector<Input : Any>(private val downstream: FlowCollector<Input>) :
    FlowCollector<BallastNotification.InputAccepted<Input, *, *>> {
    override suspend fun emit(value: BallastNotification.InputAccepted<Input, *, *>) {
        downstream.emit(value.input)
    }
}
