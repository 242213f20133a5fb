/*
 * Removes one tag from the deck on the server and posts SetTags with the tag list the server
 * returns. An error posts ErrorRemovingTag.
 */
package se.misavex.feature.deckDetail

import com.zennelin.ballast.SideJobScope
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.RemoveTagsFromDeckMutation

internal suspend fun SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>.removeTag(
    state: DeckDetailContract.State,
    input: DeckDetailContract.Inputs.RemoveTag
) {
    val deck = GraphQL.execute(
        RemoveTagsFromDeckMutation(
            deckId = state.id,
            tags = listOf(input.tag)
        )
    ).removeTagsFromDeck

    if (deck.onError != null) {
        postEvent(DeckDetailContract.Events.ShowNotification(DeckDetailContract.Notifications.ErrorRemovingTag))
    }

    // A returned deck with no tag list sets tags to empty.
    val deckData = deck.onDeck ?: return
    postInput(
        DeckDetailContract.Inputs.SetTags(
            tags = deckData.tags.onTagList?.list ?: emptyList()
        )
    )
}
