/*
 * The application version, held as a compile-time constant string.
 */
package se.misavex.app.util

const val version = "1.1.1"
