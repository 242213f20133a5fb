/*
 * A suspend callback that posts each value it is called with as an input through the held side-job
 * scope.
 */
package com.zennelin.ballast

public class ObserveFlowsFirstInputPoster<FirstInput : Any>(private val sideJob: SideJobScope<FirstInput, *, *>) :
    suspend (FirstInput) -> Unit {

    override suspend operator fun invoke(value: FirstInput) {
        sideJob.postInput(value)
    }
}
