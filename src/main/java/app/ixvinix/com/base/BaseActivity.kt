/*
 * Applies a language code to the activity's resources. An empty or "0" code falls back to the
 * stored defaultLang, and if that is also empty or "0", nothing changes.
 */
package app.ixvinix.com.base

import androidx.appcompat.app.AppCompatActivity
import java.util.Locale

abstract class BaseActivity : AppCompatActivity() {
     fun setAppLanguage(language: String) {
        var language = language
        val shared = getSharedPreferences(
            "CMS_SHARED_PREFERENCES",
            MODE_PRIVATE
        )
        val langDefault = shared.getString("defaultLang", "0").toString()

        if (language.isEmpty() || language == "0") {
            language = langDefault
        }

        if (language != "0" && language.isNotEmpty()) {
            val myLocal = Locale(language)
            val res = resources
            val dm = res.displayMetrics
            // This changes the process-wide default locale and this activity's configuration,
            // including layout direction, so right-to-left languages mirror the layout.
            Locale.setDefault(myLocal)
            val conf = res.configuration

            conf.setLayoutDirection(myLocal)

            conf.setLocale(myLocal)
            res.updateConfiguration(conf, dm)
        }
    }
}
