/*
 * Launches MainActivity through Robolectric's full start-up and checks the root view that the stub
 * delegate builds from the main component name, then how Back behaves at the default SDK and at
 * API 30.
 */
package com.braretec

import android.os.Build
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  @Test
  fun launchShowsTheMainRoot() {
    val activity = launch()
    assertTrue(activity.application is MainApplication)
    val root = activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView
    assertEquals("main", root.text)
  }

  @Test
  fun backFinishesOnAndroid12AndLater() {
    val activity = launch()
    activity.onBackPressed()
    assertTrue(activity.isFinishing)
  }

  @Test
  fun backMovesTheTaskToTheBackOnAndroid11() {
    // Robolectric restores SDK_INT for the next test.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", 30)
    val activity = launch()
    activity.onBackPressed()
    assertTrue(shadowOf(activity).isTaskMovedToBack)
    // Moving the task back leaves the activity alive, unlike the finish in the test above.
    assertFalse(activity.isFinishing)
  }
}
