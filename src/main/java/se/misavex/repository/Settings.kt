/*
 * Wraps a multiplatform-settings store and keys each value by its Key enum name; the getters
 * return null when nothing is stored under a key.
 */
package se.misavex.repository

object Settings {
    private val instance: com.russhwolf.settings.Settings = com.russhwolf.settings.Settings()

    /**
     * Renaming a constant changes its stored key, so values saved earlier can no longer be read.
     */
    enum class Key {
        TOKEN, USERNAME, USER_ID, DARK_MODE
    }

    fun putString(key: Key, value: String) = instance.putString(key.name, value)

    fun putInt(key: Key, value: Int) = instance.putInt(key.name, value)

    fun putBoolean(key: Key, value: Boolean) = instance.putBoolean(key.name, value)

    fun getString(key: Key): String? = instance.getStringOrNull(key.name)

    fun getInt(key: Key): Int? = instance.getIntOrNull(key.name)

    fun getBoolean(key: Key): Boolean? = instance.getBooleanOrNull(key.name)

    fun remove(key: Key) = instance.remove(key.name)
}
