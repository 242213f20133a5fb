package se.misavex.app.ui

// The language field is read-only, so typed text is ignored.
object IgnoreStringHandler : (String) -> Unit {
    /**
     * As an object, the same instance is passed on every recomposition.
     */
    override fun invoke(value: String) {}
}
