/*
 * The Application whose component Helpers reaches by casting the activity's application to
 * GeneratedComponentManager.
 */
package com.rennevik.mypersepolis

import android.app.Application
import app.di.providers.AppComponent
import app.di.providers.ContextModule
import generated.GeneratedComponentManager

/** Holds the app-wide component. */
class MyPersepolisApp : Application(), GeneratedComponentManager {
    /**
     * Built on first request, so no dependency is created when the app starts.
     */
    private val appComponent by lazy { AppComponent(ContextModule(this)) }

    override fun generatedComponent(): Any = appComponent
}
