/*
 * Builds a Present optional from a string, or Absent when the string is empty or whitespace only,
 * e.g. "  " gives Absent.
 */
package se.misavex.util

import com.apollographql.apollo3.api.Optional

fun Optional.Companion.presentIfNotBlank(value: String): Optional<String> {
    return presentIfNotNull(value.takeIf { it.isNotBlank() })
}
