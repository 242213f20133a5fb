package se.misavex.shared.graphql.type

/**
 * Represents the options for how the output will be sorted.
 */
public data class CardSortingInput(
  /**
   * Which field will the output be sorted by.
   */
  public val field: CardSortingField,
  /**
   * The sorting order.
   */
  public val order: Order,
)
