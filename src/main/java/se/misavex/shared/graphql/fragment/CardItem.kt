/*
 * Card result data: __typename names the concrete type, and the two nullable branches hold fields
 * for a not-found message or a card page.
 */
package se.misavex.shared.graphql.fragment

import com.apollographql.apollo3.api.Fragment

data class CardItem(
  val __typename: String,
  val onNotFound: OnNotFound?,
  val onCardList: OnCardList?,
) : Fragment.Data {
  data class OnNotFound(
    val msg: String?,
  )

  data class OnCardList(
    val list: kotlin.collections.List<List>,
    val hasNext: Boolean,
  )

  /**
   * Named List, this class shadows kotlin.collections.List inside CardItem, which is why
   * OnCardList spells out the full name.
   */
  data class List(
    val id: String,
    val word: String,
    val translation: String,
    val language: String,
    val transliteration: String?,
    val article: String?,
    val __typename: String,
  )
}
