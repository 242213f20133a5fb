/*
 * Platform kinds, with checks against the top-level platform value.
 */
package se.misavex.app.util

enum class Platform {
    DESKTOP, MOBILE;

    companion object {
        fun isDesktop() = platform == DESKTOP

        fun isMobile() = platform == MOBILE
    }
}
