/*
 * Sends the deck id and one tag to the add-tag mutation, then handles the result. The error branch
 * and the deck branch are checked separately, so a result carrying both would post the
 * notification and also post the new tags.
 */
package se.misavex.feature.deckDetail

import com.zennelin.ballast.SideJobScope
import se.misavex.repository.graphql.GraphQL
import se.misavex.shared.graphql.AddTagToDeckMutation

internal class AddTagJob(
	private val state: DeckDetailContract.State,
	private val input: DeckDetailContract.Inputs.AddTag,
) : suspend (SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>) -> Unit {
	override suspend operator fun invoke(
		scope: SideJobScope<DeckDetailContract.Inputs, DeckDetailContract.Events, DeckDetailContract.State>,
	) {
		GraphQL.execute(AddTagToDeckMutation(state.id, listOf(input.tag))).addTagsToDeck.let {
			if (it.onError != null) {
				scope.postEvent(
					DeckDetailContract.Events.ShowNotification(
						DeckDetailContract.Notifications.ErrorAddingTag,
					),
				)
			}

			// The returned tags replace the state's tags; a deck whose tags are not a tag list
			// yields an empty list.
			it.onDeck?.let { deck ->
				scope.postInput(DeckDetailContract.Inputs.SetTags(deck.tags.onTagList?.list ?: emptyList()))
			}
		}
	}
}
