/*
 * Checks which ready cue the dictation feedback module gives, under Robolectric. Each test finds
 * the module through the app's packages, calls playReadyTone and idles the main looper so posted
 * work runs before the checks. Results come from ShadowToneGenerator's played tones and from
 * players, which is filled by the create listener that installServiceWithSound registers.
 */
package com.braretec

import android.content.pm.PackageInfo
import android.content.res.*
import android.media.*
import android.os.*
import android.provider.Settings
import com.facebook.react.bridge.ReactApplicationContext
import java.io.File
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*

@RunWith(RobolectricTestRunner::class)
class DictationFeedbackModuleTest {
  private val app = RuntimeEnvironment.getApplication() as MainApplication
  private val players = mutableListOf<ShadowMediaPlayer>()

  // Finds the module by its name among the app's packages, as React Native does.
  private fun playReadyTone() {
    val context = ReactApplicationContext(app)
    val module = app.reactNativeHost.getPackages().flatMap { it.createNativeModules(context) }
      .single { it.getName() == "DictationFeedback" } as DictationFeedbackModule
    module.playReadyTone()
    shadowOf(Looper.getMainLooper()).idle()
  }

  // Writes the component in short package/.Class form; installServiceWithSound installs only the
  // package part.
  private fun setService(name: String) =
    Settings.Secure.putString(app.contentResolver, "voice_recognition_service", name)

  // Installs a voice recognition service whose resources hold a raw "open" sound.
  private fun installServiceWithSound() {
    setService("com.speech/.Service")
    shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.speech" })
    val sound = File.createTempFile("open", ".ogg").apply { deleteOnExit() }
    // Robolectric's package manager shadow hands out these resources for com.speech, so only the
    // raw "open" sound resolves there.
    ShadowPackageManager.resources["com.speech"] = object : Resources(app.assets, null, null) {
      // Returns 1 only for the raw "open" name and 0, Android's not-found value, for anything
      // else.
      override fun getIdentifier(name: String, type: String, pkg: String) =
        if (name == "open" && type == "raw") 1 else 0

      override fun openRawResourceFd(id: Int) =
        AssetFileDescriptor(ParcelFileDescriptor.open(sound, ParcelFileDescriptor.MODE_READ_ONLY), 0, 0)
    }
    // The shadow player rejects a data source it has no media info for; this provider answers
    // every source with default info.
    ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo() }
    ShadowMediaPlayer.setCreateListener { _, shadow -> players += shadow }
  }

  @Test
  fun silentRingerPlaysNothing() {
    installServiceWithSound()
    app.getSystemService(AudioManager::class.java)!!.ringerMode = AudioManager.RINGER_MODE_SILENT
    playReadyTone()
    assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty() && players.isEmpty())
  }

  @Test
  fun serviceSoundPlaysInsteadOfTheTone() {
    installServiceWithSound()
    playReadyTone()
    assertEquals(ShadowMediaPlayer.State.STARTED, players.single().state)
    assertTrue(ShadowToneGenerator.getPlayedTones().isEmpty())
  }

  @Test
  fun noSettingOrMissingServicePlaysTheFallbackTone() {
    playReadyTone()
    setService("com.missing/.Service")
    playReadyTone()
    val tones = ShadowToneGenerator.getPlayedTones().map { it.type() to it.duration().toMillis() }
    // Each call, first with no setting and then with an uninstalled package, is expected to give
    // one ACK tone of 120 ms.
    assertEquals(List(2) { ToneGenerator.TONE_PROP_ACK to 120L }, tones)
  }
}
