package com.braretec

import android.app.Application
import com.facebook.react.ReactApplication
import com.facebook.react.ReactNativeHost

class MainApplication : Application(), ReactApplication {
  // React Native reaches native modules only through the packages listed here.
  override val reactNativeHost = object : ReactNativeHost(this) {
    override fun getPackages() = listOf(DictationFeedbackPackage())
  }
}
