/*
 * In AppComponent, each implementation builds one instance lazily and returns it on every get.
 */
package app.inject

/**
 * Hands out one dependency.
 */
interface DependencyProvider<T> {
    fun get(): T
}
