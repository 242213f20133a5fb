package se.misavex.app.util

enum class Platform {
    DESKTOP, MOBILE;

    companion object {
        /**
         * Both checks read the per-target platform value.
         */
        val isDesktop
            get() = platform == DESKTOP

        val isMobile
            get() = platform == MOBILE
    }
}
