/*
 * Generic alias: ResultHandler<O> is app.dispatch.CallbackAdapter<O> under the callback package.
 */
package callback

typealias ResultHandler<O> = app.dispatch.CallbackAdapter<O>
