/*
 * Exposes base.BaseActivity in the app.ui package under the name HostActivity.
 */
package app.ui

typealias HostActivity = base.BaseActivity
