package se.misavex.feature.createDeck

import com.zennelin.ballast.InputHandlerScope

/**
 * Shorthand for the input handler scope of this screen's contract.
 */
internal typealias CreateDeckInputHandlerScope = InputHandlerScope<
        CreateDeckContract.Inputs,
        CreateDeckContract.Events,
        CreateDeckContract.State
        >
