/*
 * Exposes preferences.AppPreferences in the app.core package under the same name.
 */
package app.core

typealias AppPreferences = preferences.AppPreferences
