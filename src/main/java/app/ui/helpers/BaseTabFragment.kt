/*
 * Exposes app.dispatch2.BaseFragment in the helpers package under the name BaseTabFragment.
 */
package app.ui.helpers

typealias BaseTabFragment = app.dispatch2.BaseFragment
