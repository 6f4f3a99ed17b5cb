/*
 * Hands React Native this package's single native module, DictationFeedbackModule, and contributes
 * no view managers.
 */
package com.braretec

import com.facebook.react.ReactPackage
import com.facebook.react.bridge.NativeModule
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.uimanager.ViewManager

class DictationFeedbackPackage : ReactPackage {
  override fun createNativeModules(context: ReactApplicationContext): List<NativeModule> {
    // A new module instance is built for each React context passed in.
    return listOf(DictationFeedbackModule(context))
  }

  override fun createViewManagers(context: ReactApplicationContext): List<ViewManager<*, *>> {
    return emptyList()
  }
}
