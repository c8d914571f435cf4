/*
 * Thin extension functions that read a store owner's ViewModelStore and a factory holder's default
 * creation extras and factory.
 */
package app.ui.helpers

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelStoreOwner

// The view-model producers read these under short names.
internal fun HasDefaultViewModelProviderFactory.a() = defaultViewModelCreationExtras
/**
 * Returns the default factory, which BaseActivity and BaseFragment override with Helpers' factory.
 */
internal fun HasDefaultViewModelProviderFactory.j() = defaultViewModelProviderFactory
internal fun ViewModelStoreOwner.f() = viewModelStore
