package se.misavex.shared.graphql.type

/**
 * Represents the options for how the output will be sorted.
 */
public data class DeckSortingInput(
  /**
   * Which field will the output be sorted by.
   */
  public val field: DeckSortingField,
  /**
   * The sorting order.
   */
  public val order: Order,
)
