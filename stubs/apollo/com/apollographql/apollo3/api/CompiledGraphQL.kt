// Stand-in for Apollo Kotlin (package com.apollographql.apollo3), written from this project's callers.
package com.apollographql.apollo3.api

/** The selection tree of an operation, as the generated selections files describe it. */
sealed class CompiledSelection

/**
 * Unlike Apollo's CompiledField, this one holds no alias and no condition, so a field's response
 * name here is always its name.
 */
class CompiledField private constructor(
    val name: String,
    val type: CompiledType,
    val arguments: List<CompiledArgument>,
    val selections: List<CompiledSelection>,
) : CompiledSelection() {
    class Builder(private val name: String, private val type: CompiledType) {
        private var arguments: List<CompiledArgument> = emptyList()
        private var selections: List<CompiledSelection> = emptyList()

        fun arguments(arguments: List<CompiledArgument>) = apply { this.arguments = arguments }

        fun selections(selections: List<CompiledSelection>) = apply { this.selections = selections }

        fun build() = CompiledField(name, type, arguments, selections)
    }
}

class CompiledFragment private constructor(
    val typeCondition: String,
    val possibleTypes: List<String>,
    val selections: List<CompiledSelection>,
) : CompiledSelection() {
    class Builder(private val typeCondition: String, private val possibleTypes: List<String>) {
        private var selections: List<CompiledSelection> = emptyList()

        fun selections(selections: List<CompiledSelection>) = apply { this.selections = selections }

        fun build() = CompiledFragment(typeCondition, possibleTypes, selections)
    }
}

/** An argument of a field; its value is a literal or a [CompiledVariable]. */
class CompiledArgument private constructor(val name: String, val value: Any?, val isKey: Boolean) {
    class Builder(private val name: String, private val value: Any?) {
        private var isKey = false

        fun isKey(isKey: Boolean) = apply { this.isKey = isKey }

        fun build() = CompiledArgument(name, value, isKey)
    }
}

class CompiledVariable(val name: String)

sealed class CompiledType

class CompiledNotNullType(val ofType: CompiledType) : CompiledType()

class CompiledListType(val ofType: CompiledType) : CompiledType()

sealed class CompiledNamedType(val name: String) : CompiledType()

fun CompiledType.notNull() = CompiledNotNullType(this)

fun CompiledType.list() = CompiledListType(this)

class CustomScalarType(name: String, val className: String) : CompiledNamedType(name)

class EnumType(name: String, val values: List<String>) : CompiledNamedType(name)

class ObjectType private constructor(
    name: String,
    val keyFields: List<String>,
    val implements: List<InterfaceType>,
) : CompiledNamedType(name) {
    class Builder(private val name: String) {
        private var keyFields: List<String> = emptyList()
        private var implements: List<InterfaceType> = emptyList()

        fun keyFields(keyFields: List<String>) = apply { this.keyFields = keyFields }

        fun interfaces(implements: List<InterfaceType>) = apply { this.implements = implements }

        fun build() = ObjectType(name, keyFields, implements)
    }
}

/**
 * This builder takes only a name, while Apollo's InterfaceType builder also accepts key fields and
 * interfaces.
 */
class InterfaceType private constructor(name: String) : CompiledNamedType(name) {
    class Builder(private val name: String) {
        fun build() = InterfaceType(name)
    }
}

class UnionType(name: String, vararg val members: ObjectType) : CompiledNamedType(name)
