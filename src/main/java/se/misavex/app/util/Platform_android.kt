/*
 * The Android build reports itself as a mobile platform.
 */
package se.misavex.app.util

val platform = Platform.MOBILE
