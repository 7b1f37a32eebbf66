/*
 * Drives the download screen under Robolectric, checking four behaviours: it asks for external
 * storage write access when it opens and toasts a denial, its download button copies the bundled
 * asset world over a file in the public Downloads folder, and its rate button opens the store
 * page. Each test builds a fresh screen through open(), which runs the whole create, start and
 * resume sequence, so the permission request and the font check come before any click. The tests
 * prepare the file at saved before the screen is opened.
 */
package master.mods.baldymapsforminecraft

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.view.View
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DownloadTest {

    private val storage = Manifest.permission.WRITE_EXTERNAL_STORAGE
    /**
     * Both copy tests use this path; turning it into a directory is what makes the copy fail.
     */
    private val saved = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "baldy.mcworld")

    private fun open() = Robolectric.buildActivity(AppDnldActivity::class.java).setup().get()

    @Test
    fun asksForStorageAndToastsADenial() {
        val screen = open()
        assertShownInTxtFont(screen, listOf(R.id.appNm, R.id.dnldTtl, R.id.dnldDscr, R.id.dnld, R.id.rt))
        val asked = shadowOf(screen).lastRequestedPermission
        // Request code 1 is the code the result callback below is then given.
        assertEquals(1, asked.requestCode)
        assertArrayEquals(arrayOf(storage), asked.requestedPermissions)

        screen.onRequestPermissionsResult(1, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertEquals("No perm granted", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun grantedStorageIsNeitherToastedNorAskedAgain() {
        val screen = open()
        // The grant is recorded on the application shadow before the callback, so a screen opened
        // afterwards already holds the permission and requests nothing.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(storage)
        screen.onRequestPermissionsResult(1, arrayOf(storage), intArrayOf(PackageManager.PERMISSION_GRANTED))
        assertEquals(0, ShadowToast.shownToastCount())
        assertNull(shadowOf(open()).lastRequestedPermission)
    }

    @Test
    fun downloadReplacesAnOlderCopyWithTheBundledWorld() {
        // Content written beforehand shows that the copy replaces an existing file, because the
        // whole file must then equal the asset.
        saved.writeText("an older, longer copy of the world file")
        val screen = open()
        screen.findViewById<View>(R.id.dnld)!!.performClick()
        assertArrayEquals(screen.assets.open("baldy.mcworld").readBytes(), saved.readBytes())
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun downloadToastsAFailedCopy() {
        // A directory at the target path cannot be opened for writing, and the screen must report
        // that with a toast.
        saved.mkdirs()
        open().findViewById<View>(R.id.dnld)!!.performClick()
        assertEquals("Failed", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun rateOpensTheStorePage() {
        val screen = open()
        screen.findViewById<View>(R.id.rt)!!.performClick()
        val store = shadowOf(screen).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals(Uri.parse("market://details?id=master.mods.baldymapsforminecraft"), store.data)
    }
}
