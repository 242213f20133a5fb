package se.misavex.app.util

/**
 * Android builds always report MOBILE.
 */
actual val platform = Platform.MOBILE
