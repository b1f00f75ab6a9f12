/*
 * Application entry point: after the base setup it opens the private MY_NEW_PREFERENCES store into
 * prefs and then runs AppInitializer with this application.
 */
package app.ixvinix.com

import android.content.Context
import android.content.SharedPreferences
import appbase.AppInitializer
import appbase.BaseApplication

open class MainApplication : BaseApplication() {
    lateinit var prefs: SharedPreferences

    final override fun onCreate() {
        super.onCreate()
        prefs = applicationContext.getSharedPreferences("MY_NEW_PREFERENCES", Context.MODE_PRIVATE)
        AppInitializer.init(this)
    }
}
