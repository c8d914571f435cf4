package common

import android.content.Context

/**
 * Opens one of the app's preference stores: index 0 the token store, any other the user store.
 */
class PreferencesProvider(private val context: Context, private val index: Int) : () -> Any {
    override fun invoke(): Any = context.getSharedPreferences(
        if (index == 0) "secret_shared_prefs" else "user_shared_prefs",
        Context.MODE_PRIVATE
    )
}
