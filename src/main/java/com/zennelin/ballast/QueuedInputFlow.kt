/*
 * Filters a notification flow to queued inputs: each collect wraps the collector in
 * QueuedInputCollector and collects the upstream through it.
 */
package com.zennelin.ballast

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class QueuedInputFlow<Input : Any>(private val upstream: Flow<BallastNotification<Input, *, *>>) :
    Flow<BallastNotification.InputQueued<Input, *, *>> {
    override suspend fun collect(collector: FlowCollector<BallastNotification.InputQueued<Input, *, *>>) {
        upstream.collect(QueuedInputCollector(collector))
    }
}
