package com.braretec

// Gradle generates this class in an Android build; nothing here runs the new architecture.
object BuildConfig {
  const val IS_NEW_ARCHITECTURE_ENABLED = false
}
