/*
 * Gives code in the activity package the base.BaseActivity type under the same simple name.
 */
package activity

typealias BaseActivity = base.BaseActivity
