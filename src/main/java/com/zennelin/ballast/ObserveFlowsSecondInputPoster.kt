/*
 * Each call of this suspend callback posts its value as an input through the held side-job scope.
 */
package com.zennelin.ballast

public class ObserveFlowsSecondInputPoster<SecondInput : Any>(private val sideJob: SideJobScope<SecondInput, *, *>) :
    suspend (SecondInput) -> Unit {

    override suspend operator fun invoke(value: SecondInput) {
        sideJob.postInput(value)
    }
}
