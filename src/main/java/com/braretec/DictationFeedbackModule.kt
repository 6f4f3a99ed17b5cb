/*
 * Plays a short cue when dictation is ready, exposed to JavaScript as a React Native native
 * module. playReadyTone skips sound unless the ringer is in normal mode, then, on the main thread,
 * first tries the voice recognition service's own "open" raw sound through MediaPlayer. If that
 * returns false, it plays a generated acknowledgment tone instead. Players and tone generators are
 * released after playback, on error, or after a fixed delay posted to the same main looper.
 */
package com.braretec

import android.content.ComponentName
import android.content.Context
import android.media.AudioAttributes
import android.media.AudioManager
import android.media.MediaPlayer
import android.media.ToneGenerator
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.util.Log
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod

class DictationFeedbackModule(
  private val context: ReactApplicationContext
) : ReactContextBaseJavaModule(context) {
  /**
   * JavaScript reaches this module under this name in NativeModules.
   */
  override fun getName(): String = "DictationFeedback"

  @ReactMethod
  fun playReadyTone() {
    val audioManager = context.getSystemService(Context.AUDIO_SERVICE) as AudioManager
    // Silent and vibrate modes get no cue at all.
    if (audioManager.ringerMode != AudioManager.RINGER_MODE_NORMAL) {
      return
    }

    Handler(Looper.getMainLooper()).post {
      if (playOriginalReadySound()) return@post

      // Fall back to a short generated tone when the speech service sound is unavailable
      var toneGenerator: ToneGenerator? = null
      try {
        // Volume 70 is on ToneGenerator's 0 to 100 scale, and the tone lasts 120 ms.
        toneGenerator = ToneGenerator(AudioManager.STREAM_NOTIFICATION, 70)
        toneGenerator.startTone(ToneGenerator.TONE_PROP_ACK, 120)
        // Release comes 250 ms later, after the 120 ms tone has finished; releasing at once would
        // cut the tone off.
        Handler(Looper.getMainLooper()).postDelayed({
          toneGenerator?.release()
        }, 250L)
      } catch (_: Exception) {
        // Runs if the constructor or startTone throws; toneGenerator is still null when the
        // constructor failed.
        toneGenerator?.release()
      }
    }
  }

  // Plays the "open" raw sound of the device's voice recognition service, if it has one
  private fun playOriginalReadySound(): Boolean {
    var player: MediaPlayer? = null
    // Returns true only once playback has started; any missing setting, resource or exception
    // gives false so the caller falls back.
    return try {
      // The setting holds a flattened component name such as "package/class".
      val serviceName = Settings.Secure.getString(
        context.contentResolver,
        "voice_recognition_service"
      ) ?: return false

      val serviceComponent = ComponentName.unflattenFromString(serviceName) ?: return false
      val packageName = serviceComponent.packageName ?: return false
      val resources = context.packageManager.getResourcesForApplication(packageName)
      // getIdentifier returns 0 when the package has no raw resource with that name.
      val resourceId = resources.getIdentifier("open", "raw", packageName)
      if (resourceId == 0) return false

      val soundFile = resources.openRawResourceFd(resourceId) ?: return false
      player = MediaPlayer()

      player.setAudioAttributes(
        AudioAttributes.Builder()
          .setUsage(AudioAttributes.USAGE_ASSISTANCE_SONIFICATION)
          .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
          .build()
      )

      // use closes the AssetFileDescriptor once setDataSource returns, which MediaPlayer allows.
      soundFile.use { descriptor ->
        player.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
      }

      // Completion, error and the 3 s timeout can all call releasePlayer; this flag makes sure
      // release happens once.
      var released = false
      fun releasePlayer() {
        if (released) return
        released = true
        player?.release()
      }

      player.setOnCompletionListener {
        releasePlayer()
      }
      player.setOnErrorListener { _, _, _ ->
        releasePlayer()
        // Returning true marks the error handled, so the completion listener is not also called.
        true
      }
      // prepare is synchronous, so a bad file throws into the catch below.
      player.prepare()
      player.start()

      Log.d("DictationFeedback", "Playing speech service microphone-ready sound")
      // Backstop release in case neither completion nor error ever fires.
      Handler(Looper.getMainLooper()).postDelayed({ releasePlayer() }, 3_000L)
      true
    } catch (_: Exception) {
      player?.release()
      false
    }
  }
}
