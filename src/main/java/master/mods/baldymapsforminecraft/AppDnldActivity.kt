/*
 * Last screen of the chain. On creation it asks for permission to write to external storage. Its
 * download button copies the bundled baldy.mcworld asset into the public Downloads folder, and its
 * rate button opens the app's store page. The copy is attempted whether or not the permission was
 * granted, and each outcome is reported only by a short toast. copyAsset opens and closes both
 * streams, while copyFile only moves the bytes between them.
 */
package master.mods.baldymapsforminecraft

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.support.v4.app.ActivityCompat
import android.support.v4.content.ContextCompat
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream

class AppDnldActivity : AppCompatActivity() {

    /**
     * Request code passed to requestPermissions; onRequestPermissionsResult acts only when the
     * returned code equals this value, 1.
     */
    private val request = 1

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_app_dnld)

        // The request is made only while the permission is missing, so no dialog appears once it
        // has been granted.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request)
            } else {
                ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE), request)

            }
        }

        val nm = findViewById<View>(R.id.appNm) as TextView
        val ttl = findViewById<View>(R.id.dnldTtl) as TextView
        val dscr = findViewById<View>(R.id.dnldDscr) as TextView
        val bt = findViewById<View>(R.id.dnld) as Button
        val rt = findViewById<View>(R.id.rt) as Button
        val tf = Typeface.createFromAsset(applicationContext.assets, "txtfont.ttf")

        nm.setTypeface(tf)
        ttl.setTypeface(tf)
        dscr.setTypeface(tf)
        bt.setTypeface(tf)
        rt.setTypeface(tf)

        bt.setOnClickListener {
            copyAsset("baldy.mcworld")
        }

        rt.setOnClickListener {
            // Open this app's store page for rating; without a store app, say so instead of crashing
            val i = Intent(Intent.ACTION_VIEW)
            i.data = Uri.parse("market://details?id=master.mods.baldymapsforminecraft")
            try {
                this@AppDnldActivity.startActivity(i)
            } catch (e: ActivityNotFoundException) {
                Toast.makeText(this@AppDnldActivity, "Failed", Toast.LENGTH_SHORT).show()
            }
        }

    }

    /**
     * Rather than reading grantResults, this checks the current permission state again. It shows a
     * toast only when the permission is still missing; a grant shows nothing.
     */
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        when (requestCode) {
            request -> {
                if (ContextCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    Toast.makeText(this, "No perm granted", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                // Ignore all other requests.
            }
        }
    }


    private fun copyAsset(filename: String) {
        // The file keeps its asset name, so a second press overwrites the earlier copy, because
        // FileOutputStream truncates an existing file.
        val destinationDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)

        if (!destinationDir.exists())
            destinationDir.mkdirs()

        var input: InputStream? = null
        var output: OutputStream? = null
        try {
            input = assets.open(filename)
            // A missing asset, or a folder that mkdirs could not create, raises an IOException
            // here and ends in the Failed toast.
            output = FileOutputStream(File(destinationDir, filename))

            copyFile(input, output)
            Toast.makeText(this@AppDnldActivity, "Saved", Toast.LENGTH_SHORT).show()
        } catch (e: IOException) {
            e.printStackTrace()
            Toast.makeText(this@AppDnldActivity, "Failed", Toast.LENGTH_SHORT).show()
        } finally {
            // Each stream is closed in its own try, so a failed close on input still lets output
            // close. The null checks cover a failure that happened before a stream was opened.
            if (input != null)
                try {
                    input.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            if (output != null)
                try {
                    output.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
        }
    }

    @Throws(IOException::class)
    private fun copyFile(`in`: InputStream, out: OutputStream) {
        // The copy moves 1024-byte chunks and writes only the count that was read. A 2500-byte
        // asset reads 1024, 1024 and 452 bytes, and then -1 ends the loop.
        val buffer = ByteArray(1024)
        var read = `in`.read(buffer)
        while (read != -1) {
            out.write(buffer, 0, read)
            read = `in`.read(buffer)
        }
    }


}
