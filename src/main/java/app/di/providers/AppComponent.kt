/*
 * Holds the app's dependencies as singletons built on first use and fills @Inject fields by
 * reflection. Helpers reads useCaseProviders, and injectMembers hands out the preferences
 * provider's instance.
 */
package app.di.providers

import android.content.Context
import app.inject.DependencyProvider
import javax.inject.Inject
import navigation.NavigationHelper
import preferences.AppPreferences

class ContextModule(val context: Context?)

/**
 * The app-wide component: each dependency is built once, on first use, by ServiceProviderFactory
 * under its id.
 */
class AppComponent(val contextModule: ContextModule) {
    /**
     * Each call makes a new provider whose lazy instance is built once and, under Kotlin's default
     * synchronized lazy mode, only once across threads. Calling singleton twice with the same id
     * would therefore build two instances.
     */
    private fun singleton(id: Int) = object : DependencyProvider<Any?> {
        private val instance by lazy { ServiceProviderFactory(this@AppComponent, id).get() }
        override fun get() = instance
    }

    val preferencesProvider = singleton(0)
    val remoteRepositoryProvider = singleton(2)
    val apiServiceProvider = singleton(3)
    val retrofitProvider = singleton(4)
    val httpClientProvider = singleton(5)

    /** The use cases in UserViewModel's constructor order; the upload use case is id 1. */
    val useCaseProviders = listOf(6, 7, 8, 9, 1, 10, 11, 12, 13, 14, 15, 16, 17).map { singleton(it) }

    /** Sets the @Inject fields of an activity or fragment, as an injector generated for it would. */
    fun injectMembers(target: Any) {
        // Walks from the concrete class up through every superclass, so @Inject fields declared in
        // a base class are set as well.
        var type: Class<*>? = target.javaClass
        while (type != null) {
            type.declaredFields.filter { it.isAnnotationPresent(Inject::class.java) }.forEach { field ->
                field.isAccessible = true
                // Only AppPreferences and NavigationHelper fields can be injected; an @Inject
                // field of any other type throws IllegalStateException.
                field.set(target, when (field.type) {
                    AppPreferences::class.java -> preferencesProvider.get()
                    // Each field gets a new NavigationHelper, while every AppPreferences field
                    // shares the one preferences instance.
                    NavigationHelper::class.java -> NavigationHelper()
                    else -> throw IllegalStateException("No provider for ${field.type}")
                })
            }
            type = type.superclass
        }
    }
}
