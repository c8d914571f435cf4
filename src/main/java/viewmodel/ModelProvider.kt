/*
 * Gives a ViewModelProvider subclass built from an owner and a factory, plus a package-level alias
 * for CreationExtras.
 */
package viewmodel

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner

typealias CreationExtras = androidx.lifecycle.viewmodel.CreationExtras

class ModelProvider(owner: ViewModelStoreOwner, factory: Factory) : ViewModelProvider(owner, factory)
