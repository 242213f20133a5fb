/*
 * Defines a closed set of domain failures, currently holding only NotFound.
 */
package se.misavex.error

sealed interface DomainError {}

data object NotFound : DomainError
