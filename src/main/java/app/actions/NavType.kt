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

    /**
     * Shared instances, all BuiltInNavType, built with distinct first arguments 0 through 10.
     */
    public companion object {

        @JvmField
        public val IntType: BuiltInNavType = BuiltInNavType(5, 0)

        @JvmField
        public val IntegerType: BuiltInNavType = BuiltInNavType(8, 0)

        @JvmField
        public val LongType: BuiltInNavType = BuiltInNavType(7, 0)

        @JvmField
        public val BoolType: BuiltInNavType = BuiltInNavType(3, 0)

        @JvmField
        public val StringType: BuiltInNavType = BuiltInNavType(4)

        @JvmField
        public val FloatType: BuiltInNavType = BuiltInNavType(6)

        @JvmField
        public val parcelableType: BuiltInNavType = BuiltInNavType(0)

        @JvmField
        public val referenceType: BuiltInNavType = BuiltInNavType(2)

        @JvmField
        public val intArrayType: BuiltInNavType = BuiltInNavType(1, 0)

        @JvmField
        public val serializableType: BuiltInNavType = BuiltInNavType(10)

        @JvmField
        public val stringArrayType: BuiltInNavType = BuiltInNavType(9)
    }
}
