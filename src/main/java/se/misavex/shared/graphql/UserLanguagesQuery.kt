/*
 * Describes the UserLanguages GraphQL query for Apollo. This query takes no arguments and holds
 * its text, id and name, plus the nested types that the generated response adapter parses the JSON
 * into. The result is reached through getUser, then its User branch, then userLanguages, and
 * finally the StringList branch that holds the list of strings.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.UserLanguagesQuery_ResponseAdapter
import se.misavex.shared.graphql.selections.UserLanguagesQuerySelections

class UserLanguagesQuery : Query<UserLanguagesQuery.Data> {
  /**
   * The query has no variables or fields, so any two instances are interchangeable. Equality
   * compares only the runtime class, and hashCode is derived from the class to stay consistent
   * with it.
   */
  override fun equals(other: Any?): Boolean = other != null && other::class == this::class

  override fun hashCode(): Int = this::class.hashCode()

  override fun id(): String = OPERATION_ID

  override fun document(): String = OPERATION_DOCUMENT

  override fun name(): String = OPERATION_NAME

  /**
   * This body is left empty because the query declares no variables, so nothing is written to the
   * writer.
   */
  override fun serializeVariables(
    writer: JsonWriter,
    customScalarAdapters: CustomScalarAdapters,
    withBooleanDefaultValues: Boolean
  ) {
  }

  override fun adapter(): CompositeAdapter<UserLanguagesQuery.Data> = UserLanguagesQuery_ResponseAdapter.Data.obj()

  override fun rootField(): CompiledField = CompiledField.Builder(
    name = "data",
    type = se.misavex.shared.graphql.type.Query.type
  ).selections(UserLanguagesQuerySelections.__root).build()

  data class Data(
    val getUser: GetUser
  ) : Query.Data

  /**
   * onUser is null when getUser resolves to a type other than User.
   */
  data class GetUser(
    val __typename: String,
    val onUser: OnUser?
  )

  data class OnUser(
    val userLanguages: UserLanguages,
    val id: String
  )

  /**
   * onStringList is null whenever userLanguages resolves to a type other than StringList, so the
   * list is only reachable after a null check.
   */
  data class UserLanguages(
    val __typename: String,
    val onStringList: OnStringList?
  )

  data class OnStringList(
    val list: List<String>
  )

  companion object {
    const val OPERATION_ID: String =
        "b1428792e349dea244e2cfabddda0a8e43381e3cc1791e4c6d75237bc3bac004"

    val OPERATION_DOCUMENT: String
      get() =
        "query UserLanguages { getUser { __typename ... on User { userLanguages { __typename ... on StringList { list } } id } } }"

    const val OPERATION_NAME: String = "UserLanguages"
  }
}
