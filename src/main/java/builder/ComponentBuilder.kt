/*
 * A fun interface, so a Kotlin lambda returning any object can serve as a builder.
 */
package builder

/** Builds a component. */
fun interface ComponentBuilder {
    fun build(): Any
}
