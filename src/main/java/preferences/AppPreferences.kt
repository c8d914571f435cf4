package preferences

import android.content.Context
import android.content.SharedPreferences
import common.PreferencesProvider

/**
 * The token store ("userToken") and the user store (isLoggedIn, uploadingVideoState). Both are
 * plain SharedPreferences: the keystore behind an encrypted store is a device feature.
 */
class AppPreferences(context: Context) {
    val encryptedSharedPreferences by lazy { PreferencesProvider(context, 0)() as SharedPreferences }
    val userSharedPreferences by lazy { PreferencesProvider(context, 1)() as SharedPreferences }
    val sharedPreferences get() = userSharedPreferences

    fun getToken(): String? = encryptedSharedPreferences.getString("userToken", null)

    fun clear() {
        encryptedSharedPreferences.edit().clear().apply()
        userSharedPreferences.edit().clear().apply()
    }
}
