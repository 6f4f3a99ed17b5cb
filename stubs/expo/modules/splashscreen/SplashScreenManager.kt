// Stand-in for Expo's SplashScreenManager: the system draws the splash, and none is here.
package expo.modules.splashscreen

import android.app.Activity

object SplashScreenManager {
  fun registerOnActivity(activity: Activity) {}
}
