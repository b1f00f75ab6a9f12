package app.ixvinix.com

import android.content.Intent
import android.graphics.Insets
import android.provider.Settings
import android.view.View
import android.view.WindowInsets
import com.google.android.gms.internal.measurement.x2_2
import config.AppConstants
import credentials.CredentialStore
import fragments.StartFragment
import io.sentry.Sentry
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyLoad.ON)
class StartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val cms = app.getSharedPreferences("CMS_SHARED_PREFERENCES", 0)

    @Before
    fun device() {
        AppConstants.env = "live"
        AppConstants.isFromExternalApp = false
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "device-1")
    }

    @After
    fun closeSentry() = Sentry.close()

    private fun launch(vararg extras: Pair<String, String>): MainActivity {
        val intent = Intent(app, MainActivity::class.java)
        extras.forEach { intent.putExtra(it.first, it.second) }
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun startShowsStartFragmentLoadsSettingsAndSetsUpSentryAndInsets() {
        CredentialStore.saveCredentials(app, "demo-client", "demo-secret")
        val activity = launch()
        assertTrue(activity.supportFragmentManager.findFragmentById(R.id.container) is StartFragment)
        assertEquals("device-1", AppConstants.androidId)
        assertEquals("production", Sentry.getCurrentScopes().options.environment)
        Sentry.configureScope { assertEquals(mapOf("profiling_level" to "1", "screen_frames" to "tracked"), it.tags) }
        awaitMain { activity.imagesGroup.visibility == View.GONE }
        assertEquals(View.GONE, activity.imagesGroup.visibility)

        val root = activity.window.decorView.rootView
        root.dispatchApplyWindowInsets(
            WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), Insets.of(1, 2, 3, 4)).build()
        )
        assertEquals(listOf(1, 0, 3, 4), listOf(root.paddingLeft, root.paddingTop, root.paddingRight, root.paddingBottom))
        assertEquals(2, x2_2.E)
    }

    @Test
    fun startWithoutCredentialsShowsTheError() {
        launch()
        awaitMain { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("Invalid client credentials", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun externalLaunchSavesCredentialsAndSwitchesEnvironment() {
        launch("AmsClientID" to "demo-client", "AmsClientSecret" to "demo-secret", "AMSEnvironment" to "stage")
        assertEquals(Pair("demo-client", "demo-secret"), CredentialStore.getCredentials(app))
        assertEquals("stage", AppConstants.env)
        assertTrue(AppConstants.isFromExternalApp)
    }

    @Test
    fun externalLaunchWithEmptySecretOrMissingExtraChangesNothing() {
        launch("AmsClientID" to "demo-client", "AmsClientSecret" to "", "AMSEnvironment" to "stage")
        launch("AmsClientID" to "demo-client", "AmsClientSecret" to "demo-secret")
        assertEquals(Pair("", ""), CredentialStore.getCredentials(app))
        assertEquals("live", AppConstants.env)
        assertFalse(AppConstants.isFromExternalApp)
    }

    @Test
    fun savedLanguageSetsLocaleAndDirectionElseTheDefault() {
        cms.edit().putString("langLocal", "ar").commit()
        val arabic = launch().resources.configuration
        assertEquals("ar", arabic.locales[0].language)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.layoutDirection)

        cms.edit().putString("langLocal", "0").putString("defaultLang", "fr").commit()
        assertEquals("fr", launch().resources.configuration.locales[0].language)
    }

    companion object {
        init {
            server
        }
    }
}
