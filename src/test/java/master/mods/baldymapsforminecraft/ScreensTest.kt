/*
 * Walks the chain of screens from the welcome screen to the download screen, one hop per test,
 * through the shared helper pressNext.
 */
package master.mods.baldymapsforminecraft

import android.app.Activity
import android.view.View
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

/** Each screen's next button opens the following screen, and all but the first then show an ad. */
@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    /**
     * Builds screen through its full lifecycle and checks that exactly the given text ids plus
     * next are shown in the asset font. It then clicks next and reads the intent that the shadow
     * recorded. The ad check looks for the stub's log line that names this screen's simple class
     * name, so ad must be false exactly when no such line was logged.
     */
    private fun pressNext(screen: Class<out Activity>, next: Class<out Activity>, ad: Boolean, vararg ids: Int) {
        val activity = Robolectric.buildActivity(screen).setup().get()
        assertShownInTxtFont(activity, ids.toList() + R.id.next)
        activity.findViewById<View>(R.id.next)!!.performClick()
        assertEquals(next.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertEquals(ad, ShadowLog.getLogsForTag("StartApp").any { it.msg == "showAd " + screen.simpleName })
    }

    @Test
    fun welcomeOpensAppWithoutAd() = pressNext(MainActivity::class.java, AppActivity::class.java, false, R.id.wlcm, R.id.dvDscr)

    @Test
    fun appOpensDescription() = pressNext(AppActivity::class.java, AppDscrActivity::class.java, true, R.id.appNm)

    @Test
    fun descriptionOpensScreenshots() =
        pressNext(AppDscrActivity::class.java, AppScrActivity::class.java, true, R.id.appNm, R.id.dscr, R.id.mdDscr)

    @Test
    fun screenshotsOpenGuide1() = pressNext(AppScrActivity::class.java, AppGd1Activity::class.java, true, R.id.appNm, R.id.scr)

    @Test
    fun guide1OpensGuide2() = pressNext(AppGd1Activity::class.java, AppGd2Activity::class.java, true, R.id.appNm, R.id.gdTtl, R.id.gd1)

    @Test
    fun guide2OpensDownload() = pressNext(AppGd2Activity::class.java, AppDnldActivity::class.java, true, R.id.appNm, R.id.gdTtl, R.id.gd2)
}
