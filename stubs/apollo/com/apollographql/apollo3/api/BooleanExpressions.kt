// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.api

import com.apollographql.apollo.api.evaluate as apolloEvaluate
import com.apollographql.apollo.api.possibleTypes as apolloPossibleTypes

/** Fragment conditions are the served apollo 4 boolean expressions. */
typealias BooleanExpression<T> = com.apollographql.apollo.api.BooleanExpression<T>
typealias BTerm = com.apollographql.apollo.api.BTerm

/** True for an object whose __typename is one of [typenames]. */
fun possibleTypes(vararg typenames: String): BooleanExpression<BTerm> = apolloPossibleTypes(*typenames)

fun BooleanExpression<BTerm>.evaluate(
    variables: Set<String>?,
    typename: String?,
    deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
    path: List<Any>?,
): Boolean = apolloEvaluate(variables, typename, deferredFragmentIdentifiers, path)

object BooleanExpressions {
    fun possibleTypes(vararg typenames: String): BooleanExpression<BTerm> =
        com.apollographql.apollo3.api.possibleTypes(*typenames)

    fun evaluate(
        expression: BooleanExpression<BTerm>,
        variables: Set<String>?,
        typename: String?,
        deferredFragmentIdentifiers: Set<DeferredFragmentIdentifier>?,
        path: List<Any>?,
    ): Boolean = expression.evaluate(variables, typename, deferredFragmentIdentifiers, path)
}
