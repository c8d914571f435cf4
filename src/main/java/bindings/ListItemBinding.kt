/*
 * Exposes VideoArgumentsBaseBinding in the bindings package under the name ListItemBinding.
 */
package bindings

typealias ListItemBinding = app.ui.binding.VideoArgumentsBaseBinding
