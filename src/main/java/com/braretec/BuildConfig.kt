package com.braretec

// Gradle generates this class in an Android build.
object BuildConfig {
  // Nothing here runs React Native's new architecture.
  const val IS_NEW_ARCHITECTURE_ENABLED = false
}
