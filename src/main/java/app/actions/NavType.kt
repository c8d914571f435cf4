package app.actions

import android.os.Bundle

/**
 * Reads, writes and parses one argument type for Bundle storage.
 */
public abstract class NavType<T : Any?>(
    /** If this NavType accepts null values or not. */
    public val isNullable: Boolean,
) {

    /**
     * Returns null when the value is absent or null.
     */
    public abstract fun get(key: String, bundle: Bundle): T?

    /** Parse a string `value` into the appropriate `T` */
    public abstract fun parseValue(value: String): T


    /**
     * The base version ignores defaultValue and parses value alone.
     */
    public open fun parseValueOrDefault(
        value: String,
        defaultValue: T,
    ): T = parseValue(value)

    public abstract fun put(bundle: Bundle, key: String, value: T)


    public abstract fun getName(): String

    /**
     * Final, so every subtype prints as its getName().
     */
    public final override fun toString(): String = getName()
}
