/*
 * A function with no arguments that returns an owner of any type, possibly null.
 */
package app.dispatch2

typealias OwnerProvider = () -> Any?
