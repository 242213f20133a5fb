/*
 * Forwards each edit of the article text to the card-detail view model as a SetArticle input.
 */
package se.misavex.app.ui

import se.misavex.feature.cardDetail.CardDetailContract
import se.misavex.feature.cardDetail.CardDetailViewModel

class SetArticleHandler(private val vm: CardDetailViewModel) : (String) -> Unit {
    override fun invoke(value: String) {
        vm.trySend(CardDetailContract.Inputs.SetArticle(value))
    }
}
