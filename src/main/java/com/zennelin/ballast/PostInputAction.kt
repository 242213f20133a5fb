package com.zennelin.ballast

/**
 * A side-job body that posts the given [input] to the [SideJobScope.postInput] method.
 */
public class PostInputAction<Input : Any>(
    private val input: Input
) : suspend (SideJobScope<Input, *, *>) -> Unit {

    /**
     * Posts the same input instance every time this body runs.
     */
    override suspend fun invoke(scope: SideJobScope<Input, *, *>) {
        scope.postInput(input)
    }
}
