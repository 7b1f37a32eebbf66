/*
 * Holds the shared font helper and a launch test that follows the path a device takes from the
 * manifest: the application class first, then the launcher activity found through the package
 * manager. The launch test also reads the logs to confirm that analytics and the ad SDK were
 * started.
 */
package master.mods.baldymapsforminecraft

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Checks that every text the screen holds shows and is set in the asset font txtfont.ttf. */
fun assertShownInTxtFont(screen: Activity, ids: List<Int>) {
    // Walks the view tree depth first and collects only TextView instances, so subclasses such as
    // Button are included and other leaves are skipped.
    fun texts(v: View): List<TextView> = when (v) {
        is TextView -> listOf(v)
        is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
        else -> emptyList()
    }
    val shown = texts(screen.findViewById<ViewGroup>(android.R.id.content)!!)
    // Sorting both lists compares the ids regardless of layout order; an extra text view or a
    // duplicate id fails the check.
    assertEquals(ids.sorted(), shown.map { it.id }.sorted())
    for (text in shown) {
        assertTrue(text.text.isNotEmpty())
        // Robolectric's typeface shadow keeps the family name the font was loaded under, and that
        // is how the asset file name is recovered.
        assertEquals("txtfont.ttf", shadowOf(text.typeface).fontDescription.familyName)
    }
}

/** Starts the app as a device does: the manifest's Application, then its launcher activity. */
@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun appActivatesAnalyticsAndOpensTheWelcomeScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is Mtrc)

        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        // The activity class is read from the launch intent's component, so if the manifest names
        // a different launcher, the MainActivity check fails.
        val screen = Robolectric.buildActivity(Class.forName(launch.component!!.className) as Class<Activity>, launch).setup().get()
        assertTrue(screen is MainActivity)
        assertTrue(ShadowLog.getLogsForTag("AppMetrica").any { it.msg.startsWith("Activate AppMetrica with APIKey") })
        assertTrue(ShadowLog.getLogsForTag("StartApp").any { it.msg.startsWith("init ") })
        assertShownInTxtFont(screen, listOf(R.id.wlcm, R.id.dvDscr, R.id.next))
    }
}
