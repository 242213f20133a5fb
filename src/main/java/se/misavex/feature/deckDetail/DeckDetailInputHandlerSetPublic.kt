/*
 * Sends the new public flag to the server as an UpdateDeckMutation and only reports failure.
 * Optional.present marks the field as set, so false is sent as a value rather than left out.
 */
package se.misavex.feature.deckDetail

import com.apollographql.apollo3.api.Optional
import com.zennelin.ballast.SideJobScope
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.UpdateDeckMutation

/**
 * This never changes state, so nothing here reverts public when the update fails.
 */
internal suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.setPublic(
    state: DeckDetailContract.State,
    input: DeckDetailContract.Inputs.SetPublic
) {
    val data = GraphQL.execute(
        UpdateDeckMutation(
            deckId = state.id,
            public = Optional.present(input.public)
        )
    )

    // A successful response is not read at all.
    if (data.updateDeck.onError != null) {
        postEvent(DeckDetailContract.Events.ShowNotification(DeckDetailContract.Notifications.ErrorChangingPublic))
    }
}
