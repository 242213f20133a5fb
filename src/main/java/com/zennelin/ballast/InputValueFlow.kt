/*
 * Maps accepted-input notifications to their input values: each collect collects the upstream anew
 * through InputValueCollector.
 */
package com.zennelin.ballast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class InputValueFlow<Input : Any>(
    private val upstream: Flow<BallastNotification.InputAccepted<Input, *, *>>
) : Flow<Input> {
    override suspend fun collect(collector: FlowCollector<Input>) {
        upstream.collect(InputValueCollector(collector))
    }
}
