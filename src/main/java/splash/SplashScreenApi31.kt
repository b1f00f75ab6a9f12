package splash

import android.app.Activity

/** On Android 12+ the system draws the splash itself: install() only switches the theme. */
class SplashScreenApi31(activity: Activity) : SplashScreenCompat(activity)
