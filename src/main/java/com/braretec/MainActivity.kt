/*
 * Main React Native activity for an Expo app. It registers the splash screen before creation. It
 * renders the JavaScript component registered as "main" through an Expo-wrapped delegate that
 * follows the build's new-architecture flag. It also changes how Back behaves on older Android
 * versions.
 */
package com.braretec

import android.os.Build
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import expo.modules.ReactActivityDelegateWrapper
import expo.modules.splashscreen.SplashScreenManager

class MainActivity : ReactActivity() {
  override fun onCreate(savedInstanceState: Bundle?) {
    SplashScreenManager.registerOnActivity(this)
    // Passes null instead of savedInstanceState, so no saved state is restored when the activity
    // is recreated.
    super.onCreate(null)
  }

  override fun getMainComponentName(): String = "main"

  override fun createReactActivityDelegate(): ReactActivityDelegate {
    return ReactActivityDelegateWrapper(
      this,
      BuildConfig.IS_NEW_ARCHITECTURE_ENABLED,
      object : DefaultReactActivityDelegate(
        this,
        mainComponentName,
        DefaultNewArchitectureEntryPoint.fabricEnabled
      ) {}
    )
  }

  // On Android 11 and lower, Back sends the task to the background
  // instead of finishing the activity when possible.
  override fun invokeDefaultOnBackPressed() {
    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
      // moveTaskToBack(false) returns false when this activity is not the task's root; only then
      // does the default finishing behaviour run.
      if (!moveTaskToBack(false)) {
        super.invokeDefaultOnBackPressed()
      }
      return
    }
    // Android 12 and later keep the framework's default Back behaviour.
    super.invokeDefaultOnBackPressed()
  }
}
