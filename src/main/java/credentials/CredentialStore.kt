/*
 * Keeps the client id and secret in private shared preferences, which the repository's getToken
 * reads back; a missing value comes back as an empty string.
 */
package credentials

import android.content.Context

object CredentialStore {
    private const val PREFERENCES = "MY_NEW_PREFERENCES"

    fun saveCredentials(context: Context, clientId: String, clientSecret: String) {
        // apply saves asynchronously, but getCredentials sees the new values at once.
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
            .putString("AMS_CLIENT_ID", clientId)
            .putString("AMS_CLIENT_SECRET", clientSecret)
            .apply()
    }

    fun getCredentials(context: Context): Pair<String, String> {
        val prefs = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
        return Pair(prefs.getString("AMS_CLIENT_ID", "").toString(), prefs.getString("AMS_CLIENT_SECRET", "").toString())
    }
}
