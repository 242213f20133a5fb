/*
 * Defines the GraphQL mutation that registers a user from a username, email and password, plus the
 * typed shape of its answer. The Apollo runtime takes the id, document and name from the companion
 * constants, writes the three fields as variables through the variables adapter, and parses the
 * reply with the Data adapter against the selections built in rootField. The reply's createUser
 * carries its __typename and one nullable field per inline fragment.
 */
package se.misavex.shared.graphql

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompositeAdapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import se.misavex.shared.graphql.adapter.RegisterMutation_ResponseAdapter
import se.misavex.shared.graphql.adapter.RegisterMutation_VariablesAdapter
import se.misavex.shared.graphql.selections.RegisterMutationSelections
import se.misavex.shared.graphql.type.Invalidity

data class RegisterMutation(
    val username: String,
    val email: String,
    val password: String,
) : Mutation<RegisterMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, withBooleanDefaultValues: Boolean) {
        // Passes this instance, so username, email and password fill the $username, $email and
        // $password variables of the document.
        RegisterMutation_VariablesAdapter.serializeVariables(writer, this, customScalarAdapters, withBooleanDefaultValues)
    }

    override fun adapter(): CompositeAdapter<Data> = RegisterMutation_ResponseAdapter.Data.obj()

    /**
     * Root field is named data, typed as the schema Mutation type, with selections taken from
     * RegisterMutationSelections.__root.
     */
    override fun rootField(): CompiledField = CompiledField.Builder(
        name = "data",
        type = se.misavex.shared.graphql.type.Mutation.type
    ).selections(RegisterMutationSelections.__root).build()

    data class Data(
        val createUser: CreateUser,
    ) : Mutation.Data

    /**
     * Each on-field matches an inline fragment on User, Duplicate or InvalidInput, so callers pick
     * the branch by __typename or by which field is non-null.
     */
    data class CreateUser(
        val __typename: String,
        val onUser: OnUser?,
        val onDuplicate: OnDuplicate?,
        val onInvalidInput: OnInvalidInput?,
    )

    data class OnUser(
        val username: String,
        val id: String,
    )

    data class OnDuplicate(
        val msg: String?,
    )

    data class OnInvalidInput(
        val inputErrors: List<InputError>,
    )

    data class InputError(
        val argument: String,
        val invalidity: Invalidity,
    )

    companion object {
        const val OPERATION_ID: String =
            "1e4ad537db6145351cced10c3f1f7d496a28ef0ce7abd9094e9621374780a52f"

        /**
         * A getter builds the string on each read, and each ${'$'} puts a literal dollar so the
         * GraphQL variables are not read as Kotlin templates.
         */
        val OPERATION_DOCUMENT: String
            get() = "mutation register(${'$'}username: String!, ${'$'}email: String!, ${'$'}password: String!) { createUser(username: ${'$'}username, email: ${'$'}email, password: ${'$'}password) { __typename ... on User { username id } ... on Duplicate { msg } ... on InvalidInput { inputErrors { argument invalidity } } } }"

        /**
         * Matches the operation name register inside OPERATION_DOCUMENT.
         */
        const val OPERATION_NAME: String = "register"
    }
}
