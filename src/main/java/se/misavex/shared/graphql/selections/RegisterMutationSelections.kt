/*
 * Describes, as a static tree of Apollo compiled selections, what the createUser mutation sends
 * and reads back. It sends the email, password and username variables. It reads fields from the
 * UserOrCreatingError result, which may be a User, a Duplicate or an InvalidInput. The tree is
 * built bottom-up: leaf lists for each result branch are declared first, nested into __createUser,
 * and then wrapped by __root together with the mutation's arguments. Kotlin initializes an
 * object's properties from top to bottom, so each list must stay below the lists it nests, or it
 * would capture null.
 */
package se.misavex.shared.graphql.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import se.misavex.shared.graphql.type.GraphQLString
import se.misavex.shared.graphql.type.InputError
import se.misavex.shared.graphql.type.Invalidity
import se.misavex.shared.graphql.type.UUID
import se.misavex.shared.graphql.type.UserOrCreatingError

object RegisterMutationSelections {
    @Suppress("UNCHECKED_CAST")
    private val __onUser = listOf(
        CompiledField.Builder(
            name = "username",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "id",
            type = UUID.type.notNull()
        ).build()
    )

    @Suppress("UNCHECKED_CAST")
    private val __onDuplicate = listOf(
        CompiledField.Builder(
            name = "msg",
            type = GraphQLString.type
        ).build()
    )

    @Suppress("UNCHECKED_CAST")
    private val __inputErrors = listOf(
        CompiledField.Builder(
            name = "argument",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledField.Builder(
            name = "invalidity",
            type = Invalidity.type.notNull()
        ).build()
    )

    /**
     * inputErrors is typed [InputError!]!, so neither the list nor any element may be null. Each
     * element brings back the offending argument name and its Invalidity value, through
     * __inputErrors.
     */
    @Suppress("UNCHECKED_CAST")
    private val __onInvalidInput = listOf(
        CompiledField.Builder(
            name = "inputErrors",
            type = InputError.type.notNull().list().notNull()
        ).selections(__inputErrors
        ).build()
    )

    /**
     * The result is a union, so __typename is read to tell its members apart. A fragment's fields
     * apply only when the returned type name is in its possibleTypes: a Duplicate result carries a
     * nullable msg but no id, and a User carries username and id.
     */
    @Suppress("UNCHECKED_CAST")
    private val __createUser = listOf(
        CompiledField.Builder(
            name = "__typename",
            type = GraphQLString.type.notNull()
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "User",
            possibleTypes = listOf("User")
        ).selections(__onUser
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "Duplicate",
            possibleTypes = listOf("Duplicate")
        ).selections(__onDuplicate
        ).build(),
        CompiledFragment.Builder(
            typeCondition = "InvalidInput",
            possibleTypes = listOf("InvalidInput")
        ).selections(__onInvalidInput
        ).build()
    )

    /**
     * This is the only public member. Each argument reads the operation variable of the same name,
     * so renaming a variable means changing the CompiledVariable string too.
     */
    @Suppress("UNCHECKED_CAST")
    val __root: List<CompiledSelection> = listOf(
        CompiledField.Builder(
            name = "createUser",
            type = UserOrCreatingError.type.notNull()
        ).arguments(listOf(
            CompiledArgument.Builder(
                name = "email",
                value = CompiledVariable("email")
            ).build(),
            CompiledArgument.Builder(
                name = "password",
                value = CompiledVariable("password")
            ).build(),
            CompiledArgument.Builder(
                name = "username",
                value = CompiledVariable("username")
            ).build()
        )).selections(__createUser
        ).build()
    )
}
