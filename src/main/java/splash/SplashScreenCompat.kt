package splash

import android.app.Activity
import android.util.TypedValue
import app.ixvinix.com.R

open class SplashScreenCompat(private val activity: Activity) {
    /** Applies the theme that the starting theme names in postSplashScreenTheme. */
    fun install() {
        val value = TypedValue()
        if (activity.theme.resolveAttribute(R.attr.postSplashScreenTheme, value, true)) {
            activity.setTheme(value.resourceId)
        }
    }
}
