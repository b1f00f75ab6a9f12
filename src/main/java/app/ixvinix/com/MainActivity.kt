/*
 * Sets up the main screen. It maps the configured environment name to a Sentry environment, starts
 * Sentry and registers two scope handlers through z1_2.b().h. On Android 12 and later it switches
 * to the starting theme and installs a splash screen before super.onCreate. It then applies the
 * saved language, records the device ID and may take credentials from the launching intent.
 * Finally it inflates the layout, adds StartFragment and attaches an insets listener to the root
 * view.
 */
package app.ixvinix.com

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.constraintlayout.widget.Group
import app.ixvinix.com.base.BaseActivity
import config.AppConstants
import credentials.CredentialStore
import fragments.StartFragment
import insets.ViewInsetsHelper
import io.sentry.android.core.AndroidLogger
import io.sentry.android.core.SentryAndroid
import io.sentry.z1_2
import monitoring.SentryScopeSetup
import splash.SplashScreenApi31
import splash.SplashScreenCompat
import tracking.SentryScopeHandler
import ui.RootInsetsListener

class MainActivity : BaseActivity() {
    lateinit var imagesGroup: Group

    @SuppressLint("HardwareIds")
    override fun onCreate(savedInstanceState: Bundle?) {
        // clientEnv starts as AppConstants.env, so any name outside the four cases passes through
        // unchanged; for example "live" becomes "production" and "qa" stays "qa".
        var clientEnv = AppConstants.env
        when (AppConstants.env) {
            "live" -> {
                clientEnv = "production"
            }

            "stage" -> {
                clientEnv = "stage"
            }

            "dev" -> {
                clientEnv = "dev"
            }

            "test" -> {
                clientEnv = "test"
            }
        }

        // clientEnv is read before the intent extras can change AppConstants.env below, so an
        // environment passed in by another app does not change the Sentry environment.
        SentryAndroid.init(this, AndroidLogger()) { options ->
            options.environment = clientEnv
        }

        val profilingLifecycleObserver = SentryScopeSetup(1)
        z1_2.b().h(profilingLifecycleObserver)

        val screenFrameTracker = SentryScopeHandler()
        z1_2.b().h(screenFrameTracker)


        /*
         On Android 12 or higher, switch to the starting theme and install the splash screen
         */
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // The theme has to be set before super.onCreate and setContentView, or the starting
            // theme will not apply to this window.
            setTheme(R.style.Theme_App_Starting)

            /*
             According to Android Version create the object of splash screen class
             */
            val splashScreen: SplashScreenCompat = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                SplashScreenApi31(this)
            } else {
                SplashScreenCompat(this)
            }

            splashScreen.install()
        }

        super.onCreate(savedInstanceState)

        val shared = getSharedPreferences("CMS_SHARED_PREFERENCES", MODE_PRIVATE)
        // "0" marks that no language has been saved, and setAppLanguage then falls back to the
        // stored default language.
        val langLocal = shared.getString("langLocal", "0").toString()
        setAppLanguage(langLocal)

        // The !! throws if the secure setting returns null, which would end onCreate here.
        AppConstants.androidId = Settings.Secure.getString(contentResolver, Settings.Secure.ANDROID_ID)!!

        // Any exception in this block is caught and ignored, including a !! failure on a missing
        // secret or environment extra, so credentials and env then stay as they were.
        try {
            if (intent != null && intent.extras != null && intent.extras!!.containsKey(
                    "AmsClientID"
                )
            ) {
                val amsClientId =
                    intent.getStringExtra("AmsClientID")!!
                val amsClientSecret =
                    intent.getStringExtra("AmsClientSecret")!!
                val environment =
                    intent.getStringExtra("AMSEnvironment")!!

                // Credentials are saved and env is switched only when both the ID and the secret
                // are non-empty; an empty environment string is still stored.
                if (amsClientSecret.isNotEmpty() && amsClientId.isNotEmpty()) {
                    CredentialStore.saveCredentials(this, amsClientId, amsClientSecret)
                    AppConstants.env = environment
                    AppConstants.isFromExternalApp = true
                }
            }
        } catch (e: Exception) {
        }


        // The layout is inflated after setAppLanguage, so its strings and layout direction use the
        // chosen locale.
        setContentView(R.layout.activity_main)

        imagesGroup = findViewById<Group>(R.id.images_group)

        val transaction = supportFragmentManager.beginTransaction()
        transaction.add(R.id.container, StartFragment()).commit()

        try {
            val mainView: View = findViewById(android.R.id.content)
            val rootView = mainView.rootView
            // If attaching the listener fails, the error is only printed and the screen works
            // without inset handling.
            ViewInsetsHelper.Api21.setOnApplyWindowInsetsListener(
                rootView, RootInsetsListener()
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
