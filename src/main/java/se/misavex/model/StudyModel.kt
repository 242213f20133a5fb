/*
 * Bundles one study session's settings and progress into a kotlinx-serializable value: the chosen
 * decks, languages and cards, the visible columns, the mode, and the question and answer counters.
 */
package se.misavex.model

import kotlinx.serialization.Serializable
import se.misavex.value.Language
import se.misavex.value.StudyMode

/**
 * Every property has a default, so decoding accepts input that leaves out any field.
 */
@Serializable
data class StudyModel(

  var deckIds: Set<String> = setOf(),
  var languages: Set<Language> = setOf(),

  var cards: List<Card> = listOf(),

  var cardAmount: Int = 50,
  var randomColumns: Boolean = false,
  var smartMode: Boolean = true,

  var wordColumn: Boolean = true,
  var transliterationColumn: Boolean = false,
  var translationColumn: Boolean = false,

  var studyMode: StudyMode = StudyMode.SELF_EVALUATION,

  val bookmarkedCards: List<Card> = listOf(),

  var questionIndex: Int = 0,
  var correctAnswers: Int = 0,
  var incorrectAnswers: Int = 0

)
