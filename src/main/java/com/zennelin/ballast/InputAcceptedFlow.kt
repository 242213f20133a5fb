/*
 * Filters a notification flow to accepted inputs: each collect wraps the collector in
 * InputAcceptedCollector, collects the upstream through it, and keeps no state between calls.
 */
package com.zennelin.ballast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class InputAcceptedFlow<Input : Any>(private val upstream: Flow<BallastNotification<Input, *, *>>) :
    Flow<BallastNotification.InputAccepted<Input, *, *>> {
    override suspend fun collect(collector: FlowCollector<BallastNotification.InputAccepted<Input, *, *>>) {
        upstream.collect(InputAcceptedCollector(collector))
    }
}
