package splash

import android.app.Activity

/**
 * On Android 12 and later the system draws the splash from the starting theme, so only the switch
 * to the app's theme is left to install().
 */
class SplashScreenApi31(activity: Activity) : SplashScreenCompat(activity)
